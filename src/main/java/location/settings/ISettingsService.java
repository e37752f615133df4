/*
 * Binder interface for the settings check: the answer returns through the BackKeyListener, and a
 * failed transaction throws RemoteException.
 */
package location.settings;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.location.LocationSettingsRequest;

/** The location service's settings check. */
public interface ISettingsService extends IInterface {
    void requestSettings(LocationSettingsRequest request, BackKeyListener callback) throws RemoteException;
}
