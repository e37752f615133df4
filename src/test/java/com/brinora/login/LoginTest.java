/*
 * Starts the app with no stored session and signs seeded members in, checking the intent started
 * next, the member id kept in Constants.MATRIID and the row stored in the local Login_Details
 * table. A refusal is checked by its toast text and by no screen, or only the login screen, being
 * started afterwards.
 */
package com.brinora.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.appcompat.app.AppCompatActivity;

import com.banglamatrimony.R;
import com.brinora.AppTestCase;
import com.brinora.data.database.DatabaseConnectionHelper;
import com.brinora.ui.activities.HomeScreenActivity;
import com.brinora.ui.activities.Splash;
import com.brinora.utils.Constants;
import com.brinora.view.login.LoginMainActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The app's start and the login screen: signing in, and the answers that refuse it. */
public class LoginTest extends AppTestCase {

    @Test
    public void launchWithoutSessionOpensLoginScreen() {
        Activity screen = launchApp();

        // Without a session the first screen is the login activity, with both the id and password
        // fields shown.
        assertTrue(screen instanceof LoginMainActivity);
        assertEquals(string(R.string.login), ((AppCompatActivity) screen).getSupportActionBar().getTitle());
        assertTrue(view(screen, R.id.txt_matriid).isShown());
        assertTrue(view(screen, R.id.txt_pwd).isShown());
    }

    @Test
    public void signInWithMemberIdOpensHomeAndKeepsTheLogin() {
        Activity login = launchApp();
        signIn(login, "BRN100001", "arun1234");

        Intent home = awaitStartedScreen();
        assertEquals(HomeScreenActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("BRN100001", Constants.MATRIID);
        // The login screen finishes itself once home is started.
        assertTrue(login.isFinishing());
        // Reads the stored login straight from the app's database: the first row must hold the
        // member id, the typed password and the community value 2005.
        try (SQLiteDatabase db = new DatabaseConnectionHelper(login).getReadableDatabase();
             Cursor row = db.rawQuery("SELECT Matriid, Password, Community_Id FROM Login_Details", null)) {
            assertTrue("the login is kept in Login_Details", row.moveToFirst());
            assertEquals("BRN100001", row.getString(0));
            assertEquals("arun1234", row.getString(1));
            assertEquals("2005", row.getString(2));
        }
    }

    @Test
    public void signInWithEmailOpensHome() {
        // An e-mail address signs in the same member, so MATRIID holds the member id, not the
        // address.
        signIn(launchApp(), "arun.das@example.com", "arun1234");

        assertEquals(HomeScreenActivity.class.getName(), awaitStartedScreen().getComponent().getClassName());
        assertEquals("BRN100001", Constants.MATRIID);
    }

    @Test
    public void storedSessionOpensHomeAtNextStart() {
        signIn(launchApp(), "BRN100002", "priya1234");
        awaitStartedScreen();
        // Clearing the in-memory id makes the splash screen restore it from the stored login;
        // setup runs the splash through create, start and resume.
        Constants.MATRIID = "";

        Robolectric.buildActivity(Splash.class).setup();

        assertEquals(HomeScreenActivity.class.getName(), nextStartedIntent().getComponent().getClassName());
        assertEquals("BRN100002", Constants.MATRIID);
    }

    @Test
    public void wrongPasswordShowsTheErrorMessage() {
        Activity login = launchApp();

        String message = toastAfter(() -> signIn(login, "BRN100001", "wrong"));

        assertEquals(string(R.string.error_invalidpwd), message);
        // A refused sign-in starts no screen and leaves MATRIID empty.
        assertNull(nextStartedIntent());
        assertEquals("", Constants.MATRIID);
    }

    @Test
    public void emptyFieldsShowTheFieldErrors() {
        Activity login = launchApp();

        click(login, R.id.login_btn_from_login_layout);
        assertEquals(string(R.string.emptyemailid), ((TextInputLayout) view(login, R.id.txt_matriid_layout)).getError());

        type(login, R.id.txt_matriid, "BRN100001");
        click(login, R.id.login_btn_from_login_layout);
        assertEquals(string(R.string.emptypassword), ((TextInputLayout) view(login, R.id.txt_pwd_layout)).getError());
        // Once the id is filled, the second click shows only the password error and clears the id
        // field's error.
        assertNull(((TextInputLayout) view(login, R.id.txt_matriid_layout)).getError());
        assertNull(nextStartedIntent());
    }

    @Test
    public void suspendedAndMarriedProfilesAreRefused() {
        Activity login = launchApp();
        // A suspended profile gets its own toast and no screen is started.
        assertEquals(string(R.string.login_suspended), toastAfter(() -> signIn(login, "BRN100006", "sunil1234")));
        assertNull(nextStartedIntent());

        assertEquals(string(R.string.got_married), toastAfter(() -> signIn(login, "BRN100007", "kavita1234")));
        // A married profile also gets a toast, but the login screen is started again.
        assertEquals(LoginMainActivity.class.getName(), awaitStartedScreen().getComponent().getClassName());
    }
}
