/*
 * Unit of work that remembers the ConnectionManager that was current when it was created.
 */
package analytics.dispatch;

public abstract class ClientTask {

	public final ConnectionManager callbacks;

	public ClientTask(ConnectionManager callbacks) {
		this.callbacks = callbacks;
	}

	public abstract void execute();
}
