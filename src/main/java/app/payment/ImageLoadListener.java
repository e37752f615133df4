package app.payment;

import android.widget.ImageView;

/**
 * Reports image load results for the communication list and can retry through the owner.
 */
public final class ImageLoadListener implements b2.d_2 {

        public final CommunicationListAdapter owner;
        public final boolean retryEnabled;
        public final ImageView imageView;
        public final String imageKey;

        public ImageLoadListener(ImageView imageView, CommunicationListAdapter owner, String imageKey) {
            this.owner = owner;
            // Retry is always off, so onLoadFailed never reloads.
            this.retryEnabled = false;
            this.imageView = imageView;
            this.imageKey = imageKey;
        }

        @Override
        public boolean onLoadFailed(l1.r_2 e, Object model, c2.g_2 target, boolean isFirstResource) {
            if (retryEnabled) {
                owner.loadThumbnail(imageView, imageKey);
            }
            return false;
        }

        @Override
        public boolean onResourceReady(Object drawable, Object model, c2.g_2 target, i1.a_2 dataSource, boolean isFirstResource) {
            return false;
        }
    }
