/*
 * A single call with no result; where and when the action runs is left to implementers.
 */
package scheduling;

/** An action that posts itself for later execution. */
public interface ScheduledAction {
    void schedule();
}
