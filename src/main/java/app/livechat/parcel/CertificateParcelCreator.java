package app.livechat.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcelutil.ParcelReader;

public final class CertificateParcelCreator implements Parcelable.Creator {
    public CertificateParcelCreator() {
    }

    @Override
    public final Object[] newArray(int i) {
        return new CertificateParcel[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        IBinder iBinder = null;
        String str = null;
        boolean trusted = false;
        boolean allowTestKeys = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            // Ids: 1 is package name, 2 is cert binder, 3 is trusted, 4 is allowTestKeys. Other
            // ids are skipped.
            if (c == 1) {
                str = ParcelReader.readString(parcel, readInt);
            } else if (c == 2) {
                iBinder = ParcelReader.readBinder(parcel, readInt);
            } else if (c == 3) {
                trusted = ParcelReader.readBoolean(parcel, readInt);
            } else if (c != 4) {
                ParcelReader.skipField(parcel, readInt);
            } else {
                allowTestKeys = ParcelReader.readBoolean(parcel, readInt);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // The binder constructor resolves certificate bytes, making a remote call if the binder
        // lives in another process.
        return new CertificateParcel(str, iBinder, trusted, allowTestKeys);
    }
}
