/*
 * Pending result tied to a GoogleApiClient whose failed result is simply the failing Status, which
 * is returned as the Result.
 */
package analytics.dispatch;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class StatusPendingResult extends BasePendingResult {

	public StatusPendingResult(@NonNull GoogleApiClient googleApiClient) {
		super(googleApiClient);
	}

	@Override
	@NonNull
	public final Result createFailedResult(@NonNull Status status) {
		return status;
	}
}
