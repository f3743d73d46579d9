/*
 * Starts FcmMessagingService and FCMInstanceIdService through Robolectric with the intents the
 * push service would send. Each test starts from a reset app and copies the run's output into a
 * buffer so it can read the stub server's request lines. A message becomes notification 99 only
 * while an active user is logged in, and tapping that notification opens MainActivity with the
 * message shown. A refreshed token is posted to register_notifkey.php, and a refused post is
 * retried with a growing delay until maxRetries tries have failed.
 */
package com.dalleza.promotor.services;

import static com.dalleza.promotor.TestSupport.app;
import static com.dalleza.promotor.TestSupport.click;
import static com.dalleza.promotor.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.database.VehicleRealmStore;
import com.dalleza.promotor.TestSupport;
import com.dalleza.promotor.models.User;
import com.dalleza.promotor.views.activities.MainActivity;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Push messages and push-token refreshes, delivered the way the push service does. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    /**
     * Filled by startServerLog. Tests search it for request lines such as "POST
     * /register_notifkey.php -> 200".
     */
    private ByteArrayOutputStream serverLog;

    @Before
    public void setUp() throws InterruptedException {
        TestSupport.reset();
        // Called after reset so the buffer holds only this test's requests; tearDown puts
        // System.out back so the next test's output is not copied here.
        serverLog = TestSupport.startServerLog();
    }

    @After
    public void tearDown() {
        TestSupport.endServerLog();
    }

    private static NotificationManager notifications() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Shapes the intent like a topic message carrying title and msg extras. create and
     * startCommand run the service's onCreate and onStartCommand on the test thread, so any
     * notification exists once this returns.
     */
    private static void deliver(String title, String msg) {
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "/topics/promotor")
                .putExtra("title", title).putExtra("msg", msg);
        Robolectric.buildService(FcmMessagingService.class, push).create().startCommand(0, 1);
    }

    @Test
    public void messageIsNotifiedAndItsTapShowsItOnMain() throws Exception {
        TestSupport.loginPaid();
        deliver("Info", "Data baru tersedia");

        // The service posts under id 99. Sending the content intent records the activity it starts
        // on the application's shadow.
        Notification notification = shadowOf(notifications()).getNotification(99);
        notification.contentIntent.send();
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
        assertEquals(View.VISIBLE, main.relMessage.getVisibility());
        assertEquals("Info", main.tvMessageTitle.getText().toString());
        assertEquals("Data baru tersedia", main.tvMessage.getText().toString());
        // Setting up MainActivity from that intent cancels the notification, and the close button
        // hides the message panel again.
        assertNull(shadowOf(notifications()).getNotification(99));
        click(main.imCloseMessage);
        assertEquals(View.GONE, main.relMessage.getVisibility());
    }

    @Test
    public void nothingIsShownWithoutAnActiveUser() {
        // No user is stored yet, so nothing is posted. The second delivery uses a logged-in user
        // whose active flag is never set, and it is also ignored.
        deliver("Info", "Data baru tersedia");
        assertEquals(0, shadowOf(notifications()).size());

        User inactive = new User();
        inactive.loggedIn = true;
        VehicleRealmStore.saveLoggedUser(inactive);
        deliver("Info", "Data baru tersedia");
        assertEquals(0, shadowOf(notifications()).size());
    }

    @Test
    public void refreshedTokenReachesTheServer() throws Exception {
        TestSupport.loginPaid();
        Robolectric.buildService(FCMInstanceIdService.class,
                new Intent("com.google.firebase.INSTANCE_ID_EVENT")).create().startCommand(0, 1);
        // The token is posted on another thread, so this waits on the main looper until the stub
        // server logs the accepted request.
        waitFor(() -> serverLog.toString().contains("POST /register_notifkey.php -> 200"));
    }

    /** A refused registration is sent again after the delay, which doubles, until maxRetries tries failed. */
    @Test
    public void refusedRegistrationIsRetriedUpToTheLimit() throws Exception {
        // The stub server refuses this user's token with 401, which the count on the last line
        // checks.
        User stale = new User();
        stale.id = 7;
        stale.token = "expired";
        stale.loggedIn = true;
        stale.active = true;
        VehicleRealmStore.saveLoggedUser(stale);
        FCMInstanceIdService service = Robolectric.buildService(FCMInstanceIdService.class).create().get();
        // A limit of 2 keeps the test short: one try, one retry, then nothing.
        service.maxRetries = 2;

        service.onTokenRefresh();
        waitFor(() -> service.retryCount == 1);
        // The first refusal makes the count 1 and the delay 2000. Advancing the looper clock by
        // 1000 ms is then enough to release the second send.
        assertEquals(2000, service.retryDelay);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        waitFor(() -> service.retryCount == 2);
        // No third try: nothing is sent once the delay has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10000));
        TestSupport.awaitReplies();
        assertEquals(2, service.retryCount);
        // With limit -1, split keeps a trailing empty piece, so the number of pieces minus one is
        // the number of 401 lines, here exactly 2.
        waitFor(() -> serverLog.toString().split("POST /register_notifkey.php -> 401", -1).length - 1 == 2);
    }
}
