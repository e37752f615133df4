/*
 * Stores the array reference it is given, not a copy, so later changes to that array show through
 * bytes.
 */
package app.livechat.parcel;

/** Certificate data held as the certificate's bytes. */
public final class ByteArrayCertificateData extends CertificateData {
    public final byte[] bytes;

    public ByteArrayCertificateData(byte[] bytes) {
        this.bytes = bytes;
    }
}
