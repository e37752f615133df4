package app.viewprofile;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.banglamatrimony.R;

/**
 * The popup that follows an action on a member (the interest just sent, and the like): it names
 * the member ("shortlistmatriid") and the outcome ("shortlistoperation"). Whoever opened it hears
 * through the result listener when it closes.
 */
public class InterestActionDialog extends DialogFragment {

    /** Gets the outcome of an action taken from a popup, and when the popup closes. */
    public interface ResultListener {
        void returnData(int code, int position);

        void slideUpAnimation(boolean show, boolean animationFinished);
    }

    /** The listener of the popup shown next; the opener sets it before showing it. */
    public static ResultListener resultListener;

    public InterestActionDialog() {
    }

    public void setResultListener(ResultListener listener) {
        resultListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        String matriId = args.getString("shortlistmatriid", "");
        String message = "sendinterest".equals(args.getString("shortlistoperation"))
                ? getString(R.string.interest_sent_to, matriId) : getString(R.string.interest_sent);
        return new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (resultListener != null) {
            resultListener.slideUpAnimation(true, true);
        }
    }
}
