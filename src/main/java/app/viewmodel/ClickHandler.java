/*
 * Forwards clicks to observers as views, and turns the profile info request into a single observer
 * notification. refreshProfile enqueues the call with itself as listener under request code 5, so
 * the answer arrives in onReceiveResult or onReceiveError. Each of these calls setChanged once and
 * notifies exactly once, with either the model or an ErrorHandler carrying the request code.
 */
package app.viewmodel;

import android.view.View;

import com.banglamatrimony.R;
import com.brinora.CommunityApplication;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.ProfileInfoModel;
import com.brinora.utils.Constants;
import com.brinora.utils.ErrorHandler;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;

import java.util.ArrayList;
import java.util.Observable;

import app.network.ResponseListener;
import retrofit2.Call;
import retrofit2.Response;

/**
 * A menu or gallery click handler: each click on a bound view is passed on to the observers.
 * refreshProfile loads the member's profile info (service 5) and passes on the ProfileInfoModel,
 * or an ErrorHandler(5, message) when it could not be had.
 */
public class ClickHandler extends Observable implements ResponseListener {
    public void onClick(View view) {
        setChanged();
        notifyObservers(view);
    }

    public void refreshProfile() {
        ArrayList<String> params = new ArrayList<>();
        params.add(Constants.MATRIID);
        // Parameters go in this order: the member's MATRIID, then the Country_Code stored in
        // shared preferences.
        params.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(CommunityApplication.getAppContext(), "Country_Code"));
        Call<ProfileInfoModel> call = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0))
                .getProfileInfo(UrlGenerator.getRetrofitRequestUrlForPost(5), WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 5));
        RetrofitConnect.getInstance().AddToEnqueue(call, this, 5);
    }

    @Override
    public void onReceiveResult(int requestCode, Response response) {
        ProfileInfoModel model = RetrofitConnect.getInstance().dataConvertor(response, ProfileInfoModel.class);
        setChanged();
        // Only a parsed model with RESPONSECODE "200" counts as success; for example, "403" with
        // an ERRORDESC passes that description on instead.
        if (model != null && "200".equals(model.RESPONSECODE)) {
            notifyObservers(model);
        } else {
            notifyObservers(new ErrorHandler(requestCode, model == null || model.ERRORDESC == null ? R.string.service_fail : model.ERRORDESC));
        }
    }

    @Override
    public void onReceiveError(int requestCode, String message) {
        setChanged();
        // The message from the network layer is ignored; observers always get network_msg.
        notifyObservers(new ErrorHandler(requestCode, R.string.network_msg));
    }
}
