package app.payment;

/**
 * Listener that neither consumes success nor failure, leaving default image handling in place.
 */
public final class PhotoLoadListener implements b2.d_2 {
    @Override
    public final boolean onResourceReady(Object resource, Object model, c2.g_2 target, i1.a_2 dataSource, boolean isFirstResource) {
        return false;
    }

    @Override
    public final boolean onLoadFailed(l1.r_2 e, Object model, c2.g_2 target, boolean isFirstResource) {
        return false;
    }
}
