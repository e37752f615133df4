package com.brinora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.banglamatrimony.R;
import com.brinora.data.model.RefineSearchCheckBox_ModelClass;
import com.brinora.ui.activities.ViewProfileActivity;
import com.brinora.utils.Constants;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.stream.IntStream;

import stubserver.StandInServer;

/**
 * Base of the app's tests: runs the app under Robolectric from its start (the launcher activity,
 * Splash) against the stand-in server, started once per JVM on a free port and set back to its
 * seed state before each test. Robolectric gives each test a new application with empty
 * preferences and database; the session kept in static fields is cleared here. Helpers drive the
 * screens as a user does and wait (idling the main looper) while the server answers.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestCase {

    private static final long TIMEOUT_MS = 20_000;

    protected static StandInServer server;

    /** The started screens' controllers, to recreate them. */
    private static final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    @Before
    public void startFromSeed() throws IOException {
        startServer();
        server.reset();
        controllers.clear();
        Constants.MATRIID = "";
        Constants.COMMUNITYID = "";
        Constants.filterRefineMap = new HashMap<>();
        // As at a new start of the app: no list screen (blocked, ignored, ...) opened yet.
        Constants.selectedTabName = "";
    }

    /**
     * Lets the server's answers still on their way arrive within this test, so that none lands in
     * the next test's set-up.
     */
    @After
    public void drainAnswers() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            Thread.sleep(20);
            idle();
        }
    }

    /** Starts the stand-in server once and points the app at it (system property server.url). */
    public static synchronized StandInServer startServer() throws IOException {
        if (server == null) {
            server = StandInServer.start(0);
            System.setProperty("server.url", server.url());
        }
        return server;
    }

    /** Launches the app the way the launcher does and returns the screen its start (Splash) opens. */
    public static Activity launchApp() {
        Context app = RuntimeEnvironment.getApplication();
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return startNext();
    }

    /** The activity the app asked to start last (recorded by Robolectric), or null. */
    public static Intent nextStartedIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts, the way Android would, the activity the app asked to start last. */
    public static Activity startNext() {
        Intent intent = nextStartedIntent();
        assertNotNull("no screen was started", intent);
        return start(intent);
    }

    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
            controllers.put(controller.get(), controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Recreates a started screen as Android does (a rotation, ...) and returns the new one. */
    public static Activity recreate(Activity screen) {
        ActivityController<? extends Activity> controller = controllers.remove(screen);
        controller.recreate();
        controllers.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    /** Runs what is queued on the main thread. */
    public static void idle() {
        // A little time passes too, so that frames (layout, bindings) are drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Idles the main looper until condition holds (the server has answered, ...), or fails. */
    public static void idleUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the app to start another screen and returns the intent. */
    public static Intent awaitStartedScreen() {
        Intent[] started = new Intent[1];
        idleUntil("a screen to start", () -> (started[0] = nextStartedIntent()) != null);
        return started[0];
    }

    /** Does action (a click), waits for the toast it brings and returns its text. */
    public static String toastAfter(Runnable action) {
        int shown = ShadowToast.shownToastCount();
        action.run();
        idleUntil("a toast", () -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    public static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Types the member id (or e-mail) and password on the login screen and taps Login. */
    public static void signIn(Activity login, String id, String password) {
        type(login, R.id.txt_matriid, id);
        type(login, R.id.txt_pwd, password);
        click(login, R.id.login_btn_from_login_layout);
    }

    /**
     * Signs the member in on the login screen: the home screen it opens, once its side menu is
     * there and its dashboard shows each of its rows. Under Robolectric the home screen stays laid
     * out behind a screen opened from it, and a row bound there late (the requests banner puts its
     * list in the shared Constants.communicationList) would change what that screen lists.
     */
    public static Activity signInToHome(Activity login, String id, String password) {
        signIn(login, id, password);
        Activity home = start(awaitStartedScreen());
        idleUntil("the side menu", () -> home.findViewById(R.id.txtNameView) != null);
        RecyclerView rows = view(home, R.id.home_content).findViewById(R.id.recyclerView);
        // A row still waiting for its members is a placeholder (view type 101).
        idleUntil("the dashboard's rows", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0 && !rows.hasPendingAdapterUpdates()
                && IntStream.range(0, rows.getAdapter().getItemCount()).noneMatch(row -> rows.getAdapter().getItemViewType(row) == 101));
        return home;
    }

    /** Searches the member id on the home screen's Search tab: the profile it opens, once shown. */
    public static Activity profileById(Activity home, String id) {
        ((TabLayout) view(home, R.id.home_tabs)).getTabAt(3).select();
        EditText byId = view(home, R.id.editSearchById);
        byId.setText(id);
        byId.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent opened = awaitStartedScreen();
        assertEquals(ViewProfileActivity.class.getName(), opened.getComponent().getClassName());
        Activity profile = start(opened);
        shownProfilePage(profile);
        return profile;
    }

    /**
     * The profile screen's shown page, once its profile has loaded: the screen's pager also holds
     * the list's neighbouring profiles, which load on their own.
     */
    public static View shownProfilePage(Activity profile) {
        ViewPager pages = ((ViewProfileActivity) profile).viewPager;
        View page = ((Fragment) pages.getAdapter().instantiateItem(pages, pages.getCurrentItem())).requireView();
        idleUntil("the profile", () -> visibleTexts(page).contains("Religious Details"));
        return page;
    }

    /** Opens the shown profile's More menu and taps its entry of that title. */
    public static void tapProfileMenu(Activity profile, int title) {
        // That page's own menu, not one an earlier profile opened.
        PopupMenu earlier = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(shownProfilePage(profile).findViewById(R.id.txtVPMore).performClick());
        idleUntil("the profile's menu", () -> ShadowPopupMenu.getLatestPopupMenu() != earlier);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem entry = null;
        for (int i = 0; i < menu.getMenu().size(); i++) {
            if (string(title).contentEquals(menu.getMenu().getItem(i).getTitle())) {
                entry = menu.getMenu().getItem(i);
            }
        }
        assertNotNull("no " + string(title) + " in the menu", entry);
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(entry);
    }

    /** The view of that id once the screen has it (a fragment may still be waiting for the server). */
    public static <T extends View> T view(Activity activity, int id) {
        idleUntil("view " + activity.getResources().getResourceEntryName(id), () -> activity.findViewById(id) != null);
        return activity.findViewById(id);
    }

    /** Waits until the screen shows each of texts, or fails naming what it shows. */
    public static void assertShows(Activity screen, String... texts) {
        try {
            idleUntil("texts", () -> visibleTexts(screen).containsAll(Arrays.asList(texts)));
        } catch (AssertionError e) {
            throw new AssertionError(Arrays.toString(texts) + " not all in " + visibleTexts(screen));
        }
    }

    public static void type(Activity activity, int id, String text) {
        EditText field = view(activity, id);
        field.requestFocus();
        field.setText(text);
        idle();
    }

    public static void click(Activity activity, int id) {
        View target = view(activity, id);
        if (!target.performClick()) {
            fail("nothing handles a click on " + activity.getResources().getResourceEntryName(id));
        }
        idle();
    }

    /** The first text view under view that reads text, or null. */
    public static View withText(View view, String text) {
        return textView(view, t -> text.contentEquals(t.getText()));
    }

    /** The first shown text view under view that reads text, or null. */
    public static View shownWithText(View view, String text) {
        return textView(view, t -> t.isShown() && text.contentEquals(t.getText()));
    }

    /** The list row (a child of a shown list) holding the given shown text. */
    public static View listRow(Activity screen, String text) {
        View view = shownWithText(screen.getWindow().getDecorView(), text);
        assertNotNull("no row of " + text, view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The first text view under view (view itself included) that matches, or null. */
    public static TextView textView(View view, Predicate<TextView> matches) {
        if (view instanceof TextView && matches.test((TextView) view)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = textView(group.getChildAt(i), matches);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts a person sees on the screen (shown text views and field hints), top to bottom. */
    public static List<String> visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /** The texts shown under view (a dialog's window, ...), top to bottom. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        CharSequence shown = null;
        if (view instanceof TextInputLayout) {
            shown = ((TextInputLayout) view).getHint();
        } else if (view instanceof TextView) {
            TextView text = (TextView) view;
            shown = text.getText().length() > 0 || !(view instanceof EditText) ? text.getText() : text.getHint();
        }
        if (shown != null && shown.toString().trim().length() > 0) {
            texts.add(shown.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /** Taps the search or filter row whose text starts with label; its picker opens in the side drawer. */
    public static void tapSearchRow(Activity screen, String label) {
        Predicate<TextView> labelled = t -> t.isShown() && t.getText().toString().startsWith(label);
        idleUntil(label + " row", () -> textView(screen.getWindow().getDecorView(), labelled) != null);
        View row = textView(screen.getWindow().getDecorView(), labelled);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        idle();
    }

    /** Picks the entry of the search picker's spinner whose text ends with value. */
    public static void pick(Activity screen, int spinnerId, String value) {
        idleUntil("the picker", () -> screen.findViewById(spinnerId) != null && ((Spinner) screen.findViewById(spinnerId)).getCount() > 0);
        Spinner spinner = view(screen, spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            Object item = spinner.getItemAtPosition(i);
            String text = item instanceof RefineSearchCheckBox_ModelClass ? ((RefineSearchCheckBox_ModelClass) item).getValue() : String.valueOf(item);
            if (text.trim().endsWith(value)) {
                spinner.setSelection(i);
                idle();
                return;
            }
        }
        throw new AssertionError("no " + value + " to pick");
    }

    /** Waits for the open side list of screen (a single pick) and taps its row that reads text. */
    public static void pick(Activity screen, String text) {
        idleUntil(text + " in the list", () -> rowOf(screen.findViewById(R.id.reg_listView), text) >= 0);
        ListView list = screen.findViewById(R.id.reg_listView);
        int row = rowOf(list, text);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        idle();
    }

    private static int rowOf(ListView list, String text) {
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (reads(list.getAdapter().getView(i, null, list), text)) {
                return i;
            }
        }
        return -1;
    }

    private static boolean reads(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (reads(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Waits for the open side list of screen (several picks) and taps its box that reads text; a
     * box that takes no taps itself leaves the tap to its row.
     */
    public static void tick(Activity screen, String text) {
        idleUntil(text + " in the list", () -> box(screen, text) != null);
        CheckBox box = box(screen, text);
        if (box.isClickable()) {
            box.performClick();
        } else {
            ListView list = screen.findViewById(R.id.refine_listView);
            int row = list.getPositionForView(box);
            list.performItemClick(list.getChildAt(row - list.getFirstVisiblePosition()), row, list.getItemIdAtPosition(row));
        }
        idle();
    }

    private static CheckBox box(Activity screen, String text) {
        ListView list = screen.findViewById(R.id.refine_listView);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            CheckBox box = list.getChildAt(i).findViewById(R.id.refine_adapter_checkBox);
            if (box != null && box.getText().toString().equals(text)) {
                return box;
            }
        }
        return null;
    }
}
