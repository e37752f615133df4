package com.brinora;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.banglamatrimony.R;
import com.brinora.ui.fragments.Registration_FirstPage_Home_FragmentActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Registration from the login screen: the first page, its community list (looked up from the
 * server in the side list) and the fields a picked community brings.
 */
@Config(qualifiers = "w400dp-h4000dp")
public class RegistrationTest extends AppTestCase {

    @Test
    public void pickingACommunityBringsItsReligionAndMotherTongueFields() {
        Activity login = launchApp();
        click(login, R.id.tv_new_registration);
        Intent started = awaitStartedScreen();
        assertEquals(Registration_FirstPage_Home_FragmentActivity.class.getName(), started.getComponent().getClassName());
        Activity registration = start(started);
        idleUntil("the first page", () -> visibleTexts(registration).contains("Profile created for"));
        assertFalse(visibleTexts(registration).contains("Religion"));

        click(registration, R.id.reg_community_button);
        ListView communities = view(registration, R.id.reg_listView);
        idleUntil("the communities", () -> communities.getCount() > 0);
        assertEquals("Bengali", ((TextView) communities.getAdapter().getView(0, null, communities)).getText().toString());
        communities.performItemClick(communities.getAdapter().getView(0, null, communities), 0, 0);

        idleUntil("the community's fields", () -> visibleTexts(registration).contains("Religion"));
        assertTrue(visibleTexts(registration).contains("Mother tongue"));
    }
}
