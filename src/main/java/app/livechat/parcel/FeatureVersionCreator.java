/*
 * Rebuilds a FeatureVersion from a SafeParcel-encoded Parcel. It reads the object header to learn
 * where the object ends, then reads fields by id until that point, skipping ids it does not know.
 * newArray only allocates an empty array of the requested size.
 */
package app.livechat.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FeatureVersionCreator implements Parcelable.Creator<FeatureVersion> {
    public FeatureVersionCreator() {
    }

    @Override
    public final FeatureVersion[] newArray(int size) {
        return new FeatureVersion[size];
    }

    @Override
    public final FeatureVersion createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        int legacyVersion = 0;
        // Values used when a field is absent: a null name, legacy version 0 and version code -1.
        long versionCode = -1;
        // Ids match FeatureVersion.writeToParcel: 1 is the name, 2 the legacy int, 3 the version.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header int, which are the field id. The
            // full header is still passed to the reader so it can find the field's size.
            char c = (char) readInt;
            if (c == 1) {
                name = SafeParcelReader.createString(parcel, readInt);
            } else if (c == 2) {
                legacyVersion = SafeParcelReader.readInt(parcel, readInt);
            } else if (c == 3) {
                versionCode = SafeParcelReader.readLong(parcel, readInt);
            } else {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            }
        }
        // Throws if reading stopped anywhere other than the recorded end, so a wrong length is
        // reported instead of ignored.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes name, versionCode, legacyVersion, which is a different order from
        // the field ids.
        return new FeatureVersion(name, versionCode, legacyVersion);
    }
}
