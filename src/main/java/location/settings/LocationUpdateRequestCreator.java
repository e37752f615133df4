/*
 * Rebuilds a LocationUpdateRequest from a safe-parcel Parcel, reading field ids 1 to 6 until the
 * object's end and handing them to its constructor in that order.
 */
package location.settings;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LocationUpdateRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Field 1 defaults to 1 when it is absent, and every other field defaults to null.
        int i = 1;
        DobEditor request = null;
        IBinder firstBinder = null;
        PendingIntent pendingIntent = null;
        IBinder secondBinder = null;
        IBinder thirdBinder = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits of the header name the field, while the high bits carry the
            // value's size for the reader calls.
            switch ((char) readInt) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    request = SafeParcelReader.createParcelable(parcel, readInt, DobEditor.CREATOR);
                    break;
                case 3:
                    firstBinder = SafeParcelReader.readIBinder(parcel, readInt);
                    break;
                case 4:
                    pendingIntent = SafeParcelReader.createParcelable(parcel, readInt, PendingIntent.CREATOR);
                    break;
                case 5:
                    secondBinder = SafeParcelReader.readIBinder(parcel, readInt);
                    break;
                case 6:
                    thirdBinder = SafeParcelReader.readIBinder(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws if the read position isn't exactly at the end, catching a size mismatch instead
        // of silently misreading later data.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LocationUpdateRequest(i, request, firstBinder, pendingIntent, secondBinder, thirdBinder);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Backs Parcelable array creation, and the elements start as null.
        return new LocationUpdateRequest[i];
    }
}
