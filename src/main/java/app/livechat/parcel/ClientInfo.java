/*
 * Holds a nullable label, an int position and an enabled flag as a Parcelable. They are written as
 * SafeParcel fields 1 to 3 and read back by ClientInfoCreator.
 */
package app.livechat.parcel;

import app.core.AppConfigHelper;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ClientInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ClientInfo> CREATOR = new ClientInfoCreator();

    public ClientInfo(@Nullable String label, int position, boolean enabled) {
        this.enabled = enabled;
        this.label = label;
        // The stored position is one less than what AppConfigHelper.valueForIndex returns for the
        // argument. This same mapping runs when ClientInfoCreator rebuilds an instance from a
        // parcel.
        this.position = AppConfigHelper.valueForIndex(position) - 1;
    }

    @Nullable
    public final String label;
    public final int position;
    public final boolean enabled;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, this.enabled);
        SafeParcelWriter.writeString(parcel, 2, this.label, false);
        SafeParcelWriter.writeInt(parcel, 3, this.position);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
