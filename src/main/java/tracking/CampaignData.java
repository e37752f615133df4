/*
 * Keeps the caller's map without copying it, so later changes to that map show through; toString
 * prints the map.
 */
package tracking;

import java.util.Map;

/** The parameters of an install campaign. */
public final class CampaignData {
    public final Map<String, String> params;

    public CampaignData(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public String toString() {
        return params.toString();
    }
}
