/*
 * Opens the profile screen for one dialog row, reading that row's profile from the dialog's shared
 * list only at click time.
 */
package app.viewprofile;

import android.content.Intent;
import android.view.View;

import com.brinora.ui.activities.ViewProfileActivity;

public final class ProfileOpenClickListener implements View.OnClickListener {
    public final QuickResponseFragment.QuickResponseAdapter owner;
    public final int position;

    public ProfileOpenClickListener(QuickResponseFragment.QuickResponseAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Ignores the click when removals have shrunk the list below this index or the entry has
        // an empty MATRIID.
        if (this.owner.fragment.profiles != null && this.position < this.owner.fragment.profiles.size() && this.owner.fragment.profiles.get(this.position) != null && !this.owner.fragment.profiles.get(this.position).MATRIID.isEmpty()) {
            this.owner.fragment.homeRefreshPending = Boolean.valueOf(true);
            // The dialog's onDestroy reads the flag, and the result for request 133 comes back to
            // the dialog's onActivityResult.
            this.owner.fragment.startActivityForResult(new Intent(this.owner.fragment.getActivity(),  ViewProfileActivity.class).putExtra("matriId", this.owner.fragment.profiles.get(this.position).MATRIID.toUpperCase()).putExtra("from", "searchbyid").putExtra("fromquick", true), 133);
        }
    }
}
