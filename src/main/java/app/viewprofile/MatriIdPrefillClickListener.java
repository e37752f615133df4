/*
 * Dialog handler that resets the search filters, prefills the matri id field with the stored id's
 * prefix and then closes the dialog.
 */
package app.viewprofile;

import android.content.DialogInterface;

import com.brinora.utils.Constants;

public final class MatriIdPrefillClickListener implements DialogInterface.OnClickListener {

    public final SearchFilterFragment fragment;

    public MatriIdPrefillClickListener(SearchFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        fragment.resetFilters();
        // Prefill the matri id prefix (first three characters)
        if (Constants.MATRIID != null) {
            // Keeps the first three characters, so "ABC1234" gives "ABC", and the next line places
            // the cursor after them.
            fragment.matriIdEditText.setText(Constants.MATRIID.substring(0,3));
            fragment.matriIdEditText.setSelection((Constants.MATRIID.substring(0,3)).length());
        }
        // The dialog is cancelled last, whether or not an id was stored.
        dialogInterface.cancel();
    }
}
