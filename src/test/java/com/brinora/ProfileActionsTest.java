package com.brinora;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.banglamatrimony.R;
import com.brinora.ui.activities.CommunicationHistory;
import com.brinora.ui.activities.CommunicationHistoryReplyMessage;
import com.brinora.ui.activities.HoroscopeActivity;
import com.brinora.view.reportabuse.ReportAbuse;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What a member does on another member's profile, opened by member id from the search tab:
 * shortlisting and taking the member off the shortlist again, actions after the upgrade offer,
 * reporting abuse, a paid member's look at the horoscope, and the conversation history with a
 * reply.
 */
@Config(qualifiers = "w400dp-h4000dp")
public class ProfileActionsTest extends AppTestCase {

    /** Signs in and opens the profile of member id through the search tab's member-id search. */
    private static Activity profile(String login, String password, String id) {
        return profileById(signInToHome(launchApp(), login, password), id);
    }

    /** The dialog showing last, once it shows text. */
    private static Dialog dialogShowing(String text) {
        idleUntil("a dialog saying " + text, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shownWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static void tap(Dialog dialog, String button) {
        assertTrue(shownWithText(dialog.getWindow().getDecorView(), button).performClick());
        idle();
    }

    @Test
    public void aShortlistedMemberCanBeTakenOffTheShortlist() {
        Activity profile = profile("BRN100001", "arun1234", "BRN100002");
        TextView shortlist = view(profile, R.id.shortlist);
        click(profile, R.id.shortlist);
        tap(dialogShowing(string(R.string.shortlisted_msg)), "OK");
        assertEquals(string(R.string.Shortlisted), shortlist.getText().toString());
        // A second tap offers to take her off again; the server does.
        click(profile, R.id.shortlist);
        tap(dialogShowing(string(R.string.shortlisted_already)), string(R.string.remove));
        dialogShowing("BRN100002 " + string(R.string.shortlist_removed));
        assertEquals(string(R.string.ln_Shortlist), shortlist.getText().toString());
    }

    @Test
    public void theProfileActionsStillWorkAfterTheUpgradeOffer() {
        Activity profile = profile("BRN100001", "arun1234", "BRN100002");
        // A free member asking for the number is offered an upgrade, and declines.
        click(profile, R.id.vp_phone);
        tap(dialogShowing("Become a premium member & contact Priya Sen directly"), string(R.string.later));
        click(profile, R.id.shortlist);
        dialogShowing(string(R.string.shortlisted_msg));
    }

    @Test
    public void reportingAbuseReachesTheServer() {
        Activity profile = profile("BRN100001", "arun1234", "BRN100002");
        tapProfileMenu(profile, R.string.report_abuse);
        Intent opened = awaitStartedScreen();
        assertEquals(ReportAbuse.class.getName(), opened.getComponent().getClassName());
        assertEquals("BRN100002", opened.getStringExtra("matriId"));
        Activity form = start(opened);
        click(form, R.id.edtReportAbuse);
        idleUntil("the kinds of abuse", () -> form.findViewById(R.id.flReportAbuse) instanceof ViewGroup
                && ((ViewGroup) form.findViewById(R.id.flReportAbuse)).getChildCount() > 0);
        ListView kinds = (ListView) ((ViewGroup) form.findViewById(R.id.flReportAbuse)).getChildAt(0);
        kinds.performItemClick(kinds.getAdapter().getView(1, null, kinds), 1, 1);
        type(form, R.id.edtComment, "The details do not match the photos.");
        assertEquals("Thank you. Your report has been sent.", toastAfter(() -> view(form, R.id.btnReport).performClick()));
        assertTrue(form.isFinishing());
    }

    @Test
    public void aPaidMemberSeesTheHoroscope() {
        server.markPaid("BRN100001", "Gold", 30);
        Activity profile = profile("BRN100001", "arun1234", "BRN100002");
        click(profile, R.id.horoscope);
        Intent opened = awaitStartedScreen();
        assertEquals(HoroscopeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("BRN100002", opened.getStringExtra("OppMatriid"));
        assertTrue(opened.getStringExtra("HoroUrl").endsWith("horoscope_BRN100002.png"));
    }

    @Test
    public void theConversationHistoryShowsTheMessagesAndSendsAReply() {
        Activity profile = profile("BRN100001", "arun1234", "BRN100003");
        click(profile, R.id.txt_more_conversation);
        Intent opened = awaitStartedScreen();
        assertEquals(CommunicationHistory.class.getName(), opened.getComponent().getClassName());
        Activity history = start(opened);
        idleUntil("Meera's message", () -> visibleTexts(history).contains("Hello, I liked your profile. Please reply."));
        assertTrue(shownWithText(history.getWindow().getDecorView(), string(R.string.view_reply)).performClick());
        Intent replying = awaitStartedScreen();
        assertEquals(CommunicationHistoryReplyMessage.class.getName(), replying.getComponent().getClassName());
        Activity reply = start(replying);
        type(reply, R.id.reply_edit, "Thank you, Meera. Shall we talk this weekend?");
        assertEquals(string(R.string.message_sent), toastAfter(() -> view(reply, R.id.reply_send).performClick()));
        // The history shows the reply now.
        Activity again = start(new Intent(opened));
        idleUntil("the reply", () -> visibleTexts(again).contains("Thank you, Meera. Shall we talk this weekend?"));
    }
}
