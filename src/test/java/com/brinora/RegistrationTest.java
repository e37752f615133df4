/*
 * Robolectric tests that drive the registration screens as a user would, through the tap, pick,
 * type and wait helpers inherited from AppTestCase. Every screen change follows the same path: a
 * tap only records the started intent, so the test awaits it, asserts the target class and starts
 * that screen itself. It then waits with idleUntil for content that loads asynchronously. The long
 * test depends on its steps' order, because values set along the way are read at the end: the id
 * in Constants.memberID and the server's stored photos and partner preferences.
 */
package com.brinora;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.banglamatrimony.R;
import com.brinora.ui.activities.HomeScreenActivity;
import com.brinora.ui.activities.IdVerification;
import com.brinora.ui.activities.RegisterPPActivity;
import com.brinora.ui.fragments.RegistrationFirstPageFragment;
import com.brinora.ui.fragments.Registration_FirstPage_Home_FragmentActivity;
import com.brinora.ui.fragments.Registration_ThirdPage_Home_FragmentActivity;
import com.brinora.utils.Constants;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Registration from the login screen: the first page, its community list (looked up from the
 * server in the side list) and the fields a picked community brings; and the whole path of a new
 * member, from the first page (a photo taken with the camera on the way) to signing in with the
 * new member id.
 */
@Config(qualifiers = "w400dp-h4000dp")
public class RegistrationTest extends AppTestCase {

    @Test
    public void pickingACommunityBringsItsReligionAndMotherTongueFields() {
        Activity login = launchApp();
        click(login, R.id.tv_new_registration);
        // awaitStartedScreen returns the intent the tap asked for; nothing runs until start is
        // called on it, which lets the target class be checked first.
        Intent started = awaitStartedScreen();
        assertEquals(Registration_FirstPage_Home_FragmentActivity.class.getName(), started.getComponent().getClassName());
        Activity registration = start(started);
        // The "Profile created for" label marks the first page's fragment as laid out; asserting
        // before it appears would read an empty screen.
        idleUntil("the first page", () -> visibleTexts(registration).contains("Profile created for"));
        // Checking that Religion is absent before any pick makes the check after the pick prove
        // that the community brought the field.
        assertFalse(visibleTexts(registration).contains("Religion"));

        click(registration, R.id.reg_community_button);
        ListView communities = view(registration, R.id.reg_listView);
        // The community list fills from the server after the button is tapped, so its count is
        // awaited before row 0 is read.
        idleUntil("the communities", () -> communities.getCount() > 0);
        // Row 0 is built directly from the adapter with no recycled view; checking its text ties
        // the click below to the Bengali community.
        assertEquals("Bengali", ((TextView) communities.getAdapter().getView(0, null, communities)).getText().toString());
        // performItemClick with position 0 and id 0 runs the list's item listener the same way a
        // tap on that row would.
        communities.performItemClick(communities.getAdapter().getView(0, null, communities), 0, 0);

        idleUntil("the community's fields", () -> visibleTexts(registration).contains("Religion"));
        assertTrue(visibleTexts(registration).contains("Mother tongue"));
    }

    /**
     * Each page must be completed in this order, since a page's next intent only appears once its
     * own picks are made.
     */
    @Test
    public void aNewMemberRegistersThroughEveryPageAndSignsInWithTheNewId() throws IOException {
        // What Android 13 and later give: the camera and reading photos, no longer writing storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        Activity login = launchApp();
        click(login, R.id.tv_new_registration);
        Activity page1 = start(awaitStartedScreen());
        idleUntil("the first page", () -> visibleTexts(page1).contains("Profile created for"));
        click(page1, R.id.reg_community_button);
        pick(page1, "Bengali");
        idleUntil("the community's fields", () -> visibleTexts(page1).contains("Religion"));
        clickOption(page1, R.id.glProfileCreated, "Myself");
        click(page1, R.id.male_button);
        click(page1, R.id.reg_mothertongue_editText);
        pick(page1, "Bengali");
        pick(page1, "Hindu");
        // The castes load for the chosen religion, and the caste field gets its click listener
        // only once they arrive, so tapping it earlier would do nothing.
        idleUntil("the religion's castes", () -> page1.findViewById(R.id.reg_caste_editText).hasOnClickListeners());
        click(page1, R.id.reg_caste_editText);
        pick(page1, "Brahmin");
        // Brahmin showing on the page confirms the caste pick was applied before the country code
        // is chosen.
        idleUntil("the caste's sub-castes", () -> visibleTexts(page1).contains("Brahmin"));
        click(page1, R.id.reg_countrycode_editText);
        pick(page1, "India (+91)");
        click(page1, R.id.reg_dob_editText);
        // The date of birth is set through the fragment's own picker fields, so the fragment is
        // looked up in registration_container on the first page.
        RegistrationFirstPageFragment form = (RegistrationFirstPageFragment) ((AppCompatActivity) page1).getSupportFragmentManager()
                .findFragmentById(R.id.registration_container);
        // The third argument is computed as an offset from the picker's minYear, so the call lands
        // on 1994 whatever the picker's earliest year is.
        form.datePickerDialog.setSelection(11, 2, 1994 - form.datePickerDialog.minYear, true);
        form.datePickerDialog.confirmButton.performClick();
        type(page1, R.id.reg_email_editText, "sourav.ghosh@example.org");
        type(page1, R.id.reg_password_editText, "sourav2024");
        type(page1, R.id.reg_mobile_editText, "9831122334");
        // The picks stay on the page; only the empty name holds it back.
        click(page1, R.id.reg_next_button);
        // The error is read from the TextInputLayout that wraps the name field, where the page
        // puts it, not from the EditText.
        assertEquals("Please enter the name of the Groom", ((TextInputLayout) view(page1, R.id.reg_name_editText_layout)).getError());
        // The "+91" check shows the country code pick survived the refused Next, not only the list
        // picks.
        assertTrue(visibleTexts(page1).containsAll(Arrays.asList("Bengali", "Brahmin", "+91")));
        type(page1, R.id.reg_name_editText, "Sourav Ghosh");
        click(page1, R.id.reg_next_button);

        Activity page2 = start(awaitStartedScreen());
        clickOption(page2, R.id.glMaritalStatus, "Never married");
        pick(page2, "India");
        pick(page2, "West Bengal");
        pick(page2, "Kolkata");
        pick(page2, "India");
        // Page two is left by the final pick alone, with no button tap, so the third page's intent
        // is awaited right after it.
        Intent third = awaitStartedScreen();
        assertEquals(Registration_ThirdPage_Home_FragmentActivity.class.getName(), third.getComponent().getClassName());

        Activity page3 = start(third);
        // The third page opens its chart-style AlertDialog by itself; the test waits until it is
        // showing before reading its ListView.
        idleUntil("the chart styles", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ListView styles = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        styles.performItemClick(styles.getAdapter().getView(0, null, styles), 0, 0);
        // idle lets the chart-style choice be handled before the star field is tapped.
        idle();
        click(page3, R.id.reg_star_textView);
        pick(page3, "Rohini");
        pick(page3, "Vrishabha");
        click(page3, R.id.reg_pagefourthcontinue_button);

        // The stand-in asks a Bengali member for an identity proof.
        Intent proof = awaitStartedScreen();
        assertEquals(IdVerification.class.getName(), proof.getComponent().getClassName());
        Activity idVerification = start(proof);
        assertTrue(visibleTexts(idVerification).toString().contains("Aadhaar card"));
        click(idVerification, R.id.id_proof_continue);
        Activity verify = start(awaitStartedScreen());
        // The code comes from the text the server recorded for the number typed on page one.
        // replaceAll keeps only its digits, so "Your code is 4821." would be typed as "4821".
        idleUntil("the texted code", () -> server.lastTextTo("9831122334") != null);
        type(verify, R.id.verify_mobile_code, server.lastTextTo("9831122334").replaceAll("\\D", ""));
        click(verify, R.id.verify_mobile_button);
        Activity photo = start(awaitStartedScreen());
        click(photo, R.id.btnUploadCamera);
        Intent camera = awaitStartedScreen();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The request code is read before the recreation, because the result has to reach the new
        // activity under that same code.
        int request = shadowOf(photo).getNextStartedActivityForResult().requestCode;
        // The page is recreated (a rotation) while the camera app is open, which writes its picture
        // where it was asked to.
        Activity recreated = recreate(photo);
        // The picture is written into the recreated activity's external Pictures directory, under
        // the last path segment of the Uri handed to the camera.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(new File(recreated.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()))) {
            // A 64×48 PNG gives the picture a size that the upload check below can recognise.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals("Photo Uploaded successfully",
                toastAfter(() -> shadowOf(recreated).callOnActivityResult(request, Activity.RESULT_OK, null)));
        // Constants.memberID by now holds the id registration produced; exactly one photo stored
        // under it shows the upload ran once.
        JsonArray photos = server.memberValue(Constants.memberID, "PHOTOS").getAsJsonArray();
        assertEquals(1, photos.size());
        // The picture the camera took, by its size.
        try (InputStream kept = new URL(server.url() + "photos/" + photos.get(0).getAsString()).openStream()) {
            assertEquals(64, BitmapFactory.decodeStream(kept).getWidth());
        }

        // After the upload the photo page moves on to the partner preference screen by itself.
        Intent preferences = awaitStartedScreen();
        assertEquals(RegisterPPActivity.class.getName(), preferences.getComponent().getClassName());
        Activity partner = start(preferences);
        openPreference(partner, "Mother tongue");
        tick(partner, "Hindi");
        // search_ok_imageView closes each list and keeps its ticks; without it the next
        // openPreference would act on a screen still showing the list.
        click(partner, R.id.search_ok_imageView);
        // Education and occupation come in grouped lists, whose boxes leave their taps to the rows.
        openPreference(partner, "Education");
        tick(partner, "B.Tech");
        tick(partner, "MBA");
        click(partner, R.id.search_ok_imageView);
        openPreference(partner, "Occupation");
        tick(partner, "Teacher");
        click(partner, R.id.search_ok_imageView);
        click(partner, R.id.register_pp_save);
        // The started screen is awaited only so the save has finished; its class is not checked.
        awaitStartedScreen();
        JsonObject kept = server.memberValue(Constants.memberID, "PARTNER").getAsJsonObject();
        // Gson's toString prints compact JSON, so the two ticks read ["B.Tech","MBA"] in the order
        // they were ticked.
        assertEquals("[\"B.Tech\",\"MBA\"]", kept.get("EDUCATION").toString());
        assertEquals("[\"Teacher\"]", kept.get("OCCUPATION").toString());

        // Registration leaves the new member signed in; on a fresh install of the app they sign
        // in with the member id the server gave them.
        String newId = Constants.memberID;
        // Clearing the app's shared preferences file, with a synchronous commit, puts the app back
        // in a fresh-install state, so launchApp shows the login screen again.
        RuntimeEnvironment.getApplication().getSharedPreferences(Constants.SHARED_PREFE_FILE_NAME, Context.MODE_PRIVATE).edit().clear().commit();
        Activity again = launchApp();
        signIn(again, newId, "sourav2024");
        Intent home = awaitStartedScreen();
        assertEquals(HomeScreenActivity.class.getName(), home.getComponent().getClassName());
        Activity homeScreen = start(home);
        // The side menu is built after the home screen starts, so ln_editProfile is awaited before
        // it is tapped.
        idleUntil("the side menu", () -> homeScreen.findViewById(R.id.ln_editProfile) != null);
        click(homeScreen, R.id.ln_editProfile);
        Activity profile = start(awaitStartedScreen());
        // Hindi reaches the profile only through the partner preference kept by the server, so its
        // appearance marks the profile as loaded.
        idleUntil("the partner preference kept by the server", () -> visibleTexts(profile).contains("Hindi"));
        // "B.Tech, MBA" shows that the profile joins several education values with a comma and a
        // space.
        assertTrue(visibleTexts(profile).containsAll(Arrays.asList(newId, "Sourav Ghosh", "Kolkata", "Rohini", "B.Tech, MBA", "Teacher")));
    }

    /** Taps the value of the partner preference row labelled label, which opens its list. */
    private static void openPreference(Activity partner, String label) {
        // Only rows currently attached as RecyclerView children are scanned; the very tall screen
        // set by @Config keeps every preference row attached.
        RecyclerView rows = view(partner, R.id.register_pp_list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i).findViewById(R.id.tvLabel)).getText().toString().equals(label)) {
                // The row's etItemValue is tapped rather than the row itself. The loop does not
                // stop at a match, so every row with that label gets the tap.
                rows.getChildAt(i).findViewById(R.id.etItemValue).performClick();
            }
        }
    }

    /** Taps the option button that reads text in the option grid listId. */
    private static void clickOption(Activity screen, int listId, String text) {
        // The option grid's attached rows are scanned; after the matching button is tapped, idle
        // lets its effects run before the next step.
        RecyclerView options = view(screen, listId);
        for (int i = 0; i < options.getChildCount(); i++) {
            View button = options.getChildAt(i).findViewById(i);
            if (((TextView) button).getText().toString().equals(text)) {
                button.performClick();
                idle();
                return;
            }
        }
        // Reached only when no attached row reads the text, so a missing option fails the test
        // here rather than later.
        throw new AssertionError("no option " + text);
    }
}
