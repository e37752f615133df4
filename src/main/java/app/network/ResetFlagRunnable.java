/*
 * When run, sets the counter on the owner's host back to zero.
 */
package app.network;

public final class ResetFlagRunnable implements Runnable{
    public final HomeScreenHolder owner;

    public ResetFlagRunnable(HomeScreenHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.host.counter = 0;
    }
}
