/*
 * Carries a package name, optional certificate data and two flags across a Parcel in SafeParcel
 * form. The binder-taking constructor is the one the creator uses on unparcel: it asks the binder
 * for certificate bytes and keeps them as ByteArrayCertificateData. The other constructor takes
 * certificate data directly. writeToParcel writes the four fields under ids 1 to 4, which
 * CertificateParcelCreator reads back.
 */
package app.livechat.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import commonutil.CertDataInterface;
import commonutil.CertDataProxy;
import commonutil.CertDataStub;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import javax.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class CertificateParcel extends AbstractSafeParcelable {
    /**
     * The framework rebuilds instances through this creator, which goes through the binder-taking
     * constructor.
     */
    public static final Parcelable.Creator<CertificateParcel> CREATOR = new CertificateParcelCreator();

    public CertificateParcel(String packageName, @Nullable IBinder certificate, boolean trusted, boolean allowTestKeys) {
        CertificateData certificateData = null;
        this.packageName = packageName;
        // A null binder leaves the certificate null.
        if (certificate != null) {
            try {
                // Touches the stub class so it is initialized before the binder is used
                int i = CertDataStub.initToken;
                // If the binder lives in this process, its local interface is used directly;
                // otherwise calls go through a CertDataProxy wrapping the binder.
                IInterface queryLocalInterface = certificate.queryLocalInterface("com.google.android.gms.common.internal.ICertData");
                CertDataInterface certData = queryLocalInterface instanceof CertDataInterface ? (CertDataInterface) queryLocalInterface : new CertDataProxy(certificate);
                IObjectWrapper wrapper = certData.getBytesWrapper();
                byte[] bytes;
                // A null wrapper, null unwrapped bytes or a RemoteException all leave the
                // certificate null instead of failing construction.
                if (wrapper == null) {
                    bytes = null;
                } else {
                    bytes = (byte[]) ObjectWrapper.unwrap(wrapper);
                }
                if (bytes != null) {
                    certificateData = new ByteArrayCertificateData(bytes);
                }
            } catch (RemoteException e) {
                certificateData = null;
            }
        }
        this.certificate = certificateData;
        this.trusted = trusted;
        this.allowTestKeys = allowTestKeys;
    }

    @Nullable
    public final CertificateData certificate;
    public final String packageName;
    public final boolean trusted;
    public final boolean allowTestKeys;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull false, a null value writes no field at all, and the reader then keeps its
        // null default; the same holds for field 2 below.
        SafeParcelWriter.writeString(parcel, 1, this.packageName, false);
        CertificateData certificateData;
        if (this.certificate == null) {
            certificateData = null;
        } else {
            certificateData = this.certificate;
        }
        // Field 2 carries the certificate as a binder, so an unparcelled copy rebuilds its
        // certificate from this binder.
        SafeParcelWriter.writeIBinder(parcel, 2, certificateData, false);
        SafeParcelWriter.writeBoolean(parcel, 3, this.trusted);
        SafeParcelWriter.writeBoolean(parcel, 4, this.allowTestKeys);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public CertificateParcel(String packageName, @Nullable CertificateData certificateData, boolean trusted, boolean allowTestKeys) {
        this.packageName = packageName;
        this.certificate = certificateData;
        this.trusted = trusted;
        this.allowTestKeys = allowTestKeys;
    }

}
