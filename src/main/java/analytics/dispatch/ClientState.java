/*
 * Holds the connection manager one API client uses, together with the lock that guards replacing
 * it.
 */
package analytics.dispatch;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * State of one API client: the connection manager in use, swapped under lock.
 */
public class ClientState {
    /**
     * A ReentrantLock lets the thread that holds it lock it again while it works on manager.
     */
    public final Lock lock = new ReentrantLock();
    public ConnectionManager manager;
}
