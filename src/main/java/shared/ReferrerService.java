/*
 * A single remote call; RemoteException signals a failed binder transaction, which callers must
 * handle.
 */
package shared;

import android.os.Bundle;
import android.os.RemoteException;

/** The install referrer service: answers a query bundle naming the package. */
public interface ReferrerService {
    Bundle getInstallReferrer(Bundle query) throws RemoteException;
}
