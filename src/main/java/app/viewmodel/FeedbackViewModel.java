/*
 * Forwards clicks to observers as views and receives the answers to the dialog's requests, acting
 * only on code 9. Any other code, 2017 included, returns before the progress dialog is cancelled.
 * Both Retrofit fields are created once for each model.
 */
package app.viewmodel;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.banglamatrimony.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.model.CommonParser;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.UrlGenerator;

import java.util.ArrayList;
import java.util.Observable;

import app.network.ResponseListener;
import app.rating.RateAppDialog;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The rate-the-app dialog's model: each click on a bound view is passed on to the observers, and
 * the dialog's requests (9 feedback, 2017 rating) answer here.
 */
public class FeedbackViewModel extends Observable implements ResponseListener {

    public final RateAppDialog dialog;
    public final FragmentActivity activity;
    public final ApiServices apiService = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(1000));
    /**
     * This is the same instance as apiService, not a second service.
     */
    public final ApiServices feedbackApiService = apiService;
    /** The calls the dialog has sent. */
    public final ArrayList<Call<CommonParser>> callList = new ArrayList<>();

    public FeedbackViewModel(RateAppDialog dialog, FragmentActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    public void onClick(View view) {
        setChanged();
        notifyObservers(view);
    }

    /** The feedback (9) closes the sending dialog, thanks the member and closes the rate dialog. */
    @Override
    public void onReceiveResult(int requestCode, Response response) {
        if (requestCode != 9) {
            return;
        }
        // The progress dialog is cancelled before parsing, so it closes even when the answer
        // cannot be read.
        CommonUtilities.getInstance().cancelProgressDialog(activity);
        try {
            // A null parser makes the RESPONSECODE read throw; the catch logs it, and no toast is
            // shown.
            CommonParser parser = RetrofitConnect.getInstance().dataConvertor(response, CommonParser.class);
            if ("200".equals(parser.RESPONSECODE)) {
                CommonUtilities.getInstance().displayToastMessage(activity.getString(R.string.rate_thanks_feedback), activity);
                // Resets the rating held in RateAppDialog's companion to 0.0 before the dialog
                // closes.
                RateAppDialog.Companion.setRating(0.0);
                dialog.dismiss();
            } else {
                CommonUtilities.getInstance().displayToastMessage(activity.getString(R.string.service_fail), activity);
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    @Override
    public void onReceiveError(int requestCode, String message) {
        // Errors with other codes are ignored, leaving any progress dialog as it is.
        if (requestCode == 9) {
            CommonUtilities.getInstance().cancelProgressDialog(activity);
            CommonUtilities.getInstance().displayToastMessage(activity.getString(R.string.network_msg), activity);
        }
    }
}
