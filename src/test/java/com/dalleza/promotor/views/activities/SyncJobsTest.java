/*
 * Tests the main activity's check for newer server data, its data count in the drawer header, and
 * the sync run by DataSyncService, including failures and cancel. launch builds the activity and
 * waits until the header leaves its preparing text. runStartedService takes the service start that
 * the activity requested from the application shadow and runs it through create and startCommand.
 * The tests watch the outcome through toasts, dialogs, the sync button, the progress bar and the
 * header count. setUp clears sticky EventBus events so none carry over between tests, and tearDown
 * closes any activity a test built.
 */
package com.dalleza.promotor.views.activities;

import static com.dalleza.promotor.TestSupport.app;
import static com.dalleza.promotor.TestSupport.click;
import static com.dalleza.promotor.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.dalleza.promotor.R;
import com.dalleza.promotor.TestSupport;
import com.dalleza.promotor.models.Vehicle;
import com.dalleza.promotor.services.DataSyncService;

import java.util.Collections;

import app.database.DatabaseHelper;
import app.database.VehicleRealmStore;
import app.ui.listeners.DataCountThread;
import app.util.ThemeHelper;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import promotor.app.Session;

/** Issue 10: the new-data check, the data count, the sync of the vehicle database and its cancel. */
@RunWith(RobolectricTestRunner.class)
public class SyncJobsTest {

    /**
     * Kept in a field so tearDown can close the activity even after an assertion fails.
     */
    private ActivityController<MainActivity> controller;
    /**
     * Controller of the service most recently run by runStartedService.
     */
    private ServiceController<DataSyncService> service;

    @Before
    public void setUp() throws InterruptedException {
        TestSupport.reset();
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void tearDown() throws InterruptedException {
        // The null check covers a test that fails before any activity is built.
        if (controller != null) {
            MainScreenJobsTest.close(controller);
        }
    }

    private MainActivity launch() throws InterruptedException {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = controller.get();
        // Waiting until the preparing text is gone lets the first data count finish before the
        // test acts.
        waitFor(() -> !a.navHeaderText.getText().toString().equals("Mempersiapkan data..."));
        return a;
    }

    /** Runs the service the activity asked the system to start, as the system would. */
    private DataSyncService runStartedService() {
        Intent intent = shadowOf(app()).getNextStartedService();
        // Fails if the activity asked for a service other than DataSyncService.
        assertEquals(DataSyncService.class.getName(), intent.getComponent().getClassName());
        // startCommand runs onStartCommand with flags 0 and start id 1. Later stopSelf calls then
        // show through isStoppedBySelf.
        service = Robolectric.buildService(DataSyncService.class, intent).create().startCommand(0, 1);
        return service.get();
    }

    @Test
    public void newDataIsOfferedOnlyWhenTheServerHasANewerVersion() throws Exception {
        TestSupport.loginPaid();
        // A last-sync date far in the past makes the server's data newer, so the new-data text and
        // the sync button appear.
        ThemeHelper.setLastSyncDate(app(), "20000101000000");
        MainActivity a = launch();
        waitFor(() -> a.newDataAvailableText.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, a.relFabSync.getVisibility());
        MainScreenJobsTest.close(controller);

        // A last-sync date at the latest possible moment leaves nothing newer. Both views are
        // forced visible between start and resume, so the test proves the check hides them and
        // does not merely never show them.
        ThemeHelper.setLastSyncDate(app(), "99991231235959");
        controller = Robolectric.buildActivity(MainActivity.class).create().start();
        MainActivity upToDate = controller.get();
        upToDate.newDataAvailableText.setVisibility(View.VISIBLE);
        upToDate.relFabSync.setVisibility(View.VISIBLE);
        controller.resume().visible();
        waitFor(() -> upToDate.relFabSync.getVisibility() == View.GONE);
        assertEquals(View.GONE, upToDate.newDataAvailableText.getVisibility());
    }

    @Test
    public void syncReplacesTheDatabaseAndKeepsArchivedUnitsDeleted() throws Exception {
        TestSupport.loginPaid();
        // A unit only in the DatabaseHelper store and a unit archived as deleted set up the state
        // the sync must replace and respect.
        Vehicle stale = new Vehicle();
        stale.setNopol("Z9999ZZ");
        stale.setModel("LAMA");
        DatabaseHelper.getInstance(app()).insertVehicle(stale);
        Vehicle archived = new Vehicle();
        archived.setNopol("B1234XYZ");
        archived.setModel("HONDA BEAT");
        VehicleRealmStore.archiveVehicle(archived, "KETARIK");

        MainActivity a = launch();
        // The header shows 1 Data for the single stale unit before the sync.
        waitFor(() -> a.navHeaderText.getText().toString().equals("1 Data"));
        waitFor(() -> a.relFabSync.getVisibility() == View.VISIBLE);
        // Tapping sync hides the button and shows the progress bar before the service has even
        // run.
        click(a.textSync);
        assertEquals(View.GONE, a.relFabSync.getVisibility());
        assertEquals(View.VISIBLE, a.syncProgressBar.getVisibility());
        DataSyncService s = runStartedService();
        // The service runs in the foreground with a notification.
        assertNotNull(shadowOf(s).getLastForegroundNotification());

        // On success there is a toast, both indicators are hidden and the service stops itself.
        // Notification id 1 carries the preparing text, and the count becomes 7.
        waitFor(() -> "Update data berhasil.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, a.newDataAvailableText.getVisibility());
        assertEquals(View.GONE, a.syncProgressBar.getVisibility());
        assertTrue(shadowOf(s).isStoppedBySelf());
        Notification progress = shadowOf((NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertEquals("Menyiapkan data baru...", progress.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        waitFor(() -> a.navHeaderText.getText().toString().equals("7 Data"));
        assertEquals("7", a.tvTotalData.getText().toString());

        // B12 now matches only B1299ABC, because the archived B1234XYZ stays out of the results
        // after the sync.
        MainScreen.type(a, R.id.B, R.id.a1_3, R.id.a2_3);
        assertEquals(1, a.vehicles.size());
        assertEquals("B1299ABC", a.vehicles.get(0).getNopol());
        assertNotNull(ThemeHelper.getLastSyncDate(a));
    }

    @Test
    public void fullUpdateAnswerAsksAndThenSyncsEverything() throws Exception {
        // With this account the first sync ends in a dialog asking for a full download. Its
        // positive button starts the service again with forceUpdate set, and that second run ends
        // with 8 units.
        TestSupport.login("ulang", "penuh9");
        ThemeHelper.setLastSyncDate(app(), "20000101000000");
        MainActivity a = launch();
        TestSupport.pickFromDrawer(a, R.id.nav_sync);
        runStartedService();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Data perlu diperbarui seluruhnya. Tekan tombol untuk mengunduh ulang.", TestSupport.dialogMessage());
        TestSupport.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // peekNextStartedService leaves the intent queued, so runStartedService below still takes
        // it.
        Intent forced = shadowOf(app()).peekNextStartedService();
        assertTrue(forced.getBooleanExtra("forceUpdate", false));
        runStartedService();
        waitFor(() -> "Update data berhasil.".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> a.navHeaderText.getText().toString().equals("8 Data"));
    }

    @Test
    public void cancelStopsTheSyncAndLeavesTheData() throws Exception {
        TestSupport.loginPaid();
        MainActivity a = launch();
        // Before any sync the header asks the user to press update instead of showing a count.
        assertEquals("Klik \"Update Data\"", a.navHeaderText.getText().toString());
        waitFor(() -> a.relFabSync.getVisibility() == View.VISIBLE);
        click(a.textSync);
        DataSyncService s = runStartedService();
        Notification notification = shadowOf(s).getLastForegroundNotification();
        assertEquals("Batal", notification.actions[0].title.toString());
        // Sending the first notification action's PendingIntent is the cancel. The service stops
        // itself, the cancel dialog shows, offline mode stays off, no sync date is stored and the
        // vehicle count stays 0.
        notification.actions[0].actionIntent.send();

        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Pembaruan data dibatalkan.", TestSupport.dialogMessage());
        assertTrue(shadowOf(s).isStoppedBySelf());
        assertFalse(Session.getInstance().isOfflineMode());
        assertNull(ThemeHelper.getLastSyncDate(a));
        assertEquals(0, DatabaseHelper.getInstance(a).getVehicleCount());
    }

    @Test
    public void failedSyncsShowTheServerMessageOrAFixedText() throws Exception {
        TestSupport.loginPaid();
        MainActivity a = launch();
        waitFor(() -> a.relFabSync.getVisibility() == View.VISIBLE);
        // Replacing the token makes the server reject the session, and the dialog shows the
        // session-expired text.
        TestSupport.changeUser(user -> user.setToken("bogus"));
        click(a.textSync);
        runStartedService();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Sesi tidak berlaku. Silakan login kembali.", TestSupport.dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();

        // With the server down, the fixed failure text is shown. The wait checks isShowing because
        // the dismissed dialog stays the latest one until a new dialog appears.
        TestSupport.serverDown();
        TestSupport.pickFromDrawer(a, R.id.nav_sync);
        runStartedService();
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Maaf. update data gagal. Silahkan coba lagi nanti.", TestSupport.dialogMessage());
    }

    @Test
    public void aSecondTapWhileSyncingOnlyToasts() throws Exception {
        TestSupport.loginPaid();
        MainActivity a = launch();
        waitFor(() -> a.relFabSync.getVisibility() == View.VISIBLE);
        // Listing a running DataSyncService in the ActivityManager shadow makes the tap start
        // nothing and only show a toast.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(a, DataSyncService.class);
        shadowOf((ActivityManager) a.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        click(a.textSync);
        assertNull(shadowOf(app()).getNextStartedService());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Pembaruan data sedang berjalan."));
    }

    @Test
    public void whileOfflineTheCountWaits() throws Exception {
        TestSupport.loginPaid();
        // Offline mode is set before setup, so the count must not run and the header must keep its
        // preparing text.
        Session.getInstance().setOfflineMode(true);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // A count that ran anyway would have shown its result by now.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof DataCountThread) {
                thread.join();
            }
        }
        TestSupport.idle();
        assertEquals("Mempersiapkan data...", controller.get().navHeaderText.getText().toString());
    }
}
