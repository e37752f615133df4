/*
 * Runnable that fetches the next page of results for a MatchesFragment. It is posted from the
 * fragment's scroll listener when the list end is reached.
 */
package app.viewprofile;

import com.brinora.data.api.RetrofitConnect;
import com.brinora.utils.Constants;

import retrofit2.Call;

public final class LoadNextPageTask implements Runnable {
    public final MatchesFragment fragment;

    @Override
    public final void run() {
        // isLoading is set first so that further scroll events post no second task; case 57 of
        // onReceiveResult sets it back.
        fragment.isLoading = true;
        // Pre-increment: a fragment on page 1 asks for page 2, and pageNumber stays 2 afterwards.
        fragment.prepareRequest(++fragment.pageNumber);
        Constants.searchProfileAdapter.setLoading(true);
        Constants.searchProfileAdapter.notifyDataSetChanged();
        // The new call is appended to pendingCalls and then read back as the last element. It is
        // enqueued with request id 57, so its response reaches the fragment's onReceiveResult in
        // the page-append branch.
        this.fragment.pendingCalls.add(fragment.apiService.getStringData(fragment.requestUrl, fragment.requestParams));
        RetrofitConnect.getInstance().
                AddToEnqueue((Call<String>) fragment.pendingCalls.get(fragment.pendingCalls.size() - 1),
                        fragment.self,
                        57);
    }

    public LoadNextPageTask(MatchesFragment matchesFragment) {
        super();
        this.fragment = matchesFragment;
    }
}
