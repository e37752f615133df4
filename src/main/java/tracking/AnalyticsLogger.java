package tracking;

import base.BaseLogger;

/** Logger of the analytics service. */
public abstract class AnalyticsLogger extends BaseLogger {
}
