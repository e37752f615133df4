package com.brinora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import com.banglamatrimony.R;
import com.brinora.ui.activities.HomeScreenActivity;
import com.brinora.ui.activities.WeddingServices;
import com.brinora.utils.Constants;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import app.viewprofile.SearchFilterFragment;
import stubserver.StandInServer;

/**
 * The home screen after sign-in: the dashboard built from the server's data, a profile card
 * opening that profile, shortlisting from a card, an interest sent from a card, accepting an
 * interest from its card, answering a profile-completion card (and its question from the side
 * menu's profile score), granting a photo request from its card (its dashboard reload, while
 * the search is shown, waiting for the home tab), reminding of an interest, a success story read in
 * full, a photo taken from the title bar's menu, the side menu and a dashboard reload after the
 * server failed. A tall
 * screen lets the dashboard lay out all its rows.
 */
@Config(qualifiers = "w400dp-h4000dp")
public class HomeScreenTest extends AppTestCase {

    /** Arun: Priya waits for his reply, Nisha for his interest, Rina asked for his photo. */
    private static final String ID = "BRN100001";
    private static final String PASSWORD = "arun1234";

    /** Signs in from the app's start; the home screen it opens (not started yet). */
    private static Intent signedIn() {
        Activity login = launchApp();
        signIn(login, ID, PASSWORD);
        Intent home = awaitStartedScreen();
        assertEquals(HomeScreenActivity.class.getName(), home.getComponent().getClassName());
        return home;
    }

    private static Activity signInToHome() {
        return signInToHome(launchApp(), ID, PASSWORD);
    }

    private static void awaitDashboard(Activity home, String text) {
        idleUntil("the dashboard to show " + text, () -> visibleTexts(home).contains(text));
    }

    @Test
    public void dashboardShowsTheMembersSectionsFromTheServer() {
        Activity home = signInToHome();
        awaitDashboard(home, "Priya Sen");
        List<String> texts = visibleTexts(home);
        // Interests received and not yet answered (Priya's).
        assertTrue(texts.toString(), texts.contains("1 member is waiting for your reply"));
        assertTrue(texts.toString(), texts.contains("Meera Roy"));
        // Matches by his partner preferences.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.endsWith("match what you look for")));
        // The interest he sent and that is still unanswered.
        assertTrue(texts.toString(), texts.contains("Nisha Paul"));
        // Profile-completion cards for the details he has not filled in (he is a man: "her").
        assertTrue(texts.toString(), texts.contains("Tell her about your education."));
        assertTrue(texts.toString(), texts.contains("Complete your profile"));
    }

    @Test
    public void profileCardOpensThatProfile() {
        Activity home = signInToHome();
        awaitDashboard(home, "Priya Sen");
        View card = cardOf(home.getWindow().getDecorView(), "Priya Sen");
        assertNotNull("no profile card of Priya Sen", card);
        assertTrue(card.performClick());
        Intent opened = awaitStartedScreen();
        assertEquals("com.brinora.ui.activities.ViewProfileActivity", opened.getComponent().getClassName());
        assertEquals("listorgrid", opened.getStringExtra("from"));
        int selected = opened.getIntExtra("selecteditem", -1);
        assertEquals("BRN100002", Constants.alllistdata.get(selected).MATRIID);
        Activity profile = start(opened);
        idleUntil("Priya's profile", () -> visibleTexts(profile).contains("Teacher"));
    }

    @Test
    public void shortlistOnAProfileCardShortlistsThatMember() {
        Activity home = signInToHome();
        awaitDashboard(home, "Priya Sen");
        View card = cardOf(home.getWindow().getDecorView(), "Priya Sen");
        TextView label = card.findViewById(R.id.shorlist_or_deleteButton);
        assertEquals(string(R.string.ln_Shortlist), label.getText().toString());
        assertEquals(string(R.string.shortlisted_msg), toastAfter(card.findViewById(R.id.shorlist_or_deleteLayout)::performClick));
        idleUntil("the card to show the shortlist", () -> string(R.string.Shortlisted).contentEquals(
                ((TextView) cardOf(home.getWindow().getDecorView(), "Priya Sen").findViewById(R.id.shorlist_or_deleteButton)).getText()));
    }

    @Test
    public void sendInterestOnAMatchCardSendsIt() {
        Activity home = signInToHome();
        awaitDashboard(home, "Rina Mitra");
        View card = cardOf(home.getWindow().getDecorView(), "Rina Mitra");
        assertEquals(string(R.string.interest_sent), toastAfter(card.findViewById(R.id.send_interestLayout)::performClick));
        assertEquals("2", server.lastCommunication(ID, "BRN100009").get("MSG_TYPE").getAsString());
    }

    @Test
    public void acceptOnAWaitingForReplyCardAcceptsTheInterest() {
        Activity home = signInToHome();
        awaitDashboard(home, "1 member is waiting for your reply");
        View card = cardWith(home.getWindow().getDecorView(), R.id.cardView, "Priya Sen");
        assertTrue(card.findViewById(R.id.tv_int_acceptLayout).performClick());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Interest accepted", toastAfter(dialog.getButton(AlertDialog.BUTTON_POSITIVE)::performClick));
        assertEquals("1", server.lastCommunication("BRN100002", ID).get("STATUS").getAsString());
    }

    @Test
    public void sideMenuShowsTheMembersNameAndMembership() {
        Activity home = signInToHome();
        idleUntil("the side menu", () -> home.findViewById(R.id.txtNameView) != null);
        // The drawer opens (at once: the test draws no animation frames).
        DrawerLayout drawer = view(home, R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        idleUntil("the side menu to open", () -> view(home, R.id.txtNameView).isShown());
        assertEquals("Arun Das", ((TextView) view(home, R.id.txtNameView)).getText().toString());
        assertEquals(ID, ((TextView) view(home, R.id.txtMatriidView)).getText().toString());
        // A free member: the free-member line stands in for the plan's name.
        assertTrue(view(home, R.id.tvFreeDays).isShown());
        assertEquals(string(R.string.membership_free_over), ((TextView) view(home, R.id.tvFreeDays)).getText().toString());
        assertTrue(!view(home, R.id.tvMembershipDetail).isShown());
        // A community app, not a global one: services and wedding services are offered, and the
        // terms and privacy policy are reachable (the "More" toggle is hidden for men).
        for (int entry : new int[]{R.id.ln_Services, R.id.tvMmPhotography, R.id.tvMmBazaar, R.id.txtTermsCondition, R.id.txtPrivacyPolicy}) {
            assertTrue(home.getResources().getResourceEntryName(entry), view(home, entry).isShown());
        }
        click(home, R.id.tvMmPhotography);
        Intent wedding = awaitStartedScreen();
        assertEquals(WeddingServices.class.getName(), wedding.getComponent().getClassName());
        assertEquals(string(R.string.url_mm_photography), wedding.getStringExtra("landingUrls"));
    }

    @Test
    public void acceptOnAPhotoRequestCardGrantsItAndTheCardLeaves() {
        Activity home = signInToHome();
        awaitDashboard(home, "1 request is waiting for you");
        View card = cardWith(home.getWindow().getDecorView(), R.id.cardView, "Rina Mitra");
        assertEquals(string(R.string.requestgranted), toastAfter(card.findViewById(R.id.tv_int_accept)::performClick));
        // The dashboard reloads from the server, which no longer has the request waiting.
        idleUntil("the request card to leave", () -> visibleTexts(home).contains("Priya Sen")
                && !visibleTexts(home).contains("1 request is waiting for you"));
    }

    @Test
    public void aDashboardReloadWhileTheSearchIsShownWaitsForTheHomeTab() {
        Activity home = signInToHome();
        awaitDashboard(home, "1 request is waiting for you");
        View card = cardWith(home.getWindow().getDecorView(), R.id.cardView, "Rina Mitra");
        TabLayout tabs = view(home, R.id.home_tabs);
        // The search tab is opened before the server's answer to the grant reloads the dashboard.
        assertEquals(string(R.string.requestgranted), toastAfter(() -> {
            tabs.getTabAt(3).select();
            card.findViewById(R.id.tv_int_accept).performClick();
        }));
        assertEquals(SearchFilterFragment.class, ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.home_content).getClass());
        tabs.getTabAt(0).select();
        idleUntil("the reloaded dashboard under the title bar", () -> view(home, R.id.toolbar).isShown()
                && visibleTexts(home).contains("Priya Sen") && !visibleTexts(home).contains("1 request is waiting for you"));
    }

    @Test
    public void aPhotoTakenFromTheHomeScreenIsAddedAfterTheScreenIsRecreated() throws IOException {
        // What Android 13 and later give: the camera, no longer writing storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomeScreenActivity home = (HomeScreenActivity) signInToHome();
        awaitDashboard(home, "Priya Sen");
        shadowOf(home).clickMenuItem(R.id.action_add_photo);
        assertTrue(home.photoOptionDialog.getContentView().findViewById(R.id.photo_option_camera).performClick());
        Intent camera = awaitStartedScreen();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Recreated (a rotation) while the camera app is open, which writes its picture.
        Activity recreated = recreate(home);
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(new File(recreated.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()))) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        int before = server.memberValue(ID, "PHOTOS").getAsJsonArray().size();
        shadowOf(recreated).callOnActivityResult(1, Activity.RESULT_OK, null);
        start(awaitStartedScreen());
        idleUntil("the photo on the server", () -> server.memberValue(ID, "PHOTOS").getAsJsonArray().size() == before + 1);
    }

    @Test
    public void reminderOfAnInterestSaysItWasSent() {
        Activity home = signInToHome();
        awaitDashboard(home, "Nisha Paul");
        View card = cardWith(home.getWindow().getDecorView(), R.id.cardView, "Nisha Paul");
        assertTrue(card.findViewById(R.id.send_interestLayout).performClick());
        idleUntil("the reminder popup", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.shortliststatusdesc) != null);
        TextView said = ShadowDialog.getLatestDialog().findViewById(R.id.shortliststatusdesc);
        assertEquals(string(R.string.reminder_sent), said.getText().toString());
    }

    @Test
    public void aSuccessStoryReadInFullClosesWhenTheHomeScreenIsRecreated() {
        Activity home = signInToHome();
        awaitDashboard(home, "Ritu and Amit");
        assertTrue(view(home, R.id.dash_succstoryreadmore).performClick());
        idle();
        Dialog story = ShadowDialog.getLatestDialog();
        assertTrue(story.isShowing());
        assertTrue(visibleTexts(story.getWindow().getDecorView()).contains("Ritu and Amit"));
        // Recreated (a rotation), the screen shows its dashboard again; the story it no longer
        // holds is not shown empty.
        awaitDashboard(recreate(home), "Ritu and Amit");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void profileCompletionAnswerNeedsFiveLettersAndThenLeavesTheDashboard() {
        Activity home = signInToHome();
        String question = "Tell her about your education.";
        awaitDashboard(home, question);
        View card = cardWith(home.getWindow().getDecorView(), R.id.pcs_layout, question);
        EditText answer = card.findViewById(R.id.pcsInput);
        View submit = card.findViewById(R.id.pcsSubmit);
        // Too short: nothing is sent and the card stays.
        answer.setText("BSc");
        assertEquals("Enter minimum 5 characters", toastAfter(submit::performClick));
        assertTrue(visibleTexts(home).contains(question));
        // Saved on the server: the card of this question goes, the others stay.
        answer.setText("B.Tech in computer science");
        assertEquals("Your profile has been updated.", toastAfter(submit::performClick));
        idleUntil("the education card to go", () -> !visibleTexts(home).contains(question));
        assertTrue(visibleTexts(home).contains("Tell her about your work."));
    }

    @Test
    public void profileScoreInTheSideMenuAsksTheNextQuestionAndTheServerKeepsTheAnswer() {
        Activity home = signInToHome();
        awaitDashboard(home, "Tell her about your education.");
        ((DrawerLayout) view(home, R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        click(home, R.id.pbText);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Tell her about your education.", ((TextView) popup.findViewById(R.id.inter_title)).getText().toString());
        ((EditText) popup.findViewById(R.id.inter_input)).setText("B.Tech in computer science");
        assertEquals("Your profile has been updated.", toastAfter(popup.findViewById(R.id.inter_action)::performClick));
        assertFalse(popup.isShowing());
        click(home, R.id.ln_editProfile);
        assertShows(start(awaitStartedScreen()), "B.Tech in computer science");
    }

    @Test
    public void dashboardRetryAfterTheServerFailedReloadsIt() throws IOException {
        Intent homeIntent = signedIn();
        // The server is down when the home screen loads the dashboard.
        int port = Integer.parseInt(server.url().replaceAll(".*:(\\d+)/$", "$1"));
        server.stop();
        TextView message;
        Activity home;
        try {
            home = start(homeIntent);
            idleUntil("the retry message", () -> home.findViewById(R.id.connection_timeout) != null && home.findViewById(R.id.connection_timeout).isShown());
            message = view(home, R.id.connection_timeout);
            assertEquals(string(R.string.network_msg), message.getText().toString());
        } finally {
            // The server is back (on its port, for the tests that follow too).
            server = StandInServer.start(port);
        }
        // A tap on the message loads the dashboard.
        assertTrue(((View) message.getParent()).performClick());
        awaitDashboard(home, "Priya Sen");
        assertTrue(!message.isShown());
    }

    /** The clickable card (its bordered body) that shows the given name. */
    private static View cardOf(View view, String name) {
        return cardWith(view, R.id.laylistBorder, name);
    }

    /** The view with the given id that holds the given text. */
    private static View cardWith(View view, int id, String name) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            if (view.getId() == id && withText(group, name) != null) {
                return view;
            }
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = cardWith(group.getChildAt(i), id, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
