/*
 * Fetches the next page for ContactViewedFragment. It marks the fragment as loading, advances the
 * page number, rebuilds the request for that page, shows the shared adapter's loading row, then
 * enqueues the call with the fragment as listener under service code 55.
 */
package app.viewprofile;

import com.brinora.data.api.RetrofitConnect;
import com.brinora.utils.Constants;

import retrofit2.Call;

public final class LoadMoreRunnable implements Runnable {

    public final ContactViewedFragment fragment;

    public LoadMoreRunnable(ContactViewedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {

        fragment.loadingMore = true;

        fragment.pageNumber++;

        fragment.buildRequestParams(fragment.pageNumber);

        Constants.searchProfileAdapter.setLoadingMore(true);

        Constants.searchProfileAdapter.notifyDataSetChanged();

        // Start loading more profiles.
        Call<String> fetchNewProfilesCall = fragment.apiServices.getStringData(fragment.requestUrl, fragment.requestBody);

        // Each enqueued call is kept in the fragment's list alongside earlier ones.
        fragment.calls.add(fetchNewProfilesCall);

        RetrofitConnect.getInstance().AddToEnqueue(fetchNewProfilesCall, fragment.self, 55);
    }

}
