/*
 * Compares the calling thread's Looper with the main Looper; a thread without a Looper gets null
 * from myLooper and so passes.
 */
package worker;

import android.os.Looper;

/** Thread checks for work that must run off the main thread. */
public final class ThreadChecks {
    public static void checkWorkerThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
