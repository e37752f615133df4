/*
 * Completion listener for a Void task that ignores the outcome, whether success or failure.
 */
package app.viewprofile;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class EmptyCompleteListener implements OnCompleteListener<Void> {

    @Override
    public void onComplete(@NonNull Task<Void> task) {
    }

}
