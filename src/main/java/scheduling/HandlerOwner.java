/*
 * A single public, mutable Handler reference; nothing here sets or checks it.
 */
package scheduling;

import android.os.Handler;

/** Owner of the handler that scheduled actions are posted to. */
public class HandlerOwner {
    public Handler handler;
}
