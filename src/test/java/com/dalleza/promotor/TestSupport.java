package com.dalleza.promotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import app.database.DatabaseHelper;
import app.database.VehicleDatabaseHelper;
import app.database.VehicleRealmStore;
import app.util.AppUtils;
import com.dalleza.promotor.api.models.BaseApiResponseModel;
import com.dalleza.promotor.db.models.DeletedVehicle;
import com.dalleza.promotor.db.models.TeamMember;
import com.dalleza.promotor.db.models.User;
import com.dalleza.promotor.db.models.Vehicle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import com.dalleza.promotor.views.activities.MainActivity;
import io.realm.Realm;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import promotor.app.Session;

/**
 * What the screen tests share: a clean app state per test (Robolectric keeps static state, such as
 * the in-memory Realm store and the database singletons, between tests), a signed-in paid account
 * of the test server, clicks that let ButterKnife's debounce re-arm, and waiting for server replies.
 */
public class TestSupport {

    public static final String PAID_USER = "premium";
    public static final String PAID_PASSWORD = "rahasia7";

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Lets late replies land, then empties the stores, leaves offline mode, gives the device an id and grants the permissions. */
    public static void reset() throws InterruptedException {
        ProxySelector.setDefault(DIRECT);
        // Server replies to an earlier test's requests land on this test's main looper: let them
        // land first, so that the state they write is cleared below.
        awaitReplies();
        DatabaseHelper.instance = null;
        VehicleDatabaseHelper.instance = null;
        Session.getInstance().setOfflineMode(false);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        for (Class<? extends io.realm.RealmModel> model : new Class[] {Vehicle.class, DeletedVehicle.class, TeamMember.class, User.class}) {
            realm.where(model).findAll().deleteAllFromRealm();
        }
        realm.commitTransaction();
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "7e57de71ce000001");
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Runs the main looper until no request of the app is on its way and every reply has landed.
     * Each request gets a new OkHttpClient, whose thread carries the request's URL in its name
     * while it runs and is runnable from its start.
     */
    public static void awaitReplies() throws InterruptedException {
        boolean quiet;
        do {
            waitFor(TestSupport::noRequestRunning);
            idle();
            quiet = noRequestRunning();
        } while (!quiet);
    }

    private static boolean noRequestRunning() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("OkHttp http")
                    || thread.getName().equals("OkHttp Dispatcher") && thread.getState() == Thread.State.RUNNABLE) {
                return false;
            }
        }
        return true;
    }

    /** Signs the account in on the server and keeps it as the app's logged-in user. */
    public static void login(String username, String password) throws Exception {
        VehicleRealmStore.saveLoggedUser(AppUtils.createApi()
                .login(username, password, AppUtils.getDeviceIdentifier(app()), "test").execute().body().getUser());
    }

    /** Signs the paid test account in (login). */
    public static void loginPaid() throws Exception {
        login(PAID_USER, PAID_PASSWORD);
    }

    /** Changes the stored user record in a transaction, as a saved server reply would. */
    public static void changeUser(Consumer<User> change) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        change.accept(Session.getInstance().getUser());
        realm.commitTransaction();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(View view) {
        assertTrue("not clickable: " + view, view.performClick());
        idle();
    }

    /** Runs the main looper until the condition holds (server replies arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting");
    }

    /** Launches the main screen as the launcher does, for the logged-in user. */
    public static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** Opens the screen's drawer (MainActivity, MainActivity2) and taps the item. */
    public static void pickFromDrawer(Activity screen, int itemId) {
        ((DrawerLayout) screen.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        idle();
        assertTrue(((NavigationView) screen.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0));
        idle();
    }

    /** Taps the drawer item of the main screen and starts the screen it opens. */
    public static <T extends Activity> ActivityController<T> openFromDrawer(Activity main, int itemId, Class<T> screen) {
        pickFromDrawer(main, itemId);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup();
    }

    /** Hands the finished child screen's result back to the screen that started it. */
    public static void returnResult(Activity parent, Intent started, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Taps a button (DialogInterface.BUTTON_POSITIVE ...) of the dialog showing last. */
    public static void clickDialogButton(int which) {
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which));
    }

    /** The message of the dialog showing last. */
    public static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** A reply body with only a status code and no user, as a server may send it. */
    public static <T extends BaseApiResponseModel> T statusOnly(T reply, int code) {
        reply.status = new BaseApiResponseModel.Message();
        reply.status.code = code;
        return reply;
    }

    /** The system's proxy choice, which connects directly. */
    public static final ProxySelector DIRECT = ProxySelector.getDefault();

    /** Sends the app's connections to the local port instead of the server (until the next reset). */
    public static void sendRequestsTo(int port) {
        final Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", port));
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(proxy);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    /** Sends the app's connections to a closed port, as if the server were down (until the next reset). */
    public static void serverDown() throws IOException {
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        sendRequestsTo(closed.getLocalPort());
    }

    /** The output stream in place before startServerLog. */
    public static PrintStream plainOut;

    /**
     * Copies the run's output into the returned buffer until endServerLog; the stub server's
     * request lines show there ("stub-server: POST /login.php -> 200").
     */
    public static ByteArrayOutputStream startServerLog() {
        final PrintStream out = plainOut = System.out;
        final ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                log.write(b);
            }
        }, true));
        return log;
    }

    public static void endServerLog() {
        System.setOut(plainOut);
    }
}
