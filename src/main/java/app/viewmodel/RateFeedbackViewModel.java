/*
 * Forwards clicks to observers as views and closes the progress dialog whenever any answer or
 * error arrives. The request code is never checked, and the response is never read.
 */
package app.viewmodel;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.model.CommonParser;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.UrlGenerator;

import java.util.ArrayList;
import java.util.Observable;

import app.network.ResponseListener;
import app.rating.RatingDialogFragment;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The rating dialog's model: each click on a bound view is passed on to the observers, and the
 * feedback request (9) answers here. The dialog has already thanked the member and closed, so the
 * answer only closes the sending dialog.
 */
public class RateFeedbackViewModel extends Observable implements ResponseListener {

    public final RatingDialogFragment fragment;
    public final FragmentActivity context;
    /**
     * Built once for each model from base URL 1000; it and callList are held for the dialog's use.
     */
    public final ApiServices apiService = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(1000));
    /** The calls the dialog has sent. */
    public final ArrayList<Call<CommonParser>> callList = new ArrayList<>();

    public RateFeedbackViewModel(RatingDialogFragment fragment, FragmentActivity context) {
        this.fragment = fragment;
        this.context = context;
    }

    public void onClick(View view) {
        setChanged();
        notifyObservers(view);
    }

    @Override
    public void onReceiveResult(int requestCode, Response response) {
        // Every answer just cancels the progress dialog, whatever its code or content, and so does
        // every error below.
        CommonUtilities.getInstance().cancelProgressDialog(context);
    }

    @Override
    public void onReceiveError(int requestCode, String message) {
        CommonUtilities.getInstance().cancelProgressDialog(context);
    }
}
