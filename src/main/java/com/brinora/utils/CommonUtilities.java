/*
 * Collects app-wide helpers behind one lazily created singleton, which also holds two pieces of
 * shared UI state: the single visible progress dialog and the home screen's bottom navigation.
 * setBadge does nothing until setNavigationTab has registered that navigation. Most helpers take a
 * Context on each call instead of keeping one, and they catch their own exceptions and hand them
 * to ExceptionTrack, so a failing dialog or intent does not reach the caller. The session helpers
 * form a chain: loginIntoApp fetches a fresh login answer, checkLoginIsValidOrNot classifies it
 * through loginValidity, saveLoginSession writes the preferences, and
 * loadSharedPreferencesIntoConstants copies them into the static Constants fields that the
 * app-kind and payment checks read.
 */
package com.brinora.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.banglamatrimony.R;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.model.LoginModel;
import com.brinora.data.model.RefineSearchCheckBox_ModelClass;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.File;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

/**
 * App-wide helpers used by every screen: toasts, progress and message popups, network state,
 * keyboard, text and date formatting, image loading, form errors, and the stored login session.
 */
public class CommonUtilities {

    /**
     * Created on the first getInstance call and kept for the life of the process, so the progress
     * dialog and navigation fields below are shared by every screen.
     */
    private static CommonUtilities instance;

    /** The one progress dialog shown at a time (showProgressDialog / cancelProgressDialog). */
    private ProgressDialog progressDialog;

    /** The home screen's bottom navigation, registered by the home screen (setNavigationTab). */
    private BottomNavigationView navigationTab;

    /**
     * Private, so the only instance comes from getInstance.
     */
    private CommonUtilities() {
    }

    /**
     * synchronized makes the null check and the creation one step, so two threads calling at once
     * cannot build two instances and split the shared dialog and navigation state.
     */
    public static synchronized CommonUtilities getInstance() {
        if (instance == null) {
            instance = new CommonUtilities();
        }
        return instance;
    }

    // ---------------------------------------------------------------- app kind

    /**
     * A global app is none of the community apps (APP_TYPE 101, 102, 103, 2054): the login and
     * forgot-password screens tell those apart only when the app is not global.
     */
    public static boolean isGlobalMatrimony() {
        // Compares a string constant, so the answer is fixed for the build: APP_TYPE "101" gives
        // false and any value outside the four listed gives true.
        return !(Constants.APP_TYPE.equals("101") || Constants.APP_TYPE.equals("102")
                || Constants.APP_TYPE.equals("103") || Constants.APP_TYPE.equals("2054"));
    }

    /** A global app other than the Nepali one (2054). */
    public static boolean isGlobalMatrimonyExpectNepali() {
        // With APP_TYPE "2054" isGlobalMatrimony is already false, so this gives false; a value
        // outside the four codes passes both checks and gives true.
        return isGlobalMatrimony() && !Constants.APP_TYPE.equals("2054");
    }

    public boolean isGlobalApp() {
        return isGlobalMatrimony();
    }

    /** 1 for a global app (one community, fixed mother tongue), 2 for any other app. */
    public int isMatrimonialApp() {
        // Callers compare against the numbers 1 and 2, not a boolean, and isGlobalMatrimony alone
        // decides which one they get.
        return isGlobalMatrimony() ? 1 : 2;
    }

    /** The payment page follows registration for members who have not paid. */
    public boolean isPaymentPageEnable() {
        // The literal is on the left of equals, so a null status, as before the session is loaded,
        // counts as unpaid; only the exact string "1" turns the page off.
        return !"1".equals(Constants.SESSPAIDSTATUS);
    }

    // ---------------------------------------------------------------- toasts and popups

    public void displayToastMessage(String message, Context context) {
        // A null context or message returns quietly, so callers may pass a server field that was
        // absent without checking it first.
        if (context == null || message == null) return;
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void displayToastMessageCenter(String message, Context context) {
        if (context == null || message == null) return;
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        // Offsets of 0 and 0 place the toast in the exact middle of the screen.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void displayToastMessageLong(String message, Context context) {
        if (context == null || message == null) return;
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public void showProgressDialog(Context context, String message) {
        try {
            // Any dialog still open is dismissed first, so two calls in a row leave only one on
            // screen and the field never loses track of a visible dialog.
            cancelProgressDialog(context);
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(message);
            progressDialog.setIndeterminate(true);
            // Not cancelable, so the member cannot close it with back; the caller must call
            // cancelProgressDialog when its work ends, or the screen stays blocked.
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {
            // Any failure while building or showing the dialog is logged rather than thrown.
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Nothing visible happens when no dialog is open, so this can be called on every response
     * path, success or error.
     */
    public void cancelProgressDialog(Context context) {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        // Cleared even when dismiss threw, so the next showProgressDialog starts fresh and the
        // instance does not hold on to the old dialog.
        progressDialog = null;
    }

    public void showErrorDialog(Context context, String title, String message) {
        try {
            // The OK button has no listener, so pressing it only closes the dialog.
            new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    public void showNetworkErrorDialog(Context context) {
        // A null context returns before getString, which would otherwise throw.
        if (context == null) return;
        showErrorDialog(context, context.getString(R.string.network_error_title), context.getString(R.string.network_msg));
    }

    /** A server error text (ERRORDESC) shown to the member. */
    public void serviceException(Context context, String message) {
        if (context == null) return;
        // A null or empty server text falls back to the generic error string.
        displayToastMessage(TextUtils.isEmpty(message) ? context.getString(R.string.common_error_msg) : message, context);
    }

    /** A message from the server about a mobile number reported as fraudulent. */
    public void fraudAlert(Activity activity, String message) {
        // The activity serves both as the dialog's window owner and as the source of the title
        // string.
        showErrorDialog(activity, activity.getString(R.string.alert_title), message);
    }

    /** The text the server sends after a mutual interest (MUTUALEI). */
    public void mutualEIPopup(Activity activity, String title, int type, String message) {
        // An empty title from the server falls back to the mutual interest title string.
        showErrorDialog(activity, TextUtils.isEmpty(title) ? activity.getString(R.string.mutual_interest_title) : title, message);
    }

    public void quanoLiaPopup(Context context, int reloadFrom, String message) {
        // Nothing is shown for a null or empty message.
        if (TextUtils.isEmpty(message)) return;
        // The server's popup comes as JSON {TITLE, CONTENT}; a plain text is shown as it is.
        JSONObject popup = message.trim().startsWith("{") ? convertToJsonObject(message) : null;
        // Plain text leaves popup null and the title empty, so the alert title string is used.
        // Text such as {"TITLE":"Hi","CONTENT":"Text"} shows Hi over Text, and a JSON without
        // TITLE also falls back, because optString gives empty for a missing key.
        String title = popup == null ? "" : popup.optString("TITLE");
        // Text that starts with a brace but fails to parse gives null from convertToJsonObject, so
        // the raw message is shown as it is.
        showErrorDialog(context, title.isEmpty() ? context.getString(R.string.alert_title) : title, popup == null ? message : popup.optString("CONTENT"));
    }

    /** Sets the layout as the dialog's content and shows it. */
    public void showCommonDialogView(Context context, int layoutId, Dialog dialog, boolean cancelable) {
        try {
            // requestWindowFeature has to run before setContentView, or the platform throws; the
            // catch below would then log the error and show no dialog.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(LayoutInflater.from(context).inflate(layoutId, null));
            // One flag drives both back-press and outside-touch cancelling, so the two always
            // agree.
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.show();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Shows the overlay layout over the activity once; a tap on the view with dismissId closes it
     * and stores "1" under prefKey so it is not shown again.
     */
    public void showOverLay(final Activity activity, int layoutId, int dismissId, final String prefKey) {
        try {
            // The translucent no-title theme lets the screen underneath show through the overlay.
            final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
            View overlay = LayoutInflater.from(activity).inflate(layoutId, null);
            dialog.setContentView(overlay);
            // When the layout has no view with dismissId, a tap anywhere on the overlay closes it
            // instead.
            View dismissView = overlay.findViewById(dismissId);
            (dismissView != null ? dismissView : overlay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This method never reads prefKey, so showing the overlay only once depends on
                    // the caller checking for "1" before calling it.
                    getPreferences(activity).edit().putString(prefKey, "1").apply();
                    dialog.dismiss();
                }
            });
            dialog.show();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /** The edit-profile form names the field the member left out. */
    public static void showEditFieldMissed(Activity activity, String field) {
        if (activity == null) return;
        // The field name fills the format argument of the edit_field_missed string.
        Toast.makeText(activity, activity.getString(R.string.edit_field_missed, field), Toast.LENGTH_SHORT).show();
    }

    /** Basic details such as marital status or mother tongue are changed through customer care. */
    public void showEditProfileBasicDetails(Context context, Activity activity, String fieldName) {
        // fieldName is both the title and the format argument of the message; context, not
        // activity, supplies the strings and owns the dialog window.
        showErrorDialog(context, fieldName, context.getString(R.string.edit_basic_details_msg, fieldName));
    }

    /** Offers the membership plans (payment promotion); "Upgrade" opens the plans screen. */
    public void showPromoPopup(final Context context, String gaCategory) {
        // gaCategory is passed on, so the Upgrade tap is recorded under the caller's category.
        showUpgradePopup(context, context.getString(R.string.upgrade_title), context.getString(R.string.upgrade_promo_msg), gaCategory);
    }

    /** Chat is for premium members: offers the membership plans. */
    public void showChatPromoPopup(Context context, String gaCategory) {
        showUpgradePopup(context, context.getString(R.string.upgrade_title), context.getString(R.string.chat_promo_msg), gaCategory);
    }

    /**
     * A promotion sent by the server: info holds image url, button name, payment redirection,
     * title and show flag, in that order. The listener is the caller's screen, which reloads when
     * the member returns.
     */
    public void showPaymentPopup(Context context, ArrayList<String> info, boolean fromSearch, Object listener, String gaCategory, String gaLabel) {
        // Only the fourth item, the title, is read here. A null list, one with three items or
        // fewer, or an empty fourth item falls back to the upgrade title: a list of size 3 fails
        // the size check.
        String title = info != null && info.size() > 3 && !TextUtils.isEmpty(info.get(3)) ? info.get(3) : context.getString(R.string.upgrade_title);
        // The server's title becomes the message under the fixed upgrade heading.
        showUpgradePopup(context, context.getString(R.string.upgrade_title), title, gaCategory);
    }

    /** A paid-only feature was asked for: with upgrade true the plans are offered. */
    public void showUpgradeDialog(Context context, String message, boolean upgrade) {
        if (upgrade) {
            // The upgrade title string doubles as the analytics category on this path.
            showUpgradePopup(context, context.getString(R.string.upgrade_title), message, context.getString(R.string.upgrade_title));
        } else {
            showErrorDialog(context, context.getString(R.string.alert_title), message);
        }
    }

    /**
     * Every upgrade offer ends here, so the analytics event and the plans screen are the same for
     * all callers.
     */
    private void showUpgradePopup(final Context context, String title, String message, final String gaCategory) {
        try {
            new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(R.string.upgrade_now, (dialog, which) -> {
                        // The event is sent before the screen opens. It uses the button text as
                        // action, an empty label and value 1.
                        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, gaCategory, context.getString(R.string.upgrade_now), "", 1);
                        // openScreen adds FLAG_ACTIVITY_NEW_TASK when context is not an activity,
                        // so the plans screen also opens from an application context.
                        openScreen(context, com.brinora.ui.activities.PaymentOffersActivityNew.class, new Intent().putExtra("paymentPack", 1));
                    })
                    .setNegativeButton(R.string.later, null)
                    .show();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /** Asks for a rating; "Rate now" opens the app's store page. */
    public void showFeedBackRate(final Context context, final int source) {
        try {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.rate_title)
                    .setMessage(R.string.rate_msg)
                    .setPositiveButton(R.string.rate_now, (dialog, which) -> {
                        // source is sent as the event label, turned into text.
                        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getString(R.string.rate_title), context.getString(R.string.rate_now), String.valueOf(source), 1);
                        gotoPlaystore(context);
                    })
                    .setNegativeButton(R.string.later, null)
                    .show();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /** APPFORCEUPGRADE is "1~message": the app must be updated before it can be used. */
    public void showForceUpdatePopup(final Activity activity, String forceUpgrade) {
        // Splitting on "~": "1~Please update" gives the parts "1" and "Please update", and that
        // text is shown. Plain "1", an empty second part or a null value uses the default string.
        String[] parts = forceUpgrade != null ? forceUpgrade.split("~") : new String[0];
        String message = parts.length > 1 && !parts[1].isEmpty() ? parts[1] : activity.getString(R.string.force_update_msg);
        try {
            // Not cancelable and with no negative button, so the only way out of the dialog is the
            // update button.
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.update_title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.update_now, (dialog, which) -> {
                        gotoPlaystore(activity);
                        // The activity finishes right after the store intent, so the member is not
                        // left on this screen.
                        activity.finish();
                    })
                    .show();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /** DVMAPPUPDATE "1": this account needs a newer version of the app. */
    public void showDvmUpgradePopup(final Activity activity) {
        // Unlike the forced update, this dialog has a Later button and does not finish the
        // activity.
        try {
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.update_title)
                    .setMessage(R.string.dvm_update_msg)
                    .setPositiveButton(R.string.update_now, (dialog, which) -> gotoPlaystore(activity))
                    .setNegativeButton(R.string.later, null)
                    .show();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    // ---------------------------------------------------------------- outside the app

    public void gotoPlaystore(Context context) {
        try {
            // The market scheme is handled by an installed store app; without one, startActivity
            // throws ActivityNotFoundException, which is caught below.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
            // NEW_TASK lets a non-activity context start the store.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Only ActivityNotFoundException is caught here; any other exception from
            // startActivity goes up to the caller.
            displayToastMessage(context.getString(R.string.no_store_app), context);
        }
    }

    public void callPhoneIntent(Context context, String number) {
        try {
            // ACTION_DIAL opens the dialer with the number filled in and places no call. Without
            // NEW_TASK, a non-activity context makes startActivity throw, and that is logged.
            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /** Opens a message to the relationship manager's number, the member id in its text. */
    public void openWhatsApp(Context context, String matriId, String countryCode, String number) {
        try {
            // Null parts become empty, so the joined text never contains the word null.
            String phone = (countryCode == null ? "" : countryCode) + (number == null ? "" : number);
            // Every non-digit, including any plus and spaces, is removed before a single "+" is
            // added: code "+880" and number "17 1234" give "+880171234".
            phone = "+" + phone.replaceAll("[^0-9]", "");
            // A SENDTO intent on an smsto address lets the system offer the apps that handle it;
            // sms_body carries the prefilled text with the member id.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
            intent.putExtra("sms_body", context.getString(R.string.rm_chat_text, matriId));
            context.startActivity(intent);
        } catch (Exception e) {
            // Any failure, such as no app to take the intent, shows the generic error toast
            // instead of being logged.
            displayToastMessage(context.getString(R.string.common_error_msg), context);
        }
    }

    /** The app's details page in the system settings, where permissions are granted. */
    public void requestPermissionSetting(Activity activity) {
        try {
            // The package URI built with fromParts points the settings screen at this app's own
            // entry.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /** Whether an activity of the given class is on top of one of the app's tasks. */
    public boolean isActivityRunning(Context context, Class<?> activityClass) {
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // getAppTasks lists only this app's own tasks, so an activity of another app never
            // matches.
            for (ActivityManager.AppTask task : manager.getAppTasks()) {
                ComponentName top = task.getTaskInfo().topActivity;
                // Full class names are compared, and only the top activity of each task counts; an
                // instance lower in a back stack gives false.
                if (top != null && top.getClassName().equals(activityClass.getName())) {
                    return true;
                }
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        // No matching task, or any error such as a missing service, gives false.
        return false;
    }

    // ---------------------------------------------------------------- network and device

    public boolean isNetAvailable(Context context) {
        if (context == null) return false;
        // The service is read through the application context; a null context or a missing service
        // both give false.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        // The network must be connected, not just connecting, so one still being set up counts as
        // unavailable.
        return info != null && info.isConnected();
    }

    public boolean checkIsNetAvailable(Context context) {
        // Gives the same answer as isNetAvailable for every context.
        return isNetAvailable(context);
    }

    /** "carrier name|network type" of the phone's mobile network. */
    public String getSignalStrengthAndCarrier(Activity activity) {
        try {
            TelephonyManager manager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            if (manager != null) {
                // The part after the bar is the integer from getPhoneType. An empty operator name
                // makes the result start with the bar.
                return manager.getNetworkOperatorName() + "|" + manager.getPhoneType();
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        // Without the telephony service, or on any failure, the result is an empty string.
        return "";
    }

    /** The stored push token (key "FcmToken") is the device id sent with a registration. */
    public String getFcmToken(Activity activity, String token, boolean fromRegistration) {
        // A non-empty token is stored and becomes current; otherwise the last stored one is used,
        // which is empty when none was ever saved.
        if (!TextUtils.isEmpty(token)) {
            getPreferences(activity).edit().putString("FcmToken", token).apply();
            // Constants.sFcmToken is set on both branches, so code that reads the static field
            // sees the same value this method returns.
            Constants.sFcmToken = token;
        } else {
            Constants.sFcmToken = getPreferences(activity).getString("FcmToken", "");
        }
        return Constants.sFcmToken;
    }

    /** The folder where the camera writes new photos; ends with a separator. */
    public String getGalleryDirectoryPath(Context context) {
        // App-specific external storage can be null when that storage is unavailable, so internal
        // files are used then.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = context.getFilesDir();
        // mkdirs also creates any missing parent folders.
        if (!dir.exists()) dir.mkdirs();
        // The trailing separator lets callers append a file name directly.
        return dir.getAbsolutePath() + File.separator;
    }

    // ---------------------------------------------------------------- keyboard and views

    public void hideSoftKeyboard(Activity activity) {
        if (activity == null) return;
        // Hiding the keyboard needs a window token, which is taken from the focused view.
        View view = activity.getCurrentFocus();
        // Without a focused view, the decor view's token is used, so the request still reaches the
        // activity's window.
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showSoftKeyboard(Activity activity, EditText editText) {
        if (activity == null || editText == null) return;
        // The field takes focus first, because the input method shows for the view that holds
        // focus.
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a request, and the system may still leave the keyboard hidden.
        if (manager != null) manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Tabs share the width equally. */
    public void setTabLayoutFill(Context context, TabLayout tabLayout) {
        // Fixed mode with fill gravity spreads the tabs across the layout instead of letting them
        // scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    /** Registered by the home screen so other screens can read its bottom navigation. */
    public void setNavigationTab(BottomNavigationView navigationTab) {
        // The singleton keeps this view, and the activity that owns it, until another view is
        // registered in its place.
        this.navigationTab = navigationTab;
    }

    public BottomNavigationView getNavigationTab() {
        return navigationTab;
    }

    /** A count badge on item index of the home screen's bottom navigation; 0 removes it. */
    public void setBadge(Activity activity, int index, int count) {
        // Nothing happens before the home screen has registered its navigation, or when index is
        // past the last menu item.
        if (navigationTab == null || index >= navigationTab.getMenu().size()) return;
        // Badges are keyed by menu item id, so index is turned into an id first: index 2 reads the
        // third item's id.
        int itemId = navigationTab.getMenu().getItem(index).getItemId();
        if (count > 0) {
            // getOrCreateBadge reuses an existing badge, so repeated calls only update the number.
            BadgeDrawable badge = navigationTab.getOrCreateBadge(itemId);
            badge.setNumber(count);
            badge.setVisible(true);
        } else {
            // A count of zero or below removes the badge instead of showing 0.
            navigationTab.removeBadge(itemId);
        }
    }

    /** Activity change animation: 0 and 1 fade, 2 slides in from the left, 3 slides out to the right. */
    public void setTransition(Context context, int type) {
        // findActivity unwraps the context. A context with no activity behind it makes this a
        // no-op, because only an activity can override its transition.
        Activity activity = findActivity(context);
        if (activity == null) return;
        // Only 2 and 3 are special; 0, 1 and any other number take the default fade. The override
        // applies to the transition that startActivity or finish has just requested.
        switch (type) {
            case 2:
                activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
                break;
            case 3:
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.slide_out_right);
                break;
            default:
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
        }
    }

    /** The app font (R.string.font_regular) on every TextView under the view. */
    public void overrideFonts(Context context, View view) {
        // The font name comes from resources and is handled as the three-argument version
        // describes.
        overrideFonts(context, view, context.getString(R.string.font_regular));
    }

    /** fontName is a font family ("sans-serif-medium") or an asset path ending in .ttf/.otf. */
    public void overrideFonts(Context context, View view, String fontName) {
        try {
            // ViewGroups are walked recursively, so every TextView beneath, at any depth, is
            // reached.
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    overrideFonts(context, group.getChildAt(i), fontName);
                }
            } else if (view instanceof TextView) {
                // The file extension decides the source: a name ending in .ttf or .otf loads from
                // assets, and any other name is taken as a system font family.
                Typeface typeface = fontName.endsWith(".ttf") || fontName.endsWith(".otf")
                        ? Typeface.createFromAsset(context.getAssets(), fontName)
                        : Typeface.create(fontName, Typeface.NORMAL);
                ((TextView) view).setTypeface(typeface);
            }
        } catch (Exception e) {
            // Each recursive call has its own catch, so one TextView whose font fails to load does
            // not stop the walk over its siblings.
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /** Tints the TextView's compound drawables with the colour resource. */
    public void setTextViewDrawableColor(Context context, TextView textView, int colorId) {
        // The colour is resolved once and used for all four compound drawables.
        int color = ContextCompat.getColor(context, colorId);
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                // mutate gives this view its own drawable state, so the tint does not spread to
                // other views that use the same resource; SRC_IN keeps the drawable's shape in the
                // new colour.
                drawable.mutate().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }
        }
    }

    /**
     * Folds or unfolds the TextView's text: with the "more" label the text is cut before end and
     * "... more" follows; with the "less" label the whole text is followed by " less".
     */
    public void setMoreLessView(Context context, TextView textView, String label, int end) {
        CharSequence text = textView.getText();
        String shown;
        // The text is folded only when end falls inside it; text no longer than end is shown
        // whole, whatever the label. Example: 100 characters, end 50 and label "more" give cut 50
        // - 4 - 4 = 42, so 42 characters, "... " and "more", 50 in all.
        if (end < text.length()) {
            // Leaves room for the label and the four characters of "... ", so the folded text ends
            // near end; Math.max keeps cut from going below zero when end is small.
            int cut = Math.max(0, end - label.length() - 4);
            shown = text.subSequence(0, cut) + "... ";
        } else {
            // The full text is followed by one space and then the label.
            shown = text + " ";
        }
        SpannableString spannable = new SpannableString(shown + label);
        // Only the label is coloured with the accent; the span starts at the end of the shown text
        // and spans exactly the label's length.
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorAccent)),
                shown.length(), shown.length() + label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The view now holds the folded text, and a later call cuts from that, so unfolding needs
        // the full text set on the view again first.
        textView.setText(spannable);
    }

    /** fold true cuts the text at end with "more"; false shows it whole with "less". */
    public void setMoreLessView(Context context, TextView textView, boolean fold, int end) {
        // The label comes from resources, so the more and less text follows the app's language.
        setMoreLessView(context, textView, context.getString(fold ? R.string.more : R.string.less), end);
    }

    /** Frees a finished screen's background drawable. */
    public void releaseBgMemory(Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            // Clearing the window background releases the screen's hold on its drawable.
            activity.getWindow().setBackgroundDrawable(null);
        }
    }

    public void releaseImgViewMemory(ImageView imageView) {
        // A null view is ignored; otherwise the image drawable is cleared.
        if (imageView != null) imageView.setImageDrawable(null);
    }

    public void releaseViewMemory(View view) {
        // A null view is ignored; otherwise the background is cleared.
        if (view != null) view.setBackground(null);
    }

    /** Detaches drawables and children of a view tree that is no longer shown. */
    public void unbindDrawables(View view) {
        if (view == null) return;
        if (view.getBackground() != null) {
            // Clearing the callback stops the drawable from keeping a reference to the view.
            view.getBackground().setCallback(null);
        }
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(null);
        }
        // AdapterView children are not walked, because removeAllViews is unsupported on
        // AdapterView and throws.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                unbindDrawables(group.getChildAt(i));
            }
            // Children are unbound first and removed afterwards, so none stays attached to the
            // tree.
            group.removeAllViews();
        }
    }

    /**
     * Loads the image url into the view. placeholder and error are drawable ids (a value
     * of 0 or less means none); scaleType 1 crops to fill, 3 fits inside, other values keep the
     * view's own scaling; circle crops to a circle; cache keeps the image on disk.
     */
    public void loadGlideImage(Context context, String url, ImageView imageView, int placeholder, int error, int scaleType, boolean circle, boolean cache) {
        try {
            // No context or no view means nothing to load into.
            if (context == null || imageView == null) return;
            Activity activity = findActivity(context);
            // Glide rejects a destroyed activity, so a finishing or destroyed screen loads
            // nothing. An application context gives null here and skips this check.
            if (activity != null && (activity.isFinishing() || activity.isDestroyed())) return;
            RequestOptions options = new RequestOptions();
            // Zero or negative ids are skipped, so 0 means no placeholder or error image.
            if (placeholder > 0) options = options.placeholder(placeholder);
            if (error > 0) options = options.error(error);
            // circle takes priority: when it is true, scaleType is ignored.
            if (circle) {
                options = options.circleCrop();
            } else if (scaleType == 1) {
                options = options.centerCrop();
            } else if (scaleType == 3) {
                options = options.fitCenter();
            }
            // With cache false the image is not stored on disk and is fetched again on each load.
            options = options.diskCacheStrategy(cache ? DiskCacheStrategy.ALL : DiskCacheStrategy.NONE);
            // A null or blank url is passed as null rather than as an address; any other value is
            // first turned into a full address by getimageUrl.
            Glide.with(context).load(url == null || url.trim().isEmpty() ? null : getimageUrl(url.trim())).apply(options).into(imageView);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /** A full image address: relative paths are on the app's server. */
    public String getimageUrl(String path) {
        // A null path gives an empty string.
        if (path == null) return "";
        String p = path.trim();
        // Full addresses with a scheme and absolute paths starting with a slash pass through
        // unchanged, as does an empty path.
        if (p.isEmpty() || p.contains("://") || p.startsWith("/")) return p;
        // Uses base url index 0; loginIntoApp uses index 1. When the base already ends with a
        // slash the path is appended directly, otherwise one slash is inserted between them.
        String base = UrlGenerator.getRetrofitBaseUrl(0);
        return base.endsWith("/") ? base + p : base + "/" + p;
    }

    // ---------------------------------------------------------------- form fields

    /** Shows message as the field's error and focuses the field. */
    public void setError(TextInputLayout layout, EditText editText, String message, Context context) {
        // The error is enabled before its text is set, so the layout has an error line to show it
        // in.
        layout.setErrorEnabled(true);
        layout.setError(message);
        // Focus moves to the failing field.
        editText.requestFocus();
    }

    public void removeError(TextInputLayout layout, EditText editText, Context context) {
        // The text is cleared, then the error is disabled, so the space of the error line is
        // removed too.
        layout.setError(null);
        layout.setErrorEnabled(false);
    }

    /** Clears the error; a non-blank hint replaces the label, drawable goes at the field's end. */
    public void clearValidation(TextInputLayout layout, EditText editText, String hint, Drawable drawable) {
        layout.setError(null);
        layout.setErrorEnabled(false);
        // A null or blank hint keeps the current label.
        if (hint != null && !hint.trim().isEmpty()) {
            layout.setHint(hint);
        }
        // This sets all four compound drawables: left, top and bottom are always cleared, and a
        // null drawable clears the right one too.
        editText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    /** As clearValidation; hintAnimation turns the label's animation on or off. */
    public void clearValidation(TextInputLayout layout, EditText editText, String hint, Drawable drawable, boolean hintAnimation) {
        clearValidation(layout, editText, hint, drawable);
        // The animation setting is applied after the hint change.
        layout.setHintAnimationEnabled(hintAnimation);
    }

    /** The index of value among the spinner's items, 0 when absent. */
    public int getSeletctedValues(Spinner spinner, String value) {
        // Items are compared by toString, trimmed and ignoring case: value " hindu" finds an item
        // "Hindu".
        SpinnerAdapter adapter = spinner.getAdapter();
        if (adapter == null || value == null) return 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item != null && item.toString().trim().equalsIgnoreCase(value.trim())) return i;
        }
        // No match and a match on the first item both give 0, so a caller cannot tell them apart.
        return 0;
    }

    /** The index of the option whose value is value, 0 when absent. */
    public int getSeletctedValuesForHeight(ArrayList<RefineSearchCheckBox_ModelClass> options, String value) {
        if (options == null || value == null) return 0;
        for (int i = 0; i < options.size(); i++) {
            // The option's value is compared, not its label; null values are skipped.
            String v = options.get(i).getValue();
            if (v != null && v.trim().equalsIgnoreCase(value.trim())) return i;
        }
        return 0;
    }

    public boolean isEmailAddressValid(String email) {
        // The address is trimmed before matching, so surrounding spaces are accepted, and
        // Android's EMAIL_ADDRESS pattern decides the rest.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /** A member id is letters followed by digits, such as "ABC1234567". */
    public boolean isValidMatriId(String matriId) {
        // After trimming, one to four letters followed by at least four digits: "ABC1234567"
        // passes, "AB123" fails with only three digits, and "ABCDE1234" fails with five letters.
        return matriId != null && matriId.trim().matches("[A-Za-z]{1,4}[0-9]{4,}");
    }

    // ---------------------------------------------------------------- server responses

    /** RESPONSECODE "200" is a success; otherwise the error text is kept in Constants.errorMessage. */
    public boolean isServiceResponseValidOrNot(String responseCode, String errorDesc) {
        // The code is compared as text, so a null code, or "0200", counts as an error.
        if ("200".equals(responseCode)) return true;
        // The text is overwritten on each failure and left alone on success, so it always holds
        // the last failure's message.
        Constants.errorMessage = errorDesc;
        return false;
    }

    public boolean isRegistrationServiceResponseValidOrNot(JSONObject response) {
        // A null response gives false without reaching optString. A missing RESPONSECODE reads as
        // empty and fails the 200 check.
        boolean valid = response != null && isServiceResponseValidOrNot(response.optString("RESPONSECODE"), response.optString("ERRORDESC"));
        // The new member's id, which the next registration pages send back (Constants.memberID),
        // and whether the member is to prove their identity after the last page (proofEnable "1").
        if (valid && response.optJSONObject("MEMBERPARTLYCASEONEINFO") != null
                && !response.optJSONObject("MEMBERPARTLYCASEONEINFO").optString("MATRIID").isEmpty()) {
            // Only a non-empty id replaces memberID, so a success without one keeps the earlier
            // id.
            Constants.memberID = response.optJSONObject("MEMBERPARTLYCASEONEINFO").optString("MATRIID");
            // proofEnable changes only together with the id, never on its own.
            Constants.proofEnable = response.optJSONObject("MEMBERPARTLYCASEONEINFO").optString("PROOFENABLE");
        }
        return valid;
    }

    /** The JSON object of text, or null when it is not JSON. */
    public JSONObject convertToJsonObject(String text) {
        try {
            // Null text gives null without logging; malformed text is logged and gives null.
            return text == null ? null : new JSONObject(text);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
            return null;
        }
    }

    // ---------------------------------------------------------------- text

    @SuppressWarnings("deprecation")
    public CharSequence setFromHtml(String html) {
        if (html == null) return "";
        // On N and later, FROM_HTML_MODE_LEGACY parses the way the older one-argument call below
        // does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }

    public String getHtmlTagRemover(String html) {
        // Parsing the markup and then taking plain text drops the tags and decodes entities, so
        // "<b>Hi</b> &amp; bye" becomes "Hi & bye".
        return setFromHtml(html).toString().trim();
    }

    /** The values joined by ", ". */
    public String addCommaSeparate(List<String> values) {
        if (values == null) return "";
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            // Null and blank items are skipped, so no doubled separators appear.
            if (value == null || value.trim().isEmpty()) continue;
            // The separator goes before every kept item except the first.
            if (builder.length() > 0) builder.append(", ");
            builder.append(value.trim());
        }
        return builder.toString();
    }

    /** A stored list such as ",Any,Hindu" shown as "Any, Hindu". */
    public String addCommaSeparate(String values) {
        if (values == null) return "";
        ArrayList<String> parts = new ArrayList<>();
        // Empty pieces from a leading or doubled comma are dropped by the list version:
        // ",Any,Hindu" splits into "", "Any" and "Hindu" and joins as "Any, Hindu".
        for (String part : values.split(",")) parts.add(part);
        return addCommaSeparate(parts);
    }

    public String removeLastComma(String text) {
        if (text == null) return "";
        String result = text.trim();
        // The text is trimmed again after each cut, so "a, ," becomes "a," and then "a".
        while (result.endsWith(",")) {
            result = result.substring(0, result.length() - 1).trim();
        }
        return result;
    }

    /** A stored key list without its surrounding commas; an empty one is "0" (any). */
    public String getAnyKey(String key) {
        if (key == null) return "0";
        // Example: ",12,34," becomes "12,34", inner commas kept; ",," becomes empty and so "0".
        String result = key.trim();
        while (result.startsWith(",")) result = result.substring(1);
        while (result.endsWith(",")) result = result.substring(0, result.length() - 1);
        return result.isEmpty() ? "0" : result;
    }

    public String[] splitdata(String text, String separator) {
        if (text == null) return new String[0];
        // The separator is quoted, so "|" or "." split literally rather than as regex symbols.
        // split drops trailing empty pieces, so "a|b||" gives two items.
        return text.split(java.util.regex.Pattern.quote(separator));
    }

    /** Each word starts with a capital letter. */
    public String toCamelCase(String text) {
        if (text == null) return "";
        StringBuilder builder = new StringBuilder(text.length());
        boolean start = true;
        for (char c : text.toCharArray()) {
            // The first character and every character after whitespace are upper-cased, and the
            // rest stay as they are, so "mY nAME" gives "MY NAME".
            builder.append(start ? Character.toUpperCase(c) : c);
            start = Character.isWhitespace(c);
        }
        return builder.toString();
    }

    /** The phone number without the country code it starts with (codes like "+880" or "880"). */
    public String eliminateCountrycode(String[] countryCodes, String phoneNumber) {
        if (phoneNumber == null) return "";
        // Only digits and plus signs are kept.
        String number = phoneNumber.replaceAll("[^0-9+]", "");
        String digits = number.startsWith("+") ? number.substring(1) : number;
        String longest = "";
        if (countryCodes != null) {
            for (String code : countryCodes) {
                String c = code == null ? "" : code.replaceAll("[^0-9]", "");
                // The longest matching code wins: with codes "88" and "880", the number "880171"
                // loses "880".
                if (!c.isEmpty() && digits.startsWith(c) && c.length() > longest.length()) longest = c;
            }
        }
        // A number with no plus and no known code is returned cleaned; one with a plus but no
        // match loses only the plus.
        if (!number.startsWith("+") && longest.isEmpty()) return number;
        // Example: "+880 1712" with the code "+880" cleans to "+8801712" and gives "1712".
        return digits.substring(longest.length());
    }

    /** Fills the TextView with the reason for decline option (1 to 7). */
    public void setDeclineReason(Context context, int optionCount, String declinedOption, String type, TextView textView) {
        int id;
        // A string switch needs a non-null value, so null is mapped to empty and falls to default.
        switch (declinedOption == null ? "" : declinedOption) {
            case "1": id = R.string.decline_reason_1; break;
            case "2": id = R.string.decline_reason_2; break;
            case "3": id = R.string.decline_reason_3; break;
            case "4": id = R.string.decline_reason_4; break;
            case "5": id = R.string.decline_reason_5; break;
            case "6": id = R.string.decline_reason_6; break;
            case "7": id = R.string.decline_reason_7; break;
            default: id = 0; break;
        }
        if (id == 0) {
            // Any other option, including empty, shows the default reason with type as its
            // argument.
            textView.setText(context.getString(R.string.decline_reason_default, type));
        } else if (id == R.string.decline_reason_1 || id == R.string.decline_reason_2 || id == R.string.decline_reason_3) {
            // Options 1 to 3 are set as they are, without the padding spaces added for 4 to 7.
            textView.setText(context.getString(id));
        } else {
            // Options 4 to 7 go between the member's pronoun and "<pronoun> preferences."
            textView.setText(" " + context.getString(id) + " ");
        }
    }

    // ---------------------------------------------------------------- dates

    /** Today as yyyy-MM-dd. */
    public String getCurrentDate() {
        // Locale.ENGLISH keeps Western digits whatever the device language is.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    }

    /** The short English name of month 0 (Jan) to 11 (Dec). */
    public String getMonthForInt(int month) {
        // Any month outside 0 to 11 gives empty, so only the twelve real names are returned.
        String[] months = new DateFormatSymbols(Locale.ENGLISH).getShortMonths();
        return month >= 0 && month < 12 ? months[month] : "";
    }

    /** Whole years from selected to current (an age). */
    public int compareTwoDates(Date current, Date selected, Calendar calendar) {
        Calendar now = Calendar.getInstance();
        now.setTime(current);
        // A calendar passed in is reused, and its time is overwritten with selected, so the
        // caller's calendar changes.
        Calendar then = calendar != null ? calendar : Calendar.getInstance();
        then.setTime(selected);
        int years = now.get(Calendar.YEAR) - then.get(Calendar.YEAR);
        // A year is taken off when current's month and day come before selected's, so the age
        // rises only on the anniversary itself: one day before it, the result is the year
        // difference minus one.
        if (now.get(Calendar.MONTH) < then.get(Calendar.MONTH)
                || now.get(Calendar.MONTH) == then.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) < then.get(Calendar.DAY_OF_MONTH)) {
            years--;
        }
        return years;
    }

    /**
     * A date (yyyy-MM-dd, or yyyy-MMM-dd as the date picker builds it) for display: type 0 as
     * "05 Jan 1990", type 1 as "Fri, 05 Jan 1990".
     */
    public String convertDateTimeFormat(String date, int type) {
        // Parsing is strict and tries yyyy-MM-dd first, then the month-name form.
        Date parsed = parseDate(date, "yyyy-MM-dd", "yyyy-MMM-dd");
        // Text that does not parse is returned as given, and null becomes empty.
        if (parsed == null) return date == null ? "" : date;
        // type 1 adds the weekday; any other type gives the short form.
        return new SimpleDateFormat(type == 1 ? "EEE, dd MMM yyyy" : "dd MMM yyyy", Locale.ENGLISH).format(parsed);
    }

    /** A server date-time ("yyyy-MM-dd HH:mm:ss") for display: type 1 "05 Jan 2024, 10:30 AM", else "05 Jan 2024". */
    public String dateFormat(String dateTime, int type) {
        // A date without a time also parses, through the second pattern.
        Date parsed = parseDate(dateTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        if (parsed == null) return dateTime == null ? "" : dateTime;
        // hh with a gives a 12-hour clock followed by AM or PM.
        return new SimpleDateFormat(type == 1 ? "dd MMM yyyy, hh:mm a" : "dd MMM yyyy", Locale.ENGLISH).format(parsed);
    }

    private Date parseDate(String text, String... patterns) {
        if (text == null) return null;
        for (String pattern : patterns) {
            try {
                // A new formatter is made for each pattern, since SimpleDateFormat instances keep
                // state between calls.
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
                // Non-lenient parsing rejects impossible values such as month 13 instead of
                // rolling them over; parse can still accept extra text after a matching start.
                format.setLenient(false);
                // The first pattern that parses wins, so the order the caller gives sets the
                // priority.
                return format.parse(text.trim());
            } catch (ParseException ignored) {
                // next pattern
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- session

    /**
     * The signed-in member's session from the stored preferences (written at login by
     * CommonServiceCodes.callHomeMobileVerify) into Constants.
     */
    public void loadSharedPreferencesIntoConstants(Context context) {
        // Missing keys default to empty, except paid status, which defaults to "0" and so reads as
        // unpaid in isPaymentPageEnable.
        SharedPreferences preferences = getPreferences(context);
        Constants.MATRIID = preferences.getString("UserMatriId", "");
        Constants.COMMUNITYID = preferences.getString("Community_Id", "");
        Constants.USER_GENDER = preferences.getString("Gender", "");
        Constants.SESSPAIDSTATUS = preferences.getString("PaidStatus", "0");
        Constants.PUBLISHSTATUS = preferences.getString("publish_status", "");
    }

    /**
     * Logs in again with the stored member id and password (session expired, code 626). Returns
     * the login answer as JSON, or null when nothing is stored or the server cannot be reached.
     * The caller waits for the answer.
     */
    public String loginIntoApp(Activity activity) {
        SharedPreferences preferences = getPreferences(activity);
        final String matriId = preferences.getString("UserMatriId", "");
        final String password = preferences.getString("UserPassword", "");
        // Without a stored id or password there is nothing to send, so null is returned at once.
        if (matriId.isEmpty() || password.isEmpty()) return null;
        // Ten values in a fixed order go to getRetroFitParameters for request 1; the sixth is
        // EMAIL when the id contains "@", otherwise MATRIID.
        final ArrayList<String> params = new ArrayList<>();
        params.add(matriId);
        params.add(password);
        params.add(activity.getString(R.string.Direct));
        params.add(activity.getString(R.string.LoginPage));
        params.add(activity.getString(R.string.Home));
        params.add(matriId.contains("@") ? "EMAIL" : "MATRIID");
        params.add("");
        params.add("");
        params.add("");
        params.add("1");
        // The blocking execute runs on a single-thread executor, but get waits for it, so the
        // calling thread is held for up to 60 seconds.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            Response<LoginModel> response = executor.submit(() -> RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(1))
                    .getLogin(UrlGenerator.getRetrofitRequestUrlForPost(1), WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 1))
                    .execute()).get(60, TimeUnit.SECONDS);
            // A status outside 2xx, or an empty body, falls through to null.
            if (response.isSuccessful() && response.body() != null) {
                // The body is turned back into JSON text, which checkLoginIsValidOrNot parses into
                // a LoginModel again.
                return new Gson().toJson(response.body());
            }
        } catch (Exception e) {
            // A timeout, an interruption or a network error is logged and gives null.
            ExceptionTrack.getInstance().TrackLog(e);
        } finally {
            // shutdown in finally frees the executor on every path; a call that timed out is not
            // cancelled and can still finish in the background.
            executor.shutdown();
        }
        return null;
    }

    /** Whether the login answer (from loginIntoApp) is a valid login; if so the session is stored. */
    public boolean checkLoginIsValidOrNot(String loginResponse, Activity activity) {
        try {
            // Null text gives a null model and so false.
            LoginModel model = new Gson().fromJson(loginResponse, LoginModel.class);
            if (model == null) return false;
            // The current Constants.errorMessage is passed in, so a failure keeps whatever error
            // text was already there.
            int code = loginValidity(Constants.errorMessage, model);
            // Codes 2 to 4 are all logins and each stores the session; 5 and 8 give false, like a
            // failure.
            if (code == 2 || code == 3 || code == 4) {
                saveLoginSession(activity, model);
                return true;
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        return false;
    }

    /**
     * What the login answer allows: 1 failed (the message is kept in Constants.errorMessage),
     * 2 logged in, 3 logged in with a profile still waiting for validation, 4 logged in with a
     * mobile number not yet verified (code 614), 5 suspended (611), 8 married (609: back to the
     * login screen). On 2 to 4 the member's session is put in Constants.
     */
    static int loginValidity(String message, LoginModel data) {
        // A missing code becomes empty and ends in 1.
        String code = data.RESPONSECODE == null ? "" : data.RESPONSECODE;
        int result;
        switch (code) {
            case "200":
                // On 200, a cookie with PUBLISH "0" gives 3; any other value, or no cookie, gives
                // 2.
                result = data.COOKIEINFO != null && "0".equals(data.COOKIEINFO.PUBLISH) ? 3 : 2;
                break;
            case "614":
                result = 4;
                break;
            case "611":
                result = 5;
                break;
            case "609":
                result = 8;
                break;
            default:
                result = 1;
                break;
        }
        // Session fields are set only for logins; a missing cookie leaves gender, paid status and
        // publish status as they were.
        if (result >= 2 && result <= 4) {
            Constants.MATRIID = orEmpty(data.MATRIID);
            Constants.COMMUNITYID = orEmpty(data.COMMUNITYID);
            if (data.COOKIEINFO != null) {
                Constants.USER_GENDER = orEmpty(data.COOKIEINFO.GENDER);
                Constants.SESSPAIDSTATUS = orEmpty(data.COOKIEINFO.PAIDSTATUS);
                Constants.PUBLISHSTATUS = orEmpty(data.COOKIEINFO.PUBLISH);
            }
        } else if (result == 1) {
            // Only result 1 sets the error message; 5 and 8 leave it unchanged.
            Constants.errorMessage = message;
        }
        return result;
    }

    /** The session preferences that loadSharedPreferencesIntoConstants reads. */
    static void saveLoginSession(Context context, LoginModel data) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        // putString with null removes the key, so a null id or community clears the stored value.
        editor.putString("UserMatriId", data.MATRIID);
        editor.putString("Community_Id", data.COMMUNITYID);
        if (data.ACCOUNTDETAILS != null && data.ACCOUNTDETAILS.ACCOUNTDETAIL != null && !data.ACCOUNTDETAILS.ACCOUNTDETAIL.isEmpty()) {
            // The password comes from the first account detail; without one, the stored password
            // stays as it was.
            editor.putString("UserPassword", data.ACCOUNTDETAILS.ACCOUNTDETAIL.get(0).PASSWORD);
        }
        if (data.COOKIEINFO != null) {
            editor.putString("Gender", data.COOKIEINFO.GENDER);
            editor.putString("User_Name", data.COOKIEINFO.NAME);
            editor.putString("PaidStatus", data.COOKIEINFO.PAIDSTATUS);
            editor.putString("publish_status", data.COOKIEINFO.PUBLISH);
            editor.putString("Country_Code", data.COOKIEINFO.COUNTRYCODE);
        }
        // The whole answer is also kept as JSON under "loginmodel".
        editor.putString("loginmodel", new Gson().toJson(data));
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // the read below already sees the new values.
        editor.apply();
        // Reloads Constants from the preferences just written, so both hold the same session.
        getInstance().loadSharedPreferencesIntoConstants(context);
    }

    /** Back to the login screen, closing the current one (married or suspended account). */
    public void launchLoginScreen(Activity activity) {
        if (activity == null) return;
        // NEW_TASK with CLEAR_TASK removes every screen of the task, so back cannot return to the
        // signed-in screens.
        openScreen(activity, com.brinora.view.login.LoginMainActivity.class,
                new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // The current activity is also finished explicitly.
        activity.finish();
    }

    // ---------------------------------------------------------------- shared

    /** The app's preferences file (the one SharedPreferenceData reads and writes). */
    static SharedPreferences getPreferences(Context context) {
        // Private mode limits the file to this app.
        return context.getSharedPreferences(Constants.SHARED_PREFE_FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Starts the given app screen. Extras and flags come from the template intent.
     */
    static void openScreen(Context context, Class<?> screen, Intent template) {
        try {
            // Copying the template keeps its extras and flags; setClass then sets the target,
            // replacing any component the template had.
            Intent intent = new Intent(template).setClass(context, screen);
            // Starting an activity from a non-activity context needs NEW_TASK, so the flag is
            // added only in that case.
            if (findActivity(context) == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers until an Activity appears; an application or service
        // context ends the walk with null, and so does a null context.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
