package com.brinora;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.banglamatrimony.R;
import com.brinora.ui.activities.CommonListingActivity;
import com.brinora.ui.activities.ViewProfileActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.Period;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Search from the home screen's Search tab: the search form with the member's partner
 * preferences, the results the server finds for them, an age or a height range narrowing them,
 * refining from the results, a result opening that profile and an interest sent from it, and the
 * form kept when its screen is recreated with the save-search dialog open.
 */
@Config(qualifiers = "w400dp-h4000dp")
public class SearchTest extends AppTestCase {

    /** Arun looks for a Hindu, Bengali bride of 22 to 30 who never married. */
    private static Activity searchResults() {
        return searchResults("BRN100001", "arun1234", "Priya Sen");
    }

    /** Signs in, searches by the member's partner preferences and waits for the given result. */
    private static Activity searchResults(String id, String password, String expected) {
        return searchNow(searchForm(id, password), expected);
    }

    /** Signs in and opens the search form of the home screen's Search tab. */
    private static Activity searchForm(String id, String password) {
        Activity login = launchApp();
        signIn(login, id, password);
        Activity home = start(awaitStartedScreen());
        TabLayout tabs = view(home, R.id.home_tabs);
        tabs.getTabAt(3).select();
        idleUntil("the search form", () -> visibleTexts(home).contains("Search Now"));
        return home;
    }

    /** Taps Search Now on the form and waits for the given result. */
    private static Activity searchNow(Activity home, String expected) {
        View searchNow = withText(home.getWindow().getDecorView(), "Search Now");
        assertTrue(searchNow.performClick());
        Intent listing = awaitStartedScreen();
        assertEquals(CommonListingActivity.class.getName(), listing.getComponent().getClassName());
        Activity results = start(listing);
        idleUntil("the results", () -> visibleTexts(results).contains(expected));
        return results;
    }

    @Test
    public void theSearchFormComesBackWhenItsScreenIsRecreatedWithSaveSearchOpen() {
        Activity home = searchForm("BRN100001", "arun1234");
        click(home, R.id.imgSaveSearch);
        Dialog save = ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(save.getWindow().getDecorView()).contains("Name of the search"));
        // Recreated (a rotation), the screen shows the form again; the dialog, whose form is
        // gone, closes.
        Activity again = recreate(home);
        idleUntil("the search form", () -> visibleTexts(again).contains("Search Now"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // From the search again, the home tab brings the dashboard back.
        TabLayout tabs = view(again, R.id.home_tabs);
        tabs.getTabAt(3).select();
        tabs.getTabAt(0).select();
        idleUntil("the dashboard", () -> visibleTexts(again).contains("Your activity"));
    }

    @Test
    public void anAgeRangeNarrowsTheResults() {
        Activity home = searchForm("BRN100001", "arun1234");
        // Rina is the youngest match; Priya is at least a year older.
        String rinasAge = String.valueOf(Period.between(LocalDate.of(2000, 6, 17), LocalDate.now()).getYears());
        tapSearchRow(home, "Age");
        pick(home, R.id.from_spinner, rinasAge);
        pick(home, R.id.to_spinner, rinasAge);
        click(home, R.id.search_ok_imageView);
        List<String> texts = visibleTexts(searchNow(home, "Rina Mitra"));
        assertFalse(texts.toString(), texts.contains("Priya Sen"));
    }

    @Test
    public void aHeightRangeNarrowsTheResults() {
        Activity home = searchForm("BRN100001", "arun1234");
        tapSearchRow(home, "Height");
        pick(home, R.id.from_spinner, "160 Cms");
        pick(home, R.id.to_spinner, "165 Cms");
        click(home, R.id.search_ok_imageView);
        // Priya is 160 cm tall; Meera (158) and Rina (157) are shorter.
        List<String> texts = visibleTexts(searchNow(home, "Priya Sen"));
        assertFalse(texts.toString(), texts.contains("Meera Roy"));
        assertFalse(texts.toString(), texts.contains("Rina Mitra"));
    }

    @Test
    public void filterAndRefineOnTheResultsSearchesAgain() {
        Activity results = searchResults();
        click(results, R.id.filter_refine_button);
        tapSearchRow(results, "Religion");
        ListView religions = view(results, R.id.refine_listView);
        idleUntil("the religions", () -> religions.getCount() > 3);
        for (int i = 0; i < religions.getCount(); i++) {
            View row = religions.getAdapter().getView(i, null, religions);
            if (withText(row, "Christian") != null) {
                religions.performItemClick(row, i, religions.getItemIdAtPosition(i));
            }
        }
        idle();
        click(results, R.id.btn_apply);
        Intent again = awaitStartedScreen();
        assertEquals("searchagain", again.getStringExtra("type"));
        Activity refined = start(again);
        idleUntil("the refined results", () -> visibleTexts(refined).contains("Nisha Paul"));
        assertFalse(visibleTexts(refined).contains("Priya Sen"));
    }

    @Test
    public void searchListsTheMembersWhoMatchThePreferences() {
        List<String> texts = visibleTexts(searchResults());
        assertTrue(texts.toString(), texts.contains("Meera Roy"));
        assertTrue(texts.toString(), texts.contains("Rina Mitra"));
        // Nisha follows another religion; Rahul is a man.
        assertFalse(texts.toString(), texts.contains("Nisha Paul"));
        assertFalse(texts.toString(), texts.contains("Rahul Bose"));
    }

    @Test
    public void aResultOpensThatProfile() {
        Activity shown = openResult(searchResults(), "Priya Sen");
        idleUntil("the profile", () -> visibleTexts(shown).contains("BRN100002"));
        assertTrue(visibleTexts(shown).contains("Priya Sen"));
    }

    @Test
    public void anInterestSentFromAProfileReachesTheServer() {
        // Meera and Rahul have not been in touch yet.
        // Rahul's own page: Arun's beside it already says Meera's interest was sent.
        View page = shownProfilePage(openResult(searchResults("BRN100003", "meera1234", "Rahul Bose"), "Rahul Bose"));
        assertTrue(page.findViewById(R.id.send_yes_interest_btn).performClick());
        idleUntil("the interest to be sent", () -> visibleTexts(page).contains("Your interest has been sent. Waiting for him response."));
        idleUntil("the confirmation", () -> ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog.isShowing()
                && shownWithText(dialog.getWindow().getDecorView(), "Your interest was sent to BRN100005.") != null));
    }

    private static Activity openResult(Activity results, String name) {
        View card = withText(results.getWindow().getDecorView(), name);
        while (!card.hasOnClickListeners()) {
            card = (View) card.getParent();
        }
        card.performClick();
        Intent profile = awaitStartedScreen();
        assertEquals(ViewProfileActivity.class.getName(), profile.getComponent().getClassName());
        return start(profile);
    }
}
