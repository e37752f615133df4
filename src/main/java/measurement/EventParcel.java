/*
 * A mutable event holder whose only data is a public name.
 */
package measurement;

/** An event sent to the measurement service. */
public class EventParcel {
    public String name;
}
