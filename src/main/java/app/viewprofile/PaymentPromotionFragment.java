/*
 * Builds an upgrade prompt around photo paths read from the local database. onAttach keeps the
 * activity. onCreateView reads the paths, picks her, him or them wording from the user's gender
 * and the photo count, and lays out the photos in one of four ways depending on the count. The
 * upgrade button logs an analytics event, opens the payment offers screen and finishes the
 * activity. onDetach calls the same database helper's delete method for the photo paths.
 */
package app.viewprofile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.banglamatrimony.R;
import com.brinora.data.database.DatabaseConnectionHelper;
import com.brinora.helpers.CustomButton;
import com.brinora.ui.activities.PaymentOffersActivityNew;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.GAAnalyticsOperations;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class PaymentPromotionFragment extends Fragment {

    public TextView liketo;

    public TextView like;
    public ImageView photoImg;

    /**
     * A single LayoutParams object is shared by every ImageView added; within a branch each view
     * sets the same margins, so all thumbnails get equal size and spacing.
     */
    public LinearLayout.LayoutParams imageparams;
    public LinearLayout imgLayout;
    public LinearLayout moreImgLayout;
    public CustomButton upgradebtn;
    public Activity activity;

    /**
     * Created in onCreateView and kept so that onDetach reaches the same helper.
     */
    public DatabaseConnectionHelper dbconnection;

    @Override
    public void onAttach(Activity activity_pattern) {
        super.onAttach(activity_pattern);
        activity = activity_pattern;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = null;
        try {
            mView =inflater.inflate(R.layout.fragment_dailymatchs_paymentpromotions,container,false);
            like = (TextView) mView.findViewById(R.id.youliked_txt);
            liketo = (TextView) mView.findViewById(R.id.liketoknow_txt);
            upgradebtn = (CustomButton) mView.findViewById(R.id.upgrade_btn);
            photoImg = (ImageView)mView.findViewById(R.id.photo_img);
            imgLayout = (LinearLayout)mView.findViewById(R.id.images_layout);
            moreImgLayout = (LinearLayout)mView.findViewById(R.id.images_more_layout);
            // Width and height both come from one dimension resource, so each thumbnail is square.
            imageparams = new LinearLayout.LayoutParams((int) getResources().getDimension(2131166085),(int) getResources().getDimension(2131166085));
            dbconnection = new DatabaseConnectionHelper(getActivity());
            ArrayList<String> photos = dbconnection.getPhotoPaths();
            // Gender "1" gets the her wording and any other value gets the him wording; any count
            // other than exactly one photo uses the them wording.
            if(Constants.USER_GENDER.equalsIgnoreCase("1")){
                if(photos.size()==1){
                    liketo.setText(activity.getResources().getString(R.string.liketoknowherbetter));
                    like.setText(activity.getResources().getString(R.string.youlikedher));
                }else{
                    liketo.setText(activity.getResources().getString(R.string.liketoknowthembetter));
                    like.setText(activity.getResources().getString(R.string.youlikedthem));
                }
            }else{
                if(photos.size()==1){
                    liketo.setText(activity.getResources().getString(R.string.liketoknowhimbetter));
                    like.setText(activity.getResources().getString(R.string.youlikedhim));
                }else{
                    liketo.setText(activity.getResources().getString(R.string.liketoknowthembetter));
                    like.setText(activity.getResources().getString(R.string.youlikedthem));
                }
            }
            upgradebtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Constants.ADDON_SEPERATE = false;
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(activity, activity.getResources().getString(R.string.category_Daily_Matches),
                            activity.getResources().getString(R.string.action_click), activity.getResources().getString(R.string.label_Upgrade_Now), 1L);
                    Intent paymentintent = new Intent(getActivity(), PaymentOffersActivityNew.class);
                    paymentintent.putExtra("activity","registration");
                    startActivity(paymentintent);
                    activity.finish();
                }
            });
            // The count decides the layout. Exactly 1 photo uses the single large image. Counts
            // from 0 to 4 go in one row. Counts from 5 to 7 put four in the first row and the rest
            // in the second, so 6 photos give rows of 4 and 2. More than 7 shows only a
            // placeholder.
            if(photos.size()==1){
                photoImg.setVisibility(View.VISIBLE);
                moreImgLayout.setVisibility(View.GONE);
                imgLayout.setVisibility(View.GONE);
                Glide.with(getActivity()).load(photos.get(0)).apply(new RequestOptions().centerCrop().placeholder(R.drawable.no_image)).into(photoImg);
            }else if(photos.size()<=4){
                photoImg.setVisibility(View.GONE);
                moreImgLayout.setVisibility(View.GONE);
                // Each photo gets a new ImageView loaded by Glide with center crop and the
                // no_image placeholder while loading.
                for (int i = 0; i < photos.size(); i++) {
                    ImageView img = new ImageView(getActivity());
                    imageparams.setMargins(7, 0, 7, 0);
                    img.setLayoutParams(imageparams);
                    Glide.with(getActivity()).load(photos.get(i)).apply(new RequestOptions().centerCrop().placeholder(R.drawable.no_image)).into(img);
                    imgLayout.addView(img);
                }
            }else if(photos.size() <= 7){
                moreImgLayout.setVisibility(View.VISIBLE);
                imgLayout.setVisibility(View.VISIBLE);
                photoImg.setVisibility(View.GONE);
                // The first four always go in the top row; the size check above guarantees at
                // least five entries here.
                for (int i = 0; i < 4; i++) {
                    ImageView img = new ImageView(getActivity());
                    imageparams.setMargins(5, 0, 5, 0);
                    img.setLayoutParams(imageparams);
                    Glide.with(getActivity()).load(photos.get(i)).apply(new RequestOptions().centerCrop().placeholder(R.drawable.no_image)).into(img);
                    imgLayout.addView(img);
                }
                for (int i = 4; i < photos.size(); i++) {
                    ImageView img = new ImageView(getActivity());
                    imageparams.setMargins(5, 0, 5, 0);
                    img.setLayoutParams(imageparams);
                    Glide.with(getActivity()).load(photos.get(i)).apply(new RequestOptions().centerCrop().placeholder(R.drawable.no_image)).into(img);
                    moreImgLayout.addView(img);
                }
            }
            else {
                // With more than seven photos none are loaded; the single image view shows the
                // placeholder drawable as its background.
                photoImg.setVisibility(View.VISIBLE);
                photoImg.setBackgroundDrawable(getResources().getDrawable(R.drawable.no_image));
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        return mView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // dbconnection is null if onCreateView failed before creating it, so it is checked first.
        if (dbconnection != null) {
            dbconnection.deletePhotoPahts();
        }
    }
}
