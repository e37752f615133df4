/*
 * Drives chat between two members through the app's own screens, and checks the live-chat entry on
 * the card payment form. chatWith is the shared path: from the home screen's chat list it opens
 * the chat screen and waits until it has connected. The two-member test keeps the first member's
 * chat screen open while the second member signs in, so both chat screens run in one application
 * and each waits on the other's texts.
 */
package com.brinora;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.banglamatrimony.R;
import com.brinora.view.chat.MvvmChatScreen;
import com.gamooga.livechat.client.LiveChatActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Chat from the app's start: two paid members write to each other over the chat socket, each on
 * their own chat screen; live chat on the card payment form opens the live-chat window, which
 * says it is not available here.
 */
@Config(qualifiers = "w400dp-h4000dp")
public class ChatTest extends AppTestCase {

    /** Signs the member in on the login screen and returns the home screen with its side menu. */
    /** Opens, from the side menu's chat list, the chat with the listed member once it is connected. */
    private static Activity chatWith(Activity home, String listed) {
        // Each step depends on the server, so the list screen's start is awaited first, then the
        // listed member's name.
        click(home, R.id.ln_chat);
        Activity list = start(awaitStartedScreen());
        idleUntil(listed, () -> visibleTexts(list).contains(listed));
        // view returns the first layChatNow in the list screen, so this opens the chat with the
        // first listed member.
        click(list, R.id.layChatNow);
        Intent started = awaitStartedScreen();
        assertEquals(MvvmChatScreen.class.getName(), started.getComponent().getClassName());
        Activity chat = start(started);
        // Once connected, the waiting message hides, the error message must not show, and the
        // message box must.
        idleUntil("the chat to connect", () -> !view(chat, R.id.tvWaitMsg).isShown());
        assertFalse(view(chat, R.id.tvErrorMsg).isShown());
        assertTrue(view(chat, R.id.etMsg).isShown());
        return chat;
    }

    @Test
    public void twoPaidMembersChatBothWays() {
        // Set before either sign-in, so both sessions start as paid members.
        server.markPaid("BRN100001", "Gold", 90);
        server.markPaid("BRN100002", "Gold", 90);
        Activity arunHome = signInToHome(launchApp(), "BRN100001", "arun1234");
        Activity arun = chatWith(arunHome, "Priya Sen (BRN100002)");
        // Arun signs out of this phone and Priya signs in; his chat stays open as on his own phone.
        click(arunHome, R.id.accountsLayout);
        click(start(awaitStartedScreen()), R.id.logoutLayout);
        // The logout ends on the login screen. Its start is awaited, and the second member signs
        // in there.
        Activity priya = chatWith(signInToHome(start(awaitStartedScreen()), "BRN100002", "priya1234"), "Arun Das (BRN100001)");

        type(arun, R.id.etMsg, "Hello Priya, nice to meet you");
        click(arun, R.id.ivSend);
        // Each side waits on the other side's screen, so every message goes out through the server
        // and back.
        idleUntil("Priya to get Arun's message", () -> visibleTexts(priya).contains("Hello Priya, nice to meet you"));
        type(priya, R.id.etMsg, "Hello Arun");
        click(priya, R.id.ivSend);
        idleUntil("Arun to get Priya's answer", () -> visibleTexts(arun).contains("Hello Arun"));
        assertTrue(visibleTexts(arun).contains("Hello Priya, nice to meet you"));
    }

    @Test
    public void liveChatOnTheCardFormSaysItIsNotAvailable() {
        click(signInToHome(launchApp(), "BRN100001", "arun1234"), R.id.layUpgradeNow);
        Activity packs = start(awaitStartedScreen());
        idleUntil("the packs", () -> visibleTexts(packs).contains("GOLD PACK"));
        click(packs, R.id.payGold3mnth);
        Activity cards = start(awaitStartedScreen());
        idleUntil("the payment options", () -> visibleTexts(cards).contains("Credit Card"));
        ListView list = view(cards, R.id.list_view);
        // Taps row 1, the second payment option, with a freshly built row view and 1 as both
        // position and id.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Activity card = start(awaitStartedScreen());
        idleUntil("the card form", () -> visibleTexts(card).contains(string(R.string.live_chat)));
        click(card, R.id.chat);
        Intent started = awaitStartedScreen();
        assertEquals(LiveChatActivity.class.getName(), started.getComponent().getClassName());
        // The live-chat screen's texts are read right after it starts, without waiting.
        assertTrue(visibleTexts(start(started)).contains("Live chat is not available."));
    }
}
