package app.livechat.parcel;

import android.os.Binder;

/** Certificate data that is passed across processes as a binder. */
public abstract class CertificateData extends Binder {
}
