/*
 * A fragment that accepts network result and error callbacks for any service code and ignores
 * both, changing no state.
 */
package app.viewprofile;

import androidx.fragment.app.Fragment;

import retrofit2.Response;

import app.network.ResponseListener;

public final class CallbackFragment extends Fragment implements ResponseListener {

    @Override
    public final void onReceiveResult(int serviceCode, Response result) {
    }

    @Override
    public final void onReceiveError(int serviceCode, String result) {
    }

}
