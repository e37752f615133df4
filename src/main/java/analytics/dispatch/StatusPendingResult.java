package analytics.dispatch;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import api.CallResult;

/**
 * Pending result whose failure result is the status itself.
 */
public final class StatusPendingResult extends BasePendingResult {

	public StatusPendingResult(@NonNull ApiClientImpl googleApiClient) {
		super(googleApiClient);
	}

	@Override
	@NonNull
	public final CallResult createFailedResult(@NonNull Status status) {
		// Status serves directly as the failed call result.
		return status;
	}
}
