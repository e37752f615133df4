package app.viewprofile;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import com.banglamatrimony.R;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.ViewProfileModelNew;
import com.brinora.helpers.CustomTextView;
import com.brinora.ui.activities.ViewProfileActivity;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.GAAnalyticsOperations;
import com.brinora.utils.TimeElapseUtils;
import com.google.android.material.appbar.AppBarLayout;
import app.listener.BounceInterpolator;
import app.phone.dialog.PhoneViewPopupDialog;
import app.util.ParameterMap;
import listener.ActionListener;
import app.network.ResponseListener;
import java.util.concurrent.TimeUnit;

public final class ViewProfileFragment extends Fragment implements ResponseListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, ShortlistDialogFragment.ShortlistDialogListener, ActionListener, AppBarLayout.OnOffsetChangedListener {
    public static boolean actionInProgress = false;

    public boolean alreadyFetched = false;
    public ViewProfileModelNew profileModel;
    public Context context = null;
    public int listPosition = 0;

    public LinearLayout bottomLayout = null;
    public LinearLayout messageLayout = null;
    public TextView headerText, headlineView = null, interestTextView = null;
    public TextView detailText = null, bounceView = null;

    public CustomTextView contactTextView;
    public TextView aboutMyFamilyDescription = null, infoText = null;

    public Button actionButton3, actionButton4;
    public ImageView actionIcon, badgeIcon2;
    public TextView basicAppbarTitle;
    public Activity hostActivity;
    public View contentView;
    public ParameterMap autoFillInfo;
    public ViewPager viewPager;
    public ValueAnimator dragAnimator;

    public String memberPhoto = "";
    public FragmentManager fragmentManager = null;
    public TableLayout detailsTable = null;
    public View callView = null, chatView = null, dividerView = null, footerView = null, dividerView5 = null, contactSection = null;
    public LinearLayout bottomLayout2 = null;
    public ConstraintLayout actionLayout2 = null;
    public Bundle argsBundle = null;

    public String contactKey = "";
    public String horoscopeKey = "";
    /**
     * Restyles contactTextView according to contactKey; horoscopeKey is only read as an
     * online-status word in the "Chat Status" case. Any exception is logged rather than thrown, so
     * a view left half-styled is possible.
     */
    public final void applyContactStyle() {
        try{
            if(contactKey.equalsIgnoreCase("Chat Status")){
                // Only an "Online" value rewrites the text; other values keep the existing text
                // and still get the padding below.
                if(horoscopeKey.equalsIgnoreCase("Online")){
                    if (Constants.APP_TYPE.equals("2054")){
                        contactTextView.setText(CommonUtilities.getInstance().setFromHtml("<font color=\'#3F51B5\'>" + horoscopeKey + "</font>"+ "<font color=\'#3F51B5\'>" + " | Chat Now" + "</font>"));
                    }else{
                        contactTextView.setText(CommonUtilities.getInstance().setFromHtml("<font color=\'#6FC36E\'>" + horoscopeKey + "</font>"+ "<font color=\'#3DBFD9\'>" + " | Chat Now" + "</font>"));
                    }
                }
                contactTextView.setPadding(13, 0, 0, 0);
            }else if(contactKey.equalsIgnoreCase("Send Mail")){
                if(!Constants.SESSPAIDSTATUS.equalsIgnoreCase("1") ) {
                    // A trailing space and U+2008 are appended so the text ends in a fixed
                    // one-character slot, the same suffix the other branches use to anchor an
                    // inline image.
                    SpannableString ss = new SpannableString(contactTextView.getText().toString() + " \u2008");
                    contactTextView.setText(ss);
                    contactTextView.setPadding(5, 15, 0, 15);
                }else{
                    contactTextView.setTextColor(context.getColor(R.color.colorPrimary));
                }
            }else if(contactKey.equalsIgnoreCase("Contact Number")){
                if(!Constants.SESSPAIDSTATUS.equalsIgnoreCase("1") ) {
                    contactTextView.setText("");
                    contactTextView.setCompoundDrawablesWithIntrinsicBounds(2131231568, 0, 0, 0);
                    contactTextView.setCompoundDrawablePadding(0);
                    SpannableString ss = new SpannableString(contactTextView.getText().toString() + " \u2008");
                    contactTextView.setText(ss);
                    contactTextView.setPadding(0, 15, 10, 0);
                }else{
                    contactTextView.setTextColor(context.getColor(R.color.colorPrimary));
                }
            }else if(contactKey.equalsIgnoreCase("Relationship Manager Contact")) {
                contactTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                contactTextView.setCompoundDrawablePadding(0);
                ImageSpan imageSpan = new ImageSpan(context, 2131231224, ImageSpan.ALIGN_BASELINE);
                // The last character of this string is the U+2008 placeholder; the image and
                // WhatsApp spans cover only it, and the call span covers everything before it, so
                // the two click targets never overlap.
                SpannableString spannableString = new SpannableString(contactTextView.getText().toString() + " \u2008");

                // Flag value 1 equals Spannable.SPAN_INCLUSIVE_EXCLUSIVE.
                spannableString.setSpan(
                        imageSpan,
                        spannableString.length() - 1,
                        spannableString.length(),
                        1);
                // Tapping the trailing icon sends an analytics event and opens WhatsApp for the
                // member's relationship manager, labelled with the masked ID.
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // The "nearbymatches" source only changes the analytics action string; the
                        // WhatsApp call is the same for both branches.
                        if(ViewProfileActivity.H0 != null && ViewProfileActivity.H0.equalsIgnoreCase("nearbymatches")) {
                            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(hostActivity, getResources().getString(R.string.label_Assisted_Contact_Free), context.getResources().getString(R.string.nearby_viewprofile), getResources().getString(R.string.label_Whatsapp_Icon), 1);
                        }else{
                            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(hostActivity, getResources().getString(R.string.label_Assisted_Contact_Free), context.getResources().getString(R.string.category_View_Profile), getResources().getString(R.string.label_Whatsapp_Icon), 1);
                        }
                        CommonUtilities.getInstance().openWhatsApp(context, profileModel.MEMBERINFO.OPPOSITEMATRIID.MASKEDMATRIID, profileModel.MEMBERINFO.STATUS.RMCODECOUNTRY, profileModel.MEMBERINFO.STATUS.RMDIDNUMBER);
                    }
                };
                spannableString.setSpan(
                        clickableSpan,
                        spannableString.length() - 1,
                        spannableString.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Tapping the text body dials the relationship manager number directly.
                ClickableSpan clickableSpan1 = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if(ViewProfileActivity.H0 != null && ViewProfileActivity.H0.equalsIgnoreCase("nearbymatches")) {
                            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(hostActivity, getResources().getString(R.string.label_Assisted_Contact_Free), context.getResources().getString(R.string.nearby_viewprofile), getResources().getString(R.string.label_RM_contact), 1);
                        }else {
                            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(hostActivity, getResources().getString(R.string.label_Assisted_Contact_Free), context.getResources().getString(R.string.category_View_Profile), getResources().getString(R.string.label_RM_contact), 1);
                        }
                        CommonUtilities.getInstance().callPhoneIntent(hostActivity,profileModel.MEMBERINFO.STATUS.RMDIDNUMBER);

                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(context.getColor(R.color.black));
                        ds.setUnderlineText(false);
                    }


                };
                spannableString.setSpan(
                        clickableSpan1,
                        0,
                        spannableString.length() - 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                contactTextView.setText(spannableString);
                // Without LinkMovementMethod the ClickableSpans receive no taps.
                contactTextView.setMovementMethod(LinkMovementMethod.getInstance());
                contactTextView.setPadding(10, 0, 10, 0);
            }
        }catch (Exception e){
            ExceptionTrack.getInstance().TrackLog(e);
        }

    }


    /**
     * Replaces the title only for the member's own profile before data has been fetched; otherwise
     * the toolbar title is left alone.
     */
    public final void setToolbarTitle(Toolbar toolbar) {
        if (Constants.isSelfProfile && !alreadyFetched)
            toolbar.setTitle(hostActivity.getResources().getString(R.string.ln_editprofile));
    }

    //Dialog to show RM Number
    public final void showRmDialog(){
        try{

            Dialog rmdialog = new Dialog(context);
            CommonUtilities.getInstance().showCommonDialogView(context,R.layout.assisted_rm_interest, rmdialog,true);
            TextView rm_number = (TextView)rmdialog.findViewById(R.id.tvRmNumber);
            TextView rm_name = (TextView)rmdialog.findViewById(R.id.tvRmName);
            Button rm_call_button = (Button)rmdialog.findViewById(R.id.btnRmCall);
            ImageView rm_close = (ImageView)rmdialog.findViewById(R.id.ivRmClose);
            ImageView rm_profile_pic = (ImageView)rmdialog.findViewById(R.id.ivAsstProfImg);
            // The placeholder drawable depends on USER_GENDER; for values other than "1" or "2" no
            // image load is started.
            if(Constants.USER_GENDER.equalsIgnoreCase("1")) {
                CommonUtilities.getInstance().loadGlideImage(context, memberPhoto, rm_profile_pic, -1, 2131230830, 1,true,true);
            }else if(Constants.USER_GENDER.equalsIgnoreCase("2")){
                CommonUtilities.getInstance().loadGlideImage(context, memberPhoto, rm_profile_pic, -1, 2131230831, 1,true,true);
            }
            // Pronoun follows the viewer's gender: "2" yields "him", anything else yields "her".
            if(Constants.USER_GENDER.equalsIgnoreCase("2")) {
                rm_name.setText(String.format(getString(R.string.assisted_vp),"him" ,profileModel.MEMBERINFO.STATUS.RMNAME));
            }else{
                rm_name.setText(String.format(getString(R.string.assisted_vp),"her" ,profileModel.MEMBERINFO.STATUS.RMNAME));
            }
            // Shown as "at (+<country code>) <number>"; the call button dials only RMDIDNUMBER
            // without the country code.
            rm_number.setText("at (+"+profileModel.MEMBERINFO.STATUS.RMCODECOUNTRY+") "+profileModel.MEMBERINFO.STATUS.RMDIDNUMBER);
            rm_call_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    CommonUtilities.getInstance().callPhoneIntent(hostActivity,profileModel.MEMBERINFO.STATUS.RMDIDNUMBER);
                }
            });
            rm_close.setOnClickListener(new  DialogDismissClickListener(rmdialog));
        }catch (Exception e){
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }
    /**
     * Sets visibility of message, chat, call and interest controls from the cached list entry and
     * the fetched profile. An exception part-way leaves earlier visibility changes applied.
     */
    public final void updateCommunicationButtons() {
        try {
            // Constants.alllistdata must contain listPosition; an out-of-range index throws and is
            // logged, skipping every later step.
            if (Constants.alllistdata.get(listPosition).MSGINT.equalsIgnoreCase("1") && Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                messageLayout.setVisibility(View.GONE);
            }

            // Chat is hidden whenever a communication history code exists and is anything but
            // "621"; a null LASTCOMMUNICATION or NOCOMMNHISTORY keeps chat visible.
            if ((profileModel.LASTCONVERSATION.LASTCOMMUNICATION != null && profileModel.LASTCONVERSATION.LASTCOMMUNICATION.NOCOMMNHISTORY != null && !profileModel.LASTCONVERSATION.LASTCOMMUNICATION.NOCOMMNHISTORY.equalsIgnoreCase("621"))) {
                chatView.setVisibility(View.GONE);
            } else {
                chatView.setVisibility(View.VISIBLE);
                // Call is offered only for MSG_DET "2", "4" or "6". A null MSG_DET here throws,
                // which is caught and logged.
                if (profileModel.LASTCONVERSATION.LASTCOMMUNICATION != null && (profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSG_DET.equalsIgnoreCase("2") || profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSG_DET.equalsIgnoreCase("4") || profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSG_DET.equalsIgnoreCase("6"))) {
                    callView.setVisibility(View.VISIBLE);
                } else {
                    callView.setVisibility(View.GONE);
                }
            }
            // Shown by default; only the masked-with-prior-communication branch hides it again.
            actionLayout2.setVisibility(View.VISIBLE);
            // Three cases: masked with no communication shows interest text, masked with some
            // communication hides the action row, unmasked shows the like text.
            if (!profileModel.MEMBERINFO.OPPOSITEMATRIID.ISMASK.equalsIgnoreCase("0") && profileModel.LASTCONVERSATION.COMMUNICATIONCOUNT.equalsIgnoreCase("0")) {
                actionButton4.setVisibility(View.VISIBLE);
                actionButton3.setVisibility(View.VISIBLE);
                if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                    interestTextView.setText(getText(R.string.ei_interest_her));
                } else {
                    interestTextView.setText(getText(R.string.ei_interest_him));
                }
            } else if (!profileModel.MEMBERINFO.OPPOSITEMATRIID.ISMASK.equalsIgnoreCase("0") && !profileModel.LASTCONVERSATION.COMMUNICATIONCOUNT.equalsIgnoreCase("0")) {
                actionLayout2.setVisibility(View.GONE);
            } else {
                actionButton4.setVisibility(View.VISIBLE);
                actionButton3.setVisibility(View.VISIBLE);
                if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                    interestTextView.setText(String.format(getString(R.string.vp_like), "Her"));
                } else {
                    interestTextView.setText(String.format(getString(R.string.vp_like), "Him"));
                }
            }


        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Entry point for the phone contact action. actionInProgress is static and shared by every
     * instance; it is set here and never cleared in this method, so later calls on any instance
     * return early until something else resets it.
     */
    public final void showPhoneContact(int position, boolean isFromGrant) {
        try {
            if (actionInProgress) {
                return;
            }
            actionInProgress = true;
            String DvmGACategory = context.getResources().getString(R.string.category_View_Profile);

            // A grant-originated request replaces the analytics category with the literal
            // "phoneno", which also flows into the dialog bundle and the promo label below.
            if (isFromGrant) {
                DvmGACategory = "phoneno";
            }


            // When the opposite member ID equals the signed-in member ID, the action is handled
            // locally instead of opening the phone popup or the payment promo.
            if (Constants.MATRIID.equalsIgnoreCase(ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID))) {
                if (CommonUtilities.getInstance().isNetAvailable(context)) {

                    handleActionClick(position);
                } else {
                    CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.network_msg), context);

                }
            } else {
                // Paid sessions ("1") get the phone popup; all others get the contextual payment
                // promo.
                if (Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                    argsBundle = new Bundle();
                    argsBundle.putString("photopath", memberPhoto);
                    // The "phoneno" key carries the analytics category, not a phone number.
                    argsBundle.putString("phoneno", DvmGACategory);
                    argsBundle.putString("Name", ViewProfileModelNew.fetchValue(autoFillInfo));
                    argsBundle.putString("oppositematriid", ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
                    argsBundle.putString("maskedMatriid", ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MASKEDMATRIID));
                    argsBundle.putString("PHONE_PROTECTED", profileModel.MEMBERINFO.STATUS.PHONE_PROTECTED);
                    argsBundle.putString("PHONE_VERIFIED", profileModel.MEMBERINFO.STATUS.PHONE_VERIFIED);
                    argsBundle.putString("PRIVACY_PHONE_STATUS", profileModel.MEMBERINFO.STATUS.PRIVACY_PHONE_STATUS);
                    argsBundle.putString("PHONEGRANTREQSENT", profileModel.MEMBERINFO.STATUS.PHONEGRANTREQSENT);
                    // The viewed and remaining counts are passed as stored strings without
                    // parsing.
                    argsBundle.putString("phonenoviewed", SharedPreferenceData.getInstance().getDataInSharedPreferences(context, "total_phone_viewed"));
                    argsBundle.putString("phonenoleft", SharedPreferenceData.getInstance().getDataInSharedPreferences(context, "phone_count_left"));
                    if (ViewProfileActivity.H0 != null && ViewProfileActivity.H0.equalsIgnoreCase("nearbymatches")) {
                        argsBundle.putString("from", "nearby_vp");
                    }
                    PhoneViewPopupDialog phoneViewPopupDialog = new PhoneViewPopupDialog();
                    phoneViewPopupDialog.setArguments(argsBundle);

                    // fragmentManager must be set before this call; the dialog is shown under the
                    // tag "phonecallpopup".
                    phoneViewPopupDialog.show(fragmentManager, "phonecallpopup");
                } else {

                    if (ViewProfileActivity.H0 != null && ViewProfileActivity.H0.equalsIgnoreCase("nearbymatches")) {
                        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.category_Dvm_promotion),
                                context.getResources().getString(R.string.nearby_viewprofile), context.getResources().getString(R.string.dvm_lebel_vp_reqpaid_contactNo), 1);
                    } else {
                        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.category_Dvm_promotion),
                                context.getResources().getString(R.string.viewprofile), context.getResources().getString(R.string.dvm_lebel_vp_reqpaid_contactNo), 1);
                    }
                    //track page load time
                    TimeElapseUtils.getInstance(context).trackStart(context.getString(R.string.name_page_load),
                            new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, context.getString(R.string.category_Payment)
                                    , context.getString(R.string.name_page_load), context.getString(R.string.label_payment_page)));

                    // fetchValue(autoFillInfo) supplies the name shown in the promo message.
                    String mStrContextualMsg = "Become a premium member & contact " + ViewProfileModelNew.fetchValue(autoFillInfo) + " directly";

                    CommonServiceCodes.getInstance().showContexualPaymentPromo(context, mStrContextualMsg, memberPhoto, null, DvmGACategory, context.getResources().getString(R.string.category_List_View), context.getResources().getString(R.string.label_contexual_promo) + " - " + DvmGACategory);
                }
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }
    /**
     * Plays a short hint: after 200 ms the bounce animation runs and the photo pager is
     * drag-animated forward, then back at 850 ms, and any fake drag still active is ended at 1230
     * ms.
     */
    public final void runBounceHint() {
        try {
            // Handler() with no argument binds to the calling thread's Looper, so this must be
            // called from a thread that has one, normally the main thread.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    try {
                        Animation shake = AnimationUtils.loadAnimation(hostActivity, R.anim.view_bounce);
                        shake.setInterpolator(new BounceInterpolator());
                        if (bounceView != null)
                            bounceView.startAnimation(shake);
                        // The 600 passed here and the 650 ms delay below are paired, so the
                        // forward nudge finishes before the return one starts; change them
                        // together.
                        animatePhotoPager(600, ViewProfileFragment.this, true);

                        Handler handler2 = new Handler();

                        handler2.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                // 380 is both the return duration and the delay of the cleanup
                                // step after it; keep them equal so cleanup runs as the animation
                                // ends.
                                animatePhotoPager(380, ViewProfileFragment.this, false);
                                Handler handler3 = new Handler();
                                handler3.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // Ends the animator before the fake drag, so no
                                            // animator frame calls fakeDragBy after endFakeDrag;
                                            // ViewPager throws in that case.
                                            if (viewPager.isFakeDragging()) {
                                                dragAnimator.end();
                                                viewPager.endFakeDrag();
                                            }
                                        } catch (Exception e) {
                                            ExceptionTrack.getInstance().TrackLog(e);
                                        }
                                    }
                                }, 380);
                            }
                        }, 650);
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                    }
                }
            }, 200);  //the time set as a milliseconds
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }

    }

    @Override
    public final void onEvent() {}

    @Override
    public final void slideUpAnimation(boolean z, boolean z1) {}

}
