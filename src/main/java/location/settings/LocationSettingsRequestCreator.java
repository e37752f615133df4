/*
 * Rebuilds a DobEditor from a safe-parcel Parcel. It reads field headers until the object's end
 * position, fills locals for field ids 1 and 5 through 10, and passes them to the DobEditor
 * constructor. Fields that are not present keep their defaults: null, false, or
 * DobEditor.DEFAULT_CLIENTS for the client list.
 */
package location.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

import com.google.android.gms.common.internal.ClientIdentity;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.List;

public final class LocationSettingsRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the absolute position where the object's fields end,
        // and the loop stops there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        LocationRequest locationRequest = null;
        List clients = DobEditor.DEFAULT_CLIENTS;
        String firstString = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        boolean thirdFlag = false;
        String secondString = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The field id sits in the low 16 bits of the header int, which the char cast keeps.
            // The cases '\b', '\t' and '\n' are ids 8, 9 and 10.
            switch ((char) readInt) {
                case 1:
                    locationRequest = SafeParcelReader.createParcelable(parcel, readInt, LocationRequest.CREATOR);
                    break;
                case 5:
                    clients = SafeParcelReader.createTypedList(parcel, readInt, ClientIdentity.CREATOR);
                    break;
                case 6:
                    firstString = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 7:
                    firstFlag = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case '\b':
                    secondFlag = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case '\t':
                    thirdFlag = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case '\n':
                    secondString = SafeParcelReader.createString(parcel, readInt);
                    break;
                default:
                    // Unknown ids, including 2 to 4 here, are skipped by the size in their header,
                    // so extra fields don't break reading.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DobEditor(locationRequest, clients, firstString, firstFlag, secondFlag, thirdFlag, secondString);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new DobEditor[i];
    }
}
