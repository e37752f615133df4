/*
 * Names a feature with a version and parcels it as SafeParcel fields: the name, a legacy int
 * version and a long version. getVersion picks the effective version, and equals, hashCode and
 * toString all use it. As a result, two instances that store the same version in different fields
 * compare equal.
 */
package app.livechat.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Arrays;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class FeatureVersion extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<FeatureVersion> CREATOR = new FeatureVersionCreator();
    public final String name;
    /**
     * Consulted only when versionCode is -1; the two-argument constructor sets it to -1.
     */
    @Deprecated
    public final int legacyVersion;
    public final long versionCode;

    public FeatureVersion(@NonNull String name, long versionCode) {
        this.name = name;
        this.versionCode = versionCode;
        this.legacyVersion = -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FeatureVersion) {
            FeatureVersion featureVersion = (FeatureVersion) obj;
            String str = this.name;
            // Names match when both are equal strings or both are null; the versions compared are
            // the effective ones from getVersion.
            if ((str != null && str.equals(featureVersion.name)) || (this.name == null && featureVersion.name == null)) {
                if (getVersion() == featureVersion.getVersion()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same name and effective version that equals compares, which keeps the two
        // consistent.
        return Arrays.hashCode(new Object[]{this.name, Long.valueOf(getVersion())});
    }

    @Override
    @NonNull
    public final String toString() {
        Objects.ToStringHelper builder = Objects.toStringHelper(this);
        builder.add("name", this.name);
        builder.add("version", getVersion());
        return builder.toString();
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.name, false);
        SafeParcelWriter.writeInt(parcel, 2, this.legacyVersion);
        // Field 3 holds the effective version, not the raw versionCode.
        SafeParcelWriter.writeLong(parcel, 3, getVersion());
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public FeatureVersion(@NonNull String name, long versionCode, int legacyVersion) {
        this.name = name;
        this.legacyVersion = legacyVersion;
        this.versionCode = versionCode;
    }

    public final long getVersion() {
        // A versionCode of -1 defers to legacyVersion. For example, FeatureVersion("x", -1, 5)
        // yields 5 and so equals FeatureVersion("x", 5), whose versionCode of 5 is returned
        // directly.
        return this.versionCode == -1 ? this.legacyVersion : this.versionCode;
    }
}
