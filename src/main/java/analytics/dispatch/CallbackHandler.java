/*
 * Handles messages on the given looper. A message with what 1 carries a ClientTask, which runs
 * under the owner's lock and is skipped if the owner's manager no longer matches the task's. A
 * message with what 2 rethrows the RuntimeException it carries, on this thread.
 */
package analytics.dispatch;

import android.os.Looper;
import android.os.Message;

import handlers.LooperHandler;

public final class CallbackHandler extends LooperHandler {

	public final ClientState owner;

	public CallbackHandler(ClientState owner, Looper looper) {
		super(looper);
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				// Runs the task only if the connection manager has not changed meanwhile.
				ClientTask task = (ClientTask) msg.obj;
				ClientState state = this.owner;
				state.lock.lock();
				try {
					if (state.manager == task.callbacks) {
						task.execute();
					}
				} finally {
					state.lock.unlock();
				}
				break;
			case 2:
				throw (RuntimeException) msg.obj;
			default:
				break;
		}
	}
}
