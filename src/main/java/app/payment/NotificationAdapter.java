/*
 * Feeds a RecyclerView with in-app notification rows, and inserts promo banner rows at adapter
 * positions read from shared preferences when the promo flag is "1". getItemViewType records the
 * current promo position and URL in fields, and onBindViewHolder reads them back to turn an
 * adapter position into a notification index. Each bound row sets its action label or buttons by
 * notification and message type. A tap marks the row read (through a service call or the local
 * database), opens a target screen through openNotification and sends analytics. Service and
 * dialog results come back through onActionResult and returnData, which rewrite the stored details
 * through updateNotificationStatus and reload the list.
 */
package app.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.banglamatrimony.R;
import com.brinora.data.database.DatabaseConnectionHelper;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.NotificationModel;
import com.brinora.helpers.CustomTextView;
import com.brinora.ui.activities.DailymatchesMainActivity;
import com.brinora.ui.activities.HomeScreenActivity;
import com.brinora.ui.activities.ManagePhotosActivity;
import com.brinora.ui.activities.PaymentOffersActivityNew;
import com.brinora.ui.activities.ViewProfileActivity;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.GAAnalyticsOperations;

import java.util.ArrayList;
import java.util.List;

import app.listener.ActionListener;
import app.viewprofile.InterestActionDialog;

import org.json.JSONObject;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import app.listener.CircleCropTransformation;

/**
 * Implements the dialog's ResultListener and ActionListener, so this one instance is handed to
 * service calls and dialogs to receive their results. After each database update the notifications
 * field is set to the list dbHelper returns, so from then on the list passed to the constructor is
 * no longer the one shown.
 */
public final class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements InterestActionDialog.ResultListener, ActionListener {

    public Context context;
    /**
     * Backing rows. The indexes stored in view tags and in NotificationViewHolder.position point
     * into this list, and the list is reassigned after each read-status update.
     */
    public ArrayList<NotificationModel> notifications;
    /**
     * Holds the promo holder bound most recently; each promo bind overwrites it.
     */
    public PromoViewHolder promoHolder;
    /**
     * Adapter position of the promo row that getItemViewType saw last; onBindViewHolder uses it
     * with promoPositions to shift notification rows.
     */
    public int promoPosition;
    public DatabaseConnectionHelper dbHelper;
    /**
     * Becomes true the first time getItemViewType returns the promo type and stays true, since
     * nothing in this class sets it back to false.
     */
    public boolean hasPromo=false;
    /**
     * promoUrl holds the URL that matches promoPosition. showPromoFlag is the "show_promo"
     * preference value, and promo rows appear only when it equals "1", ignoring case.
     */
    public String promoUrl="", showPromoFlag;
    /**
     * Adapter positions of promo rows, kept parallel to promoUrls: the URL for a promo row sits at
     * the same index as its position.
     */
    public List<Integer> promoPositions;
    /**
     * Example: positions [3, 8] and URLs [a, b] give row 3 the banner from a and row 8 the banner
     * from b.
     */
    public List<String> promoUrls;
    public NotificationAdapter adapter;
    public NotificationAdapter adapterRef;
    /**
     * End offset of the visible text where the more/less marker goes. All rows share it, and it is
     * written just before each use, so a later write by another row does not change a marker
     * already placed.
     */
    public int visibleLineEnd=0;
    /**
     * Used only to build the accepted- and declined-interest text in updateNotificationStatus.
     * They are fixed at construction, so every rewritten row gets the same two names.
     */
    public String profileName,userName;
    /**
     * Passed on to the interest decline dialog opened from the left action button.
     */
    public FragmentManager fragmentManager;

    /**
     * Reads the promo settings from shared preferences once, so later preference changes only take
     * effect in a new adapter. The list passed in is the one shown until the first database update
     * replaces it.
     */
    public NotificationAdapter(Context context, DatabaseConnectionHelper dbHelper, ArrayList<NotificationModel> notifications,FragmentManager fragmentManager,String profileName,String userName) {
        this.context = context;
        this.dbHelper=dbHelper;
        this.notifications=notifications;
        showPromoFlag=SharedPreferenceData.getInstance().getDataInSharedPreferences(context,"show_promo");
        promoPositions=SharedPreferenceData.getInstance().getIntListSharedPref(context,"promo_pos");
        promoUrls=SharedPreferenceData.getInstance().getStrListSharedPref(context,"promo_url");
        // Both fields hold this adapter. Service calls receive them so they can call back into
        // onActionResult and updateNotificationStatus.
        adapter=this;
        adapterRef=this;
        this.fragmentManager=fragmentManager;
        this.profileName=profileName;
        this.userName=userName;
    }

    /**
     * Forwards a dialog result to updateNotificationStatus. The arguments arrive as (status, pos)
     * and are passed on as (pos, status).
     */
    @Override
    public void returnData(int status, int pos) {
        updateNotificationStatus(pos,status);
    }

    /**
     * Required by ActionListener. The body is empty, so calls to it have no effect on this
     * adapter.
     */
    @Override
    public void slideUpAnimation(boolean needAnim, boolean IsInviteOpened) {

    }

    /**
     * Returns 8 for a promo row and 10 for a notification row. For a promo row it also records
     * promoPosition, hasPromo and promoUrl, and onBindViewHolder depends on these, so the promo
     * fields reflect whichever position was asked about last. Example: promoPositions [3, 8] and
     * position 8 give type 8, promoPosition 8 and the URL at index 1 of promoUrls.
     */
    @Override
    public int getItemViewType(int position) {
        if (showPromoFlag.equalsIgnoreCase("1")&&promoPositions.contains(position)
                ) {
            promoPosition=position;
            hasPromo=true;
            promoUrl=promoUrls.get(promoPositions.indexOf(position));
            return 8;
        }
        return 10;
    }

    /**
     * Counts every notification plus each promo position that is not beyond the notification
     * count. Example: 10 notifications with promoPositions [3, 12]: 3 ≤ 10 adds one and 12 does
     * not, giving 11. A null or empty list gives 0, so no promo rows show either.
     */
    @Override
    public int getItemCount() {
        int itemCount = 0;
        if (notifications!=null&&notifications.size()!=0) {
            if (showPromoFlag.equalsIgnoreCase("1")) {
                for (int i=0;i<promoPositions.size();i++) {
                    if (notifications.size()>=promoPositions.get(i))
                        itemCount++;
                }
            }
        } else {
            itemCount=0;
        }
        if (notifications!=null&&notifications.size()!=0) {
            itemCount+=notifications.size();
        }


        return itemCount;
    }

    /**
     * Type 8 inflates the promo banner layout into a PromoViewHolder. Every other type, including
     * 10, gets a notification row. These values must stay in step with what getItemViewType
     * returns.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {

            case 8:
                View promoItem = LayoutInflater.from(context).inflate(R.layout.listing_promo_banner, parent, false);
                holder = new PromoViewHolder(promoItem);
                break;
            default:
                View notifItem = LayoutInflater.from(context).inflate(R.layout.notification_item_list, parent, false);
                holder = new NotificationViewHolder(notifItem);
        }
        return holder;
    }

    /**
     * Dispatches on the holder's view type. A promo row loads its banner. A notification row turns
     * the adapter position into a list index, fills the title, image, description and action
     * views, and attaches click handlers that read the index back from view tags.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (holder.getItemViewType()) {

            case 8:
                promoHolder = (PromoViewHolder) holder;
                // A holder marked non-recyclable is not put back in the pool when it scrolls away,
                // so a later promo bind gets a newly created banner holder.
                promoHolder.setIsRecyclable(false);
                promoHolder.promoLayout.setVisibility(View.VISIBLE);
                promoHolder.promoImage.layout(0, 0, 0, 0);
                // Uses the URL recorded by the last getItemViewType call instead of looking it up
                // by position, so the type lookup for this position must come right before the
                // bind.
                final String url = promoUrl;
                ImageView imgListPromo = promoHolder.promoImage;
                RequestBuilder<Drawable> promoRequest = Glide.with(context).load(url);
                promoRequest.addListener(new ImageLoadListener());
                promoRequest.apply(new RequestOptions().centerCrop().dontAnimate()).into(imgListPromo);
                imgListPromo.setOnClickListener(new UpgradeClickListener(NotificationAdapter.this));
                break;

            case 10:
                final NotificationViewHolder holderNotification=(NotificationViewHolder)holder;
                // Shifting applies only while the flag is "1" and a promo row has been seen.
                // Example with promoPositions [3, 8] and promoPosition 8 (index 1): position 9
                // becomes 9 − 2 = 7, and position 5 becomes 5 − 1 = 4.
                boolean hasPromo=showPromoFlag.equalsIgnoreCase("1")&this.hasPromo;
                // Shift the adapter position past the promo rows to get the notification index
                if (hasPromo&&position>=promoPosition)
                    position=position-(promoPositions.indexOf(promoPosition)+1);
                else if (hasPromo&&position>0&&position<promoPosition)
                    position=position-(promoPositions.indexOf(promoPosition));

                // Clamps the index into the list bounds. With 10 notifications, 12 becomes 9, and
                // any value at or below 0 becomes 0. An empty list skips the upper clamp and
                // leaves 0, but getItemCount returns 0 then, so no notification row is bound.
                position=(notifications.size()>0&&notifications.size()<=position)?notifications.size()-1:position;
                position=(position<=0)?0:position;

                // The clamped index goes on the holder for OpenItemClickListener and on
                // detailLayout's tag for its click handler, which parses it back with
                // Integer.parseInt. Both hold the list index, not the adapter position.
                holderNotification.position=position;
                holderNotification.detailLayout.setTag(holderNotification.position);
                // Only the first notification shows the right-hand title view. Tapping it sends a
                // "multiple" update with an empty id, index 0 and this adapter. Its title layout
                // stays visible even when the title text is empty.
                if (holderNotification.position==0){
                    holderNotification.titleLayout.setVisibility(View.VISIBLE);
                    holderNotification.titleRight.setVisibility(View.VISIBLE);
                    holderNotification.titleLeft.setVisibility(View.VISIBLE);
                    holderNotification.titleLeft.setText(notifications.get(holderNotification.position).getTITLE());
                    holderNotification.titleRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CommonServiceCodes.getInstance().updateNotification(context,"","multiple",0,adapter);
                        }
                    });
                }else {
                    holderNotification.titleRight.setVisibility(View.GONE);
                    // Later rows show the title layout only when their title is non-empty, so a
                    // title acts as a header over the rows that follow. getTITLE must not return
                    // null here.
                    if (notifications.get(holderNotification.position).getTITLE()
                            .equalsIgnoreCase("")) {
                        holderNotification.titleLayout.setVisibility(View.GONE);
                    } else {
                        holderNotification.titleLayout.setVisibility(View.VISIBLE);
                        holderNotification.titleLeft.setText(notifications.get(holderNotification.position).getTITLE());
                    }

                }

                // Rows with null or empty details hide the whole detail block, and this bind gives
                // them no click handlers and no description runnable.
                if (notifications.get(holderNotification.position).getNOTIFICATION_DETAILS()!=null
                        && !notifications.get(holderNotification.position).getNOTIFICATION_DETAILS()
                        .equalsIgnoreCase("")) {
                    holderNotification.detailLayout.setVisibility(View.VISIBLE);
                        String detailString = notifications.get(holderNotification.position)
                                .getNOTIFICATION_DETAILS();
                        // The details string has the form "imageUrl~htmlText". The image loads
                        // from the first part, and the text is shown only when there are exactly
                        // two parts.
                        String[] details=detailString.split("~");
                    // details[0] is the image URL. The image is circle-cropped, and the given
                    // resource shows while it loads and when loading fails. A details string with
                    // no "~" loads its whole text as the URL and leaves the description empty.
                    RequestBuilder<Drawable> profileRequest = Glide.with(context).load(details[0]);
                    profileRequest.addListener(new ImageLoadListener());
                    profileRequest.apply(new RequestOptions().transform(new CircleCropTransformation())
                            .placeholder(2131231104).error(2131231104)).into(holderNotification.profileImage);

                    // Text shows only when there are exactly two parts, so "a~b~c" splits into
                    // three and shows an empty description. details[1] passes through setFromHtml,
                    // so it may carry HTML markup.
                    if (details.length==2){
                        holderNotification.descText
                                .setText(CommonUtilities.getInstance()
                                        .setFromHtml((details[1] == null ? "" : details[1])));
                    } else {
                        holderNotification.descText.setText("");
                    }

                    // Unread rows (READ_STATUS 0) get the gold background; any other value shows
                    // as read on white.
                    if (notifications.get(holderNotification.position).getREAD_STATUS()==0){
                        holderNotification.detailLayout.setBackgroundColor(context.getResources().getColor(R.color.gold_bg));
                    }else {
                        holderNotification.detailLayout.setBackgroundColor(Color.WHITE);
                    }
                    // Holders are reused, so every action view is hidden first. Without this, a
                    // row could keep the buttons or label of the row bound to the holder before
                    // it.
                    holderNotification.actionText.setVisibility(View.GONE);
                    holderNotification.actionLayout.setVisibility(View.GONE);
                    holderNotification.leftActionImg.setVisibility(View.GONE);
                    holderNotification.rightActionImg.setVisibility(View.GONE);
                    // Picks the action label or buttons by NOTIFICATION_TYPE. A switch on a String
                    // throws NullPointerException when the value is null, so every model needs a
                    // type. The labels chosen here line up with the screens openNotification opens
                    // for the same type.
                    switch (notifications.get(holderNotification.position).getNOTIFICATION_TYPE()){
                        // When WVMP_MASK is "1" the row offers an upgrade, which matches
                        // openNotification opening payment offers for it. Otherwise a clubbed row
                        // (CLUBBED_STATUS 2) reads view-all and a single row reads view-profile.
                        case "58":
                            if(HomeScreenActivity.profileInfo!=null&&HomeScreenActivity.profileInfo.COOKIEINFO!=null&&
                                    HomeScreenActivity.profileInfo.COOKIEINFO.WVMP_MASK!=null &&
                                    HomeScreenActivity.profileInfo.COOKIEINFO.WVMP_MASK.equals("1")) {
                                holderNotification.actionText.setVisibility(View.VISIBLE);
                                holderNotification.actionText.setText(context .getString(R.string.upgrade_now));
                            }else {
                                holderNotification.actionText.setVisibility(View.VISIBLE);
                                if (notifications.get(holderNotification.position).getCLUBBED_STATUS() == 2)
                                    holderNotification.actionText.setText(context .getString(R.string.view_all));
                                else
                                    holderNotification.actionText.setText(context .getString(R.string.viewprofile));
                            }
                            break;
                        // Types 8, 81, 82 and 95 always show the upgrade label, and
                        // openNotification sends all four to payment offers. The tag stores the
                        // list index.
                        case "8":
                            holderNotification.actionText.setVisibility(View.VISIBLE);
                            holderNotification.actionText.setText(context .getString(R.string.upgrade_now));
                            holderNotification.actionText.setTag(holderNotification.position);
                            break;
                        // Same choice as type 58, but driven by WSMP_MASK; openNotification
                        // follows the same mask for this type.
                        case "57":
                            if (HomeScreenActivity.profileInfo!=null&&HomeScreenActivity.profileInfo.COOKIEINFO!=null&&
                                    HomeScreenActivity.profileInfo.COOKIEINFO.WSMP_MASK!=null &&
                                    HomeScreenActivity.profileInfo.COOKIEINFO.WSMP_MASK.equals("1")) {
                                holderNotification.actionText.setVisibility(View.VISIBLE);
                                holderNotification.actionText.setText(context .getString(R.string.upgrade_now));
                            }else {
                                holderNotification.actionText.setVisibility(View.VISIBLE);
                                if (notifications.get(holderNotification.position).getCLUBBED_STATUS() == 2)
                                    holderNotification.actionText.setText(context .getString(R.string.view_all));
                                else
                                    holderNotification.actionText.setText(context .getString(R.string.viewprofile));
                            }
                            break;
                        // Photo reminder label; openNotification opens ManagePhotosActivity for
                        // this type.
                        case "9":
                            holderNotification.actionText.setVisibility(View.VISIBLE);
                            holderNotification.actionText.setText(context .getString(R.string.app_photo));
                            holderNotification.actionText.setTag(holderNotification.position);
                            break;
                        case "81":
                            holderNotification.actionText.setVisibility(View.VISIBLE);
                            holderNotification.actionText.setText(context .getString(R.string.upgrade_now));
                            holderNotification.actionText.setTag(holderNotification.position);
                            break;
                        case "82":
                            holderNotification.actionText.setVisibility(View.VISIBLE);
                            holderNotification.actionText.setText(context .getString(R.string.upgrade_now));
                            holderNotification.actionText.setTag(holderNotification.position);
                            break;
                        case "95":
                            holderNotification.actionText.setVisibility(View.VISIBLE);
                            holderNotification.actionText.setText(context .getString(R.string.upgrade_now));
                            holderNotification.actionText.setTag(holderNotification.position);
                            break;
                        // Label for adding details; openNotification starts the landing screen for
                        // a result with request code 2001.
                        case "90":
                            holderNotification.actionText.setVisibility(View.VISIBLE);
                            holderNotification.actionText.setText(context .getString(R.string.add_detail));
                            holderNotification.actionText.setTag(holderNotification.position);
                            break;
                        // The message-type checks run in order. ISDVM "3" with message type 71, 1
                        // or 9 shows upgrade. Otherwise 71 shows the photo label, then a clubbed
                        // row shows view-all, then types 1 and 9 get accept and decline buttons,
                        // type 5 shows its CTA1 text, and anything else shows view-profile.
                        // Example: ISDVM "2", message type 1 and CLUBBED_STATUS 2 stop at
                        // view-all, so no buttons appear.
                        case "1":
                            if (HomeScreenActivity.profileInfo!=null&&HomeScreenActivity.profileInfo.COOKIEINFO!=null&&
                                    HomeScreenActivity.profileInfo.COOKIEINFO.ISDVM!=null&&
                                    HomeScreenActivity.profileInfo.COOKIEINFO.ISDVM.equals("3") &&
                                    (notifications.get(holderNotification.position).getMESSAGE_TYPE()
                                            .equalsIgnoreCase("71")||notifications.get(holderNotification.position).getMESSAGE_TYPE()
                                            .equalsIgnoreCase("1")||notifications.get(holderNotification.position).getMESSAGE_TYPE()
                                            .equalsIgnoreCase("9"))) {
                                holderNotification.actionText.setVisibility(View.VISIBLE);
                                holderNotification.actionText.setText(context .getString(R.string.upgrade_now));
                            }else if (notifications.get(holderNotification.position).getMESSAGE_TYPE()
                                    .equalsIgnoreCase("71")){
                                holderNotification.actionText.setVisibility(View.VISIBLE);
                                holderNotification.actionText.setText(context .getString(R.string.app_photo));
                            }else if(notifications.get(holderNotification.position).getCLUBBED_STATUS()==2){
                                holderNotification.actionText.setVisibility(View.VISIBLE);
                                holderNotification.actionText.setText(context.getString(R.string.view_all));
                            }else if (notifications
                                    .get(holderNotification.position).getMESSAGE_TYPE()
                                    .equalsIgnoreCase("1")||notifications
                                    .get(holderNotification.position).getMESSAGE_TYPE()
                                    .equalsIgnoreCase("9")){
                                // The right (done) button appears when CTA1_ACTION is non-empty
                                // and the left (cancel) button when CTA2_ACTION is non-empty; both
                                // checks need non-null CTA strings. When updateNotificationStatus
                                // stores empty CTAs for the row (any status but 0 and 2), a rebind
                                // shows neither button.
                                holderNotification.actionLayout.setVisibility(View.VISIBLE);
                                if (!notifications.get(holderNotification.position).getCTA1_ACTION()
                                        .equalsIgnoreCase("")) {
                                    holderNotification.rightActionImg.setVisibility(View.VISIBLE);
                                    holderNotification.rightActionImg.setImageResource(R.drawable.ic_action_done_noti);
                                }if (!notifications.get(holderNotification.position).getCTA2_ACTION()
                                        .equalsIgnoreCase("")) {
                                    holderNotification.leftActionImg.setVisibility(View.VISIBLE);
                                    holderNotification.leftActionImg.setImageResource(R.drawable.ic_action_cancel_noti);
                                }
                                // With neither CTA present, the buttons give way to a view-profile
                                // label, so the row still has a visible action.
                                if (notifications.get(holderNotification.position).getCTA1_ACTION()
                                        .equalsIgnoreCase("")&&
                                        notifications.get(holderNotification.position).getCTA2_ACTION()
                                                .equalsIgnoreCase("")){
                                    holderNotification.actionLayout.setVisibility(View.GONE);
                                    holderNotification.actionText.setVisibility(View.VISIBLE);
                                    holderNotification.actionText.setText(context.getString(R.string.viewprofile));
                                }
                                // Both images carry the list index for their click handlers, set
                                // even when an image stays hidden.
                                holderNotification.rightActionImg.setTag(holderNotification.position);
                                holderNotification.leftActionImg.setTag(holderNotification.position);
                            }else if (notifications
                                    .get(holderNotification.position).getMESSAGE_TYPE()
                                    .equalsIgnoreCase("5")){
                                // Message type 5 shows the CTA1_ACTION string itself as the label
                                // instead of a string resource.
                                holderNotification.actionText.setVisibility(View.VISIBLE);
                                holderNotification.actionText.setText(notifications
                                        .get(holderNotification.position).getCTA1_ACTION());
                            }
                            else {
                                holderNotification.actionText.setVisibility(View.VISIBLE);
                                holderNotification.actionText.setText(context .getString(R.string.viewprofile));
                            }
                            break;
                        // Every type not listed above, such as 3, 6 or 91, gets the view-all
                        // label.
                        default:
                            holderNotification.actionText.setVisibility(View.VISIBLE);
                            holderNotification.actionText.setText(context .getString(R.string.view_all));
                            holderNotification.actionText.setTag(holderNotification.position);
                            break;
                    }
                    // Row tap. Without network only a toast shows, and nothing is marked read or
                    // opened. With network an unread row is marked read, the target screen is
                    // opened, and then an analytics event chosen by type is sent.
                    holderNotification.detailLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (CommonUtilities.getInstance().isNetAvailable(context)){

                                // The index comes from detailLayout's tag set during bind, so it
                                // is the list index after promo shifting, not the adapter
                                // position.
                                int pos=Integer.parseInt(view.getTag().toString());
                                if (notifications.get(pos).getREAD_STATUS()==0){
                                    // Notifications with a nonzero TYPE are marked read through a
                                    // server call, which then calls back into onActionResult.
                                    // Type 0 is marked read only in the local database, and the
                                    // list is replaced with the rows returned.
                                    if (notifications.get(pos).getTYPE()!=0) {
                                        CommonServiceCodes.getInstance().updateNotification(context, notifications.get(Integer.parseInt(view.getTag().toString()))
                                                        .getNGRPPID(),
                                                "single",
                                                Integer.parseInt(view.getTag().toString()), adapter);
                                    }else {
                                        // dbHelper returns the whole refreshed list.
                                        // openNotification and the analytics switch then read
                                        // index pos from it, so the refreshed list must keep the
                                        // same row order.
                                        notifications = dbHelper.updateReadStatus(context, notifications.get(pos).getNGRPPID(), "", notifications.get(pos).getCTA1_ACTION(),notifications.get(pos).getCTA2_ACTION());
                                        notifyDataSetChanged();
                                    }
                                }
                                // Navigation runs right after the read update is started. The
                                // server update for a nonzero TYPE finishes later, through
                                // onActionResult.
                                openNotification(NotificationAdapter.this,pos);

                                // Read after the possible local update, so for type 0 the model
                                // comes from the refreshed list.
                                NotificationModel model = notifications.get(pos);
                                // Each known type sends one event built from a category, an action
                                // and a label resource. Types without a case here, such as 5, send
                                // no event.
                                switch (model.getNOTIFICATION_TYPE()) {
                                    case "3":
                                        CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_inapp, R.string.category_just, R.string.category_vp);
                                        break;
                                    case "6":
                                        CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_inapp, R.string.category_DM, R.string.category_DM);
                                        break;
                                    case "8":
                                        CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_inapp, R.string.offer_push_notification_action, R.string.action_payment);
                                        break;
                                    case "9":
                                        CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_inapp, R.string.add_photo_reminder_action, R.string.screen_photo);
                                        break;
                                    case "57":
                                        if (model.getCLUBBED_STATUS() == 2) {
                                            CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_inapp, R.string.shortlist_profile_clubbed, R.string.viewprofile);
                                        } else {
                                            CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_inapp, R.string.shortlist_profile_action, R.string.viewprofile);
                                        }
                                        break;
                                    case "58":
                                        if (model.getCLUBBED_STATUS() == 2) {
                                            CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_inapp, R.string.category_vmp_clubbed, R.string.category_vp);
                                        } else {
                                            CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_inapp, R.string.category_vmp, R.string.category_vp);
                                        }
                                        break;
                                    case "67":
                                        CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_inapp, R.string.photo_match_watch_action, R.string.category_vp);
                                        break;
                                    case "68":
                                        CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_inapp, R.string.ei_pm_pending_action, R.string.viewprofile);
                                        break;
                                    // For type 1 the event depends on the message type and, for
                                    // each message type, on whether the row is clubbed
                                    // (CLUBBED_STATUS 2). Other message types send nothing.
                                    case "1":
                                        switch (model.getMESSAGE_TYPE()) {
                                            case "1":
                                                if (model.getCLUBBED_STATUS() == 2) {
                                                    CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_inapp, R.string.ei_recived_actionclubbed, R.string.viewprofile);
                                                } else {
                                                    CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_inapp, R.string.ei_recived_action, R.string.viewprofile);
                                                }

                                                break;
                                            case "2":
                                                if (model.getCLUBBED_STATUS() == 2) {
                                                    CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_inapp, R.string.ei_accepted_clubbed, R.string.viewprofile);
                                                } else {
                                                    CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_inapp, R.string.ei_accepted_action, R.string.viewprofile);
                                                }
                                                break;
                                            case "5":
                                                if (model.getCLUBBED_STATUS() == 2) {
                                                    CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_inapp, R.string.pm_recived_clubbed, R.string.viewprofile);
                                                } else {
                                                    CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_inapp, R.string.pm_recived_action, R.string.viewprofile);
                                                }
                                                break;
                                            case "6":
                                                if (model.getCLUBBED_STATUS() == 2) {
                                                    CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_inapp, R.string.pm_accepted_clubbed, R.string.viewprofile);
                                                } else {
                                                    CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_inapp, R.string.pm_accepted_action, R.string.viewprofile);
                                                }
                                                break;
                                            case "9":
                                                if (model.getCLUBBED_STATUS() == 2) {
                                                    CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_inapp, R.string.protected_photo_request_clubbed, R.string.viewprofile);
                                                } else {
                                                    CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_inapp, R.string.protected_photo_request_action, R.string.viewprofile);
                                                }
                                                break;
                                            case "71":
                                                if (model.getCLUBBED_STATUS() == 2) {
                                                    CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_inapp, R.string.add_photo_request_clubbed, R.string.viewprofile);
                                                } else {
                                                    CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_inapp, R.string.add_photo_request_action, R.string.viewprofile);
                                                }
                                                break;
                                        }
                                        break;
                                    case "81":
                                        CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_inapp, R.string.payment_page_visit_action, R.string.action_payment);
                                        break;
                                    case "82":
                                        CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_inapp, R.string.payment_page_failure_action, R.string.action_payment);
                                        break;
                                    case "90":
                                        CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_inapp, R.string.profile_request_action, R.string.category_vp);
                                        break;
                                    case "91":
                                        CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_inapp, R.string.members_looking_me_action, R.string.category_vp);
                                        break;
                                    case "92":
                                        CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_inapp, R.string.ei_reminder_action, R.string.category_vp);
                                        break;
                                    case "94":
                                        CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_inapp, R.string.city_matches_action, R.string.category_vp);
                                        break;
                                    case "95":
                                        CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_inapp, R.string.profile_created_parents_action, R.string.action_payment);
                                        break;
                                    case "96":
                                        CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_inapp, R.string.joined_last_week_action, R.string.category_vp);
                                        break;
                                    case "97":
                                        CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_inapp, R.string.horoscope_matches_action, R.string.category_vp);
                                        break;
                                }
                            } else {
                                CommonUtilities.getInstance().displayToastMessage(context.getString(R.string.network_msg), context);
                            }

                        }
                    });

                    // Accept button. Message type 1 sends a notification action with the codes 306
                    // and 20103 and this adapter as callback; updateNotificationStatus turns
                    // status 20103 into the accepted-interest text. Message type 9 prepares the
                    // photo request details and then sends a photo action. Other message types do
                    // nothing.
                    holderNotification.rightActionImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (CommonUtilities.getInstance().isNetAvailable(context)){
                                int position = Integer.parseInt(view.getTag().toString());
                                if (notifications.get(position).getMESSAGE_TYPE().equalsIgnoreCase("1")){
                                CommonServiceCodes.getInstance().sendNotificationAction(context,adapter,position,notifications
                                        .get(position),306,20103);
                                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context,context
                                                    .getString(R.string.ei_accept_action),context
                                                    .getString(R.string.in_app_category),context
                                                    .getString(R.string.accept_lable),
                                            1);
                            }else if (notifications.get(position).getMESSAGE_TYPE()
                                        .equalsIgnoreCase("9")){
                                    CommonServiceCodes.getInstance()
                                            .getRequiredDetailsForSendPhotoRequest(context, 0,
                                                    notifications.get(position).getSENDER_ID(), "",
                                                    notifications.get(position).getSENDER_NAME());
                                    // Action 1 with adapterRef as callback;
                                    // updateNotificationStatus turns status 1 into the
                                    // accepted-photo text.
                                    CommonServiceCodes.getInstance().sendPhotoActionRequest(context,1,"2",adapterRef,
                                        position,notifications.get(position).getNGRPPID());
                                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context,context
                                                    .getString(R.string.in_app_category),context
                                                    .getString(R.string.protected_photo_request_action),context
                                                    .getString(R.string.grand_lable),
                                            1);
                            }
                        }else {
                                CommonUtilities.getInstance().displayToastMessage(context.getString(R.string.network_msg), context);
                            }
                        }
                    });

                    // Decline button. It checks the two message types in the opposite order to the
                    // accept button: type 9 sends photo action 3, and type 1 opens the decline
                    // dialog.
                    holderNotification.leftActionImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (CommonUtilities.getInstance().isNetAvailable(context)){
                                int position = Integer.parseInt(view.getTag().toString());
                                if (notifications.get(position).getMESSAGE_TYPE()
                                        .equalsIgnoreCase("9")){
                                    CommonServiceCodes.getInstance()
                                            .getRequiredDetailsForSendPhotoRequest(context, 0,
                                                    notifications.get(position).getSENDER_ID(), "",
                                                    notifications.get(position).getSENDER_NAME());
                                    // Action 3 pairs with the declined-photo text that
                                    // updateNotificationStatus writes for status 3.
                                    CommonServiceCodes.getInstance().sendPhotoActionRequest(context,3,"2",adapterRef,
                                        position,notifications.get(position).getNGRPPID());
                                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context,context
                                                    .getString(R.string.in_app_category),context
                                                    .getString(R.string.protected_photo_request_action),context
                                                    .getString(R.string.decline_lable),
                                            1);
                            }else if (notifications.get(position).getMESSAGE_TYPE()
                                        .equalsIgnoreCase("1")){
                                    // Passes this adapter as the dialog listener. The adapter
                                    // implements the dialog's ResultListener, whose returnData
                                    // forwards to updateNotificationStatus, where status 903
                                    // writes the declined-interest text.
                                    CommonServiceCodes.getInstance().showIntrestDeclineDialog(context
                                    ,fragmentManager,context
                                                    .getString(R.string.in_app_category),adapter
                                            ,notifications
                                                    .get(position).getSENDER_ID(),
                                            notifications
                                                    .get(position).getSENDER_NAME(),
                                            notifications
                                                    .get(position).getNOTIFICATION_DETAILS(),
                                            "2",
                                            notifications
                                                    .get(position).getMESSAGE_ID(),
                                            "", position,context
                                                    .getString(R.string.category_EI),false,null,notifications
                                                            .get(position).getNGRPPID());
                                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context,context
                                                    .getString(R.string.ei_decline_action),context
                                                    .getString(R.string.in_app_category),context
                                                    .getString(R.string.decline_lable),
                                            1);
                            }
                        }else {
                                CommonUtilities.getInstance().displayToastMessage(context.getString(R.string.network_msg), context);
                            }
                        }
                    });

                    // Posting to the text view defers the line check until the view has been laid
                    // out with the new text. getLineCount returns 0 before the first layout, so a
                    // check made right away would never collapse the text.
                    holderNotification.descText.post(new ExpandTextRunnable(this,holderNotification,details));
                }else
                    holderNotification.detailLayout.setVisibility(View.GONE);

        }
    }


    /**
     * Handles a service response for row pos. An empty string changes nothing except the refresh.
     * RESPONSECODE "200" applies notifType through updateNotificationStatus, "755" shows the
     * already-sent message, and any other code shows ERRORDESC. Parse errors, missing keys and a
     * null string all raise exceptions that are logged, not thrown.
     */
    @Override
    public void onActionResult(String jsonString, int notifType, int pos) {
        try {
            if (!jsonString.isEmpty()) {
                JSONObject jsObject = new JSONObject(jsonString);
                if (jsObject.getString("RESPONSECODE").equals("200")) {
                    updateNotificationStatus(pos,notifType);
                }else if (jsObject.getString("RESPONSECODE").equals("755")) {
                    CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.requestalreadysent), context);
                } else {
                    CommonUtilities.getInstance().displayToastMessage(jsObject.getString("ERRORDESC"), context);
                }
            }

        } catch (Exception exception) {
            ExceptionTrack.getInstance().TrackLog(exception);
        }
        // Runs after every outcome, including caught exceptions, so the rows redraw even when
        // nothing changed.
        notifyDataSetChanged();
    }

    /**
     * Holds the views of one notification row, looked up once when the holder is created.
     */
    public final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout detailLayout,titleLayout;
        public final ImageView profileImage, rightActionImg, leftActionImg;
        public final CustomTextView descText, actionText,titleLeft,titleRight;
        public final LinearLayout actionLayout;
        /**
         * List index bound last, after promo shifting and clamping; OpenItemClickListener opens
         * this index.
         */
        public int position;

        public NotificationViewHolder(View rowView) {
            super(rowView);
            titleLayout=(RelativeLayout)rowView.findViewById(R.id.titleLayout);
            titleLeft=(CustomTextView)rowView.findViewById(R.id.notif_title_left);
            titleRight=(CustomTextView)rowView.findViewById(R.id.notif_title_right);
            detailLayout = (RelativeLayout) rowView.findViewById(R.id.notif_detail_layout);
            descText=(CustomTextView)rowView.findViewById(R.id.notif_desc);
            actionLayout=(LinearLayout)rowView.findViewById(R.id.notif_action_layout);
            rightActionImg=(ImageView)rowView.findViewById(R.id.notif_right_action_img);
            leftActionImg = (ImageView) rowView.findViewById(R.id.notif_left_action_img);
            actionText=(CustomTextView)rowView.findViewById(R.id.notif_txt);
            profileImage=(ImageView)rowView.findViewById(R.id.notif_profileImg);
        }
    }

    /**
     * Views of a banner row: the wrapper layout made visible on bind and the image that Glide
     * loads into.
     */
    public final class PromoViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout promoLayout;
        public final ImageView promoImage;

        public PromoViewHolder(View rowView) {
            super(rowView);
            promoLayout = (LinearLayout) rowView.findViewById(R.id.llListPromo);
            promoImage = (ImageView) rowView.findViewById(R.id.imgListpromo);
        }
    }

    /**
     * Rewrites the text part of row pos for the given status, stores it through dbHelper and
     * reloads the list. Rows whose details do not split into exactly two parts are left as they
     * are, with no refresh. Example: details "u~Hi", status 20103, userName "A" and profileName
     * "B" store "u~You have accepted A interest. Would you like to know more about B?" with both
     * CTAs cleared.
     */
    public void updateNotificationStatus(int pos, int status) {
        NotificationModel model = notifications.get(pos);
        String[] details = model.getNOTIFICATION_DETAILS()
                .split("~");
        if (details.length==2){
            if (status==20103)
                details[1]="You have accepted "+ userName
                        + " interest. Would you like to know more about "
                        + profileName + "?";
            else if (status==903){
                details[1]="You have declined "+"" + userName
                        + " interest. Would you like to reply now?";
            }else if (status==1){
                details[1]="You have accepted their request to view your Photo";
            }else if (status==3)
                details[1]="You have declined their request to view your Photo";
            // Status 2 calls updateReadStatus with only empty strings and does not use the
            // rewritten text. Status 0 keeps the CTA actions. Every other status clears them, so
            // bind no longer shows accept or decline buttons for the row. Statuses other than
            // 20103, 903, 1 and 3 keep the old text.
            if (status==2)
                notifications = dbHelper.updateReadStatus(context,"","","","");
            else if (status==0)
                notifications = dbHelper.updateReadStatus(context, model
                        .getNGRPPID(), details[0]+"~"+details[1],
                        model.getCTA1_ACTION(),
                        model.getCTA2_ACTION());
            else
                notifications = dbHelper.updateReadStatus(context, model
                        .getNGRPPID(), details[0]+"~"+details[1],
                        "","");

            // Needed because the notifications field now points to a different list object.
            notifyDataSetChanged();
        }
    }


    /**
     * Opens the sender's profile for the row's receiver login and clears the activities above an
     * existing ViewProfileActivity. RECEIVERID must be non-null because equalsIgnoreCase is called
     * on it.
     */
    public void openViewProfile(NotificationModel model) {
        Intent intent = new Intent(context,
                ViewProfileActivity.class);
        intent.putExtra("ExcludeMatriId", model.getSENDER_ID());
        intent.putExtra("from", "inAppNoti");
        intent.putExtra("UserName", "");
        intent.putExtra("push", "frompush");
        intent.putExtra("RichAction", "yes");
        intent.putExtra("LoginId", model.getRECEIVERID());
        // A notification whose sender is the receiver opens that profile in edit mode.
        if (model.getRECEIVERID().equalsIgnoreCase(model.getSENDER_ID())) {
            intent.putExtra("actionFor","edit");
        }
        if (model.getNOTIFICATION_TYPE().equalsIgnoreCase("58")){
            intent.putExtra("pushMsgType",
                    "58");
        }

        intent.putExtra("MailerType", "");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Opens payment offers for the login of row pos, read from the current list.
     */
    public void openPaymentOffers(int pos) {
        Intent intent = new Intent(context, PaymentOffersActivityNew.class);
        intent.putExtra("from", "frominapp");
        intent.putExtra("LoginId", notifications.get(pos).getRECEIVERID());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Opens the screen for row pos by NOTIFICATION_TYPE and, for type 1, also by MESSAGE_TYPE.
     * Example: type 57 with WSMP_MASK "1" opens payment offers; with any other mask, or with no
     * profile info, it opens the sender's profile.
     */
    public static void openNotification(NotificationAdapter adapter, Integer pos) {
        switch (adapter.notifications.get(pos).getNOTIFICATION_TYPE()){
            case "3":
                adapter.openViewProfile(adapter.notifications.get(pos));
                break;
            case "5":
                adapter.openViewProfile(adapter.notifications.get(pos));
                break;
            // Daily matches opens with the sender's id as matriId and the receiver as LoginId.
            case "6":
                adapter.context.startActivity(new Intent(adapter.context, DailymatchesMainActivity.class).
                        putExtra("matriId", adapter.notifications.get(pos).getSENDER_ID())
                        .putExtra("UserName", "").putExtra("from","frominapp")
                        .putExtra("LoginId", adapter.notifications.get(pos).getRECEIVERID())
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            // Both ISDVM branches call openPaymentOffers, so type 8 opens payment offers whatever
            // the profile info holds; 81, 82 and 95 behave the same way.
            case "8":
                if (HomeScreenActivity.profileInfo!=null&&HomeScreenActivity.profileInfo.COOKIEINFO!=null&&
                        HomeScreenActivity.profileInfo.COOKIEINFO.ISDVM!=null&&
                        HomeScreenActivity.profileInfo.COOKIEINFO.ISDVM.equals("3")) {
                    adapter.openPaymentOffers(pos);
                }else {
                    adapter.openPaymentOffers(pos);
                }
                break;
            case "9":
                adapter.context.startActivity(new Intent(adapter.context, ManagePhotosActivity.class).
                        putExtra("LoginId", adapter.notifications.get(pos).getRECEIVERID())
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            case "57":
                if (HomeScreenActivity.profileInfo!=null&&HomeScreenActivity.profileInfo.COOKIEINFO!=null&&
                        HomeScreenActivity.profileInfo.COOKIEINFO.WSMP_MASK!=null&&
                        HomeScreenActivity.profileInfo.COOKIEINFO.WSMP_MASK.equals("1")) {
                    adapter.openPaymentOffers(pos);
                }else {
                    adapter.openViewProfile(adapter.notifications.get(pos));
                }
                break;
            case "58":
                if(HomeScreenActivity.profileInfo!=null&&HomeScreenActivity.profileInfo.COOKIEINFO!=null&&
                        HomeScreenActivity.profileInfo.COOKIEINFO.WVMP_MASK!=null&&
                        HomeScreenActivity.profileInfo.COOKIEINFO.WVMP_MASK.equals("1")) {
                    adapter.openPaymentOffers(pos);
                }else {
                    adapter.openViewProfile(adapter.notifications.get(pos));
                }
                break;
            case "68":
                adapter.openViewProfile(adapter.notifications.get(pos));
                break;
            case "81":
                if (HomeScreenActivity.profileInfo!=null&&HomeScreenActivity.profileInfo.COOKIEINFO!=null&&
                        HomeScreenActivity.profileInfo.COOKIEINFO.ISDVM!=null&&
                        HomeScreenActivity.profileInfo.COOKIEINFO.ISDVM.equals("3")) {
                    adapter.openPaymentOffers(pos);
                }else {
                    adapter.openPaymentOffers(pos);
                }
                break;
            case "82":
                if (HomeScreenActivity.profileInfo!=null&&HomeScreenActivity.profileInfo.COOKIEINFO!=null&&
                        HomeScreenActivity.profileInfo.COOKIEINFO.ISDVM!=null&&
                        HomeScreenActivity.profileInfo.COOKIEINFO.ISDVM.equals("3")) {
                    adapter.openPaymentOffers(pos);
                }else {
                    adapter.openPaymentOffers(pos);
                }
                break;
            // adapter.context must be an Activity, or the cast fails. The result comes back to
            // that activity with request code 2001.
            case "90":
                ((Activity)adapter.context).startActivityForResult(CommonServiceCodes.getInstance()
                        .CommonLanding(adapter.context, adapter.notifications
                                .get(pos).getMESSAGE_TYPE(),
                                adapter.notifications.get(pos).getRECEIVERID())
                        .putExtra("fromInapp",true),2001);
                break;
            case "91":
                adapter.openViewProfile(adapter.notifications.get(pos));
                break;
            case "92":
                adapter.openViewProfile(adapter.notifications.get(pos));
                break;
            case "94":
                adapter.openViewProfile(adapter.notifications.get(pos));
                break;
            case "95":
                if (HomeScreenActivity.profileInfo!=null&&HomeScreenActivity.profileInfo.COOKIEINFO!=null&&
                        HomeScreenActivity.profileInfo.COOKIEINFO.ISDVM!=null&&
                        HomeScreenActivity.profileInfo.COOKIEINFO.ISDVM.equals("3")) {
                    adapter.openPaymentOffers(pos);
                }else {
                    adapter.openPaymentOffers(pos);
                }
                break;
            case "96":
                adapter.openViewProfile(adapter.notifications.get(pos));
                break;
            case "97":
                adapter.openViewProfile(adapter.notifications.get(pos));
                break;
            // Message types 1 and 9 open payment offers when ISDVM is "3" and the sender's profile
            // otherwise. Type 71 opens payment offers or ManagePhotosActivity. Types 2, 5 and 6
            // open the profile.
            case "1":
                switch (adapter.notifications.get(pos).getMESSAGE_TYPE()){
                    case "1":
                        if (HomeScreenActivity.profileInfo!=null&&HomeScreenActivity.profileInfo.COOKIEINFO!=null&&
                                HomeScreenActivity.profileInfo.COOKIEINFO.ISDVM!=null&&
                                HomeScreenActivity.profileInfo.COOKIEINFO.ISDVM.equals("3")) {
                            adapter.openPaymentOffers(pos);
                        }
                        else {
                            adapter.openViewProfile(adapter.notifications.get(pos));
                        }

                        break;
                    case "2":
                        adapter.openViewProfile(adapter.notifications.get(pos));
                        break;
                    case "5":
                        adapter.openViewProfile(adapter.notifications.get(pos));
                        break;
                    case "6":
                        adapter.openViewProfile(adapter.notifications.get(pos));
                        break;
                    case "71":
                        if (HomeScreenActivity.profileInfo!=null&&HomeScreenActivity.profileInfo.COOKIEINFO!=null&&
                                HomeScreenActivity.profileInfo.COOKIEINFO.ISDVM!=null&&
                                HomeScreenActivity.profileInfo.COOKIEINFO.ISDVM.equals("3")) {
                            adapter.openPaymentOffers(pos);
                        }
                        else {
                            Intent intent = new Intent(adapter.context,ManagePhotosActivity.class);
                            intent.putExtra("LoginId", adapter.notifications.get(pos).getRECEIVERID());
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            adapter.context.startActivity(intent);
                        }

                        break;
                    case "9":
                        if (HomeScreenActivity.profileInfo!=null&&HomeScreenActivity.profileInfo.COOKIEINFO!=null&&
                                HomeScreenActivity.profileInfo.COOKIEINFO.ISDVM!=null&&
                                HomeScreenActivity.profileInfo.COOKIEINFO.ISDVM.equals("3")) {
                            adapter.openPaymentOffers(pos);
                        }
                        else {
                            adapter.openViewProfile(adapter.notifications.get(pos));
                        }

                        break;
                    // Other message types open nothing, although the row tap may already have
                    // marked the row read.
                    default:
                        break;
                }
                break;
            // Notification types not listed fall back to the sender's profile.
            default:
                adapter.openViewProfile(adapter.notifications.get(pos));
        }
    }


    /**
     * Runs on the description view after layout and collapses a description longer than three
     * lines behind a more/less toggle. It keeps the holder and the split details, so each toggle
     * rebuilds the text from details[1].
     */
    public final class ExpandTextRunnable implements Runnable {
        public final NotificationViewHolder holder;
        public final String[] details;
        public final NotificationAdapter adapter;

        public ExpandTextRunnable(NotificationAdapter adapter,NotificationViewHolder holder, String[] details) {
            this.adapter=adapter;
            this.holder = holder;
            this.details = details;
        }

        @Override
        public void run() {
            // Long descriptions are collapsed to three lines with a "more" toggle
            if (holder.descText.getLineCount() > 3) {
                // getLineVisibleEnd(2) gives the character offset where the third line ends (lines
                // count from 0), so the marker goes right after three lines.
                visibleLineEnd = holder.descText.getLayout().getLineVisibleEnd(2);
                CommonUtilities.getInstance().setMoreLessView(context,holder.descText, context.getString(R.string.more), visibleLineEnd);
                holder.descText.setTag(context.getString(R.string.more));
                holder.descText.setOnClickListener(new ToggleTextClickListener(this));

            } else {
                // A short description gets no toggle; instead, a tap on the whole row opens the
                // notification through holder.position.
                holder.descText.setOnClickListener(null);
                holder.descText.setClickable(false);
                holder.itemView.setOnClickListener(new OpenItemClickListener(this));
            }

        }

        /**
         * The description's tag holds the current state: the "more" string while collapsed and the
         * "less" string while expanded. A tag that is null or matches neither string makes a tap
         * do nothing.
         */
        public final class ToggleTextClickListener implements View.OnClickListener {
            public final ExpandTextRunnable runnable;

            public ToggleTextClickListener(ExpandTextRunnable runnable) {
                this.runnable = runnable;
            }

            @Override
            public void onClick(View view) {
                // Collapse: back to three lines, with the text set again from details[1] and
                // ShowMoreRunnable posted so the marker is placed after the new layout.
                if (runnable.holder.descText.getTag() != null && runnable.holder.descText.getTag().equals(context.getString(R.string.less))) {
                    runnable.holder.descText.invalidate();
                    runnable.holder.descText.setMaxLines(3);
                    runnable.holder.descText.setText(CommonUtilities.getInstance().setFromHtml(details[1]==null?"":details[1]));
                    runnable.holder.descText.post(new ShowMoreRunnable(this));
                } else if (runnable.holder.descText.getTag() != null && runnable.holder.descText.getTag().equals(context.getString(R.string.more))) {
                    // Expand: up to 50 lines, then ShowLessRunnable places the "less" marker at
                    // the end of the full text once it has been laid out.
                    runnable.holder.descText.invalidate();
                    runnable.holder.descText.setMaxLines(50);
                    runnable.holder.descText.setText(CommonUtilities.getInstance().setFromHtml(details[1]==null?"":details[1]));
                    runnable.holder.descText.post(new ShowLessRunnable(this));
                }
            }

            /**
             * Runs after the expanded layout. The marker offset is the full text length, so all
             * the text stays visible before the marker, and then the tag flips to "less".
             */
            public final class ShowLessRunnable implements Runnable {
                public final ToggleTextClickListener listener;
                public ShowLessRunnable(ToggleTextClickListener listener) {
                    this.listener = listener;
                }
                @Override
                public void run() {
                    listener.runnable.adapter.visibleLineEnd = listener.runnable.holder.descText.length();
                    CommonUtilities.getInstance().setMoreLessView(context, listener.runnable.holder.descText, context.getString(R.string.less), listener.runnable.adapter.visibleLineEnd);
                    listener.runnable.holder.descText.setTag(context.getString(R.string.less));
                }
            }

            /**
             * Runs after the collapsed layout, when getLayout is expected to be non-null. The
             * marker goes at the end of the third line, and the tag is set back to "more".
             */
            public final class ShowMoreRunnable implements Runnable {
                public final ToggleTextClickListener listener;
                public ShowMoreRunnable(ToggleTextClickListener listener) {
                    this.listener = listener;
                }
                @Override
                public void run() {
                    listener.runnable.adapter.visibleLineEnd = listener.runnable.holder.descText.getLayout().getLineVisibleEnd(2);
                    CommonUtilities.getInstance().setMoreLessView(context, listener.runnable.holder.descText, context.getString(R.string.more), listener.runnable.adapter.visibleLineEnd);
                    listener.runnable.holder.descText.setTag(context.getString(R.string.more));
                }
            }
        }
    /**
     * Opens the notification at the holder's stored list index. It is attached to the whole row
     * only for descriptions of three lines or fewer.
     */
    public final class OpenItemClickListener implements View.OnClickListener {
            public final ExpandTextRunnable runnable;

            public OpenItemClickListener(ExpandTextRunnable runnable) {
                this.runnable = runnable;
            }

            @Override
            public void onClick(View v) {
                openNotification(runnable.adapter, runnable.holder.position);
            }
        }
}

    /**
     * Glide listener shared by the banner and profile image loads; it has no state.
     */
    public static final class ImageLoadListener implements RequestListener<Drawable> {
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

            // Returning false lets Glide carry on with its own handling, so the error image shows
            // on failure and the loaded image is set on success.
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            return false;
        }
    }

}
