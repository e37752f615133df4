/*
 * Swallows Back key events by returning true for both press and release, so the view's Back
 * handling stops here; every other key returns false and passes on.
 */
package app.viewprofile;

import android.view.KeyEvent;
import android.view.View;

public final class BackKeyListener2 implements View.OnKeyListener {

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

}
