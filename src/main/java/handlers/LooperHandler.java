/*
 * A Handler that runs its messages and posted runnables on the given looper's thread.
 */
package handlers;

import android.os.Handler;
import android.os.Looper;

/** Handler bound to a given looper. */
public class LooperHandler extends Handler {
    public LooperHandler(Looper looper) {
        super(looper);
    }
}
