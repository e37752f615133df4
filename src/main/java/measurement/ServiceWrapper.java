/*
 * engine starts null until something assigns it.
 */
package measurement;

/** The measurement service as bound by clients; engine does the work. */
public class ServiceWrapper {
    public MeasurementEngine engine;
}
