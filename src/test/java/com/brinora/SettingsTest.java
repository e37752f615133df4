/*
 * Robolectric tests of settings screens reached from the side menu, each starting from a fresh
 * sign-in as the same member. The open helper is the common step: tap a view, assert the started
 * intent's class, start that screen and wait for a given text. A setting's persistence is checked
 * in one of two ways: by reopening its screen, by signing in again, or by reading the value the
 * inherited server recorded. toggle, shown and collectShown cover switches that respond only after
 * a touch, and lists whose rows repeat view ids.
 */
package com.brinora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.banglamatrimony.R;
import com.brinora.ui.activities.MailBox;
import com.brinora.view.deleteaccount.DeleteAccount;
import com.brinora.view.quanolia.QuanoLia;
import com.brinora.view.settings.CallPreference;
import com.brinora.view.settings.ChangePassword;
import com.brinora.view.settings.CommunicationSelectionSettings;
import com.brinora.view.settings.CommunicationSettings;
import com.brinora.view.settings.NotificationSettings;
import com.brinora.view.settings.PrivacyListing;
import com.brinora.view.settings.PrivacySettings;
import com.brinora.view.settings.SettingsActivity;
import com.brinora.view.trustbagde.CameraActivity;
import com.brinora.view.trustbagde.TrustBadgeActivity;
import com.brinora.view.trustbagde.TrustImagePreviewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Settings from the side menu: notification switches kept over a new sign-in, app notifications
 * apart from e-mail alerts, an alert turned off after its question, the photo privacy list and
 * revoking an access, profile visibility's boxes, a call preference confirmed, change password's
 * empty-field message, a deleted profile's sign-in (its confirmation closed when the screen is
 * recreated), who-can-contact-me (QuanoLia) from the
 * mailbox and an identity proof uploaded from the trust badge.
 */
@Config(qualifiers = "w400dp-h4000dp")
public class SettingsTest extends AppTestCase {

    /**
     * Launches the login screen and signs in with signInToHome, returning the home screen whose
     * side menu ids the tests tap directly.
     */
    private static Activity home() {
        return signInToHome(launchApp(), "BRN100001", "arun1234");
    }

    /** Taps the view and returns the screen it opens, once it shows the text. */
    private static Activity open(View tapped, Class<? extends Activity> screen, String shown) {
        // performClick returns true only when an OnClickListener ran, so a view that ignores taps
        // fails here instead of leaving awaitStartedScreen to time out.
        assertTrue(tapped.performClick());
        Intent started = awaitStartedScreen();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        Activity opened = start(started);
        // The awaited text also serves as the wait's description, so a timeout names what never
        // appeared.
        idleUntil(shown, () -> visibleTexts(opened).contains(shown));
        return opened;
    }

    /** A finger on the switch, then the tap (the screen sends only changes that follow a touch). */
    private static void toggle(Activity screen, int id) {
        View target = view(screen, id);
        // The ACTION_DOWN uses the current uptime as both down and event time at point (1,1), and
        // no ACTION_UP follows; performClick then flips the switch.
        long now = SystemClock.uptimeMillis();
        target.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        target.performClick();
        // idle lets each change reach the server before the next switch is toggled.
        idle();
    }

    private static boolean checked(Activity screen, int id) {
        // The cast to CompoundButton covers the switches, radio buttons and boxes the tests read.
        return ((CompoundButton) view(screen, id)).isChecked();
    }

    @Test
    public void notificationSwitchesKeepTheirValuesAfterSigningInAgain() {
        Activity home = home();
        Activity notifications = open(view(home, R.id.ln_settings), NotificationSettings.class, "Daily matches");
        toggle(notifications, R.id.notifi_daily);
        toggle(notifications, R.id.notifi_shortlist);
        toggle(notifications, R.id.notifi_viewed);
        Activity accounts = open(view(home, R.id.accountsLayout), SettingsActivity.class, "Log out");
        // Logging out starts the login screen, which is started here so that the values read
        // afterwards come from saved settings, not from the toggled screen.
        click(accounts, R.id.logoutLayout);
        Activity login = start(awaitStartedScreen());
        Activity again = signInToHome(login, "BRN100001", "arun1234");
        Activity kept = open(view(again, R.id.ln_settings), NotificationSettings.class, "Daily matches");
        assertFalse(checked(kept, R.id.notifi_daily));
        assertFalse(checked(kept, R.id.notifi_shortlist));
        assertFalse(checked(kept, R.id.notifi_viewed));
        assertTrue(checked(kept, R.id.notifi_new));
        assertFalse(checked(kept, R.id.notifi_all));
    }

    @Test
    public void appNotificationsAndEmailAlertsKeepSwitchesOfTheirOwn() {
        Activity home = home();
        Activity communication = open(view(home, R.id.communication_settings), CommunicationSettings.class, "Email alerts");
        Activity app = open(view(communication, R.id.lay_notification), CommunicationSelectionSettings.class, "Newsletter");
        // lay_notification and lay_mail open the same CommunicationSelectionSettings class; shown
        // picks the visible radio, because list rows repeat the same ids.
        assertEquals(string(R.string.communication_radio_second), toastAfter(() -> shown(app, R.id.rb_more_alerts_second).performClick()));
        // Opening the e-mail screen after changing the app screen shows whether the two keep
        // separate values: its first radio must still be checked.
        Activity email = open(view(communication, R.id.lay_mail), CommunicationSelectionSettings.class, "Newsletter");
        assertTrue(((CompoundButton) shown(email, R.id.rb_more_alerts_one)).isChecked());
        Activity appAgain = open(view(communication, R.id.lay_notification), CommunicationSelectionSettings.class, "Newsletter");
        assertTrue(((CompoundButton) shown(appAgain, R.id.rb_more_alerts_second)).isChecked());
    }

    @Test
    public void turningAnAlertOffAsksWhetherToKeepIt() {
        Activity communication = open(view(home(), R.id.communication_settings), CommunicationSettings.class, "Email alerts");
        Activity app = open(view(communication, R.id.lay_notification), CommunicationSelectionSettings.class, "Newsletter");
        interestsReceived(app).performClick();
        idleUntil("the question", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View question = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // visibleTexts returns texts in view tree order, so the list pins the dialog's order:
        // title, message, No, then Yes.
        assertEquals(List.of(string(R.string.communication_keep_alert_title), string(R.string.communication_keep_alert_msg),
                string(R.string.no), string(R.string.yes)), visibleTexts(question));
        // No: the alert goes off, and stays off when the screen is opened again.
        question.findViewById(R.id.tv_cancel).performClick();
        // idle lets the No choice be saved before the screen is opened again.
        idle();
        Activity again = open(view(communication, R.id.lay_notification), CommunicationSelectionSettings.class, "Newsletter");
        assertFalse(((CompoundButton) interestsReceived(again)).isChecked());
    }

    /** The switch of the activity alerts' first row (Interests Received). */
    private static View interestsReceived(Activity alerts) {
        // Only shown switches inside rv_activity are collected, in tree order, so get(0) is the
        // first visible row; with none shown, get(0) throws.
        List<View> found = new ArrayList<>();
        collectShown(view(alerts, R.id.rv_activity), R.id.switch_one, found);
        return found.get(0);
    }

    @Test
    public void profileVisibilityKeepsTheShortlistedBoxAsTheShortlistedSetting() {
        Activity privacy = open(view(home(), R.id.txtPrivacySettings), PrivacySettings.class, "Visible to all members");
        // The photo row's parent is the RecyclerView holding every privacy row. Scrolling to the
        // last adapter position makes the profile row get bound, and its text is awaited after
        // that.
        RecyclerView rows = (RecyclerView) listRow(privacy, string(R.string.privacy_photo_title)).getParent();
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        idleUntil("the profile's row", () -> withText(rows, "Members I have shortlisted") != null);
        View shortlisted = withText(rows, "Members I have shortlisted");
        // The screen sends only a box the member pressed.
        shortlisted.setPressed(true);
        shortlisted.performClick();
        // server.privacy returns the stored flag as a string; PROFILEVIEWED still "0" shows that
        // only the pressed box changed.
        idleUntil("the server to keep it", () -> "1".equals(server.privacy("BRN100001", "PROFILESHORTLISTED")));
        assertEquals("0", server.privacy("BRN100001", "PROFILEVIEWED"));
    }

    @Test
    public void aCallPreferenceChosenIsConfirmed() {
        Activity accounts = open(view(home(), R.id.accountsLayout), SettingsActivity.class, "Log out");
        Activity calls = open(view(accounts, R.id.tvcallPref), CallPreference.class, "Nobody");
        View accepted = withText(calls.getWindow().getDecorView(), "Only members I have accepted");
        // The method reference passes the tap itself to toastAfter, which returns the toast it
        // caused.
        assertEquals("Your call preference has been saved.", toastAfter(accepted::performClick));
    }

    @Test
    public void thePhotoListShowsWhoHasAccessAndRevokeTakesItBack() {
        Activity home = home();
        // Arun grants Rina's photo request from his mailbox.
        Activity requests = open(view(home, R.id.ln_photo_requests), MailBox.class, "Rina Mitra has asked you to share your Photo.");
        assertTrue(shown(requests, R.id.grant_buttonLayout).performClick());
        Activity privacy = open(view(home, R.id.txtPrivacySettings), PrivacySettings.class, "Visible to all members");
        View photoRow = listRow(privacy, string(R.string.privacy_photo_title));
        photoRow.findViewById(R.id.switchPrivacyOnly).performClick();
        // The list button appears only after the switch is tapped, so its visibility is awaited
        // before it is used.
        idleUntil("the list button", () -> photoRow.findViewById(R.id.btnViewList).isShown());
        Activity list = open(photoRow.findViewById(R.id.btnViewList), PrivacyListing.class, "Rina Mitra");
        click(list, R.id.btn_revoke);
        idleUntil("the revoke", () -> ShadowDialog.getLatestDialog() != null
                && visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Rina Mitra no longer has access to your Photo."));
        // Nobody has access any more.
        assertEquals(string(R.string.privacy_settings_photo_error_msg), toastAfter(() -> photoRow.findViewById(R.id.btnViewList).performClick()));
    }

    @Test
    public void changePasswordWithEmptyFieldsAsksForTheOldPassword() {
        Activity home = home();
        Activity accounts = open(view(home, R.id.accountsLayout), SettingsActivity.class, "Change password");
        Activity change = open(view(accounts, R.id.changePwdLayout), ChangePassword.class, "Submit");
        // With both fields empty, the first message is the one asking for the old password.
        assertEquals(string(R.string.enter_old_password), toastAfter(() -> click(change, R.id.btn_change_password)));
    }

    @Test
    public void aDeletedProfileCannotSignIn() {
        Activity home = home();
        Activity accounts = open(view(home, R.id.accountsLayout), SettingsActivity.class, "Delete profile");
        Activity first = open(view(accounts, R.id.deleteProfileLayout), DeleteAccount.class, "Delete");
        click(first, R.id.delete_button);
        // The dialog holding password_editText identifies the delete confirmation, as opposed to
        // any other dialog that may be showing.
        idleUntil("the confirmation", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.password_editText) != null);
        // Recreated (a rotation), the screen closes the confirmation it holds no reasons for, and
        // Delete opens it again.
        Activity delete = recreate(first);
        assertNull(((FragmentActivity) delete).getSupportFragmentManager().findFragmentByTag("Delete Account Dailog"));
        click(delete, R.id.delete_button);
        // After the recreation, getLatestDialog refers to the newly opened confirmation, and
        // isShowing confirms it is open.
        idleUntil("the confirmation again", () -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.password_editText) != null);
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) confirm.findViewById(R.id.password_editText)).setText("arun1234");
        assertEquals(string(R.string.yourprofilehasbeendeleted), toastAfter(() -> confirm.findViewById(R.id.buttons_layout_delete_button).performClick()));
        Activity login = start(awaitStartedScreen());
        // After the deletion the login screen rejects the same id and password with the
        // invalid-sign-in message.
        assertEquals(string(R.string.error_invalid), toastAfter(() -> signIn(login, "BRN100001", "arun1234")));
    }

    @Test
    public void whoCanContactMeOpensFromTheMailboxAndKeepsTheChoice() {
        Activity home = home();
        // Arun has the who-can-contact-me filter (his settings on the server): his pending
        // interests start with its row.
        Activity mailbox = open(view(home, R.id.ln_inbox), MailBox.class, "Meera Roy");
        // filter_wcsm is found with shown because the mailbox list repeats row ids.
        Activity filter = open(shown(mailbox, R.id.filter_wcsm), QuanoLia.class, "Anyone can send me interests and messages.");
        view(filter, R.id.wcsm_header_option2).performClick();
        idleUntil("the saved choice", () -> ShadowDialog.getLatestDialog() != null
                && visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Only members who meet these preferences can contact you."));
        // Finishing the screen makes the next open start a new instance, which has to read the
        // saved choice instead of keeping it in memory.
        filter.finish();
        Activity again = open(shown(mailbox, R.id.filter_wcsm), QuanoLia.class, "Anyone can send me interests and messages.");
        assertTrue(checked(again, R.id.wcsm_header_option2));
    }

    @Test
    public void anIdentityProofIsChosenPreviewedAndUploaded() throws IOException {
        // A photo in the device's gallery (its bytes written where the media store keeps it), and
        // the location, camera and media permissions given.
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues picture = new ContentValues();
        picture.put(MediaStore.Images.Media.DISPLAY_NAME, "id_card.png");
        // The inserted row's DATA column gives the file path. The parent directories are created
        // because that path may not exist yet, and a PNG is then written there for the gallery to
        // show.
        Uri stored = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture);
        try (Cursor row = resolver.query(stored, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            File file = new File(row.getString(0));
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // Granting the permissions before the trust screen opens means no permission prompt
        // interrupts the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);

        Activity home = home();
        Activity trust = open(view(home, R.id.ln_trust), TrustBadgeActivity.class, string(R.string.trust_proof_id_card));
        assertTrue(withText(trust.getWindow().getDecorView(), string(R.string.trust_proof_id_card)).performClick());
        // This host has no Play services: the library says so, once for the location check and
        // once for the last location; closed (Back), the proof goes on without a location.
        for (int i = 0; i < 2; i++) {
            idleUntil("the Play services notice", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("Google Play services"));
            // cancel acts like Back on the notice, letting the proof go on without a location.
            ShadowDialog.getLatestDialog().cancel();
        }
        Intent cameraScreen = awaitStartedScreen();
        assertEquals(CameraActivity.class.getName(), cameraScreen.getComponent().getClassName());
        Activity camera = start(cameraScreen);
        RecyclerView strip = view(camera, R.id.rvHorizontalGallery);
        // The strip is measured and laid out by hand at exactly 1000×300, so it binds its view
        // holders; otherwise findViewHolderForAdapterPosition(0) could return null.
        strip.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 1000, 300);
        Activity preview = open(strip.findViewHolderForAdapterPosition(0).itemView, TrustImagePreviewActivity.class, "Upload");
        assertEquals(string(R.string.trust_proof_sent), toastAfter(() -> click(preview, R.id.btn_upload_preview)));
        // isFinishing shows the preview closes itself once the upload is sent.
        assertTrue(preview.isFinishing());
    }

    /** The shown view with that id (lists repeat ids in rows that are hidden). */
    private static View shown(Activity screen, int id) {
        // Fails with the id in its message when no shown view carries it; otherwise returns the
        // first in tree order.
        List<View> found = new ArrayList<>();
        collectShown(screen.getWindow().getDecorView(), id, found);
        assertFalse("no shown view " + id, found.isEmpty());
        return found.get(0);
    }

    private static void collectShown(View view, int id, List<View> found) {
        // isShown is true only when the view and all its ancestors are visible and attached, which
        // filters out the hidden rows that share the id. The pre-order walk adds matches in tree
        // order.
        if (view.getId() == id && view.isShown()) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectShown(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }
}
