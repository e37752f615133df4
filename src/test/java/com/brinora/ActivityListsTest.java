/*
 * Robolectric tests that sign members in, open lists from the dashboard cards and the side menu,
 * and check that the expected names appear. The very tall configured screen lays out many rows at
 * once, so names can be matched among the visible texts without scrolling.
 */
package com.brinora;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.banglamatrimony.R;
import com.brinora.ui.activities.ActivityBoard;
import com.brinora.ui.activities.CommonListingActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The lists of who took notice of a member: the dashboard's "viewed your profile" and
 * "shortlisted you" links, and the contact board of whose phone number a member viewed and who
 * viewed the member's number.
 */
@Config(qualifiers = "w400dp-h4000dp")
public class ActivityListsTest extends AppTestCase {

    /**
     * Starts from a fresh launch; the overload below takes a login screen that is already shown,
     * as after logging out.
     */
    private static Activity home(String id, String password) {
        return home(launchApp(), id, password);
    }

    private static Activity home(Activity login, String id, String password) {
        Activity home = signInToHome(login, id, password);
        // Home counts as ready once it holds R.id.quickAction, and callers use it right away.
        idleUntil("the dashboard", () -> home.findViewById(R.id.quickAction) != null);
        return home;
    }

    /** Taps "View" on the dashboard's activity card that reads text, and returns the list it opens. */
    private static Activity openQuickCard(Activity home, String text) {
        // Climbs from the matched text to the view whose parent is the RecyclerView, so the click
        // goes to the whole card row rather than its text.
        View card = shownWithText(home.getWindow().getDecorView(), text);
        while (card != null && !(card.getParent() instanceof RecyclerView)) {
            card = (View) card.getParent();
        }
        // card is null when shownWithText found nothing, or when no ancestor's parent was a
        // RecyclerView.
        if (card == null) {
            // The cards scroll sideways, one to a screen: the next one is brought in.
            RecyclerView cards = (RecyclerView) view(home, R.id.quick_layout).getParent().getParent();
            // The cards' RecyclerView is the grandparent of R.id.quick_layout, so that nesting
            // must stay. Only position 1, the second card, is brought in.
            cards.scrollToPosition(1);
            idleUntil("the card " + text, () -> shownWithText(home.getWindow().getDecorView(), text) != null);
            return openQuickCard(home, text);
        }
        assertTrue(card.performClick());
        // The intent the click started must name CommonListingActivity; start then creates that
        // list screen.
        Intent opened = awaitStartedScreen();
        assertEquals(CommonListingActivity.class.getName(), opened.getComponent().getClassName());
        return start(opened);
    }

    @Test
    public void theDashboardLinksListWhoViewedAndWhoShortlistedTheMember() {
        Activity home = home("BRN100001", "arun1234");
        // Priya and Nisha viewed Arun's profile and have him on their shortlists.
        Activity viewed = openQuickCard(home, "Members viewed your profile");
        // Both names must show before the next card is opened; their order on the list is not
        // checked.
        idleUntil("who viewed him", () -> visibleTexts(viewed).contains("Nisha Paul") && visibleTexts(viewed).contains("Priya Sen"));
        Activity shortlisted = openQuickCard(home, "Members shortlisted you");
        idleUntil("who shortlisted him", () -> visibleTexts(shortlisted).contains("Nisha Paul") && visibleTexts(shortlisted).contains("Priya Sen"));
        // A member outside both lists must not appear on the shortlist screen; this check runs
        // once, after the expected names are shown.
        assertFalse(visibleTexts(shortlisted).contains("Meera Roy"));
    }

    @Test
    public void aViewedNumberIsListedForTheViewerAndForTheMemberViewed() {
        // The viewer is marked paid on server before signing in, so the number offer below can be
        // accepted.
        server.markPaid("BRN100001", "Gold", 30);
        Activity home = home("BRN100001", "arun1234");
        Activity profile = profileById(home, "BRN100002");
        // Arun, paid, looks at Priya's number.
        click(profile, R.id.vp_phone);
        // The offer counts as ready only once the latest dialog holds view_btn.
        idleUntil("the number offer", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.view_btn) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.view_btn).performClick();
        // The latest dialog must be showing and hold the number text, which proves the view went
        // through.
        idleUntil("Priya's number", () -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown.isShowing() && shownWithText(shown.getWindow().getDecorView(), "Mobile: +91-9830000002") != null;
        });
        assertContactBoard(home, R.id.tvContactViewed, "Priya Sen");
        // Arun logs out; Priya signs in and sees that he viewed her number.
        click(home, R.id.accountsLayout);
        // Each tap starts one screen, and start brings it up so the next tap has a target:
        // account, then settings, then logout to login.
        Activity settings = start(awaitStartedScreen());
        click(settings, R.id.logoutLayout);
        Activity login = start(awaitStartedScreen());
        // The viewed member signs in on the login screen that the logout opened, and her board
        // under tvViewedMyContact must list the viewer.
        assertContactBoard(home(login, "BRN100002", "priya1234"), R.id.tvViewedMyContact, "Arun Das");
    }

    /** Opens the contact board from the side menu's entry and waits for the name on it. */
    private static void assertContactBoard(Activity home, int entry, String name) {
        // entry is a side-menu item id; the tap must open ActivityBoard, and name is then awaited
        // on that board.
        click(home, entry);
        Intent opened = awaitStartedScreen();
        assertEquals(ActivityBoard.class.getName(), opened.getComponent().getClassName());
        Activity board = start(opened);
        idleUntil(name + " on the board", () -> visibleTexts(board).contains(name));
    }
}
