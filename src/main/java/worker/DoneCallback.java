package worker;

/** Run when a piece of background work is done. */
public interface DoneCallback extends Runnable {
}
