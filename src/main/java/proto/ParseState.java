/*
 * A mutable out-parameter that WireReader methods fill, because each of them returns only a
 * position.
 */
package proto;

/** Holds the value last decoded by WireReader. */
public final class ParseState {
    public int intValue;
    public Object objectValue;
}
