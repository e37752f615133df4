/*
 * Rebuilds a CertificateParcel from SafeParcel fields 1 to 4: package name, certificate binder and
 * two flags. It hands them to the binder-taking constructor, which turns the binder into
 * certificate data.
 */
package app.livechat.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CertificateParcelCreator implements Parcelable.Creator {
    public CertificateParcelCreator() {
    }

    @Override
    public final Object[] newArray(int i) {
        return new CertificateParcel[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        IBinder iBinder = null;
        String str = null;
        boolean trusted = false;
        boolean allowTestKeys = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header are the field id. Ids other than 1 to 4 are skipped by
            // length, and missing fields stay null or false.
            char c = (char) readInt;
            if (c == 1) {
                str = SafeParcelReader.createString(parcel, readInt);
            } else if (c == 2) {
                iBinder = SafeParcelReader.readIBinder(parcel, readInt);
            } else if (c == 3) {
                trusted = SafeParcelReader.readBoolean(parcel, readInt);
            } else if (c != 4) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                allowTestKeys = SafeParcelReader.readBoolean(parcel, readInt);
            }
        }
        // Throws if reading did not end exactly at the object's recorded end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CertificateParcel(str, iBinder, trusted, allowTestKeys);
    }
}
