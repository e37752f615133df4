/*
 * context is typed Object, so it must be cast before use.
 */
package measurement;

/** Runs upload jobs for the job service held in context. */
public class JobHelper {
    public Object context;
}
