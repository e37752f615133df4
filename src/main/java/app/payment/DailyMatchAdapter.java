/*
 * Binds a list of profile records to swipeable cards shown by a SwipeFlingAdapterView. getView
 * inflates or reuses a card and fills in the name, id, photo count and a comma-joined summary
 * line. It then loads the first large photo with Glide, choosing the prompt text and placeholder
 * from Constants.USER_GENDER. The Yes and Skip buttons set DailymatchesMainActivity.isFirstSwipe,
 * then fetch the swipe view's top-card listener and fling that card right or left. The viewHolder,
 * details, photoPath and photoName fields are overwritten on each getView call, so they only
 * describe the card bound last.
 */
package app.payment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.banglamatrimony.R;
import com.brinora.data.model.Daily7Model;
import com.brinora.ui.activities.DailymatchesMainActivity;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lorentzos.flingswipe.FlingCardListener;
import com.lorentzos.flingswipe.SwipeFlingAdapterView;

import java.util.ArrayList;

public final  class DailyMatchAdapter extends BaseAdapter {


    public LayoutInflater inflater;
    public ArrayList<Daily7Model.D7ALLPROFILEDETAILS> profiles;
    public String photoPath = "", photoName = "";
    public StringBuilder details;
    public SwipeFlingAdapterView swipeView;
    public Context context;


    public DailyMatchAdapter(Context context, ArrayList<Daily7Model.D7ALLPROFILEDETAILS> profiles, SwipeFlingAdapterView swipeView) {
        this.context = context;
        this.profiles = profiles;
        this.swipeView = swipeView;
        inflater = LayoutInflater.from(context);
    }
    /**
     * Shared holder slot that getView reassigns on every call; each card's own holder is kept in
     * its view tag.
     */
    public DailyMatchViewHolder viewHolder;

    @Override
    public int getCount() {
        return profiles.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the profile, so callers must index
        // profiles themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        if (view == null) {
            view = inflater.inflate(R.layout.dailymatches_item, parent, false);
            viewHolder = new DailyMatchViewHolder();
            viewHolder.nameText = (TextView) view.findViewById(R.id.tvName);
            viewHolder.matriIdText = (TextView) view.findViewById(R.id.dmMatriID);
            viewHolder.photoCountText = (TextView) view.findViewById(R.id.tvPhotoCount);
            viewHolder.descText = (TextView) view.findViewById(R.id.tvDesc);
            viewHolder.questText = (TextView) view.findViewById(R.id.tvQuest);
            viewHolder.yesButton = (Button) view.findViewById(R.id.btnYes);
            viewHolder.skipButton = (Button) view.findViewById(R.id.btnSkip);
            viewHolder.photo = (ImageView) view.findViewById(R.id.ivDailyImg);
            // Sets the photo height to the screen width in pixels, e.g. 1080 px wide gives a 1080
            // px tall photo; this runs only on inflation because a reused view keeps its layout
            // params.
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(displayMetrics);
            ViewGroup.LayoutParams params = viewHolder.photo.getLayoutParams();
            params.height = displayMetrics.widthPixels;

            view.setTag(viewHolder);
            // Applies the default fonts to the whole card first and then the regular font to the
            // name, so the name call must come after the blanket call or it would be overridden.
            CommonUtilities.getInstance().overrideFonts(context, view);
            CommonUtilities.getInstance().overrideFonts(context, viewHolder.nameText, context.getString(R.string.font_regular));
        } else {

            viewHolder = (DailyMatchViewHolder) view.getTag();
        }

        // Fields joined into the summary; each must be non-null because trim is called on it.
        // Education gets a leading newline so it starts a new line, and when it is empty the
        // newline trims away and the entry is skipped.
        String[] cardInfo = new String[]{profiles.get(position).AGE, profiles.get(position).HEIGHT,
                profiles.get(position).RESIDINGCITY, profiles.get(position).RESIDINGSTATE, profiles.get(position).COUNTRYNAME,
                "\n" + profiles.get(position).EDUCATIONLONG, profiles.get(position).OCCUPATION};

        details = new StringBuilder();
        // Blank entries are dropped; the age gets " yrs, " and every other entry ", ". For AGE 28,
        // HEIGHT 5 ft, an empty city, state X, country Y, education B.Sc and an empty occupation,
        // this builds "28 yrs, 5 ft, X, Y, \nB.Sc, ", which is then handed to removeLastComma.
        for(int i=0; i<cardInfo.length; i++){
            if(!cardInfo[i].trim().equalsIgnoreCase(""))
                if(i==0)
                    details.append(cardInfo[i]).append(" yrs, ");
                else
                    details.append(cardInfo[i]).append(", ");

        }
        // When a masked id is present, the name is trimmed and the id shown; otherwise the id text
        // is cleared so a reused card does not keep the previous profile's id.
        if(profiles.get(position).MASKEDMATRIID!=null && profiles.get(position).MASKEDMATRIID.length()>0) {
            viewHolder.nameText.setText(profiles.get(position).DISPLAYNAME.trim());
            viewHolder.matriIdText.setText(profiles.get(position).MASKEDMATRIID);
        }else {
            viewHolder.nameText.setText(profiles.get(position).DISPLAYNAME);
            viewHolder.matriIdText.setText("");
        }
        // A null photo count shows as empty text.
        viewHolder.photoCountText.setText(profiles.get(position).PHOTOCOUNT!=null ?
                profiles.get(position).PHOTOCOUNT : "");

        viewHolder.descText.setText(CommonUtilities.getInstance().removeLastComma(details.toString()));

        photoPath = profiles.get(position).PHOTOPATH;
        // PHOTOBIG may hold several names separated by commas and only the first is used, e.g.
        // "a.jpg,b.jpg" gives "a.jpg"; the request URL is photoPath, a slash, then this name.
        photoName = profiles.get(position).PHOTOBIG.split(",")[0];

        // Only gender values 1 and 2 set the prompt and start a photo load; any other value leaves
        // both as the reused view had them.
        if(Constants.USER_GENDER.equalsIgnoreCase("1")) {

            viewHolder.questText.setText(context.getResources().getString(R.string.interest_status_her));
            RequestBuilder<Drawable> thumbnailRequest = Glide.with(context)
                    .load(photoPath+"/"+photoName);
            // Both callbacks return false so Glide still applies the loaded image or its fallback
            // itself; the listener only reports failures, and an error raised while reporting is
            // printed rather than thrown.
            thumbnailRequest.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    try {
                        ExceptionTrack.getInstance().TrackImageFailure(e, "Daily7", photoPath + "/" + photoName);
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    Drawable drawable = resource;
                    return false;
                }
            });
            // Placeholder shown while the image loads; this branch and the gender 2 branch use
            // different drawable ids.
            thumbnailRequest.apply(new RequestOptions().placeholder(2131230830))
             .into(viewHolder.photo);
        }else if (Constants.USER_GENDER.equalsIgnoreCase("2")) {
            viewHolder.questText.setText(context.getResources().getString(R.string.interest_status_him));
            RequestBuilder<Drawable> thumbnailRequest = Glide.with(context)
                    .load(photoPath+"/"+photoName);
            thumbnailRequest.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    try {
                        ExceptionTrack.getInstance().TrackImageFailure(e, "Daily7", photoPath + "/" + photoName);
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    Drawable drawable = resource;
                    return false;
                }
            });
            thumbnailRequest.apply(new RequestOptions().placeholder(2131230831))
                    .into(viewHolder.photo);
        }

        // Both buttons act on the swipe view's current top card, not on the card at this position,
        // and set isFirstSwipe before the fling.
        viewHolder.skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DailymatchesMainActivity.isFirstSwipe = true;
                FlingCardListener obj = swipeView.getTopCardListener();
                // The card goes left for Skip and right for Yes; the listener skips the fling
                // while one is running, so repeated taps do not start a second fling.
                obj.selectLeft();
            }
        });

        viewHolder.yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DailymatchesMainActivity.isFirstSwipe = true;
                FlingCardListener obj = swipeView.getTopCardListener();
                obj.selectRight();
            }
        });

        return view;
    }




    /**
     * public holder class
     */
    public final class DailyMatchViewHolder {
        /**
         * Views looked up once at inflation and reused through the view tag.
         */
        public TextView nameText, matriIdText, photoCountText,
                descText,
                questText;
        public ImageView  photo;
        public Button yesButton,
                skipButton;
    }

}
