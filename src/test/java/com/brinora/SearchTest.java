package com.brinora;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.banglamatrimony.R;
import com.brinora.ui.activities.CommonListingActivity;
import com.brinora.ui.activities.ViewProfileActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Search from the home screen's Search tab: the search form with the member's partner
 * preferences, the results the server finds for them, a result opening that profile and an
 * interest sent from it.
 */
@Config(qualifiers = "w400dp-h4000dp")
public class SearchTest extends AppTestCase {

    /** Arun looks for a Hindu, Bengali bride of 22 to 30 who never married. */
    private static Activity searchResults() {
        return searchResults("BRN100001", "arun1234", "Priya Sen");
    }

    /** Signs in, searches by the member's partner preferences and waits for the given result. */
    private static Activity searchResults(String id, String password, String expected) {
        Activity login = launchApp();
        signIn(login, id, password);
        Activity home = start(awaitStartedScreen());
        TabLayout tabs = view(home, R.id.home_tabs);
        tabs.getTabAt(3).select();
        idleUntil("the search form", () -> visibleTexts(home).contains("Search Now"));
        View searchNow = withText(home.getWindow().getDecorView(), "Search Now");
        assertTrue(searchNow.performClick());
        Intent listing = awaitStartedScreen();
        assertEquals(CommonListingActivity.class.getName(), listing.getComponent().getClassName());
        Activity results = start(listing);
        idleUntil("the results", () -> visibleTexts(results).contains(expected));
        return results;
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
        // The header names her (after the photo count once her photos have arrived).
        assertTrue(visibleTexts(shown).toString(), visibleTexts(shown).subList(0, 2).contains("Priya Sen"));
    }

    @Test
    public void anInterestSentFromAProfileReachesTheServer() {
        // Meera and Rahul have not been in touch yet.
        Activity profile = openResult(searchResults("BRN100003", "meera1234", "Rahul Bose"), "Rahul Bose");
        idleUntil("the profile", () -> visibleTexts(profile).contains("Religious Details"));
        click(profile, R.id.send_yes_interest_btn);
        idleUntil("the interest to be sent", () -> visibleTexts(profile).contains("Your interest has been sent. Waiting for him response."));
        TextView confirmation = (TextView) withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Your interest was sent to BRN100005.");
        assertTrue(confirmation != null && confirmation.isShown());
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

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
