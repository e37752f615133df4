package app.viewprofile;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import com.banglamatrimony.R;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.model.EI_PM_OperationModel;
import com.brinora.data.model.EditprofileModel;
import com.brinora.data.model.HoroscopeModel;
import com.brinora.data.model.ProfileActionModel;
import com.brinora.data.model.ViewProfileModelNew;
import com.brinora.helpers.CustomButton;
import com.brinora.helpers.CustomTextView;
import com.brinora.ui.activities.DailymatchesMainActivity;
import com.brinora.ui.activities.HoroscopeActivity;
import com.brinora.ui.activities.ViewProfileActivity;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.google.android.material.appbar.AppBarLayout;

import java.io.IOException;
import java.util.ArrayList;
import app.util.ParameterMap;
import listeners.ActionListener;
import app.network.ResponseListener;
import retrofit2.Response;
import compat.ColorResources;

public final class ViewProfileFragment extends Fragment implements ResponseListener, View.OnClickListener, SwipeRefreshLayout.f, ShortlistDialogFragment.ResultListener, ActionListener, AppBarLayout.d_2 {

    public ViewProfileModelNew profileModel;
    public static String lastRequestName = "";
    public static boolean actionInProgress = false;
    public FragmentManager fragmentManager;
    public Context context = null;
    public int listPosition = 0;
    public ProgressDialog progressDialog = null;
    public ViewProfileFragment activeFragment = null;
    public boolean backPressed = false;
    public boolean canShortlist = true;
    public boolean getHeightText = false;
    public String editProfileTab;
    public CustomTextView contactTextView;
    public ParameterMap autoFillInfo;
    public TextView headerText, contentNameText, educationStatus;
    public Activity hostActivity;
    public ViewPager viewPager;
    public int currentPhotoIndex;
    public String getSortOrderKey = "", memberPhoto = "", profileMatriId = "";
    public String callSource;
    public String replyMessage = null;
    public int pageSize;
    public LinearLayout interestLayout = null, actionLayout = null, messageLayout = null;
    public View contactSection = null;
    public ParameterMap genderField, createdByField;
    public TextView shortlistText = null, complexionText = null, drinkingText = null, headlineView = null, familyInfoText = null, infoText = null, actionButton6 = null, commRightButtonText = null, messageText = null;
    public CustomButton sendInterestButton = null;
    public TableLayout detailsTable3 = null, familyTable = null, contactTable = null;
    public View dividerA = null, callView = null, chatView = null, footerView = null;
    public NestedScrollView scrollView = null;
    public ImageView badgeIcon2;
    public AppBarLayout appBarLayout;
    public TextView horoscopeAppbarTitle;
    public boolean canReply = true;
    public Bundle argsBundle = null;
    public String conversationId = null;
    public String[] tabTitles = null;

    @Override
    public final void onReceiveResult(int serviceCode, Response response) {
        try {
            // The flag is cleared before any branch runs, so a response of any code, or one that
            // throws, releases the next action request.
            actionInProgress = false;
            switch (serviceCode) {
                // Shortlist
                case 11: {
                    // A fresh Bundle is built for each response so that keys left over from an
                    // earlier dialog, such as promo fields, are not carried into this one.
                    argsBundle = new Bundle();
                    if (response == null) {
                        break;
                    }
                    try {
                        ShortlistDialogFragment shortlistdialog = new ShortlistDialogFragment();
                        ProfileActionModel profileActionModel = RetrofitConnect.getInstance().dataConvertor(response, ProfileActionModel.class);
                        CommonUtilities.getInstance().cancelProgressDialog(context);
                        if (CommonUtilities.getInstance().isServiceResponseValidOrNot(profileActionModel.RESPONSECODE, profileActionModel.ERRORDESC)) {
                            // profileMatriId is compared with the list entry before writing, so a
                            // stale listPosition that points at another member leaves that row
                            // unchanged.
                            if (profileMatriId != null && Constants.alllistdata != null && Constants.alllistdata.size() > 0 && profileMatriId.equalsIgnoreCase(Constants.alllistdata.get(listPosition).MATRIID)) {
                                Constants.alllistdata.get(listPosition).PROFILESHORTLISTED = "Y";
                            }

                            // This list is indexed by the activity's selectedPosition, not
                            // listPosition. It is updated only when the screen was opened from
                            // "dashRevamp".
                            if (profileMatriId != null && Constants.communicationList != null && Constants.communicationList.size() > 0 && callSource != null && callSource.equalsIgnoreCase("dashRevamp") && profileMatriId.equalsIgnoreCase(Constants.communicationList.get(ViewProfileActivity.selectedPosition).MATRIID)) {
                                Constants.communicationList.get(ViewProfileActivity.selectedPosition).PROFILESHORTLISTED = "Y";
                            }

                            // Reading COMMUNICATIONCOUNT assumes LASTCONVERSATION and the count
                            // are present. If either is null, the catch below ends the shortlist
                            // handling after the list flags are already set.
                            getHeightText = profileModel.LASTCONVERSATION.COMMUNICATIONCOUNT.equalsIgnoreCase("0");
                            // The local model is marked as shortlisted so later checks on this
                            // screen see the new state without reloading.
                            profileModel.MEMBERINFO.STATUS.SHORTLISTED_STATUS = "1"; // Made Shortlist As a Success

                            Constants.selected_list_item_position = listPosition;
                            Constants.isCommunicationHappen = true;
                            shortlistText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.shortlist_active, 0, 0);
                            shortlistText.setText(getString(R.string.Shortlisted));
                            // The fragment registers itself as the active listener before the
                            // dialog opens. The "634" branch below reuses whatever activeFragment
                            // already holds.
                            activeFragment = this;
                            shortlistdialog.setResultListener(this);
                            argsBundle.putString("shortlistmatriid", ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
                            argsBundle.putString("shortlistoperation", "makeshortlist");
                            argsBundle.putString("shortlistmatriidname", ViewProfileModelNew.fetchValue(autoFillInfo));
                            argsBundle.putString("memberphoto", memberPhoto);
                            if (ViewProfileActivity.matchSource != null && ViewProfileActivity.matchSource.equalsIgnoreCase("ExtendedMatches")) {
                                argsBundle.putString("fromGA", "ExtMatchesinMatches_vp");
                            } else if (ViewProfileActivity.matchSource != null && ViewProfileActivity.matchSource.equalsIgnoreCase("ExtendedLatestMatches")) {
                                argsBundle.putString("fromGA", "ExtMatchesinLatestMatches_vp");
                            } else if (ViewProfileActivity.matchSource != null && ViewProfileActivity.matchSource.equalsIgnoreCase("nearbymatches")) {
                                argsBundle.putString("fromGA", "nearby_vp");
                            } else {
                                argsBundle.putString("fromGA", "View_Profile");
                            }
                            if (ViewProfileActivity.fromPage != null) {
                                argsBundle.putString("fromPage", ViewProfileActivity.fromPage);
                            }
                            // The dialog offers the send-interest call to action only when there
                            // has been no communication yet, that is, when the count is "0".
                            argsBundle.putBoolean("showEICTA", getHeightText);
                            shortlistdialog.setArguments(argsBundle);
                            shortlistdialog.show(fragmentManager, "shortlist_or_delete");
                            // Further shortlist taps are blocked only after a successful
                            // shortlist. Error codes leave canShortlist unchanged.
                            canShortlist = false;
                        } else {
                            // "634" is treated as already shortlisted. It opens the same dialog
                            // with a different operation and gives no fromGA variant per match
                            // source.
                            if (profileActionModel.RESPONSECODE.equalsIgnoreCase("634")) {
                                shortlistdialog.setResultListener(activeFragment);
                                argsBundle.putString("shortlistmatriid", ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
                                argsBundle.putString("shortlistoperation", "alreadymakeshortlisted");
                                argsBundle.putString("memberphoto", memberPhoto);
                                argsBundle.putString("fromGA", "View_Profile");
                                shortlistdialog.setArguments(argsBundle);
                                shortlistdialog.show(fragmentManager, "shortlist_or_delete");
                            } else if (profileActionModel.RESPONSECODE.equalsIgnoreCase("616")) {
                                CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.error_616), context);
                            } else {
                                CommonUtilities.getInstance().displayToastMessage(profileActionModel.ERRORDESC, context);
                            }
                        }
                    } catch (Exception ex) {
                        ExceptionTrack.getInstance().TrackResponseCatch(ex, serviceCode + "", response);
                    }
                    break;
                }

                // Send interest response
                case 302: {
                    try {
                        argsBundle = new Bundle();
                        if (response != null) {
                            ShortlistDialogFragment shortlistdialog = new ShortlistDialogFragment();
                            EI_PM_OperationModel eiOperationModel = RetrofitConnect.getInstance().dataConvertor(response, EI_PM_OperationModel.class);
                            // "923" is handled exactly like "200". Both count as a sent interest,
                            // and the code is passed on to the dialog as mutualResCode.
                            if (eiOperationModel.RESPONSECODE.equalsIgnoreCase("200") || eiOperationModel.RESPONSECODE.equalsIgnoreCase("923")) {
                                if (profileMatriId != null && Constants.alllistdata != null && Constants.alllistdata.size() > 0 && profileMatriId.equalsIgnoreCase(Constants.alllistdata.get(listPosition).MATRIID)) {
                                    Constants.alllistdata.get(listPosition).MSGINT = "1";
                                }

                                /**
                                 * If Came From DailyMatches
                                 **/
                                if (ViewProfileActivity.fromFragment.equalsIgnoreCase("DailyMatches")) {
                                    DailymatchesMainActivity.needsRefresh = true;
                                }


                                profileModel.MEMBERINFO.STATUS.INTERESTFLAGS = "1"; // Made Interest As A Success

                                Constants.selected_list_item_position = listPosition;
                                Constants.isCommunicationHappen = true;

                                // This listener is set from the previous activeFragment, before it
                                // is reassigned to this. The dialog actually shown below gets its
                                // own listener.
                                shortlistdialog.setResultListener(activeFragment);
                                getSortOrderKey = "yes";
                                activeFragment = this;
                                // Free members see the yet-to-respond message along with the
                                // interest dialog or the relationship-manager popup. Paid members
                                // get the same layout change but go straight to the mail composer.
                                if (!Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                                    callView.setVisibility(View.VISIBLE);
                                    chatView.setVisibility(View.GONE);
                                    actionLayout.setVisibility(View.GONE);
                                    messageLayout.setVisibility(View.GONE);
                                    contactSection.setVisibility(View.GONE);
                                    canReply = false;
                                    scrollView.scrollTo(0, 0);
                                    appBarLayout.e(true);
                                    replyMessage = context.getResources().getString(R.string.sm_yetto_respond);

                                    // For gender "2", the message is changed by replacing every
                                    // "her" in the resource text with "him", which includes
                                    // matches inside longer words.
                                    if (Constants.USER_GENDER.equalsIgnoreCase("2")) {
                                        replyMessage = context.getResources().getString(R.string.sm_yetto_respond).replace("her", "him");

                                    }
                                    messageText.setText(CommonUtilities.getInstance().setFromHtml(replyMessage));
                                    messageText.setMovementMethod(LinkMovementMethod.getInstance());
                                    actionButton6.setText("Send Mail");

                                    /**
                                     * RM Popup
                                     */
                                    if ((profileModel.MEMBERINFO.STATUS.SPECIAL_PRIV.equalsIgnoreCase("4") || profileModel.MEMBERINFO.STATUS.SPECIAL_PRIV.equalsIgnoreCase("10")) && !profileModel.MEMBERINFO.STATUS.RMDIDNUMBER.trim().equalsIgnoreCase(""))
                                        showRmDialog();
                                    else {
                                        ShortlistDialogFragment shortlistDilalog = new ShortlistDialogFragment();
                                        shortlistDilalog.setResultListener(activeFragment);
                                        argsBundle.putString("shortlistmatriid", ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
                                        argsBundle.putString("shortlistoperation", "sendinterest");
                                        argsBundle.putString("mutualResCode", eiOperationModel.RESPONSECODE);
                                        // MSGIDS falls back to an empty string here. The
                                        // paid-member calls below read INTERESTSTATS.MSGIDS
                                        // without a null check.
                                        argsBundle.putString("msgids", eiOperationModel.INTERESTSTATS != null && eiOperationModel.INTERESTSTATS.MSGIDS != null ? eiOperationModel.INTERESTSTATS.MSGIDS : "");
                                        if (ViewProfileActivity.matchSource != null && ViewProfileActivity.matchSource.equalsIgnoreCase("ExtendedLatestMatches"))
                                            argsBundle.putString("fromGA", "ExtendedLatestMatches_vp");
                                        else if (ViewProfileActivity.matchSource != null && ViewProfileActivity.matchSource.equalsIgnoreCase("ExtendedMatches"))
                                            argsBundle.putString("fromGA", "ExtendedMatches_vp");
                                        else if (ViewProfileActivity.matchSource != null && ViewProfileActivity.matchSource.equalsIgnoreCase("nearbymatches"))
                                            argsBundle.putString("fromGA", "nearby_vp");
                                        else
                                            argsBundle.putString("fromGA", "View_Profile");

                                        argsBundle.putString("memberphoto", memberPhoto);

                                        /*** only For Send Interest PCS promo from Viewprofile Screen ***/
                                        argsBundle.putBoolean("pcsPromo", true);
                                        argsBundle.putString("profileCreatedBy", ViewProfileModelNew.fetchValue(createdByField));
                                        // Promo keys are added only when the server sets SHOWPROMO
                                        // to "1". Otherwise the dialog gets no promo fields at
                                        // all.
                                        if (eiOperationModel.EIPROMO != null && eiOperationModel.EIPROMO.SHOWPROMO.equalsIgnoreCase("1")) {
                                            argsBundle.putString("showpromo", eiOperationModel.EIPROMO.SHOWPROMO);
                                            argsBundle.putString("imageurl", eiOperationModel.EIPROMO.IMAGEURL);
                                            argsBundle.putString("buttonname", eiOperationModel.EIPROMO.BUTTONNAME);
                                            argsBundle.putString("direction", eiOperationModel.EIPROMO.PAYMENTREDIRECTION);
                                            argsBundle.putString("title", eiOperationModel.EIPROMO.TITLE);
                                            argsBundle.putString("galabel", eiOperationModel.EIPROMO.GALABEL);
                                        }

                                        shortlistDilalog.setArguments(argsBundle);
                                        shortlistDilalog.show(fragmentManager, "sendinterest");
                                    }
                                } else {
                                    if (Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                                        callView.setVisibility(View.VISIBLE);
                                        chatView.setVisibility(View.GONE);
                                        actionLayout.setVisibility(View.GONE);
                                        canReply = false;
                                        contactSection.setVisibility(View.GONE);
                                        scrollView.scrollTo(0, 0);
                                        appBarLayout.e(true);
                                        // For gender "2", the message comes from a different
                                        // resource, sm_yetto_respond_paid, than the default,
                                        // sm_yetto_respond_after_24hrs_paid.
                                        replyMessage = context.getResources().getString(R.string.sm_yetto_respond_after_24hrs_paid);
                                        if (Constants.USER_GENDER.equalsIgnoreCase("2")) {
                                            replyMessage = context.getResources().getString(R.string.sm_yetto_respond_paid).replace("her", "him");
                                        }
                                        messageText.setText(CommonUtilities.getInstance().setFromHtml(replyMessage));
                                        messageText.setMovementMethod(LinkMovementMethod.getInstance());
                                        actionButton6.setText("Send Mail");
                                        /**
                                         * RM Popup
                                         */
                                        if ((profileModel.MEMBERINFO.STATUS.SPECIAL_PRIV.equalsIgnoreCase("4") || profileModel.MEMBERINFO.STATUS.SPECIAL_PRIV.equalsIgnoreCase("10")) && !profileModel.MEMBERINFO.STATUS.RMDIDNUMBER.trim().equalsIgnoreCase("")) {
                                            showRmDialog();
                                        } else if (ViewProfileActivity.matchSource != null && ViewProfileActivity.matchSource.equalsIgnoreCase("ExtendedLatestMatches")) {
                                            // The paid path passes the operation
                                            // "paidmember_viewprofile". The null-response path in
                                            // case 13 passes "paidmember" with empty message IDs.
                                            CommonServiceCodes.getInstance().sendMailAutoFill(context, activeFragment, ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID), "paidmember_viewprofile", "sendmail", "ExtendedLatestMatches_vp", eiOperationModel.INTERESTSTATS.MSGIDS, ViewProfileModelNew.fetchValue(autoFillInfo), memberPhoto);
                                        } else if (ViewProfileActivity.matchSource != null && ViewProfileActivity.matchSource.equalsIgnoreCase("ExtendedMatches")) {
                                            CommonServiceCodes.getInstance().sendMailAutoFill(context, activeFragment, ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID), "paidmember_viewprofile", "sendmail", "ExtendedMatches_vp", eiOperationModel.INTERESTSTATS.MSGIDS, ViewProfileModelNew.fetchValue(autoFillInfo), memberPhoto);
                                        } else if (ViewProfileActivity.matchSource != null && ViewProfileActivity.matchSource.equalsIgnoreCase("nearbymatches")) {
                                            CommonServiceCodes.getInstance().sendMailAutoFill(context, activeFragment, ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID), "paidmember_viewprofile", "sendmail", "nearby_vp", eiOperationModel.INTERESTSTATS.MSGIDS, ViewProfileModelNew.fetchValue(autoFillInfo), memberPhoto);
                                        } else
                                            CommonServiceCodes.getInstance().sendMailAutoFill(context, activeFragment, ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID), "paidmember_viewprofile", "sendmail", "View_Profile", eiOperationModel.INTERESTSTATS.MSGIDS, ViewProfileModelNew.fetchValue(autoFillInfo), memberPhoto);
                                    }
                                }
                            } else if (eiOperationModel.RESPONSECODE.equalsIgnoreCase("628")) {
                                ShortlistDialogFragment exceededdialog = new ShortlistDialogFragment();
                                argsBundle.putString("shortlistmatriid", ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
                                argsBundle.putString("shortlistoperation", "exceedsendinterestlimit");
                                argsBundle.putString("memberphoto", memberPhoto);
                                if (ViewProfileActivity.matchSource != null && ViewProfileActivity.matchSource.equalsIgnoreCase("nearbymatches"))
                                    argsBundle.putString("fromGA", "nearby_vp");
                                else
                                    argsBundle.putString("fromGA", "View_Profile");

                                exceededdialog.setArguments(argsBundle);
                                exceededdialog.show(fragmentManager, "exceedsendinterest");
                            } else if (eiOperationModel.RESPONSECODE.equalsIgnoreCase("637")) {
                                ShortlistDialogFragment exceededdialog = new ShortlistDialogFragment();
                                argsBundle.putString("shortlistmatriid", ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
                                argsBundle.putString("shortlistoperation", "alreadyinterestsent");
                                argsBundle.putString("memberphoto", memberPhoto);
                                if (ViewProfileActivity.matchSource != null && ViewProfileActivity.matchSource.equalsIgnoreCase("nearbymatches"))
                                    argsBundle.putString("fromGA", "nearby_vp");
                                else
                                    argsBundle.putString("fromGA", "View_Profile");

                                exceededdialog.setArguments(argsBundle);
                                exceededdialog.show(fragmentManager, "alreadyinterestsent");
                            } else if (eiOperationModel.RESPONSECODE.equalsIgnoreCase("616")) {
                                CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.error_616), context);
                            } else {
                                // "708" with an active promo opens the payment popup instead of a
                                // toast. The list order (image, button, redirection, title, show
                                // flag) is what showPaymentPopup receives.
                                if (eiOperationModel.RESPONSECODE.equalsIgnoreCase("708") && eiOperationModel.EIPROMO != null && eiOperationModel.EIPROMO.SHOWPROMO.equalsIgnoreCase("1")) {
                                    ArrayList<String> promoList = new ArrayList<>();
                                    promoList.add(eiOperationModel.EIPROMO.IMAGEURL);
                                    promoList.add(eiOperationModel.EIPROMO.BUTTONNAME);
                                    promoList.add(eiOperationModel.EIPROMO.PAYMENTREDIRECTION);
                                    promoList.add(eiOperationModel.EIPROMO.TITLE);
                                    promoList.add(eiOperationModel.EIPROMO.SHOWPROMO);
                                    CommonUtilities.getInstance().showPaymentPopup(context, promoList, false, null, context.getResources().getString(R.string.category_View_Profile), eiOperationModel.EIPROMO.GALABEL);
                                } else
                                    CommonUtilities.getInstance().displayToastMessage(eiOperationModel.ERRORDESC, context);
                            }
                        }
                    } catch (Exception ex) {
                        ExceptionTrack.getInstance().TrackResponseCatch(ex, serviceCode + "", response);
                    }
                    break;
                }

                // Send interest, or send mail when no response is given
                case 13: {
                    try {
                        // A null response here does not mean failure. It is the path for sending
                        // mail when the action button no longer reads "Send Interest".
                        if (response != null) {
                            argsBundle = new Bundle();
                            EI_PM_OperationModel eiOperationModel = RetrofitConnect.getInstance().dataConvertor(response, EI_PM_OperationModel.class);
                            if (eiOperationModel.RESPONSECODE.equalsIgnoreCase("200") || eiOperationModel.RESPONSECODE.equalsIgnoreCase("923")) {
                                if (profileMatriId != null && Constants.alllistdata != null && Constants.alllistdata.size() > 0 && profileMatriId.equalsIgnoreCase(Constants.alllistdata.get(listPosition).MATRIID)) {
                                    Constants.alllistdata.get(listPosition).MSGINT = "1";
                                }
                                Constants.selected_list_item_position = listPosition;
                                Constants.isCommunicationHappen = true;
                                callView.setVisibility(View.VISIBLE);
                                chatView.setVisibility(View.GONE);
                                actionLayout.setVisibility(View.GONE);
                                canReply = false;
                                scrollView.scrollTo(0, 0);
                                appBarLayout.e(true);
                                messageText.setText(CommonUtilities.getInstance().setFromHtml(context.getResources().getString(R.string.sm_yetto_respond)));
                                actionButton6.setText("Send Mail");
                                // This drawable is passed as a raw resource ID rather than an
                                // R.drawable reference, so it depends on the build's generated ID
                                // staying the same.
                                actionButton6.setCompoundDrawablesWithIntrinsicBounds(2131231142, 0, 0, 0);
                                getSortOrderKey = "yes";
                                activeFragment = this;
                                ShortlistDialogFragment shortlistDilalog = new ShortlistDialogFragment();
                                shortlistDilalog.setResultListener(activeFragment);
                                argsBundle.putString("shortlistmatriid", ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
                                argsBundle.putString("shortlistoperation", "sendinterest");
                                argsBundle.putString("mutualResCode", eiOperationModel.RESPONSECODE);
                                // Unlike case 302, this reads INTERESTSTATS.MSGIDS without a null
                                // fallback. A missing INTERESTSTATS is caught below, after the
                                // layout has already been changed.
                                argsBundle.putString("msgids", eiOperationModel.INTERESTSTATS.MSGIDS);
                                if (ViewProfileActivity.matchSource != null && ViewProfileActivity.matchSource.equalsIgnoreCase("nearbymatches"))
                                    argsBundle.putString("fromGA", "nearby_vp");
                                else
                                    argsBundle.putString("fromGA", "View_Profile");
                                argsBundle.putString("memberphoto", memberPhoto);
                                if (eiOperationModel.EIPROMO != null && eiOperationModel.EIPROMO.SHOWPROMO.equalsIgnoreCase("1")) {
                                    argsBundle.putString("showpromo", eiOperationModel.EIPROMO.SHOWPROMO);
                                    argsBundle.putString("imageurl", eiOperationModel.EIPROMO.IMAGEURL);
                                    argsBundle.putString("buttonname", eiOperationModel.EIPROMO.BUTTONNAME);
                                    argsBundle.putString("direction", eiOperationModel.EIPROMO.PAYMENTREDIRECTION);
                                    argsBundle.putString("title", eiOperationModel.EIPROMO.TITLE);
                                    argsBundle.putString("galabel", eiOperationModel.EIPROMO.GALABEL);
                                }
                                shortlistDilalog.setArguments(argsBundle);
                                shortlistDilalog.show(fragmentManager, "sendinterest");
                            } else if (eiOperationModel.RESPONSECODE.equalsIgnoreCase("628")) {
                                ShortlistDialogFragment exceededdialog = new ShortlistDialogFragment();
                                argsBundle.putString("shortlistmatriid", ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
                                argsBundle.putString("shortlistoperation", "exceedsendinterestlimit");
                                argsBundle.putString("memberphoto", memberPhoto);
                                if (ViewProfileActivity.matchSource != null && ViewProfileActivity.matchSource.equalsIgnoreCase("nearbymatches"))
                                    argsBundle.putString("fromGA", "nearby_vp");
                                else
                                    argsBundle.putString("fromGA", "View_Profile");

                                exceededdialog.setArguments(argsBundle);
                                exceededdialog.show(fragmentManager, "exceedsendinterest");
                            } else if (eiOperationModel.RESPONSECODE.equalsIgnoreCase("637")) {
                                ShortlistDialogFragment exceededdialog = new ShortlistDialogFragment();
                                argsBundle.putString("shortlistmatriid", ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
                                argsBundle.putString("shortlistoperation", "alreadyinterestsent");
                                argsBundle.putString("memberphoto", memberPhoto);
                                if (ViewProfileActivity.matchSource != null && ViewProfileActivity.matchSource.equalsIgnoreCase("nearbymatches"))
                                    argsBundle.putString("fromGA", "nearby_vp");
                                else
                                    argsBundle.putString("fromGA", "View_Profile");

                                exceededdialog.setArguments(argsBundle);
                                exceededdialog.show(fragmentManager, "alreadyinterestsent");
                            } else if (eiOperationModel.RESPONSECODE.equalsIgnoreCase("616")) {
                                CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.error_616), context);
                            } else {
                                if (eiOperationModel.RESPONSECODE.equalsIgnoreCase("708") && eiOperationModel.EIPROMO != null && eiOperationModel.EIPROMO.SHOWPROMO.equalsIgnoreCase("1")) {
                                    ArrayList<String> promoList = new ArrayList<>();
                                    promoList.add(eiOperationModel.EIPROMO.IMAGEURL);
                                    promoList.add(eiOperationModel.EIPROMO.BUTTONNAME);
                                    promoList.add(eiOperationModel.EIPROMO.PAYMENTREDIRECTION);
                                    promoList.add(eiOperationModel.EIPROMO.TITLE);
                                    promoList.add(eiOperationModel.EIPROMO.SHOWPROMO);
                                    CommonUtilities.getInstance().showPaymentPopup(context, promoList, false, null, context.getResources().getString(R.string.category_View_Profile), eiOperationModel.EIPROMO.GALABEL);
                                } else
                                    CommonUtilities.getInstance().displayToastMessage(eiOperationModel.ERRORDESC, context);
                            }
                        } else if (!sendInterestButton.getText().toString().equalsIgnoreCase("Send Interest")) {
                            if (ViewProfileActivity.matchSource != null && ViewProfileActivity.matchSource.equalsIgnoreCase("nearbymatches"))
                                CommonServiceCodes.getInstance().sendMailAutoFill(context, activeFragment, ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID), "paidmember", "sendmail", "nearby_vp", "", ViewProfileModelNew.fetchValue(autoFillInfo), memberPhoto);
                            else
                                CommonServiceCodes.getInstance().sendMailAutoFill(context, activeFragment, ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID), "paidmember", "sendmail", "View_Profile", "", ViewProfileModelNew.fetchValue(autoFillInfo), memberPhoto);
                        }
                    } catch (Exception ex) {
                        ExceptionTrack.getInstance().TrackResponseCatch(ex, serviceCode + "", response);
                    }
                    break;
                }

                // Accept interest
                case 306: {
                    // Neither the response nor the converted model is checked for null here. A
                    // failure is handled only by the outer catch.
                    EI_PM_OperationModel acceptModel = RetrofitConnect.getInstance().dataConvertor(response, EI_PM_OperationModel.class);
                    if (acceptModel.RESPONSECODE.equalsIgnoreCase("200")) {
                        ShortlistDialogFragment acceptDialog = new ShortlistDialogFragment();
                        argsBundle = new Bundle();
                        argsBundle.putString("shortlistmatriid", ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
                        argsBundle.putString("memberphoto", memberPhoto);
                        argsBundle.putString("shortlistmatriidname", ViewProfileModelNew.fetchValue(autoFillInfo));
                        argsBundle.putString("shortlistoperation", "vp_acceptinterest_free");
                        acceptDialog.setArguments(argsBundle);
                        // Both branches hide the interest layout and set the accepted message.
                        // They differ only in the paid or free string resource.
                        if (Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                            interestLayout.setVisibility(View.GONE);
                            replyMessage = context.getResources().getString(R.string.rm_accepted_paid);
                            if (Constants.USER_GENDER.equalsIgnoreCase("2")) {
                                replyMessage = context.getResources().getString(R.string.rm_accepted_paid).replace("her", "him");
                            }
                            messageText.setText(CommonUtilities.getInstance().setFromHtml(replyMessage));
                            messageText.setMovementMethod(LinkMovementMethod.getInstance());
                            actionButton6.setText("Send Mail");
                        } else if (!Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                            interestLayout.setVisibility(View.GONE);
                            replyMessage = context.getResources().getString(R.string.rm_accepted);
                            if (Constants.USER_GENDER.equalsIgnoreCase("2")) {
                                replyMessage = context.getResources().getString(R.string.rm_accepted).replace("her", "him");
                            }
                            messageText.setText(CommonUtilities.getInstance().setFromHtml(replyMessage));
                            actionButton6.setText("Send Mail");
                            messageText.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                        // The accept dialog is shown for both paid and free members, after the
                        // message text is set.
                        acceptDialog.show(fragmentManager, "vp_acceptinterest_free");
                        // The quick-view tracking label depends on fromPage. A fromPage containing
                        // "MB" is tracked as "QUICK_VP", "INMPQuick" as a view reply, and
                        // everything else as "View_Profile".
                        if (ViewProfileActivity.isQuickView && ViewProfileActivity.fromPage != null && ViewProfileActivity.fromPage.contains("MB"))
                            CommonServiceCodes.getInstance().commonFATrack(context, context.getString(R.string.action_ei_accepted), ViewProfileActivity.fromPage, "QUICK_VP");
                        else if (ViewProfileActivity.isQuickView && ViewProfileActivity.fromPage.equalsIgnoreCase("INMPQuick"))
                            CommonServiceCodes.getInstance().commonFATrack(context, context.getString(R.string.action_pm_view_reply), ViewProfileActivity.fromPage, ViewProfileActivity.fromPage);
                        else
                            CommonServiceCodes.getInstance().commonFATrack(context, context.getString(R.string.action_ei_accepted), ViewProfileActivity.fromPage, "View_Profile");
                    } else {
                        CommonUtilities.getInstance().displayToastMessageLong(acceptModel.ERRORDESC, context);
                    }
                    break;
                }

                // Send reminder
                case 305: {
                    EI_PM_OperationModel reminderModel = RetrofitConnect.getInstance().dataConvertor(response, EI_PM_OperationModel.class);
                    if (reminderModel.RESPONSECODE.equalsIgnoreCase("200")) {
                        String responseCode = reminderModel.RESPONSECODE;
                        MessageDialogFragment reminderDialog = new MessageDialogFragment();
                        argsBundle = new Bundle();
                        argsBundle.putString("msgval", "sendreminder");
                        argsBundle.putString("memberphoto", memberPhoto);
                        argsBundle.putString("membername", ViewProfileModelNew.fetchValue(autoFillInfo));
                        argsBundle.putString("errorcode", responseCode);
                        argsBundle.putString("fromGA", "View_Profile");
                        reminderDialog.setArguments(argsBundle);
                        reminderDialog.show(fragmentManager, "sendreminder");
                    } else if (reminderModel.RESPONSECODE.equalsIgnoreCase("679")) {
                        MessageDialogFragment reminderDialog = new MessageDialogFragment();
                        argsBundle = new Bundle();
                        argsBundle.putString("msgval", "sendreminderlessthan24hrs");
                        argsBundle.putString("memberphoto", memberPhoto);
                        argsBundle.putString("fromGA", "View_Profile");
                        argsBundle.putString("membername", ViewProfileModelNew.fetchValue(autoFillInfo));
                        reminderDialog.setArguments(argsBundle);
                        reminderDialog.show(fragmentManager, "sendreminder");
                    } else if (reminderModel.RESPONSECODE.equalsIgnoreCase("616")) {
                        CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.error_616), context);
                    } else {
                        CommonUtilities.getInstance().displayToastMessageLong(reminderModel.ERRORDESC, context);
                    }
                    break;
                }

                // Marks the current list item after a mail is sent
                case 308: {
                    try {
                        // A null response is not checked first; the exception from reading
                        // RESPONSECODE is caught below and only tracked.
                        if (RetrofitConnect.getInstance().dataConvertor(response, EI_PM_OperationModel.class).RESPONSECODE.equalsIgnoreCase("200")) {
                            if (viewPager != null && Constants.alllistdata != null) {
                                // The index comes from the pager's current page, not listPosition,
                                // so this marks whichever list item is on screen when the reply
                                // arrives.
                                Constants.alllistdata.get(viewPager.getCurrentItem()).STATUS = "1";
                                // The item is written back into its own slot so that the list
                                // records the change as a set on that position.
                                Constants.alllistdata.set(viewPager.getCurrentItem(), Constants.alllistdata.get(viewPager.getCurrentItem()));
                            }
                        }
                    } catch (Exception ex) {
                        ExceptionTrack.getInstance().TrackResponseCatch(ex, serviceCode + "", response);
                    }
                    break;
                }
                // Edit profile
                case 2052: {
                    try {
                        if (response != null) {

                            // The parsed model is stored in the shared Constants before the edit
                            // screen opens, and openEditProfile uses the tab, photo index and page
                            // size saved when the request was made.
                            Constants.epModel = RetrofitConnect.getInstance().dataConvertor(response, EditprofileModel.class);
                            openEditProfile(editProfileTab, currentPhotoIndex, pageSize);
                        }
                    } catch (Exception ex) {
                        ExceptionTrack.getInstance().TrackResponseCatch(ex, serviceCode + "", response);
                    }
                    break;
                }

                // Request for missing profile details
                case 2025: {
                    try {
                        ProfileActionModel requestModel = RetrofitConnect.getInstance().dataConvertor(response, ProfileActionModel.class);
                        if (requestModel.RESPONSECODE.equalsIgnoreCase("200")) {
                            // Anything other than "Female", including an empty value, gets the
                            // male pronouns.
                            String possessive = ViewProfileModelNew.fetchValue(genderField).equalsIgnoreCase("Female") ? "her " : "his ";
                            String pronoun = ViewProfileModelNew.fetchValue(genderField).equalsIgnoreCase("Female") ? "she " : "he ";
                            // An empty lastRequestName means the request was for a horoscope. Any
                            // other name selects which section shows "Request Sent"; unrecognised
                            // names fall through to the contact view.
                            if (lastRequestName.trim().length() == 0) {
                                CommonUtilities.getInstance().displayToastMessage("You have sent horoscope request to  " + ViewProfileModelNew.fetchValue(autoFillInfo), context);
                            } else if (lastRequestName.equalsIgnoreCase("Professional Info")) {
                                complexionText.setVisibility(View.VISIBLE);
                                // The text is parsed as HTML twice, once to plain text and again
                                // into a spanned string.
                                complexionText.setText(CommonUtilities.getInstance().setFromHtml(CommonUtilities.getInstance().setFromHtml("Request Sent").toString()));
                                complexionText.setTextColor(ColorResources.getColor(context, R.color.green_1));
                            } else if (lastRequestName.equalsIgnoreCase("Member Family Info")) {
                                familyInfoText.setVisibility(View.VISIBLE);
                                familyInfoText.setText(CommonUtilities.getInstance().setFromHtml(CommonUtilities.getInstance().setFromHtml("Request Sent").toString()));
                                familyInfoText.setTextColor(ColorResources.getColor(context, R.color.green_1));
                            } else {
                                contactTextView.setText(CommonUtilities.getInstance().setFromHtml(CommonUtilities.getInstance().setFromHtml("Request Sent").toString()));
                                contactTextView.setTextColor(ColorResources.getColor(context, R.color.green_1));
                            }
                            if (lastRequestName.trim().length() != 0) {
                                // The confirmation is built from the pronouns above. For example,
                                // a female member and "Member Family Info" give "...when she adds
                                // her Member Family Info.".
                                CommonUtilities.getInstance().displayToastMessageLong("Your request was sent to " + ViewProfileModelNew.fetchValue(autoFillInfo) + " (" + profileModel.MEMBERINFO.OPPOSITEMATRIID.MASKEDMATRIID + "). You will be notified when " + pronoun + "adds " + possessive + lastRequestName + ".", context);
                            }
                            // The shared static request name is cleared after a successful
                            // response so that the next request starts empty. Error codes leave it
                            // set.
                            lastRequestName = "";
                        } else if (requestModel.RESPONSECODE.equalsIgnoreCase("616")) {
                            CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.error_616), context);
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(requestModel.ERRORDESC, context);
                        }
                    } catch (IOException | Resources.NotFoundException ex) {
                        ExceptionTrack.getInstance().TrackResponseCatch(ex, serviceCode + "", response);
                    } catch (Exception ex) {
                        ExceptionTrack.getInstance().TrackResponseCatch(ex, serviceCode + "", response);
                    }
                    break;
                }

                // View profile
                case 6: {
                    try {
                        if (response != null) {
                            profileModel = RetrofitConnect.getInstance().dataConvertor(response, ViewProfileModelNew.class);
                            // Conversation fields are copied only when a last communication
                            // exists. The masked ID below is copied on any 200, so a profile with
                            // no history still updates its list row.
                            if (profileModel.RESPONSECODE.equalsIgnoreCase("200") && profileModel.LASTCONVERSATION.LASTCOMMUNICATION != null) {
                                // The size check guards the get(listPosition) calls below; with 3
                                // items, listPosition 3 is skipped instead of throwing.
                                if (Constants.alllistdata != null && Constants.alllistdata.size() > 0 && Constants.alllistdata.size() > listPosition) {
                                    Constants.alllistdata.get(listPosition).MSGID = profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSGID;
                                    Constants.alllistdata.get(listPosition).MSG_TYPE = profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSG_TYPE;
                                    Constants.alllistdata.get(listPosition).STATUS = profileModel.LASTCONVERSATION.LASTCOMMUNICATION.STATUS;
                                    Constants.alllistdata.get(listPosition).MSGSENTREC = profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSGSENTREC;
                                    Constants.alllistdata.get(listPosition).INT_READ_STATUS = profileModel.LASTCONVERSATION.LASTCOMMUNICATION.INT_READ_STATUS;
                                    Constants.alllistdata.get(listPosition).OPPOSITEMATRIID = ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID);
                                    Constants.alllistdata.set(listPosition, Constants.alllistdata.get(listPosition));
                                }
                            }
                            if (profileModel.RESPONSECODE.equalsIgnoreCase("200")) {
                                if (Constants.alllistdata != null && Constants.alllistdata.size() > 0 && Constants.alllistdata.size() > listPosition) {
                                    Constants.alllistdata.get(listPosition).MASKEDMATRIID = profileModel.MEMBERINFO.OPPOSITEMATRIID.MASKEDMATRIID;
                                    Constants.alllistdata.get(listPosition).ISMASK = profileModel.MEMBERINFO.OPPOSITEMATRIID.ISMASK;
                                    Constants.alllistdata.set(listPosition, Constants.alllistdata.get(listPosition));
                                }

                            }
                            // The screen is filled only while the fragment is still attached and
                            // the user has not left. A late response still updates the shared list
                            // above.
                            if (!backPressed && isAdded()) {
                                populateProfile(response);
                            }
                        } else {
                            // isAdded() is checked first, so a null response after the fragment is
                            // detached shows no toast.
                            if (isAdded())
                                CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.vp_commom_error_600), context);
                        }
                    } catch (Exception ex) {
                        ExceptionTrack.getInstance().TrackResponseCatch(ex, serviceCode + "", response);
                    }
                    break;
                }

                // Horoscope
                case 301:
                    try {
                        // The dialog is dismissed here before the result is shown, and the finally
                        // block checks it again.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        HoroscopeModel horoscopeModelObj = null;
                        if (response != null) {
                            horoscopeModelObj = RetrofitConnect.getInstance().dataConvertor(response, HoroscopeModel.class);
                        }
                        // A null response opens nothing and shows no message. A non-200 code shows
                        // the server's error text.
                        if (horoscopeModelObj != null && horoscopeModelObj.RESPONSECODE.equalsIgnoreCase("200")) {
                            Intent getHoroUrlIntent = new Intent(hostActivity, HoroscopeActivity.class);
                            getHoroUrlIntent.putExtra("HoroUrl", horoscopeModelObj.HOROSCOPEURL);
                            getHoroUrlIntent.putExtra("ASTROPACK", horoscopeModelObj.ASTROPACK);
                            getHoroUrlIntent.putExtra("OppMatriid", profileMatriId);
                            getHoroUrlIntent.putExtra("HoroOppAvailable", profileModel.MEMBERINFO.STATUS.HOROSCOPE_AVAILABLE);
                            getHoroUrlIntent.putExtra("OppMemberName", ViewProfileModelNew.fetchValue(autoFillInfo));
                            getHoroUrlIntent.putExtra("OppMemberImage", memberPhoto);
                            // The horoscope screen menu is shown only when the user is viewing
                            // their own profile.
                            if (Constants.isSelfProfile)
                                getHoroUrlIntent.putExtra("showMenu", true);
                            else
                                getHoroUrlIntent.putExtra("showMenu", false);
                            // Request code 1 identifies this horoscope screen when its result
                            // returns to the fragment.
                            startActivityForResult(getHoroUrlIntent, 1);
                        } else if (horoscopeModelObj != null) {
                            Toast.makeText(hostActivity, horoscopeModelObj.ERRORDESC, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        ExceptionTrack.getInstance().TrackResponseCatch(ex, serviceCode + "", response);
                    }
                    break;
            }
        } catch (Exception ex) {
            // This outer catch covers the cases that have no catch of their own (accept interest
            // and send reminder), where a null response or a missing field would otherwise escape
            // the callback.
            ExceptionTrack.getInstance().TrackResponseCatch(ex, serviceCode + "", response);
        } finally {
            // The finally block runs after every service code, including codes with no case here,
            // so a progress dialog left open by the horoscope request or any other caller is
            // closed once a response arrives.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

}
