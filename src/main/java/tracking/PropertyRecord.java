/*
 * The fields are final and set only by the constructor, but params keeps the caller's map, so
 * changes to that map show through.
 */
package tracking;

import java.util.Map;

/** A property hits are sent to: client and tracker ids, ad id use, hit count and parameters. */
public final class PropertyRecord {
    public final String clientId;
    public final String trackerId;
    public final boolean adId;
    public final long hitsCount;
    public final Map<String, String> params;

    /**
     * No argument is checked, so the ids and params may be null.
     */
    public PropertyRecord(String clientId, String trackerId, boolean adId, long hitsCount, Map<String, String> params) {
        this.clientId = clientId;
        this.trackerId = trackerId;
        this.adId = adId;
        this.hitsCount = hitsCount;
        this.params = params;
    }
}
