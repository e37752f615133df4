package app.payment;

import android.widget.ImageView;

/**
 * Reports thumbnail load results for a list position; it can retry through the owner.
 */
public final class ThumbnailLoadListener implements b2.d_2 {

        public final AppStateHolder owner;
        public final boolean retryEnabled;
        public final ImageView imageView;
        public final String imageKey;
        public final int position;

        public ThumbnailLoadListener(int position, ImageView imageView, AppStateHolder owner, String imageKey) {
            this.owner = owner;
            // Retry is fixed off, so a failed load is never tried again from here.
            this.retryEnabled = false;
            this.imageView = imageView;
            this.imageKey = imageKey;
            this.position = position;
        }

        @Override
        public boolean onLoadFailed(l1.r_2 e, Object model, c2.g_2 target, boolean isFirstResource) {
            if (retryEnabled) {
                owner.loadThumbnail(imageView, imageKey, position);
            }
            return false;
        }

        @Override
        public boolean onResourceReady(Object drawable, Object model, c2.g_2 target, i1.a_2 dataSource, boolean isFirstResource) {
            return false;
        }
    }
