package com.brinora;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.banglamatrimony.R;
import com.brinora.ui.activities.EditProfileActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/**
 * Editing the own profile, signed in as Arun: a section of the profile, the partner preferences
 * (the side menu's own entry) and the partner castes, education and occupation, each opened with the member's current values, changed
 * with picks from its lists, saved and shown on the reopened profile; and the religious section's
 * dosham list.
 */
@Config(qualifiers = "w400dp-h4000dp")
public class EditProfileTest extends AppTestCase {

    /**
     * Each call launches the app from its start and signs in with the seeded member's credentials.
     */
    private static Activity home() {
        return signInToHome(launchApp(), "BRN100001", "arun1234");
    }

    /**
     * This can be called again after a save to get a freshly loaded profile. "Religious Details"
     * appears only once the profile has loaded.
     */
    private static Activity ownProfile(Activity home) {
        click(home, R.id.ln_editProfile);
        Activity profile = start(awaitStartedScreen());
        idleUntil("the own profile", () -> visibleTexts(profile).contains("Religious Details"));
        return profile;
    }

    @Test
    public void aBasicDetailsEditKeepsTheTypedNameAcrossAPickAndShowsBothOnTheProfile() {
        Activity home = home();
        click(ownProfile(home), R.id.basicdetails_edit);
        Activity form = start(awaitStartedScreen());
        // Waiting for the seeded values first keeps a late load from overwriting what is typed
        // next.
        idleUntil("the member's current values", () -> visibleTexts(form).containsAll(Arrays.asList("Arun Das", "5 Ft 9 In / 175 Cms", "Self")));

        type(form, R.id.edit_edt_name_value, "Arun Kumar Das");
        click(form, R.id.edit_txt_height_value);
        pick(form, "5 Ft 11 In / 180 Cms");
        click(form, R.id.edit_txt_physical_status_value);
        pick(form, "Normal");
        // The name typed before the two picks has to survive them.
        assertEquals("Arun Kumar Das", ((TextView) view(form, R.id.edit_edt_name_value)).getText().toString());
        // toastAfter returns only once the save's toast appears, so the server has answered before
        // the profile is reopened.
        toastAfter(() -> click(form, R.id.save));

        Activity profile = ownProfile(home);
        // The profile shows only the feet-and-inches part of the picked height "5 Ft 11 In / 180
        // Cms".
        idleUntil("the saved details", () -> visibleTexts(profile).containsAll(Arrays.asList("Arun Kumar Das", "5 Ft 11 In", "Normal")));
    }

    @Test
    public void anOccupationDetailEditedAloneIsSaved() {
        Activity home = home();
        // The first save sets employment, currency and income, so that the second form opens with
        // those already filled.
        Activity career = careerForm(home);
        click(career, R.id.edit_txt_employed_in_value);
        pick(career, "Private");
        click(career, R.id.edit_txt_currency_value);
        pick(career, "Indian Rupee");
        click(career, R.id.edit_edt_annual_income_value);
        pick(career, "2 - 5 Lakhs");
        toastAfter(() -> click(career, R.id.save));

        // The second opening changes only the occupation detail. The save must not answer with the
        // no-change toast, and the server must store the text.
        Activity form = careerForm(home);
        type(form, R.id.edit_edt_occupation_detail_value, "Designs bridges");
        assertNotEquals(string(R.string.no_change), toastAfter(() -> click(form, R.id.save)));
        assertEquals("Designs bridges", server.memberValue("BRN100001", "OCCUPATIONDETAIL").getAsString());
    }

    @Test
    public void theReligiousFormsDoshamListOffersTheDoshams() {
        click(ownProfile(home()), R.id.religiousdetails_edit);
        Activity form = start(awaitStartedScreen());
        // This opens the side list that the next pick waits for.
        click(form, R.id.edit_edt_dosham_value);
        // Waits for the dosham in the side list and taps it.
        pick(form, "Rahu dosham");
    }

    private static Activity careerForm(Activity home) {
        click(ownProfile(home), R.id.professionalinfo_edit);
        Activity form = start(awaitStartedScreen());
        // view waits until the field exists, and the condition then also needs it shown.
        idleUntil("the career form", () -> view(form, R.id.edit_edt_occupation_detail_value).isShown());
        return form;
    }

    @Test
    public void partnerPreferencesFromTheMenuAreSavedAndShown() {
        Activity home = home();
        click(home, R.id.ln_editProfile_partner);
        // The menu entry opens an intermediate screen, which starts the edit form itself with
        // requestFor 2063.
        start(awaitStartedScreen());
        Intent edit = awaitStartedScreen();
        assertEquals(EditProfileActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(2063, edit.getIntExtra("requestFor", 0));
        Activity form = start(edit);
        idleUntil("the current preferences", () -> visibleTexts(form).containsAll(Arrays.asList("22", "30", "Bengali")));

        click(form, R.id.edit_partner_txt_mother_tongue_value);
        tick(form, "Bengali");
        tick(form, "Hindi");
        // Confirms the ticks in the side list before saving.
        click(form, R.id.search_ok_imageView);
        toastAfter(() -> click(form, R.id.save));

        Activity profile = ownProfile(home);
        idleUntil("the saved preference", () -> visibleTexts(profile).contains("Bengali, Hindi"));
    }

    @Test
    public void partnerCastesPickedOnTheProfileAreSavedAndShown() {
        Activity home = home();
        click(ownProfile(home), R.id.partnerreligious_edit);
        Activity form = start(awaitStartedScreen());
        click(form, R.id.edit_txt_partner_caste_value);
        tick(form, "Brahmin");
        tick(form, "Baidya");
        click(form, R.id.search_ok_imageView);
        toastAfter(() -> click(form, R.id.save));

        // The server keeps the castes as a JSON array in tick order, and the profile joins them
        // with ", ".
        assertEquals("[\"Brahmin\",\"Baidya\"]", server.memberValue("BRN100001", "PARTNER").getAsJsonObject().get("CASTE").toString());
        Activity profile = ownProfile(home);
        idleUntil("the saved castes", () -> visibleTexts(profile).contains("Brahmin, Baidya"));
    }

    @Test
    public void partnerEducationAndOccupationPickedFromGroupedListsAreSavedAndShown() {
        Activity home = home();
        click(ownProfile(home), R.id.partnerprofessional_edit);
        Activity form = start(awaitStartedScreen());
        click(form, R.id.edit_txt_partner_education_str_value);
        tick(form, "B.Tech");
        tick(form, "MBA");
        click(form, R.id.search_ok_imageView);
        click(form, R.id.edit_txt_partner_occupation_str_value);
        tick(form, "Teacher");
        click(form, R.id.search_ok_imageView);
        toastAfter(() -> click(form, R.id.save));

        JsonObject kept = server.memberValue("BRN100001", "PARTNER").getAsJsonObject();
        // Education and occupation come from separate lists but are stored together under PARTNER,
        // each in tick order.
        assertEquals("[\"B.Tech\",\"MBA\"]", kept.get("EDUCATION").toString());
        assertEquals("[\"Teacher\"]", kept.get("OCCUPATION").toString());
        Activity profile = ownProfile(home);
        idleUntil("the saved preferences", () -> visibleTexts(profile).containsAll(Arrays.asList("B.Tech, MBA", "Teacher")));
    }
}
