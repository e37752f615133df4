/*
 * Mutable stored data of one app. Version, checksum, flags and tracking values are public fields
 * any holder can change. Ids, version code, ad tracking, group and events come only from subclass
 * getters.
 */
package measurement;

import java.util.ArrayList;

/** Stored data of one app registered with the measurement service. */
public abstract class AppRecord {
    public MeasurementHost host;
    public String versionName;
    public long sdkVersion;
    public long checksum;
    public boolean collectionEnabled;
    public long moduleVersion;
    public boolean idReportingEnabled;
    /**
     * Boxed, so it can be null, as in AppMetadata.
     */
    public Boolean adsAllowed;
    public long trackingTime;

    public abstract String getAppId();

    public abstract String getRegistrationId();

    public abstract String getInstanceId();

    public abstract long getVersionCode();

    public abstract String getSecondaryId();

    public abstract boolean isAdTrackingEnabled();

    public abstract String getGroupId();

    /**
     * Raw ArrayList, so element types are unchecked.
     */
    public abstract ArrayList getEventList();

    public abstract String getExtraId();
}
