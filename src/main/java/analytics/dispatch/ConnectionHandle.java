/*
 * Lets a connection be told, with the result, that a sign-in failed.
 */
package analytics.dispatch;

import com.google.android.gms.common.ConnectionResult;

/** Connection that is told when its sign-in fails. */
public interface ConnectionHandle {
    void onSignInFailed(ConnectionResult result);
}
