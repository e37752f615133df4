package app.viewprofile;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import com.banglamatrimony.R;
import com.brinora.data.model.ViewProfileModelNew;
import com.brinora.ui.activities.DailymatchesMainActivity;
import com.brinora.ui.activities.ViewProfileActivity;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.TimeElapseUtils;
import com.google.android.material.appbar.AppBarLayout;
import java.util.concurrent.TimeUnit;

public final class ViewProfileFragment extends Fragment implements app.network.ResponseListener,
        View.OnClickListener, SwipeRefreshLayout.f,
        ShortlistDialogFragment.ShortlistDialogListener,
        listeners.ProfileActionListener, AppBarLayout.d_2  {

    public Context context = null;

    public Activity hostActivity;

    public ProgressBar loadingBar = null;
    public ViewProfileModelNew profileModel;
    public ViewPager viewPager;

    public TextView addHoroscopeText = null;
    public static boolean isFilterApplied = false;

    public TextView heightLabel2  = null;

    public TextView headlineView  = null;

    public TextView infoText  = null;

    public ImageView badgeIcon2;

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any exception here, including one thrown when a result arrives with a null data intent,
        // is logged rather than passed up, so a bad result never ends the host screen.
        try {
            // 1: horoscope screen, 100: horoscope from profile view, 9001: advanced preference edit,
            // 222: SMS sent, 223: who-can-see-me settings
            if (requestCode == 1) {
                if (resultCode == Activity.RESULT_OK)
                    if (Constants.MATRIID.equalsIgnoreCase(ViewProfileModelNew.fetchValue(this.profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID))) {
                        // A missing extra counts as false, so the add-horoscope prompt is shown
                        // again.
                        if (data.getBooleanExtra("horoGeneratedFlag", false)) {
                            addHoroscopeText.setVisibility(View.GONE);
                            heightLabel2.setVisibility(View.VISIBLE);
                        } else {
                            addHoroscopeText.setVisibility(View.VISIBLE);
                            heightLabel2.setVisibility(View.GONE);
                        }
                    }
            } else if ((requestCode == 100) && (resultCode == Activity.RESULT_OK)) {

                // Results can arrive before the pager has an adapter; in that case nothing is
                // reloaded.
                if (viewPager != null && viewPager.getAdapter() != null) {
                    hostActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The loading bar is shown first so the user sees progress while the
                            // pager content refreshes.
                            loadingBar.setVisibility(View.VISIBLE);
                            viewPager.getAdapter().i();

                        }
                    });
                }


            } else if ((requestCode == 9001) && (resultCode == Activity.RESULT_OK)) {

                if (viewPager != null && viewPager.getAdapter() != null) {
                    hostActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingBar.setVisibility(View.VISIBLE);
                            viewPager.getAdapter().i();
                            // This flag is static, so every instance of this fragment sees it once
                            // a preference edit has reloaded the pager.
                            isFilterApplied = true;
                        }
                    });
                }

            } else if ((requestCode == 222) && (resultCode == Activity.RESULT_OK)) {

                if (data.getBooleanExtra("sentStatus", false)) {
                    // The model may hold no SMS block yet, so one is created before its status is
                    // set.
                    if (profileModel.SMSFLAG == null) {
                        profileModel.SMSFLAG = new ViewProfileModelNew.SMSFLAG();
                    }
                    // Status becomes "1" only after a successful send; a failed send leaves the
                    // earlier value.
                    profileModel.SMSFLAG.STATUS = "1";
                }

            } else if (requestCode == 223 && resultCode == Activity.RESULT_OK) {

                if (viewPager != null && viewPager.getAdapter() != null) {
                    hostActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingBar.setVisibility(View.VISIBLE);
                            viewPager.getAdapter().i();

                            // The empty string default means the popup always gets a non-null
                            // message.
                            String modalMessage = "";
                            if (data.getStringExtra("popup") != null) {
                                modalMessage = data.getStringExtra("popup");
                            }
                            // reloadFrom falls back to 0 when the caller gives no value.
                            CommonUtilities.getInstance().quanoLiaPopup(context, data.getIntExtra("reloadFrom", 0), modalMessage);

                        }
                    });

                }
            }

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity; any other context fails this cast.
        hostActivity = (Activity) context;
        TimeElapseUtils.getInstance(this.context).trackStart(getString(R.string.name_page_load), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.category_View_Profile), getString(R.string.name_page_load),getString(R.string.category_View_Profile)));
        // The context field is set only after page-load timing has started, so timing begins as
        // early as possible in attach.
        this.context = context;
        if (context instanceof ViewProfileActivity) {
            ((ViewProfileActivity) context).getClass();
        } else if (context instanceof DailymatchesMainActivity) {
            ((DailymatchesMainActivity) context).getClass();
        }
    }


}
