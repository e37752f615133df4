/*
 * A SafeParcelable value. writeToParcel frames its fields inside one object header using field ids
 * 1 and 5 to 10, and CREATOR builds instances back from a parcel. Every field is final and set by
 * the constructor without checks.
 */
package location.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.location.LocationRequest;

import java.util.Collections;
import java.util.List;

/**
 * A location request as sent to the location service: the request, the clients it is made for,
 * a tag, three flags and a module id. Field ids match LocationSettingsRequestCreator.
 */
public final class DobEditor extends AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<DobEditor> CREATOR = new LocationSettingsRequestCreator();
    /**
     * A shared immutable empty list, so callers with no clients need not allocate one. Adding to
     * it throws UnsupportedOperationException.
     */
    public static final List<ClientIdentity> DEFAULT_CLIENTS = Collections.emptyList();

    public final LocationRequest locationRequest;
    public final List<ClientIdentity> clients;
    public final String tag;
    public final boolean hideFromAppOps;
    public final boolean forceCoarseLocation;
    public final boolean exemptFromThrottle;
    public final String moduleId;

    public DobEditor(LocationRequest locationRequest, List<ClientIdentity> clients, String tag, boolean hideFromAppOps,
            boolean forceCoarseLocation, boolean exemptFromThrottle, String moduleId) {
        this.locationRequest = locationRequest;
        this.clients = clients;
        this.tag = tag;
        this.hideFromAppOps = hideFromAppOps;
        this.forceCoarseLocation = forceCoarseLocation;
        this.exemptFromThrottle = exemptFromThrottle;
        this.moduleId = moduleId;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader reserves room and returns its position, and finishObjectHeader later
        // writes the total length there. Every field write must therefore fall between the two
        // calls.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull false, a null request or list is skipped entirely rather than written as
        // an empty field.
        SafeParcelWriter.writeParcelable(parcel, 1, locationRequest, flags, false);
        SafeParcelWriter.writeTypedList(parcel, 5, clients, false);
        SafeParcelWriter.writeString(parcel, 6, tag, false);
        // Booleans are always written, so the reader always finds ids 7 to 9.
        SafeParcelWriter.writeBoolean(parcel, 7, hideFromAppOps);
        SafeParcelWriter.writeBoolean(parcel, 8, forceCoarseLocation);
        SafeParcelWriter.writeBoolean(parcel, 9, exemptFromThrottle);
        // A null moduleId is left out of the parcel, like the tag on the line above.
        SafeParcelWriter.writeString(parcel, 10, moduleId, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
