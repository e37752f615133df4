/*
 * Binder interface for logging one event remotely and reading the service version.
 */
package app.core;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public
interface RemoteEventService extends IInterface {
  void logEvent(long timestampMs, Bundle params, String name, String tag) throws RemoteException;
  int getVersion() throws RemoteException;

  }
