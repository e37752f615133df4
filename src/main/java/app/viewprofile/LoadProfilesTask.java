/*
 * Fetches quick-response profiles off the main thread and merges them into QuickResponseFragment's
 * lists on the main thread. doInBackground fetches only while the fragment is attached and the
 * network is up, and Constants.casePriority can force a success code (3) or return the model at
 * once (4 or 5). onPostExecute copies the profiles into cachedProfiles, appends them to profiles,
 * adds a load-more placeholder while fewer than TOTALRESULTS rows are held, and then refreshes the
 * adapter.
 */
package app.viewprofile;

import android.app.Activity;
import android.os.AsyncTask;

import com.banglamatrimony.R;
import com.brinora.data.model.CommunicationModel;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.GAAnalyticsOperations;

public final class LoadProfilesTask extends AsyncTask {

    public final QuickResponseFragment fragment;
    public CommunicationModel communicationModel = new CommunicationModel();

    public LoadProfilesTask(QuickResponseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Object doInBackground(Object[] objects) {

        try {
            if (fragment.isAdded()) {
                // With no network the fetch is skipped and the model from the field initializer is
                // what gets returned.
                if (CommonUtilities.getInstance().isNetAvailable(fragment.getActivity()))

                    communicationModel = QuickResponseFragment.fetchProfiles(fragment);

                // Priority 3 overwrites the response code and description with success values even
                // when the fetch failed or was skipped.
                if (Constants.casePriority == 3) {

                    communicationModel.RESPONSECODE = "200";
                    communicationModel.ERRORDESC = "success";

                } else if (Constants.casePriority == 4 || Constants.casePriority == 5) {

                    return communicationModel;

                }
                if (communicationModel != null && communicationModel.PROFILEDETAILS.size() > 0) {

                    return communicationModel;

                }
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);

            // The activity may already be gone when the exception is caught, so the analytics
            // event is sent only while one is attached.
            Activity activity = fragment.getActivity();
            if (activity != null)
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(activity, activity.getResources().getString(R.string.category_API_Service_Error),
                        activity.getResources().getString(R.string.action_impression),
                        "Unhandled Exception", 1L);

        }
        return communicationModel;
    }

    @Override
    protected void onPostExecute(Object object) {

        CommunicationModel resultModel = (CommunicationModel) object;
        if (fragment.isAdded())
            try {

                fragment.cachedProfiles.clear();
                // Incremented on each post-execute while the fragment is added, whatever the
                // response code.
                Constants.QR_HIT_COUNT++;
                for (CommunicationModel.PROFILEDETAIL profile : resultModel.PROFILEDETAILS) {

                    fragment.cachedProfiles.add(profile);

                }

                if (resultModel.RESPONSECODE.equalsIgnoreCase("200")) {

                    if (fragment.cachedProfiles != null && fragment.cachedProfiles.size() > 0) {

                        fragment.profiles.addAll(fragment.cachedProfiles);

                        // Example: after the append, profiles holds 20 and TOTALRESULTS is "45",
                        // so 20 < 45 and a placeholder row is added; once 45 are held, fetching is
                        // set true and no placeholder follows.
                        if (fragment.profiles.size() < Integer.parseInt(resultModel.TOTALRESULTS)) {

                            // False while more results remain; set true below once every result is
                            // held.
                            fragment.fetching = false;

                            // Placeholder row that shows the "load more" item.
                            CommunicationModel.PROFILEDETAIL profile = new CommunicationModel.PROFILEDETAIL();

                            profile.isLoadMore = true;

                            fragment.profiles.add(profile);

                        } else {

                            fragment.fetching = true;

                        }

                    }

                }

            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            } finally {
                // Placed in finally so the list is refreshed even when parsing throws; the
                // recycled view pool is emptied first, so rows are built fresh instead of reused.
                if (fragment.adapter != null && fragment.profiles.size() > 0) {
                    fragment.recyclerView.getRecycledViewPool().clear();
                    fragment.adapter.notifyDataSetChanged();
                }


            }
    }

}
