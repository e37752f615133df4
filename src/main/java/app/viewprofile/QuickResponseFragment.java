/*
 * Shows a list of profiles, with a pending count, as a horizontal strip in a centered dialog with
 * no title bar. The strip has at most five tiles, and the fifth is faded with its "view all" label
 * shown when more profiles exist. The list and count come in through the constructor. Results from
 * an opened profile (onActivityResult) and from the interest dialog (returnData) each remove an
 * entry from that shared list, lower pendingCount, copy it to Constants.COMM_PENDING_COUNT and
 * close the dialog at zero. Scrolling to the end calls checkAndLoadMore, which starts
 * LoadProfilesTask, and fetchProfiles builds and runs the next page request synchronously.
 */
package app.viewprofile;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.collection.ArrayMap;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.banglamatrimony.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.model.CommunicationModel;
import com.brinora.helpers.CustomTextView;
import com.brinora.ui.activities.HomeScreenActivity;
import com.brinora.ui.activities.MailBox;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.GAAnalyticsOperations;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;

import java.io.FileNotFoundException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.apache.http.conn.ConnectTimeoutException;

import retrofit2.Call;

@SuppressLint("ValidFragment")
public final class QuickResponseFragment extends DialogFragment implements View.OnClickListener {

    /**
     * This is the caller's own list, held by reference. Adapter positions index straight into it,
     * so each removal shifts the later rows down.
     */
    public ArrayList<CommunicationModel.PROFILEDETAIL> profiles;
    /**
     * The pending total can be larger than profiles.size(). It drops by one for each answered
     * profile, and the dialog closes when it reaches zero.
     */
    public int pendingCount;
    /**
     * Positional request arguments, rebuilt on every fetchProfiles call. Their order is what
     * getRetroFitParameters maps into the request.
     */
    public ArrayList<String> requestParams = new ArrayList<>();
    public ArrayMap<String, String> requestMap = new ArrayMap<>();
    /**
     * The last page requested. fetchProfiles increments it before each request, so the first fetch
     * asks for page 2.
     */
    public int pageNumber = 1;
    public ApiServices apiServices;
    public RecyclerView recyclerView;
    public ImageView closeButton;
    public QuickResponseAdapter adapter;
    public Dialog dialog;
    /**
     * checkAndLoadMore sets this before starting a load, so while it is true further scroll
     * callbacks start no other load.
     */
    public boolean fetching;
    public Context context;
    public LinearLayoutManager layoutManager;
    public ArrayList<CommunicationModel.PROFILEDETAIL> cachedProfiles;

    /**
     * Boxed, so it must stay non-null because onDestroy unboxes it. It is set when a profile is
     * opened and cleared on destroy.
     */
    public Boolean homeRefreshPending = false;
    /**
     * Index of the entry that onActivityResult removes when an opened profile reports success.
     */
    public int selectedPosition = 0;

    /**
     * Loads the row photo center-cropped and then rounded with a corner radius of 10, with a 300
     * ms cross-fade requested. onBindViewHolder uses it only for the fifth tile, and only when
     * that photo is available and unprotected.
     */
    public static void loadProfileThumbnail(final QuickResponseFragment fragment, int position, ImageView photo) {
        RequestOptions baseOptions = new RequestOptions();
        Transformation<Bitmap>[] transformations = new Transformation[]{new CenterCrop(), new RoundedCorners(10)};
        RequestOptions imageOptions = baseOptions.transform(new MultiTransformation<>(transformations));
        RequestBuilder<Drawable> fullRequest = Glide.with(fragment.context).load(fragment.profiles.get(position).THUMBMEDIUM);
        DrawableTransitionOptions transition = DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).build());
        fullRequest.transition(transition);
        fullRequest.apply(imageOptions).into(photo);
    }

    /**
     * Arguments go through the constructor rather than a Bundle, so a fragment recreated by the
     * system would not have them: it is then made with no profiles and closes. The list passed in
     * is kept by reference, and removals here change the caller's list too.
     */
    public QuickResponseFragment(int pendingCount, ArrayList<CommunicationModel.PROFILEDETAIL> profiles) {
        this.fetching = false;
        this.apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));
        this.profiles = new ArrayList<>();
        this.cachedProfiles = new ArrayList<>();
        this.pendingCount = 0;
        this.pendingCount = pendingCount;
        this.profiles = profiles;
    }

    public QuickResponseFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (profiles == null) {
            dismiss();
        }
    }

    @Override
    public void onActivityResult(final int requestCode,
                                 final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The constant is the receiver, so a missing extra compares as false instead of throwing.
        // Only a QuickSuccess result counts as answered.
        if (data != null && "QuickSuccess".equalsIgnoreCase(data.getStringExtra("QuickCheck"))) {
            // For example, pendingCount 3 becomes 2 and the dialog stays open; 1 becomes 0 and the
            // dialog closes. The global copy keeps other screens' counts in step.
            profiles.remove(selectedPosition);
            pendingCount = pendingCount - 1;
            Constants.COMM_PENDING_COUNT = pendingCount;
            if (pendingCount == 0) {
                dialog.dismiss();
            } else {
                adapter.refreshPendingCount(pendingCount);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for onCreateDialog and the static helpers. onAttach runs before onCreateDialog, so
        // the context is set when the dialog is built.
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Only the close button is wired to this listener; any other id falls through.
        switch (v.getId()) {
            case R.id.popup_close_btn:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Any failure while building the view is logged, and whatever dialog object exists is
        // returned.
        try {
            dialog = new Dialog(context);
            dialog.setCanceledOnTouchOutside(true);
            View view = getActivity().getLayoutInflater().inflate(R.layout.intermediatepop, null);
            recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
            closeButton = (ImageView) view.findViewById(R.id.popup_close_btn);
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress);
            adapter = new QuickResponseAdapter();
            getActivity();
            LinearLayoutManager verticalManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(verticalManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // This horizontal manager replaces the vertical one set above, and it is the one the
            // scroll listener casts back to LinearLayoutManager.
            layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            getActivity().getSupportFragmentManager();
            adapter.refreshPendingCount(pendingCount);
            closeButton.setOnClickListener(this);
            recyclerView.setAdapter(adapter);

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                public int visibleCount;
                public int totalCount;

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Stops the parent from intercepting touches, so sideways swipes stay with
                    // this list.
                    recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    try {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        // Child count stands in for the visible items, so the sum below reaches
                        // the item count once the last row is on screen.
                        visibleCount = recyclerView.getChildCount();
                        totalCount = layoutManager.getItemCount();
                        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                        checkAndLoadMore(QuickResponseFragment.this, firstVisibleItem, visibleCount, totalCount);
                        recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                    }
                }
            });
            if (dialog != null && dialog.getWindow() != null) {
                // requestFeature must come before setContentView; Android throws if it is called
                // after content is set.
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            }
            dialog.setContentView(view);
            // A color of 0 is fully transparent, so only the inflated layout's own background
            // shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            final WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
            final Window window = dialog.getWindow();
            wmlp.copyFrom(window.getAttributes());
            // Both dimensions wrap, so the dialog is sized by its content and then centered.
            wmlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wmlp);
            window.setGravity(Gravity.CENTER);
            dialog.show();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        return dialog;
    }

    /**
     * Also receives InterestActionDialog results: returnData after an action on a row, and
     * slideUpAnimation to redraw afterwards.
     */
    public final class QuickResponseAdapter extends RecyclerView.Adapter implements InterestActionDialog.ResultListener {

        /** The dialog the rows belong to (the row listeners reach its profiles and activity). */
        public final QuickResponseFragment fragment = QuickResponseFragment.this;

        public QuickResponseAdapter() {
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            QuickResponseViewHolder quickResponseViewHolder = (QuickResponseViewHolder) holder;
            try {
                // Gender 1 and gender 2 differ only in the placeholder resource passed to
                // loadGlideImage. Any other value loads no image.
                if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                    // The faded fifth tile gets the rounded loader when its photo is available and
                    // unprotected. Every other case goes through the shared loader with a
                    // placeholder.
                    if (position == 4 && profiles.size() > 5 && profiles.get(position).PHOTOAVAILABLE.equalsIgnoreCase("Y") && profiles.get(position).PHOTOPROTECTED.equalsIgnoreCase("N")) {
                        loadProfileThumbnail(QuickResponseFragment.this, position, quickResponseViewHolder.photo);
                    } else {
                        CommonUtilities.getInstance().loadGlideImage(getActivity(), profiles.get(position).THUMBMEDIUM, quickResponseViewHolder.photo, -1, 2131231579, 7, false, true);
                    }
                } else if (Constants.USER_GENDER.equalsIgnoreCase("2")) {
                    if (position == 4 && profiles.size() > 5 && profiles.get(position).PHOTOAVAILABLE.equalsIgnoreCase("Y") && profiles.get(position).PHOTOPROTECTED.equalsIgnoreCase("N")) {
                        loadProfileThumbnail(QuickResponseFragment.this, position, quickResponseViewHolder.photo);
                    } else {
                        CommonUtilities.getInstance().loadGlideImage(getActivity(), profiles.get(position).THUMBMEDIUM, quickResponseViewHolder.photo, -1, 2131231585, 7, false, true);
                    }
                }
                quickResponseViewHolder.nameView.setText(profiles.get(position).NAME);
                quickResponseViewHolder.ageView.setText(profiles.get(position).AGE + " yrs");

                // The fifth row becomes a "view all" tile when more profiles exist
                if (position == 4 && profiles.size() > 5) {
                    quickResponseViewHolder.viewAllView.setVisibility(View.VISIBLE);
                    quickResponseViewHolder.photo.setAlpha((float) 0.5);
                    quickResponseViewHolder.nameView.setVisibility(View.GONE);
                    quickResponseViewHolder.ageView.setVisibility(View.GONE);
                    quickResponseViewHolder.pictureFrame.setBackground(getResources().getDrawable(R.drawable.curveblackbg));
                } else {
                    quickResponseViewHolder.viewAllView.setVisibility(View.GONE);
                    quickResponseViewHolder.photo.setAlpha((float) 1.0);
                    quickResponseViewHolder.nameView.setVisibility(View.VISIBLE);
                    quickResponseViewHolder.ageView.setVisibility(View.VISIBLE);
                }
                // A new listener on each bind captures the position of that bind.
                quickResponseViewHolder.photo.setOnClickListener(new ProfileClickListener(this, position));

            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.popup_quick_response_row, parent, false);
            return new QuickResponseViewHolder(itemView);
        }


        @Override
        public int getItemCount() {
            // Caps the rows at five. With 8 profiles there are 5 rows and the tile at index 4;
            // with exactly 5 profiles there are 5 plain rows.
            if (profiles.size() > 5) {
                return 5;
            }
            return profiles.size();
        }


        public void refreshPendingCount(int pendingCount) {
            if (pendingCount <= 0) {
                profiles.size();
            }
        }

        @Override
        public void returnData(int value, int position) {
            // value is not used. For example, with pendingCount 10 and one profile left, removal
            // empties the list and the count becomes 9; the getItemCount check below then closes
            // the dialog.
            profiles.remove(position);
            pendingCount = pendingCount - 1;
            Constants.COMM_PENDING_COUNT = pendingCount;

            // Pushes the new count to the badge so it matches Constants.COMM_PENDING_COUNT.
            CommonUtilities.getInstance().setBadge(getActivity() ,2, Constants.COMM_PENDING_COUNT);

            if (pendingCount == 0) {
                dialog.dismiss();
            } else {
                if (getItemCount() == 0) {
                    dialog.dismiss();
                }
                refreshPendingCount(pendingCount);
            }
        }

        @Override
        public void slideUpAnimation(boolean equalsIgnoreCase, boolean b) {
            // Runs only when both flags are true. After 700 ms the recycled holders are dropped
            // and every row is rebound to the shortened list. new Handler() binds to the calling
            // thread's looper, so this must be called on a looper thread such as the main one.
            if (equalsIgnoreCase && b) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (profiles.size() > 0) {
                            recyclerView.getRecycledViewPool().clear();
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, 700);
            }
        }

        public final class QuickResponseViewHolder extends RecyclerView.ViewHolder {

            public CustomTextView nameView;
            public CustomTextView ageView;
            public ImageView photo;
            public CustomTextView viewAllView;
            public FrameLayout pictureFrame;


            /**
             * Looks up the row's views once, so binding needs no view lookups.
             */
            public QuickResponseViewHolder(View view) {
                super(view);
                nameView = (CustomTextView) view.findViewById(R.id.tvprofilename);
                ageView = (CustomTextView) view.findViewById(R.id.tvProfileAge);
                photo = (ImageView) view.findViewById(R.id.profileimage);
                viewAllView = (CustomTextView) view.findViewById(R.id.viewAll);
                pictureFrame = (FrameLayout) view.findViewById(R.id.frameProfilePicture);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the page-hit counter that checkAndLoadMore compares with QR_HIT_LIMIT.
        Constants.QR_HIT_COUNT = 1;
        if (context instanceof MailBox) {
            // With a MailBox host, the fragment in the view pager container is taken as a
            // CommunicationFragment and reloaded only if it is visible.
            CommunicationFragment comMailFragment = (CommunicationFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.mViewpager);
            if (comMailFragment != null && comMailFragment.isVisible()) {
                comMailFragment.reloadList();
            }
        } else if (context instanceof HomeScreenActivity) {
            // With a HomeScreenActivity host, the flag is only cleared.
            if (homeRefreshPending) {

                homeRefreshPending = false;
            }
        }
    }

    public static void checkAndLoadMore(QuickResponseFragment fragment, int firstVisibleItem, int visibleCount, int totalCount) {
        try {
            if (CommonUtilities.getInstance().isNetAvailable(fragment.getActivity())) {
                // Loads only when the last item is on screen. With 5 items, first visible 2 and 3
                // visible, 2 + 3 equals 5. A total of 0 never loads.
                if ((((firstVisibleItem + visibleCount) == totalCount)) && (totalCount != 0)) {
                    // A limit of 1 turns paging off. Otherwise pages load while the hit counter is
                    // within the limit.
                    if (Constants.QR_HIT_LIMIT != 1 && Constants.QR_HIT_COUNT <= Constants.QR_HIT_LIMIT) {
                        if (fragment.fetching == false) {
                            // Set before the task starts, so a scroll callback arriving in the
                            // meantime finds it true and starts nothing.
                            fragment.fetching = true;
                            new LoadProfilesTask(fragment).execute();

                        }
                    }
                }
            } else {
                // While offline, every scroll callback that gets here shows the toast.
                CommonUtilities.getInstance().displayToastMessage(fragment.context.getResources().getString(R.string.network_msg), fragment.getActivity());
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    public static CommunicationModel fetchProfiles(QuickResponseFragment fragment) {
        // Incremented before the request, whether or not the request succeeds: from 1 to 2 on the
        // first fetch.
        int hitNum = ++fragment.pageNumber;
        try {
            fragment.requestParams = new ArrayList<>();
            fragment.requestMap = new ArrayMap<>();
            // Order matters: MATRIID, gender, page, page size, then fixed filter, value, sort and
            // flag strings. getRetroFitParameters maps them for request type 20025.
            fragment.requestParams.add(Constants.MATRIID);
            fragment.requestParams.add(Constants.USER_GENDER);
            fragment.requestParams.add("" + hitNum);
            fragment.requestParams.add("" + Constants.QR_LIMIT);
            fragment.requestParams.add("RMPENDING");
            fragment.requestParams.add("1,2");
            fragment.requestParams.add("Date_Received DESC");
            fragment.requestParams.add("1");
            fragment.requestMap = WebServiceUrlParameters.getInstance().getRetroFitParameters(fragment.requestParams, 20025);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        // Runs with whatever map exists, including the empty one created above if building the
        // parameters failed.
        final Call<CommunicationModel> responseBodyCall = fragment.apiServices.getCommunicationProfiles(UrlGenerator.getRetrofitRequestUrlForPost(20025), fragment.requestMap);
        CommunicationModel profileResponse = new CommunicationModel();
        if (responseBodyCall != null) {
            try {
                // execute() blocks on the network, so this must run off the main thread. A
                // detached fragment skips the call and returns the empty model.
                if (fragment.isAdded()) {
                    profileResponse = responseBodyCall.execute().body();
                }
            } catch (FileNotFoundException e) {
                ExceptionTrack.getInstance().TrackLog(e);
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(fragment.getActivity(), fragment.getResources().getString(R.string.category_API_Service_Error), fragment.getResources().getString(R.string.action_impression), "FileNotFoundException", 1L);
            } catch (UnknownHostException e) {
                ExceptionTrack.getInstance().TrackLog(e);
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(fragment.getActivity(), fragment.getResources().getString(R.string.category_API_Service_Error), fragment.getResources().getString(R.string.action_impression), "UnknownHostException", 1L);
            } catch (ConnectTimeoutException e) {
                ExceptionTrack.getInstance().TrackLog(e);
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(fragment.getActivity(), fragment.getResources().getString(R.string.category_API_Service_Error), fragment.getResources().getString(R.string.action_impression), "ConnectTimeoutException", 1L);
            } catch (ConnectException e) {
                ExceptionTrack.getInstance().TrackLog(e);
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(fragment.getActivity(), fragment.getResources().getString(R.string.category_API_Service_Error), fragment.getResources().getString(R.string.action_impression), "ConnectException", 1L);
            } catch (SocketException e) {
                ExceptionTrack.getInstance().TrackLog(e);
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(fragment.getActivity(), fragment.getResources().getString(R.string.category_API_Service_Error), fragment.getResources().getString(R.string.action_impression), "SocketException", 1L);
            } catch (SocketTimeoutException e) {
                ExceptionTrack.getInstance().TrackLog(e);
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(fragment.getActivity(), fragment.getResources().getString(R.string.category_API_Service_Error), fragment.getResources().getString(R.string.action_impression), "SocketTimeoutException", 1L);
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(fragment.getActivity(), fragment.getResources().getString(R.string.category_API_Service_Error), fragment.getResources().getString(R.string.action_impression), "Unhandled Exception", 1L);
            }
        }
        // Returns the empty model when the call was skipped or failed, and null when the response
        // had no body.
        return profileResponse;
    }
}
