/*
 * The hub that tracking code reaches through: a public, replaceable HitStore field plus abstract
 * access to context, preferences, logging and per-property campaign sending.
 */
package tracking;

import android.content.Context;

/** The analytics service: its context, preferences, hit store and logging. */
public abstract class AnalyticsService {
    public HitStore store;

    public abstract Context getContext();

    public abstract AnalyticsPreferences getPreferences();

    public abstract void logDebug(String message);

    /**
     * logInfo and logWarning each carry one value alongside the message.
     */
    public abstract void logInfo(Object value, String message);

    public abstract void logWarning(Object value, String message);

    public abstract void logAtLevel(int level, String message, Object first, Object second, Object third);

    /** Reports the install campaign to one property. */
    public abstract void sendCampaign(PropertyRecord property, CampaignData campaign);
}
