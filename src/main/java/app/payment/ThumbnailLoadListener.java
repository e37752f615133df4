/*
 * Glide request listener for a thumbnail that an AppStateHolder loads at a list position. When its
 * retry flag is on, it can hand the same view, key and position back to that owner. Neither
 * callback consumes the event, so Glide still completes the target normally.
 */
package app.payment;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ThumbnailLoadListener implements RequestListener<Drawable> {

        public final AppStateHolder owner;
        public final boolean retryEnabled;
        public final ImageView imageView;
        public final String imageKey;
        public final int position;

        public ThumbnailLoadListener(int position, ImageView imageView, AppStateHolder owner, String imageKey) {
            this.owner = owner;
            this.retryEnabled = false;
            this.imageView = imageView;
            this.imageKey = imageKey;
            this.position = position;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            if (retryEnabled) {
                // When retryEnabled holds, a failure passes the view, key and position back to the
                // owner's loadThumbnail, which starts another load for that row.
                owner.loadThumbnail(imageView, imageKey, position);
            }
            // Returning false leaves the failure to Glide, which then runs the target's own
            // failure handling, such as an error drawable.
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            return false;
        }
    }
