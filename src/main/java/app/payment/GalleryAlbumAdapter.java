/*
 * Backs a list of device photo albums in which each row shows the album's bucket name with its
 * total count and a rounded, center-cropped thumbnail loaded through Glide. Rows reuse inflated
 * views through a holder kept as the view's tag. Tapping a row starts the photo picker screen for
 * that album and expects a result under request code 300.
 */
package app.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.banglamatrimony.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.brinora.data.model.GalleryPhotoAlbum;
import com.brinora.utils.CommonUtilities;
import com.brinora.view.managephoto.ChooseProfilePictureNew;

import java.util.ArrayList;

public final class GalleryAlbumAdapter extends BaseAdapter {

    public final Activity activity;
    /**
     * Read directly by every adapter method, so positions map one-to-one to entries and item ids
     * are just the positions.
     */
    public final ArrayList<GalleryPhotoAlbum> albums;

    public GalleryAlbumAdapter(Activity a, ArrayList<GalleryPhotoAlbum> albums) {
        this.activity = a;
        this.albums = albums;
    }

    @Override
    public final int getCount() {
        return albums.size();
    }

    @Override
    public final Object getItem(int position) {
        return albums.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        final AlbumViewHolder holder;
        final GalleryPhotoAlbum data = albums.get(position);

        // A recycled row already carries its holder in the tag, so the child views are looked up
        // only when a new row is inflated.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            holder = new AlbumViewHolder();

            convertView = inflater.inflate(R.layout.list_item_gallery_album, parent, false);
            holder.albumName = (TextView) convertView.findViewById(R.id.list_gallery_album_tv_albumname);
            TextView imageCount = (TextView) convertView.findViewById(R.id.list_gallery_album_tv_count);
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.album_image);
            convertView.setTag(holder);

        } else {
            holder = (AlbumViewHolder) convertView.getTag();
        }

        // Name and count are combined into one label, e.g. bucket "Camera" holding 12 photos shows
        // "Camera (12)".
        holder.albumName.setText(data.getBucketName() + " (" + String.valueOf(data.getTotalCount()) + ")");

        // The album's data path is trimmed before the shared utility turns it into a loadable URL.
        String thumbnailPath = data.getData().trim();
        Glide.with(activity)
                .load(CommonUtilities.getInstance().getimageUrl(thumbnailPath))
                .apply(new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(25)))
                        .placeholder(2131230831)
                        .error(2131230831))
                .into(holder.thumbnail);


        // The listener is replaced on every bind, so a recycled row always opens the album now at
        // this position. The album name travels as the AlbumName extra, with FromGallery set to
        // true.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(activity, ChooseProfilePictureNew.class);
                i.putExtra("FromGallery",true);
                i.putExtra("AlbumName",data.getBucketName());
                activity.startActivityForResult(i, 300);
            }
        });

        return convertView;
    }

    public final class AlbumViewHolder {
        public ImageView thumbnail;
        public TextView albumName;
    }
}
