/*
 * An immutable value: each of the 22 fields is final and is assigned from the constructor
 * parameter of the same name, in declaration order. No value is checked or converted, so nulls and
 * negatives pass through as given. Because many of the parameters share a type, swapping two
 * String or long arguments compiles without error and silently stores wrong metadata.
 */
package measurement;

import java.util.List;

/** Metadata of the app an event belongs to, sent with the event. */
public final class AppMetadata {
    public final String appId;
    public final String instanceId;
    public final String registrationId;
    public final long versionCode;
    public final String versionName;
    public final long sdkVersion;
    public final long checksum;
    public final String healthMonitor;
    public final boolean collectionEnabled;
    public final boolean firstOpen;
    public final String secondaryId;
    public final long moduleVersion;
    public final long installTime;
    public final int appType;
    public final boolean adTrackingEnabled;
    public final boolean idReportingEnabled;
    public final boolean deferred;
    public final String groupId;
    /**
     * This is a boxed Boolean, so unlike the other flags it can hold null as well as true or
     * false.
     */
    public final Boolean adsAllowed;
    public final long trackingTime;
    /**
     * Raw List, stored by reference: the constructor does not copy it, so later changes to the
     * caller's list show through here.
     */
    public final List eventList;
    /**
     * The extra id paired with MeasurementFlags.appMetadataGate.
     */
    public final String extraId;

    /**
     * Parameter order must match the field order above. Callers must keep to it exactly.
     */
    public AppMetadata(String appId, String instanceId, String registrationId, long versionCode, String versionName,
            long sdkVersion, long checksum, String healthMonitor, boolean collectionEnabled, boolean firstOpen,
            String secondaryId, long moduleVersion, long installTime, int appType, boolean adTrackingEnabled,
            boolean idReportingEnabled, boolean deferred, String groupId, Boolean adsAllowed, long trackingTime,
            List eventList, String extraId) {
        this.appId = appId;
        this.instanceId = instanceId;
        this.registrationId = registrationId;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.sdkVersion = sdkVersion;
        this.checksum = checksum;
        this.healthMonitor = healthMonitor;
        this.collectionEnabled = collectionEnabled;
        this.firstOpen = firstOpen;
        this.secondaryId = secondaryId;
        this.moduleVersion = moduleVersion;
        this.installTime = installTime;
        this.appType = appType;
        this.adTrackingEnabled = adTrackingEnabled;
        this.idReportingEnabled = idReportingEnabled;
        this.deferred = deferred;
        this.groupId = groupId;
        this.adsAllowed = adsAllowed;
        this.trackingTime = trackingTime;
        this.eventList = eventList;
        this.extraId = extraId;
    }
}
