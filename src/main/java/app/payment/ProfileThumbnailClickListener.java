package app.payment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.brinora.data.model.SearchResultsModel;
import com.brinora.utils.Constants;

import app.core.ListItemHelper;

/**
 * On tap, shows a placeholder that depends on gender and loads the tapped profile's thumbnail over
 * it.
 */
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
            if (Constants.USER_GENDER.equalsIgnoreCase("1"))
                placeholderImage.setImageResource(2131230830);
            else
                placeholderImage.setImageResource(2131230831);
            e1.h_2<Drawable> request = e1.c_2.h(context)
                    .o(((SearchResultsModel.PROFILE) ListItemHelper.itemForView(view, Constants.alllistdata)).THUMBNAME);
            request.F(new b2.d_2() {
                        @Override
                        public boolean onLoadFailed(l1.r_2 e, Object model, c2.g_2 target, boolean isFirstResource) {
                            String thumbName = ((SearchResultsModel.PROFILE) ListItemHelper.itemForView(view, Constants.alllistdata)).THUMBNAME;
                            // On failure the holder decides how the thumbnail and placeholder are
                            // shown.
                            AppStateHolder.onThumbnailLoadFailed(owner, context, thumbnailImage, placeholderImage);
                            // Returning false lets the image request carry on with its own
                            // handling.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object drawable, Object model, c2.g_2 target, i1.a_2 dataSource, boolean isFirstResource) {
                            // On success the thumbnail is enabled and the placeholder is hidden
                            // and made untappable.
                            thumbnailImage.setEnabled(true);
                            placeholderImage.setVisibility(View.GONE);
                            placeholderImage.setOnClickListener(null);
                            return false;
                        }
                    });
            request.D(thumbnailImage);
        }

    }
