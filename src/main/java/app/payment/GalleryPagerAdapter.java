/*
 * Pages through a list of photos in a ViewPager, inflating one zoomable image page per position
 * and loading it with Glide. Depending on the gallery source, the session's paid status and the
 * profile's photo state, a page may be covered by a blur overlay with an add-photo button. Images
 * load from each entry alone or, when an album path is given, from that path joined to the entry.
 * The page view itself serves as the page's key object.
 */
package app.payment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.banglamatrimony.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.helpers.TouchImageView;
import com.brinora.ui.activities.HomeScreenActivity;
import com.brinora.ui.activities.ManagePhotosActivity;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.GAAnalyticsOperations;

import java.util.ArrayList;
import java.util.List;

public final class GalleryPagerAdapter extends PagerAdapter {

    public final Context context;
    /**
     * Cast from the List passed in, so the caller must supply an ArrayList, or the constructor
     * throws ClassCastException.
     */
    public final ArrayList<String> photoUrls;
    /**
     * An empty string selects the gender-dependent loading below. Otherwise each entry is treated
     * as a name inside this path.
     */
    public final String albumPath;
    /**
     * Compared with "self" to decide whether the overlay may appear at all.
     */
    public final String source;

    public GalleryPagerAdapter(Context context, List<String> photoUrls, String albumPath, String source) {
        this.context = context;
        this.photoUrls = (ArrayList<String>) photoUrls;
        this.albumPath = albumPath;
        this.source = source;
    }

    @Override
    public final int getCount() {
        return photoUrls.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view as the key, so a page matches its key only by
        // identity.
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, final int position) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewLayout = inflater.inflate(R.layout.self_gallery, container,
                false);

        TouchImageView imgDisplay = viewLayout.findViewById(R.id.flag);

        final LinearLayout ll = viewLayout.findViewById(R.id.blur_effect);
        TextView btnadd = viewLayout.findViewById(R.id.btnAddPhoto);
        // The overlay stays hidden when the source is "self" or the session's paid status is "1".
        if (source.equals("self") || Constants.SESSPAIDSTATUS.equals("1")) {
            ll.setVisibility(View.GONE);
        } else {
            if (HomeScreenActivity.profileInfo != null) {
                // The overlay can show only when the profile and its cookie info exist and both
                // the photo status and the pending value are "0". Any other case hides it.
                if (HomeScreenActivity.profileInfo.COOKIEINFO != null && HomeScreenActivity.profileInfo.COOKIEINFO.PHOTOSTATUS.equalsIgnoreCase("0") && HomeScreenActivity.profileInfo.COOKIEINFO.PHOTOPENDINGVAL.equalsIgnoreCase("0")) {
                    // The first page stays clear. Every later page, e.g. positions 1 and 2, is
                    // covered, and its button logs an analytics event and opens photo management.
                    if (position > 0) {
                        ll.setVisibility(View.VISIBLE);
                        btnadd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.category_Add_Photo), context.getResources().getString(R.string.label_Gallery), context.getResources().getString(R.string.Add_Photo), 1L);
                                context.startActivity(new Intent(context, ManagePhotosActivity.class));
                            }
                        });
                    } else {
                        ll.setVisibility(View.GONE);
                    }
                } else {
                    ll.setVisibility(View.GONE);
                }
            } else {
                ll.setVisibility(View.GONE);
            }
        }

        // With no album path, an image request is made only when the stored Gender preference is
        // "1" or "2". Any other value leaves the page with no image load.
        if(albumPath.isEmpty()) {
            if(SharedPreferenceData.getInstance().getDataInSharedPreferences(context, "Gender").equalsIgnoreCase("1")) {
                Glide.with(context)
                        .load(CommonUtilities.getInstance().getimageUrl(photoUrls.get(position).trim()))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Returning false lets Glide put the drawable into the view as
                                // usual.
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // The failure is reported with the same URL that was requested,
                                // and any error while reporting is only printed. Returning false
                                // leaves the usual failure handling to Glide.
                                try {
                                    ExceptionTrack.getInstance().TrackImageFailure(e, "Gallery", CommonUtilities.getInstance().getimageUrl(photoUrls.get
                                            (position).trim()));
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                                return false;
                            }
                        })
                        .apply(new RequestOptions().placeholder(R.drawable.no_image))
                        .into(imgDisplay);
            } else if(SharedPreferenceData.getInstance().getDataInSharedPreferences(context, "Gender").equalsIgnoreCase("2")) {
                Glide.with(context)
                        .load(CommonUtilities.getInstance().getimageUrl(photoUrls.get(position).trim()))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                try {
                                    ExceptionTrack.getInstance().TrackImageFailure(e, "Gallery", CommonUtilities.getInstance().getimageUrl(photoUrls.get
                                            (position).trim()));
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                                return false;
                            }
                        })
                        .apply(new RequestOptions().placeholder(R.drawable.no_image))
                        .into(imgDisplay);
            }
        } else {
            // With an album path, the URL is built from "path/entry", e.g. album "a" and entry
            // "b.jpg " give "a/b.jpg" before conversion. Failures are not tracked on this path.
            Glide.with(context)
                    .load(CommonUtilities.getInstance().getimageUrl(albumPath+"/"+photoUrls.get(position).trim()))
                    .listener(new PhotoLoadListener())
                    .apply(new RequestOptions().placeholder(R.drawable.no_image))
                    .into(imgDisplay);
        }

        // The page must be attached to the container before it is returned as its key.
        container.addView(viewLayout);

        return viewLayout;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of the page layout to be a RelativeLayout. The view removed
        // is the one added in instantiateItem.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public final void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

}
