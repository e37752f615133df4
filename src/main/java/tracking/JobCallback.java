/*
 * Lets a runner report a finished job with the parameters it was started with.
 */
package tracking;

import android.app.job.JobParameters;

/** Job service that is told when a job is done. */
public interface JobCallback {
    void onJobDone(JobParameters parameters);
}
