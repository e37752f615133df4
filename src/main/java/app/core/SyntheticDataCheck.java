/*
 * Says whether synthetic data mitigation is on.
 */
package app.core;

/** Whether synthetic data mitigation is on. */
public interface SyntheticDataCheck {
    boolean check();
}
