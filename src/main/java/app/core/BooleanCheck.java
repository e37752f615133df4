/*
 * Answers one yes-or-no setting when asked.
 */
package app.core;

/** A yes or no setting. */
public interface BooleanCheck {
    boolean check();
}
