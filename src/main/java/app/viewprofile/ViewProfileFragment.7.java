package app.viewprofile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.banglamatrimony.R;
import com.brinora.data.model.ViewProfileModelNew;
import com.brinora.ui.activities.ViewProfileActivity;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.ExceptionTrack;
import com.google.android.material.appbar.AppBarLayout;
import font.FontLoader;
import listener.ActionListener;
import app.network.ResponseListener;

/**
 * 	This fragment is to display the profile details in Profile view
 */
//************************* VIEW PROFILE FRAGMENT CLASS****
public final class ViewProfileFragment extends Fragment implements ResponseListener,View.OnClickListener,SwipeRefreshLayout.f,ProfileCallbacks.ResultListener,ActionListener,AppBarLayout.d_2
{
	public static boolean actionInProgress = false;

	public static boolean isFilterApplied = false;

	public static android.os.Handler uiHandler = null;

	public static String profileSource = "";

	public ViewProfileModelNew  viewProfileModelNew;

	public String fromSource,callSource;

	public CoordinatorLayout coordinatorLayout;

	public android.widget.TextView back_Title;

	public Activity activity;

	public Typeface regular, light;

	public android.content.Context context = null;

	public android.widget.LinearLayout contentLayout = null;

	public RelativeLayout errorLayout = null;

	public android.widget.TextView txtPersonFname = null, errorTextTitles = null;

	public ImageView ivPersonImage = null, ivPersonImage1 = null;

	public View linear_interest_action = null, llProfileDetails = null,
			llImageOverlap = null, linear_astro = null;

	public View bottomDividerView = null;

	public String partnerMatriId = null,matchIdText=null;

	public String[] tabTitles = null;

	public String fabAction ="";

	public android.app.ProgressDialog progressDialog = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// context and activity must already be set before onCreate runs; both are dereferenced
		// here without a null check.
		regular = context.isRestricted() ? null : FontLoader
				.loadFont(context, R.font.montserrat_regular, new TypedValue(), 0, null, false);
		light = context.isRestricted() ? null : FontLoader
				.loadFont(context, R.font.montserrat_light, new TypedValue(), 0, null, false);
		fromSource = activity.getIntent().getStringExtra("from");
		if (activity instanceof ViewProfileActivity) {
			// The cast is to context, not activity; it holds only while context and activity refer
			// to the same ViewProfileActivity instance.
			profileSource = ((ViewProfileActivity) context).profileSource;
		}
		if (activity.getIntent().getStringExtra("callFrom") != null) {
			callSource = activity.getIntent().getStringExtra("callFrom");
		}
	}

	/**
	 * Init Method to Init the UI Components
	 * @param container
	 *            container
	 */
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
					   Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		// The root view is inflated once and reused, so a later onCreateView returns the same view
		// instead of inflating again.
		if(bottomDividerView==null) {
			bottomDividerView = inflater.inflate(
					R.layout.viewprofiledesign,container, false);
		}

		fabAction =((Activity)context).getIntent().getStringExtra("fabAction");
		// A missing "fabAction" extra skips auto-opening an editor; values other than "star" and
		// "parent_contact" are ignored.
		if(fabAction!=null){
			switch (fabAction) {
				case "star":
					loadEditProfile(context.getResources().getString(R.string
							.vp_religious_title), 2055,
							2131231472);
					break;
				case "parent_contact":
					loadEditProfile(context.getResources().getString(R.string
							.vp_family_title), 2058,
							2131230815);
					break;
			}
		}


		return bottomDividerView;
	}

	@SuppressLint("NewApi")
	@Override
	public void onDestroy()
	{
		try
		{
			// Every step below runs in one try block, so the first null field or failed call skips
			// all later cleanup, including the isFilterApplied reset.
			super.onDestroy();
			((Activity) context).onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE);
			// Passing null removes all pending callbacks and messages; uiHandler must be non-null
			// here or the rest of the cleanup is skipped.
			uiHandler.removeCallbacksAndMessages(null);
			viewProfileModelNew = null;
			CommonUtilities.getInstance().unbindDrawables(coordinatorLayout);
			coordinatorLayout.destroyDrawingCache();
			linear_interest_action.destroyDrawingCache();
			llProfileDetails.destroyDrawingCache();
			linear_astro.destroyDrawingCache();
			llImageOverlap.destroyDrawingCache();
			ivPersonImage.destroyDrawingCache();
			ivPersonImage1.destroyDrawingCache();
			// Only ivPersonImage has its drawable cleared; ivPersonImage1 keeps its image.
			ivPersonImage.setImageDrawable(null);
			// The flag is static, so it outlives this instance and is reset here for the next
			// profile view.
			isFilterApplied = false;
			System.gc();
			Runtime.getRuntime().gc();

		}

		catch (Exception e)
		{
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}



	@SuppressLint("NewApi")
	@Override
	public void onDestroyView()
	{
		try
		{
			super.onDestroyView();
			tabTitles = null;
			partnerMatriId = null;
			matchIdText = null;
			errorTextTitles = null;

		}
		catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// The root view can be null if onCreateView never ran, so it is checked before use.
		if (bottomDividerView != null) {
			bottomDividerView.findViewById(R.id.layViewProf)
					.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onReceiveError(int errorCode, String status_message) {


		// The static flag is cleared before the isAdded check, so it resets even when the fragment
		// is detached.
		actionInProgress = false;
		// After detach the views and dialogs below may be gone, so no UI is touched.
		if (!isAdded())
			return;

		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

		// Only error code 6 swaps the content for the error layout; other codes just close the
		// progress dialogs.
		if (errorCode == 6) {
			errorLayout.setVisibility(View.VISIBLE);
			contentLayout.setVisibility(View.GONE);
			coordinatorLayout.setVisibility(View.GONE);
		}
		CommonUtilities.getInstance().cancelProgressDialog(activity);
	}
}
