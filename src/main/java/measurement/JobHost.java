/*
 * Implemented by a job service so a helper can report job completion.
 */
package measurement;

import android.app.job.JobParameters;

/** Job service that is told when a job is done. */
public interface JobHost {
    void onJobFinished(JobParameters parameters);
}
