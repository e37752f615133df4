/*
 * Plain mutable holder: both fields are public and are set by callers.
 */
package measurement;

import runtime.ScopedHost;

/** A request for the install referrer of a package, made by owner. */
public class ReferrerRequest {
    public ScopedHost owner;
    public String packageName;
}
