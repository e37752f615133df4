/*
 * Adapter over the static list Constants.alllistdata, read afresh on every count, type and bind
 * call, so callers change that list and then notify the adapter. The row count is the list size
 * plus one while loading is true; positions below the size are profile rows, and the extra
 * position is the loading row. Binding fills a profile row, resets what a recycled row may carry,
 * starts the Glide thumbnail load and wires the tap that opens the profile pager. The two static
 * flags are only declared here.
 */
package app.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.banglamatrimony.R;
import com.brinora.data.model.SearchResultsModel;
import com.brinora.ui.activities.ViewProfileActivity;
import com.brinora.utils.Constants;
import com.bumptech.glide.Glide;

/**
 * The list of member profiles of the search, matches and contact-viewed screens: one row per
 * profile of Constants.alllistdata (photo, name, MatriId and a line of details), and a loading row
 * at the end while the next page is fetched. A tap on a row opens that profile in the profile
 * pager (ViewProfileActivity, which pages through the same list). viewType tells the lists apart
 * ("CV" numbers one viewed, "VC" who viewed one's number, "SR" search and matches results).
 *
 * The flags are shared by the list screens while an action on a member is under way: an action
 * (a shortlist, an interest) was started and has not answered yet, or a screen is being switched
 * because of one. Whoever finishes the action clears its flag.
 */
public final class AppStateHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static boolean isActionPending = false;
    public static boolean ishandlingActivityChanges = false;

    private static final int PROFILE_ROW = 0;
    private static final int LOADING_ROW = 1;

    public final Activity activity;
    public final String viewType;
    public RecyclerView recyclerView;
    /** Whether the loading row shows at the end of the list. */
    public boolean loading;

    public AppStateHolder(Activity activity, String viewType) {
        this.activity = activity;
        this.viewType = viewType;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The RecyclerView this adapter is attached to; null until the first attach.
        this.recyclerView = recyclerView;
    }

    /**
     * Only stores the flag; the footer row appears or goes when the caller next notifies the
     * adapter, since getItemCount reads it then.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setLoadingMore(boolean loading) {
        setLoading(loading);
    }

    public void setFooterVisible(boolean loading) {
        setLoading(loading);
    }

    /** position as an index of a profile of the list: the last one when past the end, 0 at least. */
    public int getValidPosition(int position) {
        // Clamped to 0 and size - 1: with 10 profiles, 15 gives 9 and -3 gives 0; an empty list
        // gives 0, because max wins over the -1 from min.
        return Math.max(0, Math.min(position, Constants.alllistdata.size() - 1));
    }

    @Override
    public int getItemCount() {
        // With 20 profiles and loading true the count is 21; the extra row is at position 20.
        return Constants.alllistdata.size() + (loading ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the list size is the loading row, so position 20 of 20 profiles
        // gets LOADING_ROW.
        return position < Constants.alllistdata.size() ? PROFILE_ROW : LOADING_ROW;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (type == LOADING_ROW) {
            return new LoadingHolder(inflater.inflate(R.layout.loadmore_new, parent, false));
        }
        return new ProfileHolder(inflater.inflate(R.layout.listing_profile_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (!(holder instanceof ProfileHolder)) {
            return;
        }
        ProfileHolder row = (ProfileHolder) holder;
        // Only profile positions reach here, since only they get a ProfileHolder, so position is
        // below the list size.
        SearchResultsModel.PROFILE profile = Constants.alllistdata.get(position);
        row.nameText.setText(profile.NAME);
        row.matriIdText.setText(profile.MASKEDMATRIID != null ? profile.MASKEDMATRIID : profile.MATRIID);
        row.detailText.setText(details(profile));
        // Rewritten on every bind, so a recycled placeholder always carries the position of the
        // row it now shows.
        row.placeholderImage.setTag(position);
        // Picks one of two drawable resources by whether Constants.USER_GENDER equals "1",
        // ignoring case; a null USER_GENDER throws NullPointerException here.
        row.placeholderImage.setImageResource(Constants.USER_GENDER.equalsIgnoreCase("1") ? 2131230830 : 2131230831);
        // The placeholder lies under the photo, which covers it once loaded.
        row.placeholderImage.setVisibility(View.VISIBLE);
        // A recycled row may still hold an earlier load's state: the photo is re-enabled because
        // onThumbnailLoadFailed disables it, the earlier Glide request is cleared so its image
        // cannot land in this row, and the old drawable is removed.
        row.photoImage.setEnabled(true);
        Glide.with(activity).clear(row.photoImage);
        row.photoImage.setImageDrawable(null);
        // Without a thumbnail name no request starts, and only the placeholder shows.
        if (profile.THUMBNAME != null && !profile.THUMBNAME.isEmpty()) {
            loadThumbnail(row.photoImage, profile.THUMBNAME, position);
        }
        row.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constants.lastVisiItmPosListOrGrid = position;
                Intent intent = new Intent(activity, ViewProfileActivity.class);
                intent.putExtra("selecteditem", position);
                intent.putExtra("from", "listorgrid");
                // The pager opens at this position of the same shared list; its result comes back
                // to the activity under request code 105.
                activity.startActivityForResult(intent, 105);
            }
        });
    }

    /** Age, height, caste, education and place of the profile, comma separated. */
    private static String details(SearchResultsModel.PROFILE profile) {
        // Null and empty parts are skipped, and the separator goes only between parts: age "27",
        // city "X", country "Y" and the rest null or empty give "27 Yrs, X, Y".
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{profile.AGE == null ? null : profile.AGE + " Yrs", profile.HEIGHT, profile.CASTE,
                profile.EDUCATION, profile.CITY, profile.COUNTRY}) {
            if (part != null && !part.isEmpty()) {
                text.append(text.length() == 0 ? "" : ", ").append(part);
            }
        }
        return text.toString();
    }

    /** Loads the thumbnail of the profile at position into imageView. */
    public void loadThumbnail(ImageView imageView, String url, int position) {
        // Glide ties the request to imageView, so a later load or clear on that view cancels it;
        // ThumbnailLoadListener gets the position, the view, this adapter and the url.
        Glide.with(activity).load(url).listener(new ThumbnailLoadListener(position, imageView, this, url)).into(imageView);
    }

    /**
     * A thumbnail that could not be loaded: the photo is disabled and the placeholder shows in its
     * place; a tap on the placeholder tries the photo again.
     */
    public static void onThumbnailLoadFailed(AppStateHolder owner, Context context, ImageView thumbnailImage, ImageView placeholderImage) {
        thumbnailImage.setEnabled(false);
        placeholderImage.setVisibility(View.VISIBLE);
        // setOnClickListener replaces any earlier listener, so repeated failures leave a single
        // retry handler.
        placeholderImage.setOnClickListener(new ProfileThumbnailClickListener(owner, placeholderImage, context, thumbnailImage));
    }

    /**
     * Looks up the row's views once, so binding does not repeat findViewById; as an inner class it
     * also holds a reference to the adapter.
     */
    public final class ProfileHolder extends RecyclerView.ViewHolder {
        public final ImageView photoImage;
        public final ImageView placeholderImage;
        public final TextView nameText;
        public final TextView matriIdText;
        public final TextView detailText;

        public ProfileHolder(View itemView) {
            super(itemView);
            photoImage = itemView.findViewById(R.id.profileimg);
            placeholderImage = itemView.findViewById(R.id.placeholder_img);
            nameText = itemView.findViewById(R.id.profileUsername);
            matriIdText = itemView.findViewById(R.id.profileMatriId);
            detailText = itemView.findViewById(R.id.profileDesc);
        }
    }

    public static final class LoadingHolder extends RecyclerView.ViewHolder {
        public LoadingHolder(View itemView) {
            super(itemView);
        }
    }
}
