/*
 * Process-wide helper for member actions. Most methods build an ordered parameter list, post it
 * through postForString, and handle the text answer in a lambda: showResult toasts it, and on
 * success the shared lists in Constants, an adapter or screen passed as host, or a listener are
 * updated. Photo-request and SMS actions read the member stored by
 * getRequiredDetailsForSendPhotoRequest; these fields are shared by every caller, so the last call
 * wins. The tracking methods only forward to GAAnalyticsOperations. Retrofit on Android delivers
 * callbacks on the main thread, which is why toasts and adapter updates can run in them.
 */
package com.brinora.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.banglamatrimony.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.DatabaseConnectionHelper;
import com.brinora.data.model.CommunicationModel;
import com.brinora.data.model.LoginModel;
import com.brinora.data.model.NotificationModel;
import com.brinora.data.model.PCSModel;
import com.brinora.data.model.PhoneDetailModel;
import com.brinora.data.model.SearchResultsModel;
import com.brinora.ui.activities.HomeScreenActivity;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;
import java.util.Observer;

import app.clicks.DashboardFragment;
import app.databinding.InterPaymentBinding;
import app.listener.ActionListener;
import app.listeners.DailyMatchListener;
import app.viewprofile.InterestActionDialog;
import app.viewprofile.ViewProfileFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Member actions shared by many screens, each a request to the app's server followed by a toast,
 * a popup or a call back to the screen: interests, requests, shortlist / ignore / block,
 * notifications, login session, and the screen and event tracking records.
 */
public class CommonServiceCodes {

    /**
     * Created on first use by getInstance.
     */
    private static CommonServiceCodes instance;

    /** Set by getRequiredDetailsForSendPhotoRequest for the request sent right after it. */
    private String requestOppMatriId = "";
    private String requestDetail = "";
    private String requestOppName = "";

    /** The daily-matches screen, registered while it shows the cards. */
    private Object dailyMessageListener;

    private CommonServiceCodes() {
    }

    /**
     * synchronized so two threads cannot each create their own instance.
     */
    public static synchronized CommonServiceCodes getInstance() {
        if (instance == null) {
            instance = new CommonServiceCodes();
        }
        return instance;
    }

    // ---------------------------------------------------------------- login session

    /**
     * What the login answer allows: 1 failed, 2 logged in, 3 logged in with a profile still
     * waiting for validation, 4 logged in with a mobile number not yet verified, 5 suspended,
     * 8 married (see CommonUtilities.loginValidity).
     */
    public int checkNormalLoginValidity(Context context, String message, int from, LoginModel data) {
        // Only message and data decide the result; context and from do not change it.
        return CommonUtilities.loginValidity(message, data);
    }

    /** Stores the logged-in member's session and opens the home screen. */
    public void callHomeMobileVerify(Context context, LoginModel data) {
        // The session is saved before the home screen opens, so the home screen finds it.
        CommonUtilities.saveLoginSession(context, data);
        // NEW_TASK together with CLEAR_TASK drops every screen below, so Back from home leaves the
        // app instead of returning to login.
        CommonUtilities.openScreen(context, com.brinora.ui.activities.HomeScreenActivity.class,
                new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * After logout (type 1) or account deletion (type 2): the stored session and login row are
     * removed and the login screen opens.
     */
    public void onAccountDelete(Activity activity, int type) {
        SharedPreferences.Editor editor = CommonUtilities.getPreferences(activity).edit();
        // Only these keys are removed; other preferences, such as InstallReferrer, stay.
        for (String key : new String[]{"UserMatriId", "Community_Id", "UserPassword", "Gender", "User_Name", "PaidStatus", "publish_status", "Country_Code", "loginmodel", "mobkey"}) {
            editor.remove(key);
        }
        // apply writes in the background, while the statics below are reset straight away.
        editor.apply();
        // A database failure is logged, and the logout still completes.
        try {
            DatabaseConnectionHelper helper = new DatabaseConnectionHelper(activity);
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("DELETE FROM Login_Details");
            helper.close();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        Constants.MATRIID = "";
        Constants.COMMUNITYID = "";
        Constants.USER_GENDER = "";
        Constants.SESSPAIDSTATUS = "0";
        Constants.PUBLISHSTATUS = "";
        // Runs for both types.
        CommonUtilities.getInstance().launchLoginScreen(activity);
    }

    /** The changed-number details kept while the mobile number was being verified. */
    public void clearMobileVerifyData(Activity activity) {
        // The preferences and the matching statics are cleared together, so neither keeps an old
        // number.
        CommonUtilities.getPreferences(activity).edit().remove("mobkey").remove("ParentContactNumber").apply();
        Constants.editconsPhoneNumber = "";
        Constants.editconsCountrycode = "";
        Constants.phoneValidationCountryKey = "";
    }

    // ---------------------------------------------------------------- screens

    /**
     * The screen where the member adds what another member asked for (request code or profile
     * section code): 1 photos, 3 phone number, 5 horoscope, others a section of edit profile.
     */
    public Intent CommonLanding(Context context, String code, String matriId) {
        // Every target screen receives the other member's id as "oppMatriId".
        Intent intent = new Intent().putExtra("oppMatriId", matriId);
        Class<?> screen;
        // A null code becomes "" and falls to the basic edit section. Codes come in pairs: 1/2
        // open photos, 3/4 the phone screen, 5/6 the horoscope.
        switch (code == null ? "" : code) {
            case "1":
            case "2":
                screen = com.brinora.ui.activities.ManagePhotosActivity.class;
                break;
            case "3":
            case "4":
                screen = com.brinora.ui.activities.EditMobileno.class;
                intent.putExtra("CallFrom", "request");
                break;
            case "5":
            case "6":
                screen = com.brinora.view.editprofile.HoroscopeGenration.class;
                intent.putExtra("CallFrom", "2");
                break;
            default:
                screen = com.brinora.ui.activities.EditProfileActivity.class;
                int requestFor;
                String fabAction;
                int title;
                // Each section code maps to an edit request id, the field to open and a title. For
                // example, "14" gives requestFor 2060, fabAction "Complexion" and the lifestyle
                // title; an unlisted "99" gives 2054, no field and the basic title.
                switch (code == null ? "" : code) {
                    case "7": requestFor = 2055; fabAction = "star"; title = R.string.edit_title_religious; break;
                    case "9": requestFor = 2055; fabAction = "Gothram"; title = R.string.edit_title_religious; break;
                    case "13": requestFor = 2060; fabAction = "Body type"; title = R.string.edit_title_lifestyle; break;
                    case "14": requestFor = 2060; fabAction = "Complexion"; title = R.string.edit_title_lifestyle; break;
                    case "18": requestFor = 2056; fabAction = "Education details"; title = R.string.edit_title_professional; break;
                    case "23": requestFor = 2056; fabAction = "Occupation"; title = R.string.edit_title_professional; break;
                    case "24": requestFor = 2056; fabAction = "Professionl preference"; title = R.string.edit_title_professional; break;
                    case "19": requestFor = 2058; fabAction = "Father Occupation"; title = R.string.edit_title_family; break;
                    case "29": requestFor = 2059; fabAction = "About_family"; title = R.string.vp_aboutmyfamily_title; break;
                    case "21": requestFor = 2061; fabAction = "Interests"; title = R.string.edit_title_hobbies; break;
                    case "22": requestFor = 2061; fabAction = "Hobbies"; title = R.string.edit_title_hobbies; break;
                    default: requestFor = 2054; fabAction = ""; title = R.string.edit_title_basic; break;
                }
                intent.putExtra("requestFor", requestFor).putExtra("fabAction", fabAction).putExtra("title", context.getString(title));
                break;
        }
        // setClass comes last, so the chosen screen and the extras travel in the same intent.
        return intent.setClass(context, screen);
    }

    /** Quick response: the received interests and messages to answer one after another. */
    public void callQuickResponse(Context context, FragmentManager fragmentManager, boolean fromMenu, boolean fromList, boolean fromNotification) {
        try {
            // The dialog is created by class name through the fragment factory. If the class
            // cannot be made or is no DialogFragment, the failure is logged and nothing shows.
            Fragment fragment = fragmentManager.getFragmentFactory().instantiate(context.getClassLoader(), "app.viewprofile.QuickResponseFragment");
            ((DialogFragment) fragment).show(fragmentManager, "QuickResponse");
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * The menu's profile score: the first question the dashboard's "Complete your profile" cards
     * still ask, with the card's picture, text, answer field and button. The answer goes the card's
     * way (DashboardFragment.onResult); the popup closes once the dashboard has saved it, at once
     * for a question that opens its own screen, or on its close button.
     */
    public void intermediatePopUp(Context context, String title, FragmentManager fragmentManager, String message, String from, int type) {
        DashboardFragment dashboard = null;
        // The last DashboardFragment among the manager's fragments is used; a null manager counts
        // as having none.
        for (Fragment fragment : fragmentManager == null ? new ArrayList<Fragment>() : fragmentManager.getFragments()) {
            if (fragment instanceof DashboardFragment) dashboard = (DashboardFragment) fragment;
        }
        // No dashboard gives an empty list, so the early return below also covers it and card is
        // never null after it.
        ArrayList<Object> questions = dashboard == null ? new ArrayList<>() : dashboard.getDashboardViewModel().getPcsList();
        if (questions.isEmpty()) return;
        final DashboardFragment card = dashboard;
        // Only the first pending question is asked.
        final PCSModel question = (PCSModel) questions.get(0);
        final InterPaymentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.activity_intermediatepopup, null, false);
        app.viewmodel.ActionListener model = new app.viewmodel.ActionListener();
        // The question text has one %s for a pronoun: "her" when the member's gender is "1",
        // otherwise "him".
        model.titleText.set(String.format(context.getString(question.desc), "1".equalsIgnoreCase(Constants.USER_GENDER) ? "her" : "him"));
        model.buttonText.set(context.getString(question.buttonContent));
        binding.setListener(model);
        binding.iconView.setImageResource(question.icon);
        binding.inputField.setHint(question.hint);
        // The answer field shows only for questions that take typed input.
        binding.container.setVisibility(question.editable ? View.VISIBLE : View.GONE);
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(binding.getRoot()).create();
        // The dashboard's view model acts as an Observable; an Integer notification is taken as
        // "answer saved" and closes the popup.
        Observer saved = (observable, data) -> {
            if (data instanceof Integer) dialog.dismiss();
        };
        card.getDashboardViewModel().addObserver(saved);
        // The observer is removed on every dismiss, so a closed popup never reacts to later saves.
        dialog.setOnDismissListener(d -> card.getDashboardViewModel().deleteObserver(saved));
        model.addObserver((observable, clicked) -> {
            // Clicks arrive through the binding's model, and anything other than the action button
            // is treated as the close button.
            if (clicked == binding.actionButton) {
                card.onResult(binding.inputField.getText().toString(), question.viewType);
                // Editable questions stay open until the dashboard's save notification; other
                // questions close at once.
                if (!question.editable) dialog.dismiss();
            } else {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /** Opens the photo gallery of the listed member at position (Constants.alllistdata). */
    public void profileImageListOrGrid(Context context, int position, String listType, String gaPrefix) {
        // position must lie inside Constants.alllistdata. The entry is read as it is at the moment
        // of the tap.
        SearchResultsModel.PROFILE profile = Constants.alllistdata.get(position);
        // The event category is gaPrefix followed by listType, for example "Search" + "List".
        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, gaPrefix + listType, context.getString(R.string.ga_photo_view), profile.MATRIID, 1);
        Intent intent = new Intent()
                .putExtra("oppMatriId", profile.MATRIID)
                .putExtra("oppPersonName", profile.NAME)
                .putExtra("shortliststatus", profile.PROFILESHORTLISTED)
                .putExtra("interest_mail_status", profile.MSGINT)
                .putExtra("memberPhoto", profile.THUMBNAME)
                .putExtra("selectedPosition", position)
                .putExtra("navigatefrom", listType)
                .putExtra("isMask", profile.ISMASK)
                .putExtra("MaskMatriId", profile.MASKEDMATRIID);
        CommonUtilities.openScreen(context, com.brinora.view.photogallery.PhotoGallery.class, intent);
    }

    // ---------------------------------------------------------------- popups

    /** A premium-only action: the offer with the message; "Upgrade" opens the upgrade page with the message and the member's photo. */
    public void showContexualPaymentPromo(final Context context, String message, String memberPhoto, Dialog dialog, final String gaCategory, final String gaAction, final String gaLabel) {
        // An open dialog passed by the caller is closed first, so the two do not stack.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        try {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.upgrade_title)
                    .setMessage(message)
                    .setPositiveButton(R.string.upgrade_now, (d, which) -> {
                        // The event fires only on Upgrade, not on Later, and is sent before the
                        // upgrade screen opens.
                        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, gaCategory, gaAction, gaLabel, 1);
                        CommonUtilities.openScreen(context, com.brinora.view.payment.UpgradePayment.class, new Intent().putExtra("message", message).putExtra("memberPhoto", memberPhoto));
                    })
                    .setNegativeButton(R.string.later, null)
                    // The profile action that led here (the phone number) is over.
                    .setOnDismissListener(d -> ViewProfileFragment.actionInProgress = false)
                    .show();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /** A message about the app (chat down, feature off); with update true the store page is offered. */
    public void showAppUpgradeAlert(final Context context, String message, boolean update) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message);
            if (update) {
                builder.setPositiveButton(R.string.update_now, (d, which) -> CommonUtilities.getInstance().gotoPlaystore(context))
                        .setNegativeButton(R.string.later, null);
            } else {
                // Without update there is a single OK button and no store link.
                builder.setPositiveButton(android.R.string.ok, null);
            }
            builder.show();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * The SMS was sent: the server's message, then the SMS screen closes as Back closes it
     * (telling its caller that it was sent).
     */
    public void smsSuccessPopup(final Activity activity, String message) {
        try {
            // Not cancelable: the member must press OK, so the SMS screen always closes through
            // its own onBackPressed.
            new AlertDialog.Builder(activity)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (d, which) -> activity.onBackPressed())
                    .show();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /** No SMS can be sent: offers a personal message to the member instead. */
    public void showSendMailSuggestPopup(final Activity activity, final String oppImage, final String oppMatriId, final String oppName) {
        try {
            // The suggestion passes "sms" as from and "SMS" as the tracking screen, with no
            // message ids.
            new AlertDialog.Builder(activity)
                    .setMessage(activity.getString(R.string.send_mail_suggest, oppName))
                    .setPositiveButton(R.string.send_message, (d, which) ->
                            sendMailAutoFill(activity, null, oppMatriId, "sms", "sendmail", "SMS", "", oppName, oppImage))
                    .setNegativeButton(R.string.later, null)
                    .show();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * A personal message to the member, filled in with a greeting the member may change. host is
     * the calling screen; a list adapter is refreshed after sending.
     */
    public void sendMailAutoFill(final Context context, final Object host, final String oppMatriId, final String from, String action, final String gaScreen, final String msgIds, String oppName, String oppPhoto) {
        // The greeting is prefilled with the name ("" when null), and the member may edit it
        // before sending.
        final EditText input = new EditText(context);
        input.setText(context.getString(R.string.mail_autofill_text, oppName == null ? "" : oppName));
        try {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.send_message)
                    .setView(input)
                    .setPositiveButton(R.string.send, (d, which) -> {
                        // Parameter order: own id, other member, message ids, typed text, from.
                        ArrayList<String> params = new ArrayList<>();
                        params.add(Constants.MATRIID);
                        params.add(oppMatriId);
                        params.add(msgIds);
                        params.add(input.getText().toString());
                        params.add(from);
                        // For any answer, even null, the event is sent, the host adapter is
                        // refreshed and the daily-matches screen is told; only the toast depends
                        // on the code.
                        postForString(20105, params, body -> {
                            showResult(context, body, context.getString(R.string.message_sent));
                            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, gaScreen, context.getString(R.string.send_message), from, 1);
                            notifyHost(host);
                            notifyDailyMatches(host, body);
                        });
                    })
                    .setNegativeButton(android.R.string.cancel, (d, which) -> notifyDailyMatches(host, null))
                    .show();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * The actions on a member from the card's menu: shortlist (when allowed), ignore, block and
     * report abuse.
     * host is the calling screen; a list adapter is refreshed after the action.
     */
    public void showContentPopUp(final Object host, View anchor, final Context context, final String matriId, final String maskedMatriId, final int position, int from, final String page, final String gaScreen, String smsLeft, String paidStatus, boolean canShortlist) {
        // Item ids 1-5 tie each entry to the handling below; the fourth argument only sets the
        // display order.
        PopupMenu menu = new PopupMenu(context, anchor);
        if (canShortlist) menu.getMenu().add(0, 1, 0, R.string.shortlist);
        menu.getMenu().add(0, 2, 1, R.string.ignore);
        menu.getMenu().add(0, 3, 2, R.string.block);
        // A profile tells how many SMS the member has left (smsLeft) and whether sending is open to
        // them (paidStatus "1"); other lists tell neither.
        if (!TextUtils.isEmpty(smsLeft)) menu.getMenu().add(0, 4, 3, R.string.send_sms);
        menu.getMenu().add(0, 5, 4, R.string.report_abuse);
        menu.setOnMenuItemClickListener(item -> {
            // Report abuse is the only item that works offline.
            if (item.getItemId() == 5) {
                // The report screen reads the member reported from "matriId".
                CommonUtilities.openScreen(context, com.brinora.view.reportabuse.ReportAbuse.class, new Intent().putExtra("matriId", matriId));
                return true;
            }
            // Every other item needs the network; offline, it shows a toast and does nothing else.
            if (!CommonUtilities.getInstance().isNetAvailable(context)) {
                CommonUtilities.getInstance().displayToastMessage(context.getString(R.string.network_msg), context);
                return true;
            }
            switch (item.getItemId()) {
                case 4:
                    // SMS returns before notifyHost, so the host is not refreshed for it.
                    openSendSms(host, context, matriId, maskedMatriId, smsLeft, paidStatus, gaScreen);
                    return true;
                case 1:
                    // The adapter refresh after a successful shortlist happens only when host is
                    // an adapter.
                    shortlist(context, matriId, host instanceof RecyclerView.Adapter ? (RecyclerView.Adapter<?>) host : null, gaScreen);
                    break;
                case 2:
                    // Ignore and block toast the caller's message with the masked id when the
                    // answer is 200.
                    common_Ignore_Block_MarkasViewed("ignore", UrlGenerator.getRetrofitRequestUrlForPost(34), context, matriId, position, 2,
                            context.getString(R.string.ignored_msg, maskedMatriId), true, page, gaScreen);
                    break;
                default:
                    common_Ignore_Block_MarkasViewed("block", UrlGenerator.getRetrofitRequestUrlForPost(35), context, matriId, position, 2,
                            context.getString(R.string.blocked_msg, maskedMatriId), true, page, gaScreen);
                    break;
            }
            // Runs as soon as the request is sent, before its answer, so an adapter redraws at
            // once; a successful shortlist refreshes it again later.
            notifyHost(host);
            return true;
        });
        menu.show();
    }

    /**
     * SMS to the member of the profile: SendSMSActivity (its result to the host fragment, 222)
     * with the name kept by getRequiredDetailsForSendPhotoRequest; a member who may not send SMS
     * is offered the upgrade.
     */
    private void openSendSms(Object host, Context context, String matriId, String maskedMatriId, String smsLeft, String paidStatus, String gaScreen) {
        // Only paid status "1" may send; any other value, including null, gets the upgrade offer
        // instead.
        if (!"1".equals(paidStatus)) {
            showContexualPaymentPromo(context, context.getString(R.string.sms_upgrade_msg), "", null, gaScreen, context.getString(R.string.sms_category), context.getString(R.string.send_sms));
            return;
        }
        // The name comes from the last getRequiredDetailsForSendPhotoRequest call, or "" if none
        // was made.
        Intent intent = new Intent(context, com.brinora.view.sms.SendSMSActivity.class)
                .putExtra("oppMatriId", matriId).putExtra("maskedOppMatriID", maskedMatriId).putExtra("oppName", requestOppName)
                .putExtra("defaultMSG", context.getString(R.string.sms_default_msg)).putExtra("available", smsLeft);
        // From a fragment host, the result reaches that fragment with request code 222. Otherwise
        // the screen opens without asking for a result.
        if (host instanceof Fragment) {
            ((Fragment) host).startActivityForResult(intent, 222);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Asks before accepting the member's interest; on success the listener gets
     * returnData(902, position).
     */
    public void showIntrestAcceptDialog(final Context context, FragmentManager fragmentManager, final String gaTag, final InterestActionDialog.ResultListener listener, final int position, final String matriId, String name, final String msgId, String photo, boolean fromRespond, View view) {
        // A request row on the home screen is answered directly, with no dialog.
        if (answerRequestCard(context, msgId, 1)) return;
        try {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.accept_interest_title)
                    .setMessage(context.getString(R.string.accept_interest_msg, name))
                    .setPositiveButton(R.string.accept, (d, which) -> acceptInterest(context, gaTag, listener, position, matriId, msgId))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Asks before declining the member's interest or message; on success the listener gets
     * returnData(903, position).
     */
    public void showIntrestDeclineDialog(final Context context, FragmentManager fragmentManager, final String gaTag, final InterestActionDialog.ResultListener listener, final String matriId, String name, String details, String msgType, final String msgId, final String reason, final int position, String title, boolean fromRespond, View view, String extra) {
        // The same shortcut as accept, with action 3 (decline).
        if (answerRequestCard(context, msgId, 3)) return;
        try {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.decline_interest_title)
                    .setMessage(context.getString(R.string.decline_interest_msg, name))
                    .setPositiveButton(R.string.decline, (d, which) -> declineInterest(context, gaTag, listener, position, matriId, msgId, reason))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * The dashboard's requests row shows each request (a request's row carries what was asked for
     * both as its MSG_TYPE and its MSG_DET; an interest's MSG_DET is "0", a message's its text) with
     * Accept and Decline: they grant (action 1) or decline (3)
     * it as sendPhotoActionRequest does, and the dashboard reloads without it. False when msgId
     * is no request on the home screen's shared list.
     */
    private boolean answerRequestCard(final Context context, String msgId, final int action) {
        CommunicationModel.PROFILEDETAIL row = null;
        // Scans every row, so when two rows share the msgId the last one is used. A null list is
        // skipped.
        for (int i = 0; Constants.communicationList != null && i < Constants.communicationList.size(); i++) {
            CommunicationModel.COMMUNICATION c = Constants.communicationList.get(i).COMMUNICATION;
            if (c != null && msgId != null && msgId.equals(c.MSGID)) row = Constants.communicationList.get(i);
        }
        // A request row must meet four conditions: the context is the home screen, the row exists,
        // MSG_DET is set, and MSG_DET equals MSG_TYPE. An interest row with MSG_DET "0" fails the
        // last check unless its type is also "0".
        if (!(context instanceof HomeScreenActivity) || row == null || TextUtils.isEmpty(row.COMMUNICATION.MSG_DET) || !row.COMMUNICATION.MSG_DET.equals(row.COMMUNICATION.MSG_TYPE)) {
            return false;
        }
        // The row's member and name are stored first, because sendPhotoActionRequest reads them
        // from this singleton.
        getRequiredDetailsForSendPhotoRequest(context, 0, row.MATRIID, row.COMMUNICATION.MSG_DET, row.NAME);
        // Position 0 and no notification id: on success the whole dashboard reloads instead of a
        // single row updating.
        sendPhotoActionRequest(context, action, row.COMMUNICATION.MSG_DET, (body, a, position) -> {
            if (showResult(context, body, context.getString(action == 1 ? R.string.requestgranted : R.string.requestdeclined))) {
                ((HomeScreenActivity) context).refreshDashboard();
            }
        }, 0, "");
        // Returns true before the answer arrives, so the caller skips its own dialog.
        return true;
    }

    /**
     * A received message (msgType 1, its text msgDetail) or interest (2), read for the first time
     * when readStatus is "0"; the member declines it from here, and accepts an interest or replies
     * to a message (the reply screen, as the conversation history's "View & Reply" opens it).
     */
    public void showViewRespondDialog(final Context context, FragmentManager fragmentManager, final String gaTag, final InterestActionDialog.ResultListener listener, String msgType, final String matriId, String name, String photo, String date, final String msgId, String msgDetail, String readStatus, final int position, boolean fromRespond, View view) {
        // Only an unread item is marked read, and the answer is ignored.
        if ("0".equals(readStatus)) {
            ArrayList<String> params = new ArrayList<>();
            params.add(Constants.MATRIID);
            params.add(matriId);
            params.add(msgId);
            params.add("2");
            params.add("1");
            postForString(308, params, body -> { });
        }
        // Type "2" gets the interest text; any other type is shown as a message with its text,
        // which is "" when null.
        String message = "2".equals(msgType) ? context.getString(R.string.received_interest_msg, name)
                : context.getString(R.string.received_message_msg, name, msgDetail == null ? "" : msgDetail);
        try {
            new AlertDialog.Builder(context)
                    .setTitle(name)
                    .setMessage(message)
                    .setPositiveButton("1".equals(msgType) ? R.string.reply_now : R.string.accept, (d, which) -> {
                        if ("1".equals(msgType)) {
                            CommonUtilities.openScreen(context, com.brinora.ui.activities.CommunicationHistoryReplyMessage.class, new Intent()
                                    .putExtra("oppMatriID", matriId).putExtra("oppName", name).putExtra("oppImage", photo).putExtra("callFrom", "VR")
                                    .putExtra("oppCommTitle", context.getString(R.string.pm_message_received).toUpperCase())
                                    .putExtra("oppCommMessage", msgDetail).putExtra("oppCommDate", date).putExtra("oppCommMsgId", msgId));
                        } else {
                            acceptInterest(context, gaTag, listener, position, matriId, msgId);
                        }
                    })
                    .setNegativeButton(R.string.decline, (d, which) -> declineInterest(context, gaTag, listener, position, matriId, msgId, ""))
                    .setNeutralButton(R.string.later, null)
                    .show();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * On success the listener gets 902 with the position; a failure only toasts. A null listener
     * is allowed.
     */
    private void acceptInterest(final Context context, final String gaTag, final InterestActionDialog.ResultListener listener, final int position, String matriId, String msgId) {
        ArrayList<String> params = new ArrayList<>();
        params.add(Constants.MATRIID);
        params.add(matriId);
        params.add("2");
        params.add(msgId);
        params.add(Constants.PUBLISHSTATUS);
        postForString(306, params, body -> {
            if (showResult(context, body, context.getString(R.string.interest_accepted))) {
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, gaTag, context.getString(R.string.accept), "", 1);
                if (listener != null) listener.returnData(902, position);
            }
        });
    }

    /**
     * Works like acceptInterest with service 307 and code 903; reason may be "".
     */
    private void declineInterest(final Context context, final String gaTag, final InterestActionDialog.ResultListener listener, final int position, String matriId, String msgId, String reason) {
        ArrayList<String> params = new ArrayList<>();
        params.add(Constants.MATRIID);
        params.add(matriId);
        params.add(msgId);
        params.add("2");
        params.add(reason);
        postForString(307, params, body -> {
            if (showResult(context, body, context.getString(R.string.interest_declined))) {
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, gaTag, context.getString(R.string.decline), "", 1);
                if (listener != null) listener.returnData(903, position);
            }
        });
    }

    // ---------------------------------------------------------------- member actions

    /** Sends an interest to the listed member at position (Constants.alllistdata). */
    public void sendinterestListOrGrid(View view, String from, final Context context, final int position, String thumbName, final String title, final String matriId, final RecyclerView.Adapter<?> adapter, final String gaCategory, final String gaAction, final String gaLabel, String extra1, String extra2) {
        ArrayList<String> params = new ArrayList<>();
        params.add(Constants.MATRIID);
        params.add(matriId);
        params.add("single");
        params.add("2");
        params.add("1");
        params.add("2");
        params.add(Constants.APP_TYPE);
        // URL id 13 with the parameter set of 302, one of the two places here where URL id and
        // service id differ.
        postForString(13, 302, params, body -> {
            JSONObject json = CommonUtilities.getInstance().convertToJsonObject(body);
            String code = json == null ? "" : json.optString("RESPONSECODE");
            // Either code counts as sent. Every list entry with this id, compared in any case,
            // gets MSGINT "1", so all its rows show the interest.
            if (code.equals("200") || code.equals("923")) {
                for (SearchResultsModel.PROFILE profile : Constants.alllistdata) {
                    if (matriId.equalsIgnoreCase(profile.MATRIID)) profile.MSGINT = "1";
                }
                CommonUtilities.getInstance().displayToastMessage(context.getString(R.string.interest_sent), context);
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, gaCategory, gaAction, gaLabel, 1);
                if (adapter != null) adapter.notifyDataSetChanged();
            } else {
                // An empty success text makes showResult toast only the error.
                showResult(context, body, "");
            }
        });
    }

    /**
     * Adds the member to the shortlist, or takes a shortlisted one off; the lists and the adapter
     * show the new state.
     */
    public void shortlistListOrGrid(View view, String from, RecyclerView.Adapter<?> adapter, Context context, int position, String category, String matriId, String gaLabel) {
        // category and gaLabel are joined into the tracking category.
        shortlist(context, matriId, adapter, category + gaLabel);
    }

    private void shortlist(final Context context, final String matriId, final RecyclerView.Adapter<?> adapter, final String gaCategory) {
        ArrayList<String> params = new ArrayList<>();
        params.add(Constants.MATRIID);
        params.add(matriId);
        params.add("favourite");
        // The request is a toggle: a member already shortlisted leaves the shortlist.
        boolean shortlisted = false;
        // The current state is read from Constants.alllistdata before the request; a member not
        // found there counts as not shortlisted, so the call adds. For example, "Y" there gives
        // now "N", the remove toast, and "N" written to both lists.
        for (SearchResultsModel.PROFILE profile : Constants.alllistdata) {
            if (matriId.equalsIgnoreCase(profile.MATRIID) && "Y".equals(profile.PROFILESHORTLISTED)) shortlisted = true;
        }
        final String now = shortlisted ? "N" : "Y";
        postForString(11, 303, params, body -> {
            // The lists change only on success, so a failed toggle leaves the old state showing.
            if (showResult(context, body, context.getString("N".equals(now) ? R.string.shortlist_remove : R.string.shortlisted_msg))) {
                for (SearchResultsModel.PROFILE profile : Constants.alllistdata) {
                    if (matriId.equalsIgnoreCase(profile.MATRIID)) profile.PROFILESHORTLISTED = now;
                }
                for (CommunicationModel.PROFILEDETAIL profile : Constants.communicationList) {
                    if (matriId.equalsIgnoreCase(profile.MATRIID)) profile.PROFILESHORTLISTED = now;
                }
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, gaCategory, context.getString(R.string.shortlist), matriId, 1);
                if (adapter != null) adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Ignore (url 34), block (35) or mark as viewed (36) for the member. Ignored and blocked
     * members are collected in Constants.blockedIgnoredProfilesFromViewProfile so the list drops
     * them; with showToast the caller's message confirms the action.
     */
    public void common_Ignore_Block_MarkasViewed(final String action, String url, final Context context, final String oppMatriId, final int position, int from, final String toastMessage, final boolean showToast, String page, final String gaPrefix) {
        // The service id comes from the action name and the URL from the caller; any action other
        // than ignore or block counts as mark as viewed (36).
        int serviceId = action.equalsIgnoreCase("ignore") ? 34 : action.equalsIgnoreCase("block") ? 35 : 36;
        ArrayList<String> params = new ArrayList<>();
        params.add(Constants.MATRIID);
        params.add(oppMatriId);
        params.add(action);
        Call<String> call = api().getStringData(url, parameters(params, serviceId));
        // Builds the call directly because the URL comes from the caller rather than from a URL
        // id.
        call.enqueue(new StringCallback(body -> {
            JSONObject json = CommonUtilities.getInstance().convertToJsonObject(body);
            if (json != null && "200".equals(json.optString("RESPONSECODE"))) {
                for (SearchResultsModel.PROFILE profile : Constants.alllistdata) {
                    if (!oppMatriId.equalsIgnoreCase(profile.MATRIID)) continue;
                    // Mark as viewed sets the flag on each matching entry. Ignore and block add
                    // each matching entry to the drop list once, using contains to avoid
                    // duplicates.
                    if (serviceId == 36) {
                        profile.MARKASVIEWED = "1";
                    } else if (!Constants.blockedIgnoredProfilesFromViewProfile.contains(profile)) {
                        Constants.blockedIgnoredProfilesFromViewProfile.add(profile);
                    }
                }
                // With showToast false the action is silent, on success and failure alike.
                if (showToast) CommonUtilities.getInstance().displayToastMessage(toastMessage, context);
                // The category is gaPrefix followed by the action, for example "Search" + "block".
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, gaPrefix + action, action, oppMatriId, 1);
            } else if (showToast) {
                showResult(context, body, "");
            }
        }));
    }

    /** Deletes the listed communications (service 20: member, community, folder, ids). */
    public void deleteProfileApi(ArrayList<String> params, final Activity activity, int position) {
        // Success toasts the deleted text; nothing else is updated here.
        postForString(20, params, body -> showResult(activity, body, activity.getString(R.string.deleted_msg)));
    }

    /** Keeps the member and request kind for the photo request or reply that follows. */
    public void getRequiredDetailsForSendPhotoRequest(Context context, int from, String oppMatriId, String detail, String oppName) {
        // Nulls become "", so the requests that follow never send null.
        requestOppMatriId = oppMatriId == null ? "" : oppMatriId;
        requestDetail = detail == null ? "" : detail;
        requestOppName = oppName == null ? "" : oppName;
    }

    /** Asks the member kept by getRequiredDetailsForSendPhotoRequest to add a photo. */
    public void sendPhotoRequest(final Context context) {
        ArrayList<String> params = new ArrayList<>();
        params.add(Constants.MATRIID);
        params.add(requestOppMatriId);
        params.add(Constants.COMMUNITYID);
        params.add(Constants.COMMUNITYID);
        params.add("Request");
        params.add("1");
        params.add("1");
        // The toast names the member from the stored requestOppName.
        postForString(2025, params, body -> showResult(context, body, context.getString(R.string.request_sent_to, requestOppName)));
    }

    /**
     * Answers a request of the member kept by getRequiredDetailsForSendPhotoRequest: action 1
     * grants, 3 declines, 2 revokes a grant (flag "1", as the privacy listing's Revoke sends it).
     * The server's answer goes to the listener with the action and the row position.
     */
    public void sendPhotoActionRequest(Context context, final int action, String requestType, final ActionListener listener, final int position, String notificationId) {
        ArrayList<String> params = new ArrayList<>();
        params.add(Constants.MATRIID);
        params.add(requestOppMatriId);
        params.add(Constants.COMMUNITYID);
        params.add(requestType);
        params.add("2");
        // Example: action 1 sends "Grant" and "0", action 2 sends "Grant" and "1", and action 3
        // sends "Decline" and "0".
        params.add(action == 3 ? "Decline" : "Grant");
        params.add(action == 2 ? "1" : "0");
        params.add(notificationId);
        // The listener gets "" when there is no answer and must not be null.
        postForString(20072, params, body -> listener.onActionResult(body == null ? "" : body, action, position));
    }

    /** Accepts the interest of an in-app notification; the answer goes to the listener with status. */
    public void sendNotificationAction(Context context, final ActionListener listener, final int position, NotificationModel notification, int serviceId, final int status) {
        ArrayList<String> params = new ArrayList<>();
        params.add(Constants.MATRIID);
        params.add(notification.getSENDER_ID());
        params.add("2");
        params.add(notification.getMESSAGE_ID());
        params.add(Constants.PUBLISHSTATUS);
        // serviceId is used as both URL id and parameter id, and the listener gets status back
        // unchanged.
        postForString(serviceId, params, body -> listener.onActionResult(body == null ? "" : body, status, position));
    }

    /** Marks one notification ("single", status 0) or all ("multiple", status 2) as read. */
    public void updateNotification(Context context, String notificationId, final String mode, final int position, final ActionListener listener) {
        ArrayList<String> params = new ArrayList<>();
        params.add(Constants.MATRIID);
        params.add(notificationId);
        params.add(mode);
        // Any mode other than "multiple" reports 0.
        postForString(20104, params, body -> listener.onActionResult(body == null ? "" : body, "multiple".equals(mode) ? 2 : 0, position));
    }

    /** Interest in a wedding-services brand: type and service id of the brand. */
    public void getBrandServiceInterest(String type, String serviceId, final Context context) {
        ArrayList<String> params = new ArrayList<>();
        params.add(Constants.MATRIID);
        params.add(type);
        params.add(serviceId);
        // Success toasts the brand-interest text; failure shows the server's error.
        postForString(20106, params, body -> showResult(context, body, context.getString(R.string.brand_interest_sent)));
    }

    /** The member's phone-number views used and left, kept as total_phone_viewed / phone_count_left. */
    public void getPhoneCount(final Context context) {
        ArrayList<String> params = new ArrayList<>();
        params.add(Constants.MATRIID);
        params.add(Constants.MATRIID);
        params.add(Constants.USER_GENDER);
        params.add(Constants.PUBLISHSTATUS);
        // A typed call (PhoneDetailModel) rather than text, so it does not go through
        // postForString.
        api().getPhoneno(UrlGenerator.getRetrofitRequestUrlForPost(300), parameters(params, 300)).enqueue(new Callback<PhoneDetailModel>() {
            @Override
            public void onResponse(Call<PhoneDetailModel> call, Response<PhoneDetailModel> response) {
                PhoneDetailModel model = response.body();
                // The counts are stored only for a successful answer with details; otherwise the
                // old values stay.
                if (response.isSuccessful() && model != null && model.PHONEDETAIL != null) {
                    CommonUtilities.getPreferences(context).edit()
                            .putString("total_phone_viewed", model.PHONEDETAIL.PHNUMBERSVIEWED)
                            .putString("phone_count_left", model.PHONEDETAIL.PHNUMBERSLEFT)
                            .apply();
                }
            }

            @Override
            public void onFailure(Call<PhoneDetailModel> call, Throwable t) {
                // A failure is only logged.
                ExceptionTrack.getInstance().TrackLog(new Exception(t));
            }
        });
    }

    /** Registered by the daily-matches screen while its cards are shown. */
    public void setDailyMessageListner(Object listener) {
        // Replaces any earlier listener; notifyDailyMatches answers only this object.
        dailyMessageListener = listener;
    }

    // ---------------------------------------------------------------- search and registration

    /** The search filter back to "any" (the values the app starts with). */
    public void resetFilterRefineData(Context context) {
        // Each filter has a shown value and a server code. Both are reset together so they agree:
        // the shown values to the "Any" or "Doesn't matter" labels, the server codes to "0".
        Constants.cast = ",Any";
        Constants.subCast = ",Any";
        Constants.city = ",Any";
        Constants.state = ",Any";
        Constants.countryLiving = ",Any";
        Constants.denomination = ",Any";
        Constants.education = ",Any";
        Constants.educationRefineSrch = ",Any";
        Constants.gothram = ",Any";
        Constants.maritalStatus = ",Any";
        Constants.motherTongue = ",Any";
        Constants.religion = ",Any";
        Constants.star = ",Any";
        Constants.selectedDrinkingHabits = ",Doesn't matter";
        Constants.selectedEatingHabits = ",Doesn't matter";
        Constants.selectedSmokingHabits = ",Doesn't matter";
        Constants.serverCast = "0";
        Constants.serverSubCast = "0";
        Constants.serverCity = "0";
        Constants.serverState = "0";
        Constants.serverCountryLiving = "0";
        Constants.serverDenomination = "0";
        Constants.serverEducation = "0";
        Constants.serverEducationRefineSrch = "0";
        Constants.serverGothram = "0";
        Constants.serverMaritalStatus = "0";
        Constants.serverMotherTongue = "0";
        Constants.serverReligion = "0";
        Constants.serverStar = "0";
        Constants.serverDosham = "0";
        Constants.serverselectedDrinkingHabits = "0";
        Constants.serverselectedEatingHabits = "0";
        Constants.serverselectedSmokingHabits = "0";
        Constants.cityPosition = "0";
        Constants.statePosition = "0";
        // The refine map is emptied too, so no earlier choice remains.
        Constants.filterRefineMap.clear();
    }

    /** The partner preference as an encoded text for a saved search. */
    public String frameEncodePP(Object partnerPreference) {
        if (partnerPreference == null) return "";
        // A String is taken as it is; anything else becomes JSON first. Uri.encode then escapes
        // reserved characters, so a space becomes %20.
        String text = partnerPreference instanceof String ? (String) partnerPreference : new Gson().toJson(partnerPreference);
        return Uri.encode(text);
    }

    /**
     * Labels of the horoscope fields (star, raasi, gothram, dosham): type 0 all four, type 1 the
     * one at index.
     */
    public String[] getVernacularValue(Context context, int type, int index) {
        String[] labels = {context.getString(R.string.vernacular_star), context.getString(R.string.vernacular_raasi),
                context.getString(R.string.vernacular_gothram), context.getString(R.string.vernacular_dosham)};
        // Any type other than 0 returns one label, or null when index is outside 0-3. For example,
        // type 1 with index 2 gives the gothram label.
        if (type == 0) return labels;
        return index >= 0 && index < labels.length ? new String[]{labels[index]} : null;
    }

    /** The install referrer's value for key (such as utm_source), stored as "InstallReferrer". */
    public String getRefferrerName(String key, Context context) {
        String referrer = CommonUtilities.getPreferences(context).getString("InstallReferrer", "");
        // Pairs are split on & and keys are compared in any case; the first match wins and its
        // value is URL-decoded. For example, "utm_source=ads&utm_medium=x" with key "UTM_SOURCE"
        // gives "ads". A pair with no = or with an empty key is skipped.
        for (String pair : referrer.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0 && pair.substring(0, i).equalsIgnoreCase(key)) return Uri.decode(pair.substring(i + 1));
        }
        return "";
    }

    /** The name of what a request asks for (request code or profile section code). */
    public String getRequestName(Context context, String requestFor) {
        int id;
        switch (requestFor == null ? "" : requestFor) {
            // Uses the same code pairs as CommonLanding.
            case "1": case "2": id = R.string.request_name_photo; break;
            case "3": case "4": id = R.string.request_name_phone; break;
            case "5": case "6": id = R.string.request_name_horoscope; break;
            case "7": id = R.string.request_name_star; break;
            case "9": id = R.string.request_name_gothram; break;
            case "13": id = R.string.request_name_body_type; break;
            case "14": id = R.string.request_name_complexion; break;
            case "18": case "23": case "24": id = R.string.request_name_professional; break;
            case "19": case "29": id = R.string.request_name_family; break;
            case "21": case "22": id = R.string.request_name_interests; break;
            default: id = R.string.request_name_profile; break;
        }
        return context.getString(id);
    }

    // ---------------------------------------------------------------- tracking records

    /** A screen event given as string resource ids. */
    public void sendFATrack(Context context, int category, int action, int label) {
        // The resource ids are resolved to text here, and the value sent is 1.
        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getString(category), context.getString(action), context.getString(label), 1);
    }

    public void sendFATrack(Context context, String category, String action, String label) {
        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, category, action, label, 1);
    }

    public void commonFATrack(Context context, String action, String screen, String label) {
        // The argument order differs: screen becomes the category, and action comes second.
        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, screen, action, label, 1);
    }

    /** A step of the registration form: page and field code. */
    public void trackNavigationDrawer(Context context, int page, int field) {
        // Example: page 2, field 5 gives action "Page2" and label "5".
        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getString(R.string.ga_registration), "Page" + page, String.valueOf(field), 1);
    }

    /** The registration form was opened. */
    public void GATracking(Context context) {
        // The label is the community key chosen for registration.
        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getString(R.string.ga_registration), "Open", Constants.regCommunityKey, 1);
    }

    /**
     * A marketing tag for the member (for example "Payment_CN"). "Payment_CN" is the payment
     * screens' live-chat request: it opens the live-chat SDK's chat window.
     */
    public void GamoogaApiCall(Context context, String tag) {
        // The tag event is always sent; only "Payment_CN" also opens a screen.
        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, "Tag", tag, Constants.MATRIID, 1);
        if ("Payment_CN".equals(tag)) {
            // Started from the given context with no extra intent flags.
            context.startActivity(new Intent(context, com.gamooga.livechat.client.LiveChatActivity.class));
        }
    }

    public void callLoginTrackAPI(String referrer, String page, String from, String extra1, String extra2, String extra3, String extra4, String error, String extra5) {
        // Only page, from, referrer and error are recorded, each pair joined with |.
        GAAnalyticsOperations.getInstance().record("LoginTrack", page + "|" + from, referrer + "|" + error);
    }

    public void callPaymentLeadAPI(String step, String productId, String payOption, String flag) {
        // Example: step "s1", product "P", option "3" and flag "1" give label "P|3|1".
        GAAnalyticsOperations.getInstance().record("PaymentLead", step, productId + "|" + payOption + "|" + flag);
    }

    public void callPaymentTrackAPI(String referrer, String page, String from, String name, String extra1, Serializable currency, String extra2, String extra3) {
        // currency becomes text through string concatenation.
        GAAnalyticsOperations.getInstance().record("PaymentTrack", page + "|" + from, referrer + "|" + name + "|" + currency);
    }

    // ---------------------------------------------------------------- requests

    private interface Result {
        /**
         * Receives the answer text, or null.
         */
        void onResult(String body);
    }

    /** Calls back with the answer's text, or null when there is none. */
    private static final class StringCallback implements Callback<String> {
        private final Result result;

        StringCallback(Result result) {
            this.result = result;
        }

        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            // A non-2xx answer gives null, the same as a failure, so callers never see an error
            // body.
            result.onResult(response.isSuccessful() ? response.body() : null);
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            ExceptionTrack.getInstance().TrackLog(new Exception(t));
            // The failure is logged and then reported as null, so the caller's handler still runs.
            result.onResult(null);
        }
    }

    private ApiServices api() {
        // Gets the Retrofit service for base URL 0 each time it is called.
        return RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));
    }

    private Map<String, String> parameters(ArrayList<String> values, int serviceId) {
        // The builder turns the ordered values into the named fields for serviceId.
        return WebServiceUrlParameters.getInstance().getRetroFitParameters(values, serviceId);
    }

    private void postForString(int serviceId, ArrayList<String> values, Result result) {
        // The URL id and the service id are the same in most requests.
        postForString(serviceId, serviceId, values, result);
    }

    private void postForString(int urlId, int serviceId, ArrayList<String> values, Result result) {
        try {
            // A failure before the request goes out is logged, and the result still runs with
            // null.
            api().getStringData(UrlGenerator.getRetrofitRequestUrlForPost(urlId), parameters(values, serviceId)).enqueue(new StringCallback(result));
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
            result.onResult(null);
        }
    }

    /**
     * Toasts the outcome of an answer: success text on "200", else the server's ERRORDESC (or the
     * common error). True on success.
     */
    private boolean showResult(Context context, String body, String successText) {
        JSONObject json = CommonUtilities.getInstance().convertToJsonObject(body);
        // An answer that is not JSON, including a null or failed one, gives the common error and
        // false.
        if (json == null) {
            CommonUtilities.getInstance().displayToastMessage(context.getString(R.string.common_error_msg), context);
            return false;
        }
        if ("200".equals(json.optString("RESPONSECODE"))) {
            // An empty successText makes success silent.
            if (!TextUtils.isEmpty(successText)) CommonUtilities.getInstance().displayToastMessage(successText, context);
            return true;
        }
        String error = json.optString("ERRORDESC");
        // An empty ERRORDESC falls back to the common error text.
        CommonUtilities.getInstance().displayToastMessage(TextUtils.isEmpty(error) ? context.getString(R.string.common_error_msg) : error, context);
        return false;
    }

    /**
     * Tells the daily matches screen (registered with setDailyMessageListner) how its message went:
     * 401 when it was not sent, otherwise the answer's code and description.
     */
    private void notifyDailyMatches(Object host, String body) {
        // Only the registered daily-matches screen is told, and only if it implements
        // DailyMatchListener; any other host is ignored.
        if (host == null || host != dailyMessageListener || !(host instanceof DailyMatchListener)) return;
        JSONObject json = body == null ? null : CommonUtilities.getInstance().convertToJsonObject(body);
        // No body, or no RESPONSECODE, gives 401; a cancel, for example, passes null, and the
        // screen gets 401 with "".
        int code = json == null ? 401 : json.optInt("RESPONSECODE", 401);
        ((DailyMatchListener) host).handleSwipeError(code, json == null ? "" : json.optString("ERRORDESC"));
    }

    private void notifyHost(Object host) {
        // Only an adapter host is redrawn; a fragment or activity host gets nothing here.
        if (host instanceof RecyclerView.Adapter) ((RecyclerView.Adapter<?>) host).notifyDataSetChanged();
    }
}
