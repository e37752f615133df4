package analytics.dispatch;

import androidx.annotation.NonNull;

/**
 * Call bound to one registered listener key.
 */
public abstract class ListenerCall<A, L> {

	public final ListenerRegistry.Key<L> listener;

	public ListenerCall(@NonNull ListenerRegistry.Key<L> listener) {
		this.listener = listener;
	}
}
