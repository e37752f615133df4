/*
 * Rebuilds an AuthParcel from a SafeParcel-encoded Parcel. It reads a header giving the object's
 * end, then walks tagged fields up to that end, keeping each known field and skipping the rest.
 * Fields absent from the parcel keep their defaults of null or false.
 */
package app.livechat.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AuthParcelCreator implements Parcelable.Creator {
    public AuthParcelCreator() {
    }

    @Override
    public final Object[] newArray(int size) {
        // newArray only sizes the array; its elements start null.
        return new AuthParcel[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        IBinder iBinder = null;
        boolean flag2 = false;
        boolean flag3 = false;
        boolean flag5 = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Casting the header to char keeps its low 16 bits, which hold the field id. The full
            // header is still passed to each reader so it can find that field's length; for
            // example, a header whose low bits are 4 selects the binder.
            switch ((char) readInt) {
                case 1:
                    str = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 2:
                    flag2 = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 3:
                    flag3 = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 4:
                    iBinder = SafeParcelReader.readIBinder(parcel, readInt);
                    break;
                case 5:
                    flag5 = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                default:
                    // Id 0 and ids above 5 are skipped by their recorded length, so a parcel that
                    // carries extra fields still parses.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws if reading did not stop exactly at the recorded end of the object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AuthParcel(str, flag2, flag3, iBinder, flag5);
    }
}
