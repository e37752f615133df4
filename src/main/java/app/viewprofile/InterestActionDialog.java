/*
 * Builds an AlertDialog from its arguments. For a member already shortlisted, it adds a remove
 * button that sends the shortlist toggle. The ResultListener is a static field, so
 * setResultListener on any instance replaces it for every popup. removeFromShortlist copies it at
 * the tap, so the answer goes to the listener current at that moment. Dismissal always clears
 * ViewProfileFragment.actionInProgress and asks the listener to slide up.
 */
package app.viewprofile;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.banglamatrimony.R;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.model.ProfileActionModel;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;

import java.util.ArrayList;

import app.network.ResponseListener;
import retrofit2.Response;

/**
 * The popup that follows an action on a member (the interest just sent, the member shortlisted,
 * and the like): it names the member ("shortlistmatriid") and the outcome ("shortlistoperation").
 * A member already shortlisted can be taken off the shortlist from it. Whoever opened it hears
 * through the result listener when it closes, and gets returnData(3000, position) when the
 * member left the shortlist.
 */
public class InterestActionDialog extends DialogFragment {

    /** Gets the outcome of an action taken from a popup, and when the popup closes. */
    public interface ResultListener {
        void returnData(int code, int position);

        void slideUpAnimation(boolean show, boolean animationFinished);
    }

    /** The listener of the popup shown next; the opener sets it before showing it. */
    public static ResultListener resultListener;

    /**
     * The empty public constructor lets the fragment manager recreate the dialog; everything the
     * dialog shows comes from getArguments.
     */
    public InterestActionDialog() {
    }

    public void setResultListener(ResultListener listener) {
        resultListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Missing arguments fall back to an empty Bundle, and missing strings fall back to "",
        // which picks the interest_sent message.
        final Bundle args = getArguments() == null ? new Bundle() : getArguments();
        final String matriId = args.getString("shortlistmatriid", "");
        String operation = args.getString("shortlistoperation", "");
        // OK has no listener: the AlertDialog closes on its own, and that still leads to
        // onDismiss.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setPositiveButton(android.R.string.ok, null);
        if ("makeshortlist".equals(operation)) {
            builder.setMessage(R.string.shortlisted_msg);
        } else if ("alreadymakeshortlisted".equals(operation)) {
            // memberphoto and itemAdapterPos are read only when the button is tapped; a missing
            // itemAdapterPos reads as 0.
            builder.setMessage(R.string.shortlisted_already)
                    .setNegativeButton(R.string.remove, (dialog, which) -> removeFromShortlist(getActivity(), matriId, args.getString("memberphoto"), args.getInt("itemAdapterPos")));
        } else {
            // Example: operation "sendinterest" with matriId "M1" shows interest_sent_to filled
            // with "M1"; any other operation shows interest_sent.
            builder.setMessage("sendinterest".equals(operation) ? getString(R.string.interest_sent_to, matriId) : getString(R.string.interest_sent));
        }
        return builder.create();
    }

    /**
     * Sends the shortlist toggle for a shortlisted member (url 11, parameters 303, as the profile's
     * shortlist does); once the server has taken the member off, the listener hears 3000 and the
     * removal is confirmed.
     */
    private static void removeFromShortlist(final FragmentActivity activity, final String matriId, final String memberPhoto, final int position) {
        // The listener is copied now, so a later setResultListener call does not redirect this
        // answer.
        final ResultListener listener = resultListener;
        ArrayList<String> params = new ArrayList<>();
        params.add(Constants.MATRIID);
        params.add(matriId);
        // Parameter order: the member's own MATRIID, the other member's id, then the literal
        // "favourite".
        params.add("favourite");
        RetrofitConnect.getInstance().AddToEnqueue(RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(1000))
                .doShortlist(UrlGenerator.getRetrofitRequestUrlForPost(11), WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 303)), new ResponseListener() {
            @Override
            public void onReceiveResult(int requestCode, Response response) {
                ProfileActionModel answer = RetrofitConnect.getInstance().dataConvertor(response, ProfileActionModel.class);
                // A missing answer toasts common_error_msg, and a non-200 answer toasts the
                // server's ERRORDESC; neither reaches the listener.
                if (answer == null || !"200".equals(answer.RESPONSECODE)) {
                    CommonUtilities.getInstance().displayToastMessage(answer == null ? activity.getString(R.string.common_error_msg) : answer.ERRORDESC, activity);
                    return;
                }
                if (listener != null) {
                    listener.returnData(3000, position);
                }
                // The undo popup is shown only while the activity is not finishing, since showing
                // a fragment on a closing activity can fail. The listener above has already heard
                // 3000 either way.
                if (!activity.isFinishing()) {
                    UndoPopupFragment removed = new UndoPopupFragment();
                    Bundle removedArgs = new Bundle();
                    removedArgs.putString("msgval", "removeshortlist");
                    removedArgs.putString("membername", matriId);
                    removedArgs.putString("memberphoto", memberPhoto);
                    removed.setArguments(removedArgs);
                    removed.show(activity.getSupportFragmentManager(), "removeshortlist");
                }
            }

            @Override
            public void onReceiveError(int requestCode, String message) {
                // A network error only toasts common_error_msg; the listener hears nothing.
                CommonUtilities.getInstance().displayToastMessage(activity.getString(R.string.common_error_msg), activity);
            }
        }, 11);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The action that opened the popup is over: the profile's actions are free again.
        ViewProfileFragment.actionInProgress = false;
        // The static listener is null if no opener set it; then only the flag above is cleared.
        if (resultListener != null) {
            resultListener.slideUpAnimation(true, true);
        }
    }
}
