/*
 * Reads a ClientInfo back from SafeParcel fields: 1 is enabled, 2 is the label and 3 is the
 * position. Any other id is skipped, and the result is built through the public constructor.
 */
package app.livechat.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ClientInfoCreator implements Parcelable.Creator {
    public ClientInfoCreator() {
    }

    @Override
    public final Object[] newArray(int size) {
        return new ClientInfo[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int position = 0;
        String str = null;
        boolean enabled = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits of the header name the field; fields not present keep 0, null
            // or false.
            char c = (char) readInt;
            if (c == 1) {
                enabled = SafeParcelReader.readBoolean(parcel, readInt);
            } else if (c == 2) {
                str = SafeParcelReader.createString(parcel, readInt);
            } else if (c != 3) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                position = SafeParcelReader.readInt(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The position read from field 3 goes through the constructor's valueForIndex mapping
        // before it is stored.
        return new ClientInfo(str, position, enabled);
    }
}
