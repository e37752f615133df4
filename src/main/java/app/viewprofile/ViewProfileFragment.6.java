package app.viewprofile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import app.callbacks.ActionListener;
import app.network.ResponseListener;
import app.listener.PreferenceItem;
import app.util.ParameterMap;
import app.resources.ColorResources;
import com.banglamatrimony.R;
import com.brinora.data.model.ViewProfileModelNew;
import com.brinora.helpers.CustomButton;
import com.brinora.ui.activities.CommunicationHistory;
import com.brinora.ui.activities.DailymatchesMainActivity;
import com.brinora.ui.activities.EditMobileno;
import com.brinora.ui.activities.HomeScreenActivity;
import com.brinora.ui.activities.ManagePhotosActivity;
import com.brinora.ui.activities.PaymentOffersActivityNew;
import com.brinora.ui.activities.StrictFilterActivity;
import com.brinora.ui.activities.ViewProfileActivity;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.GAAnalyticsOperations;
import com.brinora.utils.TimeElapseUtils;
import com.brinora.utils.UrlGenerator;
import com.brinora.view.editprofile.EditEmailId;
import com.brinora.view.editprofile.HoroscopeGenration;
import com.brinora.view.photogallery.PhotoGallery;
import com.brinora.view.selfprofilegallery.SelfProfileGallery;
import com.google.android.material.appbar.AppBarLayout;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * this screen shows complete details of particular member
 */
public final class ViewProfileFragment extends Fragment implements ResponseListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, ShortlistDialogFragment.ShortlistDialogListener, ActionListener, AppBarLayout.OnOffsetChangedListener {

    /**
     * Static, so one guard is shared by every instance of this fragment. Action handlers set it
     * before starting work so that repeated taps start nothing new. Only some branches here clear
     * it again.
     */
    public static boolean actionInProgress = false;
    public static String lastRequestName = "";
    public static boolean fromSearchById = false;
    public Rect visibleRect = null;
    public Context context = null;

    public ArrayList<String> allSelfImages = null;
    public int listPosition = 0;
    public ArrayList<String> contactList2 = null;
    public ViewProfileFragment activeFragment = null;
    public boolean canShortlist = true;
    public LinearLayout contentLayout = null;
    public LinearLayout entireProfileLayout = null;
    public LinearLayout actionLayout = null;
    public LinearLayout bottomLayout = null;
    public LinearLayout messageLayout = null;
    public LinearLayout basicInfoLayout;
    public RelativeLayout errorLayout = null;
    public TextView shortlistText = null;
    public TextView aboutMeTitle = null;
    public TextView popupAnchor = null;
    public TextView oppNameText = null;
    public TextView headlineView;
    public TextView infoText = null;
    public TextView headerText = null;
    public TextView actionButton6 = null;
    public TextView commRightButtonText = null;
    public TextView reqAddText = null;
    public TextView messageText = null;
    public String reminderSentRecently = "";
    public String memberPhoto = "";
    public FragmentManager fragmentManager = null;
    public Bundle communicationBundle;
    public String lastMsgId = "";
    public String profileMatriId = "";
    public String maskedMatriId = "";
    public Toolbar toolbar;
    public AppBarLayout appBarLayout;
    public CoordinatorLayout coordinatorLayout;
    public LinearLayout appbarTitleLayout;
    public LinearLayout familyInfoContainer;

    public TableLayout detailsTable = null;
    public TableLayout basicTable2 = null;
    public TableLayout contactTable3 = null;
    public View dividerA = null;
    public View callView = null;
    public View chatView = null;
    public View contactSection = null;
    public ViewProfileModelNew profileModel;
    public LinearLayout aboutLayout = null;
    public LinearLayout actionsLayout = null;
    public LinearLayout matchScoreLayout;
    public LinearLayout interestLayout5 = null;
    public LinearLayout layoutResidence = null;
    public LinearLayout contactLayout2 = null;
    public TextView moreAboutMeText;
    public NestedScrollView scrollView = null;
    public boolean canReply = true;
    public Bundle argsBundle = null;
    public String habitsKey = null;
    public String matchIdText = null;
    public String[] tabTitles = null;
    public String fabAction = "";
    public String photoKey = "";
    public String lastMessage = "";
    public String headerKey = "";
    public ParameterMap autoFillInfo;
    public Activity hostActivity;
    public Typeface typeface;
    public ParameterMap createdByField;
    public CustomButton btnSendInterest;
    public ViewPager viewPager;
    public ArrayList<PreferenceItem> photoAdapterItems;

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.upgradetopaidmember:
            case R.id.btn_vp_Upgrade:
            case R.id.llContactDetUpgrade:
                if (CommonUtilities.getInstance().isNetAvailable(context)) {
                    Constants.ADDON_SEPERATE = false;
                    if (ViewProfileActivity.listType != null && ViewProfileActivity.listType.equalsIgnoreCase("nearbymatches")) {
                        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.nearby_viewprofile), context.getResources().getString(R.string.action_click), context.getResources().getString(R.string.label_Upgrade_to_premium_membersh), 1);
                    } else {
                        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.category_View_Profile), context.getResources().getString(R.string.action_click), context.getResources().getString(R.string.label_Upgrade_to_premium_membersh), 1);
                    }
                    startActivity(new Intent(context, PaymentOffersActivityNew.class).putExtra("activity", "ViewProfile_Bottom_Upgrade_Strip"));
                } else {
                    CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.network_msg), context);
                }
                break;
            case R.id.btnAssistedCall:
                if (CommonUtilities.getInstance().isNetAvailable(hostActivity)) {
                    CommonUtilities.getInstance().callPhoneIntent(context, profileModel.MEMBERINFO.STATUS.RMDIDNUMBER);
                } else {
                    CommonUtilities.getInstance().displayToastMessage(hostActivity.getResources().getString(R.string.network_msg), hostActivity);
                }
                break;

            case R.id.send_yes_interest_btn:
            case R.id.send_yes_interest_btn_send:
                if (CommonUtilities.getInstance().isNetAvailable(context)) {
                    // A tap that arrives while an earlier action is still marked in progress is
                    // dropped without any feedback.
                    if (actionInProgress) {
                        break;
                    }
                    actionInProgress = true;
                    // Paid sessions go straight to the prefilled mail flow. Other sessions start a
                    // load timer and go through the shared action handler.
                    if (Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                        activeFragment = ViewProfileFragment.this;
                        // The dialog is created only to register this fragment as its result
                        // listener; it is never shown from here.
                        new ShortlistDialogFragment().setResultListener(activeFragment);
                        CommonServiceCodes.getInstance().sendMailAutoFill(context, activeFragment, ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID), "paidmember", "sendmail", "View_Profile", "", ViewProfileModelNew.fetchValue(autoFillInfo), memberPhoto);
                    } else {
                        TimeElapseUtils.getInstance(context).trackStart(getString(R.string.name_event_load), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.category_View_Profile), getString(R.string.name_event_load), getString(R.string.sendinterest_text)));
                        handleActionClick(view.getId());
                    }
                } else {
                    CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.network_msg), context);
                }
                break;
            case R.id.send_no_interest_btn:
            case R.id.send_no_interest_btn_send:
                CommonServiceCodes.getInstance().commonFATrack(context, "SKIP", ViewProfileActivity.firebaseGaScreen, "VP");
                callView.setVisibility(View.VISIBLE);
                chatView.setVisibility(View.GONE);

                actionLayout.setVisibility(View.GONE);
                messageLayout.setVisibility(View.GONE);
                canReply = false;
                scrollView.scrollTo(0, 0);
                appBarLayout.e(true);
                // Only gender codes "1" and "2" set the message and schedule the 3000 ms
                // navigation. Any other value skips both.
                if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                    messageText.setText(context.getResources().getString(R.string.vp_no_interest_btn_text_female));
                    navigateWithDelay(context, 3000, context.getResources().getString(R.string.vp_no_interest_btn_text_female));
                } else if (Constants.USER_GENDER.equalsIgnoreCase("2")) {
                    messageText.setText(context.getResources().getString(R.string.vp_no_interest_btn_text_male1));
                    navigateWithDelay(context, 3000, context.getResources().getString(R.string.vp_no_interest_btn_text_male1));

                }
                DailymatchesMainActivity.profileSkipped = true;
                // Relabelling the button routes its next tap into the "View other profiles" branch
                // of vp_comm_btn.
                actionButton6.setText("View other profiles");
                actionButton6.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;
            case R.id.vp_managephoto:
                if (CommonUtilities.getInstance().isNetAvailable(context)) {
                    startActivity(new Intent(context, ManagePhotosActivity.class));
                    CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_editprofile, R.string.action_addphoto, R.string.action_addphoto);
                } else {
                    CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.network_msg), context);
                }
                break;
            case R.id.send_interest_text_intermediate:
                activeFragment = ViewProfileFragment.this;
                if (CommonUtilities.getInstance().isNetAvailable(context)) {
                    if (actionInProgress) {
                        break;
                    }
                    actionInProgress = true;
                    TimeElapseUtils.getInstance(context).trackStart(getString(R.string.name_event_load), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.category_View_Profile), getString(R.string.name_event_load), getString(R.string.sendinterest_text)));
                    handleActionClick(view.getId());
                } else {
                    CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.vp_commom_error_600), context);
                }
                break;

            case R.id.ivNoPhoto:
            case R.id.profileimage:
            case R.id.llPhotGallery:
                try {
                    // On another member's profile, photo taps are ignored when BLOCKIGNORE is "1"
                    // or "2" and ISMASK is "0". This break leaves the switch from inside the try,
                    // so the progress dialog below is not cancelled.
                    if (!ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID).equals(Constants.MATRIID)) {
                        if ((profileModel.MEMBERINFO.STATUS.BLOCKIGNORE.equalsIgnoreCase("1") || profileModel.MEMBERINFO.STATUS.BLOCKIGNORE.equalsIgnoreCase("2")) && profileModel.MEMBERINFO.OPPOSITEMATRIID.ISMASK.equalsIgnoreCase("0")) {
                            break;
                        }
                    }
                    if (CommonUtilities.getInstance().isNetAvailable(context)) {
                        try {
                            if (Constants.MATRIID.equalsIgnoreCase(ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID))) {
                                // A TOTALCOUNT of "0" means there are no photos. Your own profile
                                // then opens photo management, and another member's profile sends
                                // a photo request instead of opening the gallery.
                                if (!profileModel.MEMBERPHOTOINFO.TOTALCOUNT.equalsIgnoreCase("0")) {
                                    intent = new Intent(context, SelfProfileGallery.class);
                                    intent.putExtra("allSelfImages", allSelfImages);
                                    intent.putExtra("underValidationImages", contactList2);
                                    intent.putExtra("selecteditem", 0);
                                    context.startActivity(intent);
                                } else {
                                    if (ViewProfileActivity.listType != null && ViewProfileActivity.listType.equalsIgnoreCase("nearbymatches")) {
                                        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.nearby_viewprofile), context.getResources().getString(R.string.action_click), context.getResources().getString(R.string.label_Manage_Photo), 1);
                                    } else {
                                        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.category_View_Profile), context.getResources().getString(R.string.action_click), context.getResources().getString(R.string.label_Manage_Photo), 1);
                                    }
                                    startActivity(new Intent(context, ManagePhotosActivity.class));
                                }
                            } else {
                                if (!profileModel.MEMBERPHOTOINFO.TOTALCOUNT.equalsIgnoreCase("0")) {
                                    intent = new Intent(context, PhotoGallery.class);
                                    intent.putExtra("oppMatriId", ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
                                    intent.putExtra("oppPersonName", oppNameText.getText().toString());
                                    intent.putExtra("shortliststatus", profileModel.MEMBERINFO.STATUS.SHORTLISTED_STATUS);
                                    intent.putExtra("interest_mail_status", profileModel.MEMBERINFO.STATUS.INTERESTFLAGS);
                                    intent.putExtra("memberPhoto", memberPhoto);
                                    intent.putExtra("selectedPosition", listPosition);
                                    intent.putExtra("navigatefrom", "viewprofile");
                                    intent.putExtra("isMask", profileModel.MEMBERINFO.OPPOSITEMATRIID.ISMASK);
                                    intent.putExtra("MaskMatriId", profileModel.MEMBERINFO.OPPOSITEMATRIID.MASKEDMATRIID);
                                    intent.putExtra("profileCreatedBy", ViewProfileModelNew.fetchValue(createdByField));
                                    // The assisted flag is true for a paid member whose
                                    // SPECIAL_PRIV is "3" or "4", and for SPECIAL_PRIV "10"
                                    // whatever the paid status.
                                    if ((profileModel.MEMBERINFO.STATUS.PAID_STATUS.equalsIgnoreCase("1") && (profileModel.MEMBERINFO.STATUS.SPECIAL_PRIV.equalsIgnoreCase("4") || profileModel.MEMBERINFO.STATUS.SPECIAL_PRIV.equalsIgnoreCase("3"))) || profileModel.MEMBERINFO.STATUS.SPECIAL_PRIV.equalsIgnoreCase("10")) {
                                        intent.putExtra("isAssited", true);
                                    } else {
                                        intent.putExtra("isAssited", false);
                                    }
                                    context.startActivity(intent);
                                } else {
                                    // No photo request is sent while the blocked or ignored tab is
                                    // the selected list.
                                    if (!Constants.selectedTabName.equalsIgnoreCase(hostActivity.getResources().getString(R.string.blockedProfiles)) && !Constants.selectedTabName.equalsIgnoreCase(hostActivity.getResources().getString(R.string.ignoredProfiles))) {
                                        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.Req_View_Profile), context.getResources().getString(R.string.action_click), context.getResources().getString(R.string.Request_Photo_View_Profile), 1);
                                        String oppMatriId = ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID);
                                        String photoRequest = profileModel.MEMBERPHOTOINFO.PHOTOREQUEST;
                                        String oppName = ViewProfileModelNew.fetchValue(autoFillInfo);
                                        // PHOTOREQUEST values "3", "4" and "5" all send the same
                                        // request, and "4" also records a tracking event. Any
                                        // other value sends nothing.
                                        if (profileModel.MEMBERPHOTOINFO.PHOTOREQUEST.equalsIgnoreCase("3")) {
                                            CommonServiceCodes.getInstance().getRequiredDetailsForSendPhotoRequest(context, 0, oppMatriId, photoRequest, oppName);
                                            CommonServiceCodes.getInstance().sendPhotoRequest(context);
                                        } else if (profileModel.MEMBERPHOTOINFO.PHOTOREQUEST.equalsIgnoreCase("4")) {
                                            CommonServiceCodes.getInstance().getRequiredDetailsForSendPhotoRequest(context, 0, oppMatriId, photoRequest, oppName);
                                            CommonServiceCodes.getInstance().sendPhotoRequest(context);
                                            CommonServiceCodes.getInstance().sendFATrack(context, context.getResources().getString(R.string.category_vp), "Request_AddPhoto", context.getResources().getString(R.string.category_vp));
                                        } else if (profileModel.MEMBERPHOTOINFO.PHOTOREQUEST.equalsIgnoreCase("5")) {
                                            CommonServiceCodes.getInstance().getRequiredDetailsForSendPhotoRequest(context, 0, oppMatriId, photoRequest, oppName);
                                            CommonServiceCodes.getInstance().sendPhotoRequest(context);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            ExceptionTrack.getInstance().TrackLog(e);
                        }
                    } else {
                        CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.network_msg), context);
                    }
                    // Runs after both the online and the offline path, but not after the early
                    // break above.
                    CommonUtilities.getInstance().cancelProgressDialog(context);
                } catch (Exception e) {
                    ExceptionTrack.getInstance().TrackLog(e);
                }
                break;
            case R.id.txtVPMore:
                try {
                    // getLocalVisibleRect returns false when no part of the view is on screen.
                    // Only then is the list scrolled down by a fixed dimension before the popup
                    // opens.
                    if (!moreAboutMeText.getLocalVisibleRect(visibleRect)) {
                        int aboutPadding = getResources().getDimensionPixelSize(R.dimen._180sdp);
                        scrollView.smoothScrollTo(0, aboutPadding);
                    }
                    activeFragment = ViewProfileFragment.this;
                    // The 100 ms delay lets the smooth scroll move before the popup is anchored to
                    // popupAnchor.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            String PAIDSTATUS = "";
                            String SMSLEFT = "";
                            // SMSFLAG is optional. When it is absent, both values passed to the
                            // popup stay empty strings.
                            if (profileModel != null && profileModel.SMSFLAG != null) {
                                SMSLEFT = profileModel.SMSFLAG.SMSLEFT;
                                PAIDSTATUS = profileModel.SMSFLAG.STATUS;
                            }
                            maskedMatriId = profileModel.MEMBERINFO.OPPOSITEMATRIID.MASKEDMATRIID;
                            // The anchor's tag carries matchIdText, or an empty string when that
                            // is null.
                            popupAnchor.setTag(matchIdText != null ? matchIdText : "");
                            CommonServiceCodes.getInstance().getRequiredDetailsForSendPhotoRequest(context, 0, profileMatriId, lastMessage, oppNameText.getText().toString());
                            if (ViewProfileActivity.listType != null && ViewProfileActivity.listType.equalsIgnoreCase("nearbymatches")) {
                                CommonServiceCodes.getInstance().showContentPopUp(activeFragment, popupAnchor, context, profileMatriId, maskedMatriId, listPosition, 2, "nearby_vp", ViewProfileActivity.firebaseGaScreen, SMSLEFT, PAIDSTATUS, canShortlist);
                            } else {
                                CommonServiceCodes.getInstance().showContentPopUp(activeFragment, popupAnchor, context, profileMatriId, maskedMatriId, listPosition, 2, "VP", ViewProfileActivity.firebaseGaScreen, SMSLEFT, PAIDSTATUS, canShortlist);
                            }
                        }
                    }, 100);
                } catch (Exception e) {
                    ExceptionTrack.getInstance().TrackLog(e);
                }
                break;
            case R.id.horoscope:
                // A free session viewing someone else's horoscope gets a payment promo. Your own
                // profile, or a paid session, loads the horoscope instead.
                if (!Constants.SESSPAIDSTATUS.equalsIgnoreCase("1") && !Constants.MATRIID.equalsIgnoreCase(ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID))) {
                    // Stays empty for any gender code other than "1" or "2".
                    String gender = "";
                    if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                        gender = getString(R.string.vp_premium_her_horo);
                    } else if (Constants.USER_GENDER.equalsIgnoreCase("2")) {
                        gender = getString(R.string.vp_premium_his_horo);
                    }
                    CommonServiceCodes.getInstance().showContexualPaymentPromo(context, gender, memberPhoto, null, context.getResources().getString(R.string.category_View_Profile), context.getResources().getString(R.string.category_List_View), context.getResources().getString(R.string.label_contexual_promo) + " - " + context.getResources().getString(R.string.vp_horoscope));
                } else {
                    if (CommonUtilities.getInstance().isNetAvailable(context)) {
                        TimeElapseUtils.getInstance(context).trackStart(getString(R.string.name_event_load), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.category_View_Profile), getString(R.string.name_event_load), getString(R.string.vp_horoscope)));
                        handleActionClick(view.getId());
                    } else {
                        CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.network_msg), context);
                    }
                }
                break;

            case R.id.nextprofile:
                if (CommonUtilities.getInstance().isNetAvailable(context)) {
                    // ViewPager clamps the index, so paging past either end leaves the current
                    // page in place.
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                } else {
                    CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.network_msg), context);
                }
                break;
            case R.id.prevprofile:
                if (CommonUtilities.getInstance().isNetAvailable(context)) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                } else {
                    CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.network_msg), context);
                }
                break;
            case R.id.shortlist:
                if (CommonUtilities.getInstance().isNetAvailable(hostActivity)) {
                    TimeElapseUtils.getInstance(context).trackStart(getString(R.string.name_event_load), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.category_View_Profile), getString(R.string.name_event_load), getString(R.string.vp_shortlist)));
                    handleActionClick(view.getId());
                } else {
                    // When offline, the shortlist label is re-enabled so it can be tapped again.
                    shortlistText.setEnabled(true);
                    CommonUtilities.getInstance().displayToastMessage(hostActivity.getResources().getString(R.string.network_msg), hostActivity);
                }
                break;
            case R.id.profilename:
                if (profileModel != null && !profileModel.MEMBERINFO.OPPOSITEMATRIID.ISMASK.equalsIgnoreCase("0")) {
                    CommonUtilities.getInstance().showPromoPopup(hostActivity, context.getResources().getString(R.string.category_View_Profile));
                }
                break;
            case R.id.aboutmyfamily_title:
            case R.id.aboutmypartner_title:
            case R.id.moreabtme_title:
                if (!profileModel.MEMBERINFO.OPPOSITEMATRIID.ISMASK.equalsIgnoreCase("0")) {
                    CommonUtilities.getInstance().showPromoPopup(context, context.getResources().getString(R.string.category_View_Profile));
                }
                break;
            case R.id.txt_Family_Req:
            case R.id.txt_Professional_Req:
                // Acts only while the label reads "Request". The tag holds "code,name". For
                // example, "3,Family details" sends code "3" and tracks "Request_FamilyDetails".
                if (((TextView) view).getText().toString().equalsIgnoreCase("Request")) {
                    String[] requestData = view.getTag().toString().split(",");
                    lastRequestName = requestData[1];
                    shortlistMember(requestData[0], ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
                    CommonServiceCodes.getInstance().sendFATrack(context, context.getResources().getString(R.string.category_vp), "Request_" + lastRequestName.replace(" ", ""), context.getResources().getString(R.string.category_vp));
                }
                break;

            case R.id.llReqAdd:
                openProfileSection(reqAddText.getTag().toString());
                break;

            case R.id.vp_comm_btn:
                // Branches match the button text exactly, trailing spaces included. "View & Reply
                // " and "View & Reply" are separate cases, as are "Decline" and "Decline " below.
                final String value = actionButton6.getText().toString();
                if (actionInProgress) {
                    break;
                }
                // If the label matches no case, the guard stays set and later taps on this button
                // are ignored.
                actionInProgress = true;
                switch (value) {
                    case "View other profiles":
                        if (Constants.isFromDeepLinking) {
                            Constants.alllistdata = null;
                        }
                        if (actionInProgress) {
                            actionInProgress = false;
                        }

                        // The order matters. Daily matches just finish. A search-by-id launch from
                        // the dashboard clears to an existing home screen. Any other search-by-id
                        // launch rebuilds the task.
                        if (ViewProfileActivity.navigatedFrom != null && ViewProfileActivity.navigatedFrom.equalsIgnoreCase("DailyMatches")) {
                            ((Activity) context).finish();
                        } else if ((Constants.selectedTabName != null && Constants.selectedTabName.equalsIgnoreCase(getResources().getString(R.string.dashboard))) && (ViewProfileActivity.navigatedFrom != null && ViewProfileActivity.navigatedFrom.equalsIgnoreCase("searchbyid")) && fromSearchById) {
                            // Clearing fromSearchById means only the first return uses the
                            // search-by-id route.
                            fromSearchById = false;
                            Constants.alllistdata = null;
                            context.startActivity(new Intent(context, HomeScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            ((Activity) context).finish();

                        } else if ((ViewProfileActivity.navigatedFrom != null && ViewProfileActivity.navigatedFrom.equalsIgnoreCase("searchbyid")) && fromSearchById) {
                            Constants.alllistdata = null;
                            context.startActivity(new Intent(context, HomeScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            ((Activity) context).finish();

                        } else if (Constants.selectedTabName.equalsIgnoreCase(getResources().getString(R.string.searchedProfiles))) {
                            ((Activity) context).finish();
                        } else {
                            Intent similarIntent = new Intent(context, HomeScreenActivity.class);
                            // An "action" extra of 1, a daily-matches origin or the
                            // blocked/ignored tabs restart home as a fresh task and drop the
                            // cached list.
                            if (hostActivity.getIntent().getIntExtra("action", 0) == 1 || ViewProfileActivity.navigatedFrom.equalsIgnoreCase("DailyMatches") || Constants.selectedTabName.equalsIgnoreCase(getResources().getString(R.string.blockedProfiles)) || Constants.selectedTabName.equalsIgnoreCase(getResources().getString(R.string.ignoredProfiles))) {
                                similarIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                Constants.alllistdata = null;
                            }
                            context.startActivity(similarIntent);
                            ((Activity) context).finish();
                        }
                        break;
                    case "Upgrade now":
                        if (CommonUtilities.getInstance().isNetAvailable(context)) {
                            Constants.ADDON_SEPERATE = false;
                            startActivity(new Intent(context, PaymentOffersActivityNew.class).putExtra("activity", "ViewProfile_Upgrade_Button"));
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.network_msg), context);
                        }
                        break;
                    case "View & Reply ":
                        if (CommonUtilities.getInstance().isNetAvailable(context)) {
                            if (profileModel != null && profileModel.LASTCONVERSATION != null) {
                                activeFragment = ViewProfileFragment.this;
                                ShortlistDialogFragment dialogFragment = new ShortlistDialogFragment();
                                dialogFragment.setResultListener(activeFragment);
                                argsBundle = new Bundle();
                                argsBundle.putString("shortlistmatriid", ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
                                argsBundle.putString("shortlistmatriidname", ViewProfileModelNew.fetchValue(autoFillInfo));
                                argsBundle.putString("mailmessage", profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MAIL_MESSAGE);
                                argsBundle.putString("msgids", profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSGID);
                                argsBundle.putString("operationdate", profileModel.LASTCONVERSATION.LASTCOMMUNICATION.DATE_DECLINED);
                                argsBundle.putString("memberphoto", memberPhoto);
                                argsBundle.putString("shortlistoperation", "changemind");
                                argsBundle.putString("vp_msgtype", profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSG_TYPE);
                                argsBundle.putString("fromGA", "View_Profile");
                                dialogFragment.setArguments(argsBundle);
                                dialogFragment.show(fragmentManager, "changemind");
                            }
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.network_msg), context);
                        }
                        break;
                    case "Accept":
                        if (CommonUtilities.getInstance().isNetAvailable(context)) {
                            handleActionClick(view.getId());
                            CommonUtilities.getInstance().showFeedBackRate(context, 4);
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.network_msg), context);
                        }
                        break;
                    case "Send Mail":
                        if (CommonUtilities.getInstance().isNetAvailable(context)) {
                            if (profileModel != null && profileModel.LASTCONVERSATION != null) {
                                if (Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                                    activeFragment = ViewProfileFragment.this;
                                    TimeElapseUtils.getInstance(context).trackStart(getString(R.string.name_event_load), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.category_View_Profile), getString(R.string.name_event_load), getString(R.string.personal_msg)));
                                    // The message id is refreshed only when the last conversation
                                    // reports "200". Otherwise the previously stored lastMsgId is
                                    // sent.
                                    if (profileModel.LASTCONVERSATION.RESPONSECODE.equalsIgnoreCase("200")) {
                                        lastMsgId = profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSGID;
                                    }
                                    if (ViewProfileActivity.listType != null && ViewProfileActivity.listType.equalsIgnoreCase("nearbymatches")) {
                                        CommonServiceCodes.getInstance().sendMailAutoFill(context, activeFragment, ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID), "communi_happened_once_mailscreen", "sendmail", "nearby_vp", lastMsgId, ViewProfileModelNew.fetchValue(autoFillInfo), memberPhoto);

                                    } else {
                                        CommonServiceCodes.getInstance().sendMailAutoFill(context, activeFragment, ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID), "communi_happened_once_mailscreen", "sendmail", "View_Profile", lastMsgId, ViewProfileModelNew.fetchValue(autoFillInfo), memberPhoto);
                                    }
                                } else if (!Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                                    // A free session gets a promo that names the member, instead
                                    // of the mail screen.
                                    CommonServiceCodes.getInstance().showContexualPaymentPromo(context, "Become a premium member & contact " + ViewProfileModelNew.fetchValue(autoFillInfo) + " directly", memberPhoto, null, context.getResources().getString(R.string.category_View_Profile), context.getResources().getString(R.string.category_List_View), context.getResources().getString(R.string.label_contexual_promo) + " - " + context.getResources().getString(R.string.label_Send_Mail));
                                }
                            }
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.network_msg), context);
                        }
                        break;
                    case "Send new mail":
                        if (CommonUtilities.getInstance().isNetAvailable(context)) {
                            if (profileModel != null && profileModel.LASTCONVERSATION != null) {
                                activeFragment = ViewProfileFragment.this;
                                ShortlistDialogFragment dialogFragment = new ShortlistDialogFragment();
                                dialogFragment.setResultListener(activeFragment);
                                argsBundle = new Bundle();
                                argsBundle.putString("shortlistmatriid", ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
                                argsBundle.putString("shortlistmatriidname", ViewProfileModelNew.fetchValue(autoFillInfo));
                                argsBundle.putString("msgids", profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSGID);
                                argsBundle.putString("operationdate", profileModel.LASTCONVERSATION.LASTCOMMUNICATION.DATE_REPLIED);
                                argsBundle.putString("mailmessage", profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MAIL_MESSAGE);
                                // Only the text before the first "&lt" is passed on as the replied
                                // message.
                                String[] repliedMsg = CommonUtilities.getInstance().splitdata(profileModel.LASTCONVERSATION.LASTCOMMUNICATION.REPLIED_MESSAGE, "&lt");
                                argsBundle.putString("repliedmessage", repliedMsg[0]);
                                argsBundle.putString("shortlistoperation", "sendanothermsg");
                                argsBundle.putString("fromGA", "View_Profile");
                                dialogFragment.setArguments(argsBundle);
                                dialogFragment.show(fragmentManager, "sendanothermsg");
                            }
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.network_msg), context);
                        }
                        break;
                    case "View similar matches":
                        if (CommonUtilities.getInstance().isNetAvailable(context)) {
                            Intent intent1 = new Intent(context, HomeScreenActivity.class);
                            intent1.putExtra("similarMatch", true);
                            // An "action" extra of 1 makes home start as a fresh task, and the
                            // cached list is then dropped below.
                            if (hostActivity.getIntent().getIntExtra("action", 0) == 1) {
                                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            }
                            context.startActivity(intent1);
                            ((Activity) context).finish();
                            actionInProgress = false;
                            if (hostActivity.getIntent().getIntExtra("action", 0) == 1) {
                                Constants.alllistdata = null;
                                ((Activity) context).finish();
                            }
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.network_msg), context);
                        }
                        break;
                    case "Grant":
                        // Grant sends photo action 1; the "Decline " branch sends 3 with the same
                        // arguments.
                        loadProfileDetails(listPosition);
                        CommonServiceCodes.getInstance().getRequiredDetailsForSendPhotoRequest(context, 0, profileMatriId, lastMessage, photoKey);
                        CommonServiceCodes.getInstance().sendPhotoActionRequest(context, 1, headerKey, ViewProfileFragment.this, listPosition, "");
                        break;
                    case "View & Reply":
                        try {
                            if (CommonUtilities.getInstance().isNetAvailable(context)) {
                                if (profileModel != null && profileModel.LASTCONVERSATION != null) {
                                    // The four cases differ by session paid status and MSG_TYPE.
                                    // Each needs INT_READ_STATUS "0" or "1", and anything else
                                    // gets the generic error toast.
                                    if (Constants.SESSPAIDSTATUS.equalsIgnoreCase("1") && profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSG_TYPE.equalsIgnoreCase("1") && (profileModel.LASTCONVERSATION.LASTCOMMUNICATION.INT_READ_STATUS.equalsIgnoreCase("0") || profileModel.LASTCONVERSATION.LASTCOMMUNICATION.INT_READ_STATUS.equalsIgnoreCase("1"))) {
                                        activeFragment = ViewProfileFragment.this;
                                        ShortlistDialogFragment dialogFragment = new ShortlistDialogFragment();
                                        dialogFragment.setResultListener(activeFragment);
                                        argsBundle = new Bundle();
                                        argsBundle.putString("shortlistmatriid", ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
                                        argsBundle.putString("shortlistmatriidname", ViewProfileModelNew.fetchValue(autoFillInfo));
                                        argsBundle.putString("memberphoto", memberPhoto);
                                        argsBundle.putString("operationdate", profileModel.LASTCONVERSATION.LASTCOMMUNICATION.DATE_REPLIED);
                                        argsBundle.putString("shortlistoperation", "view_respond_paid");
                                        argsBundle.putString("msgids", profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSGID);
                                        argsBundle.putString("mailmessage", profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MAIL_MESSAGE);
                                        argsBundle.putString("fromGA", "View_Profile");
                                        argsBundle.putBoolean("quick_vp", ViewProfileActivity.isQuickView);
                                        argsBundle.putString("firebaseGA", ViewProfileActivity.firebaseGaScreen);
                                        argsBundle.putString("vp_msgtype", profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSG_TYPE);
                                        dialogFragment.setArguments(argsBundle);
                                        dialogFragment.show(fragmentManager, "view&respond");
                                    } else if (Constants.SESSPAIDSTATUS.equalsIgnoreCase("1") && (profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSG_TYPE.equalsIgnoreCase("2") && (profileModel.LASTCONVERSATION.LASTCOMMUNICATION.INT_READ_STATUS.equalsIgnoreCase("0") || profileModel.LASTCONVERSATION.LASTCOMMUNICATION.INT_READ_STATUS.equalsIgnoreCase("1")))) {
                                        activeFragment = ViewProfileFragment.this;
                                        ShortlistDialogFragment dialogFragment = new ShortlistDialogFragment();
                                        dialogFragment.setResultListener(activeFragment);
                                        argsBundle = new Bundle();
                                        argsBundle.putString("shortlistmatriid", ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
                                        argsBundle.putString("shortlistmatriidname", ViewProfileModelNew.fetchValue(autoFillInfo));
                                        argsBundle.putString("operationdate", profileModel.LASTCONVERSATION.LASTCOMMUNICATION.DATE_RECEIVED);
                                        argsBundle.putString("shortlistoperation", "view_respond_free");
                                        argsBundle.putString("memberphoto", memberPhoto);
                                        argsBundle.putString("fromGA", "View_Profile");
                                        argsBundle.putBoolean("quick_vp", ViewProfileActivity.isQuickView);
                                        argsBundle.putString("firebaseGA", ViewProfileActivity.firebaseGaScreen);
                                        argsBundle.putString("vp_msgtype", profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSG_TYPE);
                                        argsBundle.putString("msgids", profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSGID);
                                        dialogFragment.setArguments(argsBundle);
                                        dialogFragment.show(fragmentManager, "view&respond");
                                    } else if (!Constants.SESSPAIDSTATUS.equalsIgnoreCase("1") && profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSG_TYPE.equalsIgnoreCase("2") && (profileModel.LASTCONVERSATION.LASTCOMMUNICATION.INT_READ_STATUS.equalsIgnoreCase("0") || profileModel.LASTCONVERSATION.LASTCOMMUNICATION.INT_READ_STATUS.equalsIgnoreCase("1"))) {
                                        activeFragment = ViewProfileFragment.this;
                                        ShortlistDialogFragment dialogFragment = new ShortlistDialogFragment();
                                        dialogFragment.setResultListener(activeFragment);
                                        argsBundle = new Bundle();
                                        argsBundle.putString("shortlistmatriid", ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
                                        argsBundle.putString("shortlistmatriidname", ViewProfileModelNew.fetchValue(autoFillInfo));
                                        argsBundle.putString("operationdate", profileModel.LASTCONVERSATION.LASTCOMMUNICATION.DATE_RECEIVED);
                                        argsBundle.putString("shortlistoperation", "view_respond_free");
                                        argsBundle.putString("memberphoto", memberPhoto);
                                        argsBundle.putString("fromGA", "View_Profile");
                                        argsBundle.putBoolean("quick_vp", ViewProfileActivity.isQuickView);
                                        argsBundle.putString("firebaseGA", ViewProfileActivity.firebaseGaScreen);
                                        argsBundle.putString("vp_msgtype", profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSG_TYPE);
                                        argsBundle.putString("msgids", profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSGID);
                                        dialogFragment.setArguments(argsBundle);
                                        dialogFragment.show(fragmentManager, "view&respond");
                                    } else if (!Constants.SESSPAIDSTATUS.equalsIgnoreCase("1") && profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSG_TYPE.equalsIgnoreCase("1") && (profileModel.LASTCONVERSATION.LASTCOMMUNICATION.INT_READ_STATUS.equalsIgnoreCase("0") || profileModel.LASTCONVERSATION.LASTCOMMUNICATION.INT_READ_STATUS.equalsIgnoreCase("1"))) {
                                        activeFragment = ViewProfileFragment.this;
                                        ShortlistDialogFragment dialogFragment = new ShortlistDialogFragment();
                                        dialogFragment.setResultListener(activeFragment);
                                        argsBundle = new Bundle();
                                        argsBundle.putString("shortlistmatriid", ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
                                        argsBundle.putString("shortlistmatriidname", ViewProfileModelNew.fetchValue(autoFillInfo));
                                        argsBundle.putString("operationdate", profileModel.LASTCONVERSATION.LASTCOMMUNICATION.DATE_RECEIVED);
                                        argsBundle.putString("shortlistoperation", "view_respond_paid");
                                        argsBundle.putString("mailmessage", profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MAIL_MESSAGE);
                                        argsBundle.putString("memberphoto", memberPhoto);
                                        argsBundle.putString("fromGA", "View_Profile");
                                        argsBundle.putBoolean("quick_vp", ViewProfileActivity.isQuickView);
                                        argsBundle.putString("firebaseGA", ViewProfileActivity.firebaseGaScreen);
                                        argsBundle.putString("vp_msgtype", profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSG_TYPE);
                                        argsBundle.putString("msgids", profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSGID);
                                        dialogFragment.setArguments(argsBundle);
                                        dialogFragment.show(fragmentManager, "view&respond");
                                    } else {
                                        CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.vp_commom_error_600), context);
                                    }
                                }
                            } else {
                                CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.network_msg), context);
                            }
                        } catch (Exception e) {
                            ExceptionTrack.getInstance().TrackLog(e);
                        }
                        break;
                }
                break;
            case R.id.vp_comm_btn_right:
                if (actionInProgress) {
                    break;
                }
                actionInProgress = true;
                switch (commRightButtonText.getText().toString()) {
                    case "Decline":
                        if (CommonUtilities.getInstance().isNetAvailable(context)) {
                            if (profileModel != null && profileModel.LASTCONVERSATION != null) {
                                activeFragment = ViewProfileFragment.this;
                                ShortlistDialogFragment dialogFragment = new ShortlistDialogFragment();
                                dialogFragment.setResultListener(activeFragment);
                                argsBundle = new Bundle();
                                argsBundle.putString("shortlistmatriid", ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
                                argsBundle.putString("shortlistmatriidname", ViewProfileModelNew.fetchValue(autoFillInfo));
                                argsBundle.putString("shortlistoperation", "paid_decline_message");
                                argsBundle.putString("memberphoto", memberPhoto);
                                argsBundle.putString("vp_msgtype", profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSG_TYPE);
                                argsBundle.putString("msgids", profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSGID);
                                if (profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSG_TYPE.equalsIgnoreCase("1")) {
                                    argsBundle.putString("callFrom", context.getResources().getString(R.string.category_contact_pm));
                                } else {
                                    argsBundle.putString("callFrom", context.getResources().getString(R.string.category_EI));
                                }
                                argsBundle.putString("fromGA", context.getResources().getString(R.string.category_View_Profile));
                                argsBundle.putBoolean("quick_vp", ViewProfileActivity.isQuickView);
                                argsBundle.putString("firebaseGA", ViewProfileActivity.firebaseGaScreen);
                                dialogFragment.setArguments(argsBundle);
                                dialogFragment.show(fragmentManager, "vp_declineinterest_ye_no_popup");
                                // Cleared once the decline dialog is shown. Other branches of this
                                // button leave it set.
                                actionInProgress = false;
                            }
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.network_msg), context);
                        }
                        break;
                    case "Decline ":
                        loadProfileDetails(listPosition);
                        CommonServiceCodes.getInstance().getRequiredDetailsForSendPhotoRequest(context, 0, profileMatriId, lastMessage, photoKey);
                        CommonServiceCodes.getInstance().sendPhotoActionRequest(context, 3, headerKey, ViewProfileFragment.this, listPosition, "");
                        break;
                    case "Send Reminder":
                        if (profileModel.MEMBERINFO.OPPOSITEMATRIID.ISMASK.equalsIgnoreCase("0")) {
                            // A "yes" here shows the under-24-hours reminder dialog instead of
                            // sending another reminder.
                            if (reminderSentRecently.equalsIgnoreCase("yes")) {
                                CacheStore cacheStore = new CacheStore();
                                argsBundle = new Bundle();
                                argsBundle.putString("msgval", "sendreminderlessthan24hrs");
                                argsBundle.putString("memberphoto", memberPhoto);
                                argsBundle.putString("fromGA", "View_Profile");
                                argsBundle.putString("membername", ViewProfileModelNew.fetchValue(autoFillInfo));
                                cacheStore.setArguments(argsBundle);
                                cacheStore.show(fragmentManager, "sendreminder");
                            } else {
                                if (CommonUtilities.getInstance().isNetAvailable(context)) {
                                    TimeElapseUtils.getInstance(context).trackStart(getString(R.string.name_event_load), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.category_View_Profile), getString(R.string.name_event_load), getString(R.string.personal_msg)));
                                    handleActionClick(view.getId());
                                } else {
                                    CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.vp_commom_error_600), context);
                                }
                            }
                        } else {
                            // Masked profiles cannot send reminders. They record a lock-icon event
                            // and show the upgrade promo.
                            if (ViewProfileActivity.listType != null && ViewProfileActivity.listType.equalsIgnoreCase("nearbymatches")) {
                                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.category_Dvm_promotion), context.getResources().getString(R.string.nearby_viewprofile), context.getResources().getString(R.string.dvm_lebel_lock_icon), 1);
                            } else {
                                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.category_Dvm_promotion), context.getResources().getString(R.string.viewprofile), context.getResources().getString(R.string.dvm_lebel_lock_icon), 1);
                            }
                            CommonUtilities.getInstance().showPromoPopup(context, context.getResources().getString(R.string.category_View_Profile));
                        }
                        break;
                }
                break;
            case R.id.tvEditEmail:
                if (CommonUtilities.getInstance().isNetAvailable(hostActivity)) {
                    startActivity(new Intent(hostActivity, EditEmailId.class));
                    CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_editprofile, R.string.action_editmail, R.string.action_editmail);
                } else {
                    CommonUtilities.getInstance().displayToastMessage(hostActivity.getResources().getString(R.string.network_msg), hostActivity);
                }
                break;
            case R.id.tvEditNumber:
                if (CommonUtilities.getInstance().isNetAvailable(hostActivity)) {
                    startActivity(new Intent(hostActivity, EditMobileno.class).putExtra("CallFrom", "1"));
                    CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_editprofile, R.string.action_editphone, R.string.action_editphone);
                } else {
                    CommonUtilities.getInstance().displayToastMessage(hostActivity.getResources().getString(R.string.network_msg), hostActivity);
                }
                break;
            case R.id.vp_continue_ignore_block_text:
                TimeElapseUtils.getInstance(context).trackStart(getString(R.string.name_event_load), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.category_View_Profile), getString(R.string.name_event_load), getString(R.string.vp_ignore_block_continue)));
                // BLOCKIGNORE "1" unblocks, and any other value removes the member from the ignore
                // list.
                if (profileModel.MEMBERINFO.STATUS.BLOCKIGNORE.equalsIgnoreCase("1")) {
                    CommonServiceCodes.getInstance().common_Ignore_Block_MarkasViewed("block", UrlGenerator.getRetrofitRequestUrlForPost(35), context, profileMatriId, listPosition, 2, getString(R.string.Toast_UnBlock) + " " + maskedMatriId, true, "", "View Profile - ");
                } else {
                    CommonServiceCodes.getInstance().common_Ignore_Block_MarkasViewed("ignore", UrlGenerator.getRetrofitRequestUrlForPost(34), context, profileMatriId, listPosition, 2, getString(R.string.Toast_Remove_Ignore) + " " + maskedMatriId + " from Ignored list", true, "", "View Profile - ");
                }
                break;
            case R.id.vp_goback_ignore_block_text:
                Constants.DeepLinkAvailable = false;
                // The list cleanup below is skipped for a single-profile view. That view's flag is
                // simply reset.
                if (!Constants.isSingleProfile) {
                    if (fabAction != null && (fabAction.equalsIgnoreCase("partner_pref") || fabAction.equalsIgnoreCase("parent_contact"))) {
                        hostActivity.finish();
                    } else if (hostActivity.getIntent().getIntExtra("action", 0) == 1) {
                        hostActivity.finish();
                        // Returns instead of breaking, so the deep-link and launchSource handling
                        // below does not run for this launch.
                        return;
                    }
                    // Profiles changed from this screen are removed from the shared list, so the
                    // blocked or ignored tab no longer shows them.
                    if (Constants.blockedIgnoredProfilesFromViewProfile != null && Constants.blockedIgnoredProfilesFromViewProfile.size() > 0 && Constants.alllistdata != null && Constants.alllistdata.size() > 0) {
                        if (Constants.selectedTabName.equalsIgnoreCase(hostActivity.getResources().getString(R.string.blockedProfiles))) {
                            Constants.alllistdata.removeAll(Constants.blockedIgnoredProfilesFromViewProfile);
                            Constants.searchProfileAdapter.notifyDataSetChanged();
                        } else if (Constants.selectedTabName.equalsIgnoreCase(hostActivity.getResources().getString(R.string.ignoredProfiles))) {
                            Constants.alllistdata.removeAll(Constants.blockedIgnoredProfilesFromViewProfile);
                            Constants.searchProfileAdapter.notifyDataSetChanged();
                        }
                    }
                    if (Constants.searchProfileAdapter != null) {
                        // Keeps the saved scroll position within the list, which may have shrunk
                        // after the removal above.
                        if (Constants.lastVisiItmPosListOrGrid >= Constants.alllistdata.size()) {
                            Constants.lastVisiItmPosListOrGrid = Constants.searchProfileAdapter.getValidPosition(Constants.alllistdata.size());
                        } else {
                            Constants.lastVisiItmPosListOrGrid = Constants.searchProfileAdapter.getValidPosition(Constants.lastVisiItmPosListOrGrid);
                        }
                    }
                } else {
                    Constants.isSingleProfile = false;
                }
                // Deep-link launches drop the cached list and then take the same route back as a
                // push launch.
                if (Constants.isFromDeepLinking) {
                    Constants.alllistdata = null;
                    ViewProfileActivity.launchSource = "frompush";
                }
                if (ViewProfileActivity.launchSource == null) {
                    hostActivity.onBackPressed();
                } else if (ViewProfileActivity.launchSource.equalsIgnoreCase("frompush")) {
                    intent = new Intent(context, HomeScreenActivity.class);
                    ((Activity) context).finish();
                    startActivity(intent);
                } else if (ViewProfileActivity.launchSource.equalsIgnoreCase("frompush") && Constants.home != null) {
                    ((Activity) context).finish();
                }
                break;
            case R.id.vp_phone:
                showPhoneContact(view.getId(), false);
                break;
            case R.id.tvManagePhotoAdd:
                if (CommonUtilities.getInstance().isNetAvailable(context)) {
                    startActivity(new Intent(context, ManagePhotosActivity.class));
                    CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_editprofile, R.string.action_addphoto, R.string.action_addphoto);
                } else {
                    CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.network_msg), context);
                }
                break;
            case R.id.tvAddHoroscope:
                if (CommonUtilities.getInstance().isNetAvailable(hostActivity)) {
                    // Request code 1 identifies the horoscope result in the activity-result
                    // callback. Code 100 below is the communication history, and code 9001 is the
                    // strict filter.
                    startActivityForResult(new Intent(hostActivity, HoroscopeGenration.class).putExtra("CallFrom", "2"), 1);
                    CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_editprofile, R.string.action_addhoro, R.string.action_addhoro);
                } else {
                    CommonUtilities.getInstance().displayToastMessage(hostActivity.getResources().getString(R.string.network_msg), hostActivity);
                }
                break;
            case R.id.tvReqHoroscope:
                if (CommonUtilities.getInstance().isNetAvailable(hostActivity)) {
                    // A tag of 0 sends a horoscope request, with code "5", to this member. A tag
                    // of 1 opens the horoscope directly. With no tag, nothing happens.
                    if (btnSendInterest.getTag() != null && btnSendInterest.getTag().equals(0)) {
                        shortlistMember("5", ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
                        lastRequestName = "Horoscope";
                        CommonServiceCodes.getInstance().sendFATrack(context, context.getResources().getString(R.string.category_vp), "Request_" + lastRequestName.replace(" ", ""), context.getResources().getString(R.string.category_vp));
                    } else if (btnSendInterest.getTag() != null && btnSendInterest.getTag().equals(1)) {
                        requestHoroscope();
                    }
                } else {
                    CommonUtilities.getInstance().displayToastMessage(hostActivity.getResources().getString(R.string.network_msg), hostActivity);
                }
                break;
            case R.id.tvViewHoroscope:
                if (CommonUtilities.getInstance().isNetAvailable(hostActivity)) {
                    requestHoroscope();
                } else {
                    CommonUtilities.getInstance().displayToastMessage(hostActivity.getResources().getString(R.string.network_msg), hostActivity);
                }
                break;
            case R.id.connection_timeout_id:
                if (CommonUtilities.getInstance().isNetAvailable(context)) {
                    errorLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                    toolbar.setBackgroundColor(ColorResources.getColor(context, R.color.colorPrimary));
                    coordinatorLayout.setVisibility(View.VISIBLE);
                    // Retry reloads through the pager's adapter when there is one. Otherwise the
                    // host activity is recreated.
                    if (viewPager != null && viewPager.getAdapter() != null) {
                        viewPager.getAdapter().i();
                    } else {
                        hostActivity.recreate();
                    }
                } else {
                    CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.network_msg), context);
                }
                break;
            case R.id.txt_more_conversation:
            case R.id.txtAddCommHistory:
                // Uses the first comma-separated entry of habitsKey as the file name. For example,
                // "a.jpg,b.jpg" gives PHOTOPATH + "/a.jpg".
                String imgUrl = profileModel.MEMBERPHOTOINFO.PHOTOPATH + "/" + habitsKey.split(",")[0];
                communicationBundle = new Bundle();
                communicationBundle.putString("oppMatriID", ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
                communicationBundle.putString("maskedOppMatriID", profileModel.MEMBERINFO.OPPOSITEMATRIID.MASKEDMATRIID);
                communicationBundle.putString("oppName", ViewProfileModelNew.fetchValue(autoFillInfo));
                communicationBundle.putString("oppImage", imgUrl);
                communicationBundle.putString("oppPublish", profileModel.MEMBERINFO.STATUS.PUBLISH);
                communicationBundle.putString("oppPhoneProtected", profileModel.MEMBERINFO.STATUS.PHONE_PROTECTED);
                intent = new Intent(context, CommunicationHistory.class);
                intent.putExtras(communicationBundle);
                startActivityForResult(intent, 100);
                break;
            case R.id.moreabtme_edit:
                // Each edit button passes its own title and section code. The third argument is
                // shared between some sections, such as habits and lifestyle.
                loadEditProfile(aboutMeTitle.getText().toString(), 2053, 2131231563);
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_editprofile, R.string.screen_editabout, R.string.screen_editabout);
                break;
            case R.id.religiousdetails_edit:
                loadEditProfile(context.getResources().getString(R.string.vp_religious_title), 2055, 2131231472);
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_editprofile, R.string.screen_editreligious, R.string.screen_editreligious);
                break;
            case R.id.basicdetails_edit:
                loadEditProfile(context.getResources().getString(R.string.vp_basic_title), 2054, 2131231567);
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_editprofile, R.string.screen_editbasic, R.string.screen_editbasic);
                break;
            case R.id.location_edit:
                loadEditProfile(context.getResources().getString(R.string.vp_location_title), 2057, 2131231329);
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_editprofile, R.string.screen_editlocation, R.string.screen_editlocation);
                break;
            case R.id.memberfamilyinfo_edit:
                loadEditProfile(context.getResources().getString(R.string.vp_family_title), 2058, 2131230815);
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_editprofile, R.string.screen_editfamily, R.string.screen_editfamily);
                break;
            case R.id.professionalinfo_edit:
                loadEditProfile(context.getResources().getString(R.string.vp_professional_title), 2056, 2131230839);
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_editprofile, R.string.screen_editprofession, R.string.screen_editprofession);
                break;
            case R.id.memberlifestyle_edit:
                loadEditProfile(context.getResources().getString(R.string.vp_lifestyle_title), 2061, 2131231095);
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_editprofile, R.string.screen_edithobbies, R.string.screen_edithobbies);
                break;
            case R.id.habits_edit:
                loadEditProfile(context.getResources().getString(R.string.vp_habits_title), 2060, 2131231095);
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_editprofile, R.string.screen_edithabits, R.string.screen_edithabits);
                break;
            case R.id.aboutmyfamily_edit:
                loadEditProfile(context.getResources().getString(R.string.vp_aboutmyfamily_title), 2059, 2131231563);
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_editprofile, R.string.screen_editabtfam, R.string.screen_editabtfam);
                break;
            case R.id.aboutmypartner_edit:
                loadEditProfile(context.getResources().getString(R.string.vp_aboutmypartner_title), 2062, 2131231563);
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_editpp, R.string.screen_editabtpartner, R.string.screen_editabtpartner);
                break;
            //partner_pref
            case R.id.partnerbasicdetail_edit:
                loadEditProfile(context.getResources().getString(R.string.vp_basic_title), 2063, 2131231567);
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_editpp, R.string.screen_editpartnerbasic, R.string.screen_editpartnerbasic);
                break;
            case R.id.partnerreligious_edit:
                loadEditProfile(context.getResources().getString(R.string.vp_religious_pref_title), 2064, 2131231472);
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_editpp, R.string.screen_editpartnerreligious, R.string.screen_editpartnerreligious);
                break;
            case R.id.partnerprofessional_edit:
                loadEditProfile(context.getResources().getString(R.string.vp_professional_pref_title), 2065, 2131230839);
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_editpp, R.string.screen_editpartnerprof, R.string.screen_editpartnerprof);
                break;
            case R.id.partnerlocation_edit:
                loadEditProfile(context.getResources().getString(R.string.vp_location_pref_title), 2066, 2131231329);
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_editpp, R.string.screen_editpartnerloc, R.string.screen_editpartnerloc);
                break;
            case R.id.partnerhabits_edit:
                loadEditProfile(context.getResources().getString(R.string.vp_habit_pref_title), 2067, 2131231095);
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_editpp, R.string.screen_editpartnerhabits, R.string.screen_editpartnerhabits);
                break;
            case R.id.imgBasic:
            case R.id.imgBasic_appbar:
                try {
                    appBarLayout.e(false);
                    Point size = new Point();
                    ((Activity) context).getWindowManager().getDefaultDisplay().getSize(size);
                    appBarLayout.e(false);
                    scrollView.smoothScrollTo(0, 0);
                    CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_viewprofile, R.string.action_vpbasic, R.string.screen_viewprofile);
                } catch (Exception e) {
                    ExceptionTrack.getInstance().TrackLog(e);
                }
                break;
            case R.id.imgHoro:
            case R.id.imgHoro_appbar:
                appBarLayout.e(false);
                appbarTitleLayout.setVisibility(View.VISIBLE);
                basicInfoLayout.setVisibility(View.GONE);
                scrollToSection(actionsLayout);
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_viewprofile, R.string.action_vphoro, R.string.screen_viewprofile);
                break;
            case R.id.imgFamily:
            case R.id.imgFamily_appbar:
                appBarLayout.e(false);
                appbarTitleLayout.setVisibility(View.VISIBLE);
                basicInfoLayout.setVisibility(View.GONE);
                scrollToSection(familyInfoContainer);
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_viewprofile, R.string.action_vpfamily, R.string.screen_viewprofile);
                break;
            case R.id.imgPartner:
            case R.id.imgPartner_appbar:
            case R.id.prgMatchScore:
                appBarLayout.e(false);
                appbarTitleLayout.setVisibility(View.VISIBLE);
                basicInfoLayout.setVisibility(View.GONE);
                scrollToSection(matchScoreLayout);
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_viewprofile, R.string.action_vppartner, R.string.screen_viewprofile);
                break;
            case R.id.imgContact:
            case R.id.imgContact_appbar:
                appBarLayout.e(false);
                appbarTitleLayout.setVisibility(View.VISIBLE);
                basicInfoLayout.setVisibility(View.GONE);
                scrollToSection(contactLayout2);
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_viewprofile, R.string.action_vpcontact, R.string.screen_viewprofile);
                break;
            case R.id.txtManageStrictFilter:
                fillBasicPreferences();
                Bundle bundle = new Bundle();
                // fillBasicPreferences must run first so that photoAdapterItems holds the current
                // preferences when they are sent.
                bundle.putSerializable("strictArrayList", photoAdapterItems);
                intent = new Intent(getActivity(), StrictFilterActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 9001);
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_editprofile, R.string.action_strict, R.string.action_strict);
                break;

        }
    }

}
