/*
 * Keeps the job service as a plain Object, so users must cast it before calling it.
 */
package tracking;

/** Runs dispatch jobs for the job service held in service. */
public class AnalyticsJobRunner {
    public Object service;
}
