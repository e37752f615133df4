/*
 * Glide request listener for an image that a CommunicationListAdapter loads. When its retry flag
 * is on, it can hand the same view and key back to that adapter for another load. Neither callback
 * consumes the event, so Glide still finishes with the target in its usual way.
 */
package app.payment;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener implements RequestListener<Drawable> {

        public final CommunicationListAdapter owner;
        public final boolean retryEnabled;
        public final ImageView imageView;
        public final String imageKey;

        public ImageLoadListener(ImageView imageView, CommunicationListAdapter owner, String imageKey) {
            this.owner = owner;
            this.retryEnabled = false;
            this.imageView = imageView;
            this.imageKey = imageKey;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            // When retryEnabled holds, a failure calls the owner's loadThumbnail with the same
            // view and key, which starts a new load.
            if (retryEnabled) {
                owner.loadThumbnail(imageView, imageKey);
            }
            // Returning false leaves the failure unhandled here, so Glide goes on to the target's
            // own failure handling, such as showing an error drawable.
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            return false;
        }
    }
