package app.network;

import android.view.KeyEvent;
import android.view.View;

/**
 * Returns true on back key down only, so that event is consumed; other keys pass through.
 */
public final class BackKeyListener implements View.OnKeyListener {
    // Consumes back key presses on the picker container
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        return event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK;
    }
}
