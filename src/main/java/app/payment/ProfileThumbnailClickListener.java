/*
 * On a click, sets a placeholder drawable chosen by Constants.USER_GENDER. It then uses Glide to
 * load the THUMBNAME of the item that ListItemHelper.getItemAt resolves from the clicked view and
 * Constants.alllistdata. The image goes into the thumbnail view. On success the placeholder is
 * hidden and its click listener cleared, and the thumbnail view is enabled. On failure, control
 * passes to AppStateHolder.onThumbnailLoadFailed with the owner, context and both image views.
 */
package app.payment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.brinora.data.model.SearchResultsModel;
import com.brinora.utils.Constants;

import app.core.ListItemHelper;

public final class ProfileThumbnailClickListener implements View.OnClickListener {

        public final AppStateHolder owner;
        public final ImageView placeholderImage;
        public final Context context;
        public final ImageView thumbnailImage;

        public ProfileThumbnailClickListener(AppStateHolder owner, ImageView placeholderImage, Context context, ImageView thumbnailImage) {
            this.owner = owner;
            this.placeholderImage = placeholderImage;
            this.context = context;
            this.thumbnailImage = thumbnailImage;
        }

        @Override
        public void onClick(View view) {
            // A gender value of "1", compared ignoring case, picks one drawable and any other
            // value picks the other. It is set before the request starts, so it shows while the
            // thumbnail is being fetched.
            if (Constants.USER_GENDER.equalsIgnoreCase("1"))
                placeholderImage.setImageResource(2131230830);
            else
                placeholderImage.setImageResource(2131230831);
            // The resolved item is cast to SearchResultsModel.PROFILE, so getItemAt must return
            // that type for this view, or the click throws ClassCastException.
            RequestBuilder<Drawable> request = Glide.with(context)
                    .load(((SearchResultsModel.PROFILE) ListItemHelper.getItemAt(view, Constants.alllistdata)).THUMBNAME);
            request.listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            String thumbName = ((SearchResultsModel.PROFILE) ListItemHelper.getItemAt(view, Constants.alllistdata)).THUMBNAME;
                            // Returning false after the handler lets Glide still run the target's
                            // own failure handling.
                            AppStateHolder.onThumbnailLoadFailed(owner, context, thumbnailImage, placeholderImage);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Once the image is ready, the placeholder is hidden and stripped of
                            // its click listener, so tapping where it was no longer triggers
                            // anything.
                            thumbnailImage.setEnabled(true);
                            placeholderImage.setVisibility(View.GONE);
                            placeholderImage.setOnClickListener(null);
                            return false;
                        }
                    });
            request.into(thumbnailImage);
        }

    }
