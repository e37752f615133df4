/*
 * Deletes one saved search when its dialog button is pressed. It shows a progress dialog, logs an
 * analytics event, then builds the POST parameters from the member id, the saved search's id and
 * the value "2". It closes the dialog and enqueues the request through the fragment's API service,
 * with the response sent to the fragment's responseReceiver under request code 551.
 */
package app.viewprofile;

import android.content.DialogInterface;

import com.banglamatrimony.R;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.model.CommonParser;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;

import java.util.ArrayList;

import retrofit2.Call;

public final class DeleteSavedSearchListener implements DialogInterface.OnClickListener {
    public final SearchFilterFragment fragment;
    public final int position;

    public DeleteSavedSearchListener(SearchFilterFragment searchFilterFragment, int i) {
        this.fragment = searchFilterFragment;
        this.position = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CommonUtilities.getInstance().showProgressDialog(this.fragment.getActivity(), "Deleting saved search");
        CommonServiceCodes.getInstance().sendFATrack(this.fragment.getActivity(), R.string.action_savedsearch, R.string.action_savedsearchdel, R.string.screen_search);
        // The stored entry is a pipe-separated string and only the part before the first "|" is
        // sent; for example "17|Kolkata" sends "17".
        String str = "" + this.fragment.savedSearchNames.get(this.position).split("\\|")[0];
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(Constants.MATRIID);
        arrayList.add(str);
        arrayList.add("2");
        dialogInterface.cancel();
        Call<CommonParser> commonApi = this.fragment.apiServices.getCommonAPI(UrlGenerator.getRetrofitRequestUrlForPost(513), WebServiceUrlParameters.getInstance().getRetroFitParameters(arrayList, 551));
        // The call is recorded in the fragment's pendingCalls list before it is enqueued.
        this.fragment.pendingCalls.add(commonApi);
        RetrofitConnect.getInstance().AddToEnqueue(commonApi, this.fragment.responseReceiver, 551);
    }
}
