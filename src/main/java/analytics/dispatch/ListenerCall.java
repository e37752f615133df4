/*
 * Base for calls aimed at a listener, holding the key that identifies that listener.
 */
package analytics.dispatch;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.internal.ListenerHolder;

public abstract class ListenerCall<A, L> {

	public final ListenerHolder.ListenerKey<L> listener;

	public ListenerCall(@NonNull ListenerHolder.ListenerKey<L> listener) {
		this.listener = listener;
	}
}
