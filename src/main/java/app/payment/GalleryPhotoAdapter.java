/*
 * Backs a grid of device photos from which the user picks photos for upload, and keeps track of
 * which photos are selected and how many. Each cell loads a rounded thumbnail with Glide and shows
 * an overlay when its photo is selected. Tapping the thumbnail selects the photo and tapping the
 * overlay deselects it; each change is reported to the hosting picker activity and redraws the
 * grid. Selection is capped at ten minus the stored photo count, and reaching the cap shows a
 * message dialog instead. Callers read the picks with getSelectedPaths and reset them with
 * clearSelection.
 */
package app.payment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.banglamatrimony.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.CustomGallery;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.ExceptionTrack;
import com.brinora.view.managephoto.ChooseProfilePictureNew;

import java.util.ArrayList;

public final class GalleryPhotoAdapter extends BaseAdapter {

    /**
     * Selection state lives on each item's isSeleted flag, so it survives view recycling.
     */
    public final ArrayList<CustomGallery> photos;
    public final Activity activity;

    /**
     * Running number of selected photos, kept in step with the flags by the click handlers and
     * clearSelection.
     */
    public int selectedCount = 0;
    /**
     * Shows msg in a full-screen dialog with a transparent background, the header and cancel
     * hidden, and a single Ok action that dismisses it. Any failure while building it is logged,
     * not thrown.
     */
    public static void showErrorDialog(GalleryPhotoAdapter adapter, String msg) {
        try {
            final Dialog view_dialog = new Dialog(adapter.activity);
            view_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            view_dialog.setContentView(R.layout.communication_setting_enable_all);
            if (view_dialog.getWindow() != null) {
                view_dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                view_dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
                view_dialog.setCancelable(false);
                view_dialog.show();
            }
            view_dialog.setCancelable(true);
            view_dialog.show();
            TextView mHearTextView = (TextView) view_dialog.findViewById(R.id.tv_header);
            TextView mSubHeader = (TextView) view_dialog.findViewById(R.id.tv_sub_header);
            TextView mTvCancel = (TextView) view_dialog.findViewById(R.id.tv_cancel);
            TextView mTvEnable = (TextView) view_dialog.findViewById(R.id.tv_enable);
            mHearTextView.setVisibility(View.GONE);
            mTvCancel.setVisibility(View.GONE);
            mSubHeader.setText(msg);
            mTvEnable.setText("Ok");

            mTvEnable.setOnClickListener(new DialogDismissListener(view_dialog));
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Takes a raw ArrayList, but entries are later read as CustomGallery, so the entries must be
     * of that type.
     */
    public GalleryPhotoAdapter(Activity a, ArrayList photos) {
        activity = a;
        this.photos = photos;
    }

    @Override
    public final int getCount() {
        return photos.size();
    }

    @Override
    public final Object getItem(int position) {
        return photos.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    /**
     * Collects the sdcard paths of flagged photos in list order. The list is empty when nothing is
     * selected.
     */
    public final ArrayList<String> getSelectedPaths() {
        ArrayList<String> path = new ArrayList<>();
        try {
            for (int count = 0; count < photos.size(); count++) {
                if (photos.get(count).isSeleted) {
                    path.add(photos.get(count).sdcardPath);
                }
            }
        } catch (Exception e) {
            String msg = e.getMessage();
        }
        return path;
    }

    /**
     * Clears every flag and sets the count to zero, then redraws so that no overlay remains
     * visible.
     */
    public final void clearSelection() {
        for (int count = 0; count < photos.size(); count++) {
            if (photos.get(count).isSeleted) {
                photos.get(count).isSeleted = false;
            }
        }
        selectedCount = 0;
        notifyDataSetChanged();
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        final PhotoViewHolder holder;
        CustomGallery data = photos.get(position);
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.list_item_gallery_photo, parent, false);
            holder = new PhotoViewHolder();
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.imgQueue);
            CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.imgQueueMultiSelected);
            holder.selectedOverlay = (LinearLayout) convertView.findViewById(R.id.ll_selected);
            convertView.setTag(holder);
        } else {
            holder = (PhotoViewHolder) convertView.getTag();
        }

        try {
            // Spaces in the trimmed path are encoded before the URL is built, e.g. "/DCIM/My
            // Pics/a.jpg" becomes "/DCIM/My%20Pics/a.jpg".
            String thumbnailPath = photos.get(position).sdcardPath;
            thumbnailPath = thumbnailPath.trim();

            if (thumbnailPath.contains(" ")) {
                String thumbnail = thumbnailPath.replaceAll(" ", "%20");
                thumbnailPath = thumbnail;
            }

            Glide.with(activity)
                    .load(CommonUtilities.getInstance().getimageUrl(thumbnailPath))
                    .apply(new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(10)))
                            .placeholder(2131230831)
                            .error(2131230831))
                    .into(holder.thumbnail);

            // Overlay visibility is set on every bind because the holder may come from a recycled
            // cell.
            if (photos.get(position).isSeleted) {
                holder.selectedOverlay.setVisibility(View.VISIBLE);
            } else {
                holder.selectedOverlay.setVisibility(View.GONE);
            }
            // Deselecting lowers the count by one, passes the new count to the activity, clears
            // the flag and redraws the grid.
            holder.selectedOverlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedCount--;
                    ((ChooseProfilePictureNew) activity).updateSelectedCount(selectedCount);
                    photos.get(position).isSeleted = false;
                    notifyDataSetChanged();
                }
            });

            holder.thumbnail.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // An empty PhotoCount preference is treated as "0".
                    String count = SharedPreferenceData.getInstance().getDataInSharedPreferences(activity, "PhotoCount");
                    if (count.isEmpty()) {
                        count = "0";
                    }
                    if (!count.isEmpty()) {
                        // The cap is ten minus the stored count, e.g. a count of 7 allows 3 picks.
                        // While selectedCount differs from the cap, a tap selects this photo and
                        // reports the new count.
                        int actualCount = 10 - Integer.parseInt(count);
                        if (selectedCount != actualCount) {
                            selectedCount = selectedCount + 1;
                            ((ChooseProfilePictureNew) activity).updateSelectedCount(selectedCount);
                            photos.get(position).isSeleted = true;
                            notifyDataSetChanged();
                        } else {
                            // A stored count of "0" at the cap means all ten picks are used, so a
                            // fixed message is shown.
                            if (count.equals("0")) {
                                showErrorDialog(GalleryPhotoAdapter.this, activity.getResources().getString(R.string.photo_upload_error1));
                            } else {
                                String selectedSuffix = "s";
                                String countSuffix = "s";
                                // selectedSuffix and countSuffix are plural suffixes filled into
                                // the message format with the two counts.
                                if (selectedCount <= 1) {
                                    selectedSuffix = "";
                                }
                                if (Integer.parseInt(count) <= 1) {
                                    countSuffix = "";
                                }
                                // The format receives the stored count, then the selection count,
                                // then both suffixes, in that order.
                                showErrorDialog(GalleryPhotoAdapter.this, String.format(activity.getResources().getString(R.string.photo_upload_error), count, selectedCount, selectedSuffix, countSuffix));
                            }
                        }

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    public final class PhotoViewHolder {
        public ImageView thumbnail;
        public LinearLayout selectedOverlay;
    }
}
