/*
 * Signs in with an e-mail address and password that cover two profiles, then waits for the picker
 * list and checks its title and both rows. It then taps the second row and expects the home screen
 * to start for that profile while the login screen finishes.
 */
package com.brinora.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.banglamatrimony.R;
import com.brinora.AppTestCase;
import com.brinora.ui.activities.HomeScreenActivity;
import com.brinora.utils.Constants;

import org.junit.Test;

/** An e-mail shared by several profiles: the login screen lists them and signs in the one picked. */
public class MultiLoginTest extends AppTestCase {

    @Test
    public void pickingOneOfSeveralProfilesOpensHome() {
        Activity login = launchApp();
        signIn(login, "mitra.family@example.com", "family1234");
        // Polls until the list view exists and holds exactly two rows; testing for null first
        // keeps getChildCount from being called on a view that is not there yet.
        idleUntil("the profile list", () -> login.findViewById(R.id.recyclerview) != null
                && ((RecyclerView) login.findViewById(R.id.recyclerview)).getChildCount() == 2);

        assertEquals(string(R.string.multiple_title), ((AppCompatActivity) login).getSupportActionBar().getTitle());
        assertTrue(visibleTexts(login).contains("BRN100008 - Brinora"));
        assertTrue(visibleTexts(login).contains("BRN100009 - Brinora"));

        RecyclerView list = view(login, R.id.recyclerview);
        // Index 1 is the second row shown, which is why the member id expected afterwards is
        // BRN100009. performClick returns true only when a click listener is attached, so this
        // also fails if the row is not clickable.
        assertTrue(list.getChildAt(1).findViewById(R.id.tv_view).performClick());

        assertEquals(HomeScreenActivity.class.getName(), awaitStartedScreen().getComponent().getClassName());
        assertEquals("BRN100009", Constants.MATRIID);
        assertTrue(login.isFinishing());
    }
}
