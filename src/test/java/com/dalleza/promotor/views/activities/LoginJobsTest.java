/*
 * Robolectric tests drive the launch gate and the login screen against the stub server, whose
 * request lines are captured in a log for each test. Each test launches MainActivity through
 * launch(), which first checks the hand-over to LoginActivity. It then types credentials, taps
 * views or calls a callback directly. Assertions cover the Session user, local tables, visible
 * panels, toasts and started intents. Asynchronous work such as the login request or push-token
 * registration is awaited with waitFor, which polls activity state or the server log, so
 * assertions run only after the reply has been handled.
 */
package com.dalleza.promotor.views.activities;

import static com.dalleza.promotor.TestSupport.app;
import static com.dalleza.promotor.TestSupport.click;
import static com.dalleza.promotor.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.view.View;

import app.database.DatabaseHelper;
import app.database.VehicleRealmStore;
import app.ui.listeners.LoginFcmRegisterCallback;
import app.util.ThemeHelper;
import com.dalleza.promotor.R;
import com.dalleza.promotor.TestSupport;
import com.dalleza.promotor.api.models.BaseApiResponseModel;
import com.dalleza.promotor.models.User;

import java.io.ByteArrayOutputStream;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import promotor.app.Session;
import retrofit2.Response;

/** The launch gate and the login screen, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Holds this test's server request lines; tests look in it for text such as "POST
     * /register_notifkey.php -> 200" to prove a request was sent and answered with 200.
     */
    private ByteArrayOutputStream serverLog;

    @Before
    public void setUp() throws InterruptedException {
        // Runs before each test so every test starts from the state TestSupport.reset sets up,
        // before a server log is opened for it.
        TestSupport.reset();
        serverLog = TestSupport.startServerLog();
    }

    @After
    public void tearDown() {
        // Paired with the log started in setUp; @After runs even when the test fails, so the
        // capture always ends.
        TestSupport.endServerLog();
    }

    /** Launches MainActivity and returns the login screen it hands over to. */
    private LoginActivity launch() {
        MainActivity main = TestSupport.startMain();
        // getNextStartedActivity removes the intent from the shadow's queue, so the null check
        // below proves MainActivity started exactly one activity.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The clear-task flag means LoginActivity replaces the task instead of sitting on top of
        // MainActivity.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(shadowOf(main).getNextStartedActivity());
        // The login screen is built from the very intent MainActivity sent, so it sees whatever
        // extras were put on it.
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    private static long vehicleRows() {
        // Counts the rows of the "kendaraan" table through the app's own helper, to check what a
        // launch leaves in local vehicle data.
        return DatabaseUtils.queryNumEntries(DatabaseHelper.getInstance(app()).getReadableDatabase(), "kendaraan");
    }

    @Test
    public void loggedOutLaunchClearsTheDeviceAndOpensLogin() {
        // A vehicle row and a theme colour are stored first, so the assertions below prove that a
        // logged-out launch removes both and that no message panel is shown.
        MainScreen.insert("B1234XYZ", "HONDA BEAT", null, null, "ADIRA", null);
        ThemeHelper.setColorName(app(), "BLUE");

        LoginActivity login = launch();

        assertEquals(0, vehicleRows());
        assertNull(ThemeHelper.getThemeName(app()));
        assertEquals(View.GONE, login.relInfoDialog.getVisibility());
    }

    @Test
    public void inactiveUserIsLoggedOutAndToldWhy() {
        // Only id, username and loggedIn are set, so every other field keeps its default; the
        // launch must then drop the session and open login with the inactive-account message.
        User user = new User();
        user.id = 9;
        user.username = "lunas";
        user.loggedIn = true;
        VehicleRealmStore.saveLoggedUser(user);

        LoginActivity login = launch();

        assertNull(Session.getInstance().getUser());
        assertEquals(View.VISIBLE, login.relInfoDialog.getVisibility());
        assertTrue(login.tvMessage.getText().toString().startsWith("Akun anda saat ini sedang tidak aktif"));
        // Closing the panel with its close icon hides it again.
        click(login.imCloseInfo);
        assertEquals(View.GONE, login.relInfoDialog.getVisibility());
    }

    @Test
    public void paidLoginSavesUserRegistersPushTokenAndOpensMain() throws Exception {
        LoginActivity login = launch();
        login.etUsername.setText(TestSupport.PAID_USER);
        login.etPassword.setText(TestSupport.PAID_PASSWORD);
        click(login.btnLogin);
        // The login reply arrives asynchronously, so the activity finishing is the signal that it
        // has been handled before the session is checked.
        waitFor(() -> login.isFinishing());

        assertEquals(TestSupport.PAID_USER, Session.getInstance().getUser().getUsername());
        assertTrue(Session.getInstance().getUser().isActive());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The push-token registration is sent after the redirect, so it is awaited separately
        // through the server log.
        waitFor(() -> serverLog.toString().contains("POST /register_notifkey.php -> 200"));

        // With a logged-in session the started MainActivity starts nothing and stays open, unlike
        // the logged-out launch in launch().
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }

    @Test
    public void aPushTokenRegistrationAnsweredWithAnHttpErrorIsSentAgain() throws Exception {
        TestSupport.loginPaid();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The callback is called directly with a 502 error response and a null Call, so no network
        // failure has to be arranged.
        new LoginFcmRegisterCallback(login, Session.getInstance().getUser().getId(), "token-9")
                .onResponse(null, Response.<BaseApiResponseModel>error(502, ResponseBody.create(null, "")));
        // The failed registration sets retryDelay to 2000 on the activity, and the retry then
        // reaches the server and gets a 200.
        assertEquals(2000, login.retryDelay);
        waitFor(() -> serverLog.toString().contains("POST /register_notifkey.php -> 200"));
    }

    @Test
    public void wrongPasswordShowsServerMessageAndIsReported() throws Exception {
        LoginActivity login = launch();
        login.etUsername.setText(TestSupport.PAID_USER);
        login.etPassword.setText("salah");
        click(login.btnLogin);
        // The toast appears only once the server's reply is handled, so the test polls for it
        // instead of asserting at once.
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Gagal Login. Username atau password salah.", ShadowToast.getTextOfLatestToast());
        // A failed attempt is also reported to logFailedLogin.php; no user is saved, nothing is
        // started and the form stays visible.
        waitFor(() -> serverLog.toString().contains("POST /logFailedLogin.php -> 200"));
        assertNull(Session.getInstance().getUser());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(View.VISIBLE, login.loginForm.getVisibility());
    }

    @Test
    public void emptyFieldIsRefusedWithoutARequest() {
        LoginActivity login = launch();
        login.etPassword.setText(TestSupport.PAID_PASSWORD);
        // A username of only spaces is refused the same way as an empty one.
        login.etUsername.setText("  ");
        // Submitting through the password field's editor action with R.id.login runs the same
        // validation as the login button.
        login.etPassword.onEditorAction(R.id.login);
        assertEquals("Username harus diisi", login.etUsername.getError().toString());

        login.etUsername.setText(TestSupport.PAID_USER);
        login.etPassword.setText("");
        click(login.btnLogin);
        // Once the username is valid its error is cleared, and focus moves to the password field
        // that failed.
        assertNull(login.etUsername.getError());
        assertEquals("Password harus diisi", login.etPassword.getError().toString());
        assertTrue(login.etPassword.hasFocus());
        assertEquals(View.VISIBLE, login.loginForm.getVisibility());
        // No /login.php line in the server log proves both checks happen before any request is
        // made.
        assertFalse(serverLog.toString().contains("/login.php"));
    }

    @Test
    public void contactPolicyAndInfoActions() {
        LoginActivity login = launch();
        click(login.relWhatsapp);
        Intent whatsapp = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, whatsapp.getAction());
        assertEquals(login.getString(R.string.admin_whatsapp_url), whatsapp.getDataString());

        click(login.relEmail);
        // The email action starts a wrapping intent whose EXTRA_INTENT carries the SENDTO intent,
        // so the test unwraps it before checking scheme and address.
        Intent mail = shadowOf(login).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getScheme());
        assertEquals(login.getString(R.string.admin_email), mail.getData().getSchemeSpecificPart());

        click(login.tvPrivpol);
        assertEquals(PrivpolActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        click(login.tvDaftar);
        assertEquals(InfoActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        click(login.tvInfo);
        assertEquals(InfoActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        click(login.findViewById(R.id.tvSelengkapnya));
        Intent page = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // Only the scheme prefix of the link is checked, not the full address.
        assertTrue(page.getDataString().startsWith("http"));
    }
}
