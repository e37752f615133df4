/*
 * Holds one mutable static int, shared by everything in the process.
 */
package commonutil;

/** Local side of the certificate data interface. */
public final class CertDataStub {
    public static int initToken;
}
