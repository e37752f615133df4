/*
 * Runs the app under Robolectric with native graphics, so drawing yields real pixels for the saved
 * picture. With no app.user it stops after the first screen. Otherwise it signs in, waits for one
 * of three outcomes, prints any new toast and shows the resulting screen.
 */
package com.brinora;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Start runner, not a test (Surefire's default includes skip the name): starts the stand-in server
 * and the app from Splash as the device would, prints the texts the screen shows and saves a
 * picture of it under target/screens/. With -Dapp.user and -Dapp.password it signs in on the login
 * screen and follows to the screen that opens.
 *
 *   mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false [-Dapp.user=BRN100001 -Dapp.password=arun1234]
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTestCase {

    @Test
    public void start() throws IOException {
        Activity screen = launchApp();
        show(screen);
        String user = System.getProperty("app.user", "");
        if (user.isEmpty()) {
            return;
        }
        // The toast count and the back stack depth are taken before signing in, so a change in
        // either afterwards marks the sign-in as finished.
        int toasts = ShadowToast.shownToastCount();
        // The sign-in ends in another screen, a message, or the profile list on this screen.
        int parts = ((AppCompatActivity) screen).getSupportFragmentManager().getBackStackEntryCount();
        signIn(screen, user, System.getProperty("app.password", ""));
        // Any of three things ends the wait: the screen finishing, a new toast, or a fragment
        // pushed or popped.
        idleUntil("the sign-in to finish", () -> screen.isFinishing() || ShadowToast.shownToastCount() > toasts
                || ((AppCompatActivity) screen).getSupportFragmentManager().getBackStackEntryCount() != parts);
        if (ShadowToast.shownToastCount() > toasts) {
            System.out.println("Message: " + ShadowToast.getTextOfLatestToast());
        }
        // When no screen was started, the login screen itself is shown again, as after an error
        // message or when the profile list replaced a fragment.
        Intent next = nextStartedIntent();
        show(next != null ? start(next) : screen);
    }

    private static void show(Activity screen) throws IOException {
        // idle runs first so the view tree is laid out; a width or height of 0 would make
        // Bitmap.createBitmap throw.
        idle();
        System.out.println("== " + screen.getClass().getSimpleName() + " ==");
        for (String text : visibleTexts(screen)) {
            System.out.println("  " + text);
        }
        View root = screen.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File file = new File("target/screens/" + screen.getClass().getSimpleName() + ".png");
        // mkdirs creates target/screens on the first run, and later runs for the same screen class
        // overwrite its picture.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  (picture: " + file.getPath() + ")");
    }
}
