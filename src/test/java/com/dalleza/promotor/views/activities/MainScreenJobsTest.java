/*
 * Robolectric tests drive MainActivity: the theme colour choice and its persistence across a
 * relaunch, the navigation drawer and its links, the header's version and expiry text, the
 * phone-state permission gate, and the server auth check with its stored failure counter. Every
 * launch goes through launch(), which keeps the controller so tearDown, or a test that relaunches,
 * can close the screen with close(). close() waits for outstanding replies before destroying the
 * screen, so a late answer cannot change the next launch's state. The end of an auth check is
 * detected by waitForAuth watching the progress view. Permission answers are fed back through the
 * shadow's activity-result dispatch. AuthCheckCallback is also called directly with a built
 * Response.
 */
package com.dalleza.promotor.views.activities;

import static com.dalleza.promotor.TestSupport.app;
import static com.dalleza.promotor.TestSupport.click;
import static com.dalleza.promotor.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.dalleza.promotor.R;
import com.dalleza.promotor.TestSupport;
import com.dalleza.promotor.api.models.BaseApiResponseModel;

import java.net.ProxySelector;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.util.SharedPrefs;
import app.ui.listeners.AuthCheckCallback;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import promotor.app.Session;
import retrofit2.Response;

/** Issue 9: MainActivity's theme, drawer, links, header, permission gate and server auth check. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {

    /**
     * Controller of the screen under test, kept so tearDown can close it; launch() overwrites it,
     * so a test that relaunches must close the earlier screen first.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws InterruptedException {
        TestSupport.reset();
    }

    @After
    public void tearDown() throws InterruptedException {
        // Null when a test never reached launch(), and then there is nothing to close.
        if (controller != null) {
            close(controller);
        }
    }

    /** Closes the screen once its requests have their answers (a late answer would change the next launch's state). */
    static void close(ActivityController<MainActivity> screen) throws InterruptedException {
        // Replies are awaited before the lifecycle calls, and pause, stop and destroy run in the
        // order the framework uses.
        TestSupport.awaitReplies();
        screen.pause().stop().destroy();
    }

    private static boolean loggedEvent(String name) {
        // Analytics events are checked through the log lines recorded under the "Answers" tag,
        // matching any line whose message contains the event name.
        return ShadowLog.getLogsForTag("Answers").stream().anyMatch(log -> log.msg.contains(name));
    }

    private MainActivity launch() {
        // setup() runs the whole start-up sequence through resume, so the screen is live when
        // launch() returns.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /** Waits until the auth check's progress view is gone (every reply hides it). */
    static void waitForAuth(MainActivity a) throws InterruptedException {
        // The progress view goes away on every reply, so its state is the signal that the auth
        // check has finished, whatever the outcome.
        waitFor(() -> a.relProgressCheckAuth.getVisibility() != View.VISIBLE);
    }

    @Test
    public void themeColourIsAppliedAndSurvivesARestart() throws Exception {
        TestSupport.loginPaid();
        MainActivity a = launch();
        TestSupport.pickFromDrawer(a, R.id.nav_theme);
        assertEquals(View.VISIBLE, a.relColorPicker.getVisibility());

        click(a.cardGreen);
        // The expected green is parsed from the same hex value, then compared with the layout
        // background and the status bar colour.
        int green = Color.parseColor("#00875f");
        assertEquals(green, ((ColorDrawable) a.relativeLayout.getBackground()).getColor());
        assertEquals(green, a.getWindow().getStatusBarColor());
        // Keypad keys such as Q switch to the green border drawable, checked through the resource
        // id the drawable was created from.
        assertEquals(R.drawable.rounded_border_box_green,
                shadowOf(a.findViewById(R.id.Q).getBackground()).getCreatedFromResId());
        click(a.relCloseColor);
        assertEquals(View.GONE, a.relColorPicker.getVisibility());

        // The first screen is closed and a new one launched; the second instance is already styled
        // green, on another layout and key, so the choice is stored and not only held in memory.
        close(controller);
        MainActivity again = launch();
        assertEquals(green, ((ColorDrawable) again.relativeLayout5.getBackground()).getColor());
        assertEquals(R.drawable.rounded_border_box_green,
                shadowOf(again.findViewById(R.id.a5).getBackground()).getCreatedFromResId());
    }

    /** Lets the drawer's slide run its frames (Robolectric draws none, and the drawer moves as it draws). */
    private static void settle(DrawerLayout drawer, boolean open) {
        // At most 100 steps of 20 ms, two simulated seconds; each step advances the main looper
        // and lets computeScroll move the drawer, stopping early once it reaches the wanted state.
        for (int i = 0; i < 100 && drawer.isDrawerOpen(GravityCompat.START) != open; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    @Test
    public void drawerItemsAndLinksOpenTheirScreens() throws Exception {
        TestSupport.loginPaid();
        MainActivity a = launch();
        // The nav icon toggles the drawer: the first tap opens it and the second closes it.
        click(a.imNavicon);
        settle(a.drawer, true);
        assertTrue(a.drawer.isDrawerOpen(GravityCompat.START));

        click(a.imNavicon);
        settle(a.drawer, false);
        assertFalse(a.drawer.isDrawerOpen(GravityCompat.START));
        int[] items = {R.id.nav_about, R.id.nav_add_data, R.id.nav_imported_data, R.id.nav_deleted_data,
                R.id.nav_daftar_leasing, R.id.nav_peraturan};
        Class<?>[] screens = {InfoActivity.class, AddDataActivity.class, ImportedDataListActivity.class,
                DeletedVehiclesActivity.class, DataSummaryAcitivty.class, PrivpolActivity.class};
        // The two arrays are parallel: picking items[i] must start screens[i], and the drawer is
        // allowed to close before the next pick.
        for (int i = 0; i < items.length; i++) {
            TestSupport.pickFromDrawer(a, items[i]);
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            settle(a.drawer, false);
        }

        click(a.relInfod);
        assertEquals(PrivpolActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // The nav_r4 item and the toolbar view with the text "MOBIL" both open the same download
        // page.
        click(a.nav_r4);
        assertEquals("https://kendara.example/download.html", shadowOf(a).getNextStartedActivity().getDataString());
        ArrayList<View> mobil = new ArrayList<>();
        a.toolbar.findViewsWithText(mobil, "MOBIL", View.FIND_VIEWS_WITH_TEXT);
        click(mobil.get(0));
        assertEquals("https://kendara.example/download.html", shadowOf(a).getNextStartedActivity().getDataString());
        click(a.findViewById(R.id.tvSelengkapnya));
        assertEquals("http://kendara.example/privpol.html", shadowOf(a).getNextStartedActivity().getDataString());
    }

    /** Sets the stored account's end date to the given number of days from now. */
    private static void expireIn(int days) {
        // The end date is now plus days times 86,400,000 ms, formatted as yyyy-MM-dd with
        // Locale.ROOT; for 50 days, 50*24*3600 is 4,320,000 as an int, and multiplying by 1000L
        // widens it to 4,320,000,000 ms without int overflow.
        TestSupport.changeUser(user -> user.setExpiredDate(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
                .format(new Date(System.currentTimeMillis() + days * 24 * 3600 * 1000L))));
    }

    @Test
    public void headerShowsVersionUserAndExpiryWarning() throws Exception {
        TestSupport.loginPaid();
        // With 50 days left only the header's active-until text shows the count; the warning and
        // the expiry button stay hidden.
        expireIn(50);
        MainActivity a = launch();
        assertEquals("1.0", a.versionText.getText().toString());
        assertEquals("Masa aktif berakhir 50 hari lagi", a.activeUntilText.getText().toString());
        assertEquals(View.GONE, a.warningText.getVisibility());
        assertEquals(View.GONE, a.relFabExpired.getVisibility());
        close(controller);

        // With 2 days left the same text also appears in the warning and in the expiry button, and
        // both become visible.
        expireIn(2);
        MainActivity soon = launch();
        assertEquals("Masa aktif berakhir 2 hari lagi", soon.warningText.getText().toString());
        assertEquals(View.VISIBLE, soon.warningText.getVisibility());
        assertEquals("Masa aktif berakhir 2 hari lagi", soon.textExpired.getText().toString());
        assertEquals(View.VISIBLE, soon.relFabExpired.getVisibility());
        // Once the auth check has answered, the header shows the username taken from the server's
        // reply.
        waitForAuth(soon);
        assertEquals(TestSupport.PAID_USER, soon.usernameText.getText().toString());
        // the server's answer replaced the stored account
        assertEquals("2099-12-31", Session.getInstance().getUser().getExpiredDate());
    }

    /** The system's answer to the permission request, delivered as the system delivers it. */
    private static void answer(MainActivity a, String[] asked, int result) {
        Intent data = new Intent();
        // The answer is packed under the extra keys the framework uses for permission results and
        // dispatched as the activity result of a permission request, as the system itself does.
        data.putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked);
        data.putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {result});
        shadowOf(a).internalCallDispatchActivityResult("@android:requestPermissions:", 999, Activity.RESULT_OK, data);
    }

    @Test
    public void deniedPhonePermissionKeepsTheOverlayUntilGranted() throws Exception {
        TestSupport.loginPaid();
        // With the phone-state permission denied, the screen shows its permission overlay and asks
        // for that permission at launch.
        shadowOf(app()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        MainActivity a = launch();
        assertEquals(View.VISIBLE, a.relPermission.getVisibility());
        ShadowActivity.PermissionsRequest first = shadowOf(a).getLastRequestedPermission();
        String[] asked = first.requestedPermissions;
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked[0]);

        // The system's dialog covers the screen; Deny answers, then the screen resumes.
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(asked[0], true);
        controller.pause();
        answer(a, asked, PackageManager.PERMISSION_DENIED);
        controller.resume();
        assertEquals(View.VISIBLE, a.relPermission.getVisibility());
        ShadowActivity.PermissionsRequest again = shadowOf(a).getLastRequestedPermission();
        assertNotSame(first, again);
        assertEquals("", a.usernameText.getText().toString());

        // "Don't ask again": the system denies at once, so nothing is asked until the overlay's button.
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(asked[0], false);
        controller.pause();
        answer(a, asked, PackageManager.PERMISSION_DENIED);
        controller.resume();
        assertEquals(View.VISIBLE, a.relPermission.getVisibility());
        assertSame(again, shadowOf(a).getLastRequestedPermission());
        click(a.btnRePermission);
        assertNotSame(again, shadowOf(a).getLastRequestedPermission());

        // Granting hides the overlay and lets the auth check run, which then fills in the
        // username.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        answer(a, asked, PackageManager.PERMISSION_GRANTED);
        assertEquals(View.GONE, a.relPermission.getVisibility());
        waitForAuth(a);
        assertEquals(TestSupport.PAID_USER, a.usernameText.getText().toString());
    }

    @Test
    public void outdatedAppShowsTheUpdatePanel() throws Exception {
        // This account's auth reply marks the app as outdated: the update panel shows, the drawer
        // is locked closed, the event is logged, and the update button opens the download page.
        TestSupport.login("usang", "versi8");
        MainActivity a = launch();
        waitForAuth(a);
        assertEquals(View.VISIBLE, a.relExpiredAppVersion.getVisibility());
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, a.drawer.getDrawerLockMode(a.navView));
        assertTrue(loggedEvent("StopedByOldVersion"));
        click(a.btnUpdateApp);
        assertEquals("https://motor.kendara.example/download.html", shadowOf(a).getNextStartedActivity().getDataString());

        // The same code in a reply with no user keeps the panel.
        new AuthCheckCallback(a).onResponse(null, Response.success(TestSupport.statusOnly(new BaseApiResponseModel(), 205)));
        assertEquals(View.VISIBLE, a.relExpiredAppVersion.getVisibility());
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, a.drawer.getDrawerLockMode(a.navView));
    }

    @Test
    public void rejectedSessionSendsToLogin() throws Exception {
        // The stored token is replaced with one the server rejects, so the auth check sends the
        // user to login.
        TestSupport.loginPaid();
        TestSupport.changeUser(user -> user.setToken("bogus"));
        MainActivity a = launch();
        waitForAuth(a);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fiftyFailedChecksLockOutUntilARetryReachesTheServer() throws Exception {
        TestSupport.loginPaid();
        // The stored failure count starts at 49, so one more failed check brings it to exactly 50.
        SharedPrefs.setValue(app(), "jumlahKaliGagalCheckAuth", 49);
        TestSupport.serverDown();
        MainActivity a = launch();
        waitForAuth(a);
        // Reaching 50 shows the forced-check and failed-check panels, logs the ForceCheckAuth
        // event and locks the drawer closed.
        assertEquals(50, SharedPrefs.getInt(a, "jumlahKaliGagalCheckAuth", 0));
        assertEquals(View.VISIBLE, a.relForceCheckAuth.getVisibility());
        assertEquals(View.VISIBLE, a.relGagalCheckAuth.getVisibility());
        assertTrue(loggedEvent("ForceCheckAuth"));
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, a.drawer.getDrawerLockMode(a.navView));

        // Setting the default ProxySelector back to DIRECT lets the retry reach the server; its
        // success resets the counter to 0, hides the forced-check panel and unlocks the drawer.
        ProxySelector.setDefault(TestSupport.DIRECT);
        click(a.btnRetryCheckAuth);
        waitForAuth(a);
        assertEquals(0, SharedPrefs.getInt(a, "jumlahKaliGagalCheckAuth", 0));
        assertEquals(View.GONE, a.relForceCheckAuth.getVisibility());
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, a.drawer.getDrawerLockMode(a.navView));
    }
}
