package location.settings;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

/**
 * Rebuilds a LocationUpdateRequest from tagged fields; unknown ids are skipped and missing ones
 * keep the defaults below.
 */
public final class LocationUpdateRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        // Field 1 defaults to 1 when the parcel omits it.
        int i = 1;
        DobEditor request = null;
        IBinder firstBinder = null;
        PendingIntent pendingIntent = null;
        IBinder secondBinder = null;
        IBinder thirdBinder = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Casting to char keeps only the low 16 bits, the field id.
            switch ((char) readInt) {
                case 1:
                    i = ParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    // The nested DobEditor is read with its own creator, which checks its own end
                    // offset.
                    request = ParcelReader.readParcelable(parcel, readInt, DobEditor.CREATOR);
                    break;
                case 3:
                    firstBinder = ParcelReader.readBinder(parcel, readInt);
                    break;
                case 4:
                    pendingIntent = ParcelReader.readParcelable(parcel, readInt, PendingIntent.CREATOR);
                    break;
                case 5:
                    secondBinder = ParcelReader.readBinder(parcel, readInt);
                    break;
                case 6:
                    thirdBinder = ParcelReader.readBinder(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        // Throws if the fields consumed ran past the declared end.
        ParcelReader.ensureAtEnd(parcel, end);
        return new LocationUpdateRequest(i, request, firstBinder, pendingIntent, secondBinder, thirdBinder);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new LocationUpdateRequest[i];
    }
}
