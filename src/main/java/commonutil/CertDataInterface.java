/*
 * A binder interface with a single call; any call may fail with RemoteException when the
 * transaction fails.
 */
package commonutil;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Remote certificate data: getBytesWrapper gives the certificate bytes, wrapped. */
public interface CertDataInterface extends IInterface {
    IObjectWrapper getBytesWrapper() throws RemoteException;
}
