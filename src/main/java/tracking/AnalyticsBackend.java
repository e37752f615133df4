/*
 * One public, mutable AnalyticsService field with no checks.
 */
package tracking;

/** The analytics backend; service does the work. */
public class AnalyticsBackend {
    public AnalyticsService service;
}
