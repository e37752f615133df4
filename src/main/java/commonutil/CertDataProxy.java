/*
 * The client half of a binder interface. Each call packs an interface token into a parcel and
 * sends it by transaction code, then reads any remote exception and a strong binder from the
 * reply.
 */
package commonutil;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Calls certificate data that lives in another process through its binder. */
public final class CertDataProxy implements CertDataInterface {
    private static final String DESCRIPTOR = "com.google.android.gms.common.internal.ICertData";
    private static final int TRANSACTION_GET_BYTES_WRAPPER = 1;

    private final IBinder remote;

    public CertDataProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public IObjectWrapper getBytesWrapper() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The token lets the receiving side check that the caller targets the same interface.
            data.writeInterfaceToken(DESCRIPTOR);
            remote.transact(TRANSACTION_GET_BYTES_WRAPPER, data, reply, 0);
            // Rethrows any exception the remote side wrote, before the result is read.
            reply.readException();
            return IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
