/*
 * Lets Uri split the text into parameters and keeps them in a LinkedHashMap, so their first order
 * is preserved.
 */
package tracking;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/** Reads an install campaign from its query-string form, e.g. "utm_source=a&utm_medium=b". */
public final class CampaignParser {
    /** The campaign's parameters, or null when the text holds none. */
    public static CampaignData parse(Context context, String campaign) {
        if (TextUtils.isEmpty(campaign)) {
            return null;
        }
        // A leading "?" is added when missing so that Uri treats the whole text as its query:
        // "a=1" becomes "?a=1".
        Uri uri = Uri.parse(campaign.startsWith("?") ? campaign : "?" + campaign);
        Map<String, String> params = new LinkedHashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            // getQueryParameter returns the first value, so for "a=1&a=2" only 1 is kept.
            String value = uri.getQueryParameter(name);
            if (!TextUtils.isEmpty(name) && value != null) {
                params.put(name, value);
            }
        }
        // Text whose parameters all have empty names or no values yields null, just as empty text
        // does.
        return params.isEmpty() ? null : new CampaignData(params);
    }
}
