/*
 * Fills a grid of photo cells from a list of strings, where each string is either an image
 * reference or a marker entry for the add-more cell. getView reuses cells through a view tag. For
 * marker entries it shows the add-more text; for all others it hides that text and loads the image
 * with Glide through CommonUtilities.getimageUrl. The placeholder and error drawable are picked
 * from Constants.USER_GENDER.
 */
package app.payment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.banglamatrimony.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;

import java.util.ArrayList;

public final class PhotoGridAdapter extends ArrayAdapter<Object> {


    public ArrayList<String> items;
    public  LayoutInflater inflater;
    public Context context;


    public PhotoGridAdapter(Context context, ArrayList<String> list) {
        // The list is not passed to the superclass; getCount and getItem are overridden to read
        // items instead of the ArrayAdapter's own storage.
        super(context, R.layout.self_profile_grid_item);
        this.context=context;
        items = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int pos) {
        // Returns the stored string itself, not a position.
        return items.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup viewGroup) {
        final GridViewHolder holder;
        View view;

        if (convertView == null) {

            holder=new GridViewHolder();
            view = inflater.inflate(R.layout.self_profile_grid_item, viewGroup, false);
            holder.image = view.findViewById(R.id.selfprofileimage);
            holder.addMoreText = view.findViewById(R.id.tvAddMore);
            view.setTag(holder);


        } else {

            // Reused cells carry the holder that was stored in their tag at inflation.
            holder = (GridViewHolder) convertView.getTag();
            convertView.setTag(holder);
            view = convertView;

        }

        /**
         * check the item in position and shows approperiate image
         */

        if (items.get(pos).contains("2131230824"))
        {
            // Entries containing the marker string only show the add-more text and make no image
            // request, so the image view keeps whatever the reused cell last showed.
            holder.addMoreText.setVisibility(View.VISIBLE);
        }
        else
            {
            // Hiding is needed because a reused cell may come from an add-more entry.
            holder.addMoreText.setVisibility(View.GONE);
            // Users whose gender value is neither 1 nor 2 get no image request.
            if(Constants.USER_GENDER.equalsIgnoreCase("1")) {
                RequestBuilder<Drawable> thumbnailRequest = Glide.with(context)
                        .load(CommonUtilities.getInstance().getimageUrl(items.get(pos)));
                // pos is final and captured, so the failure report rebuilds the URL of this cell's
                // own entry; returning false lets Glide apply the error drawable.
                thumbnailRequest.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        try {
                            ExceptionTrack.getInstance().TrackImageFailure(e, "ManagePhoto", CommonUtilities.getInstance().getimageUrl(items.get(pos)));
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        Drawable drawable = (Drawable) resource;
                        return false;
                    }
                });
                // centerCrop fills the cell, and the same drawable serves as both placeholder and
                // error image.
                thumbnailRequest.apply(new RequestOptions().centerCrop().placeholder(2131230831).error(2131230831))
                        .into(holder.image);
            }else if (Constants.USER_GENDER.equalsIgnoreCase("2")){

                RequestBuilder<Drawable> thumbnailRequest = Glide.with(context)
                        .load(CommonUtilities.getInstance().getimageUrl(items.get(pos)));
                thumbnailRequest.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        try {
                            ExceptionTrack.getInstance().TrackImageFailure(e, "ManagePhoto", CommonUtilities.getInstance().getimageUrl(items.get(pos)));
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        Drawable drawable = (Drawable) resource;
                        return false;
                    }
                });
                // Same request as the gender 1 branch, but with the other drawable id.
                thumbnailRequest.apply(new RequestOptions().centerCrop().placeholder(2131230830).error(2131230830))
                        .into(holder.image);
            }



        }


        return view;


    }



    /**
     * Static, so the holder keeps no reference to the adapter.
     */
    public final static class GridViewHolder {
        public ImageView image;
        public TextView addMoreText;
    }



}
