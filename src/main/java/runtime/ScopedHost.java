/*
 * Holds a reference to its host, typed as Object and publicly settable.
 */
package runtime;

/** A component that runs inside a host; host is the owning measurement host. */
public class ScopedHost {
    public Object host;
}
