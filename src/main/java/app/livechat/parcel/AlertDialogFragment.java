/*
 * Hands the framework a dialog for this fragment: a preset Dialog when one was assigned, otherwise
 * a stored or newly built AlertDialog. onCancel passes cancellation on to an optional listener.
 * The public fields are read when the framework creates the dialog, so they must be assigned
 * before show.
 */
package app.livechat.parcel;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;

public final class AlertDialogFragment extends DialogFragment {
    public AlertDialog alertDialog;
    public DialogInterface.OnCancelListener cancelListener;
    public Dialog dialog;

    @Override
    public final void onCancel(@NonNull DialogInterface dialogInterface) {
        // Cancellation is passed on only when a listener has been assigned; with none it stops
        // here.
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    @NonNull
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = this.dialog;
        // With no preset dialog, showsDialog is turned off and the AlertDialog field is used
        // instead. That field is built empty from the host activity the first time, and
        // checkNotNull throws if the fragment has no activity.
        if (dialog == null) {
            setShowsDialog(false);
            if (this.alertDialog == null) {
                Activity activity = getActivity();
                Preconditions.checkNotNull(activity);
                this.alertDialog = new AlertDialog.Builder(activity).create();
            }
            dialog = this.alertDialog;
        }
        return dialog;
    }

    @Override
    public final void show(@NonNull FragmentManager fragmentManager, String str) {
        super.show(fragmentManager, str);
    }
}
