/*
 * Swallows every back-key event on the attached view by returning true; any other key returns
 * false and passes on.
 */
package app.viewprofile;

import android.view.KeyEvent;
import android.view.View;

public final class BackKeyListener implements View.OnKeyListener {
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        return (keyCode == KeyEvent.KEYCODE_BACK);
    }
}
