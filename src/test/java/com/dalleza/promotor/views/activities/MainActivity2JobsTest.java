/*
 * Robolectric tests drive MainActivity2 against the stub server. storeUnit writes a unit into the
 * local SQLite table through DatabaseHelper. open() logs in a paid user before building the
 * screen. MainScreen.type taps keypad keys and waits for each MainSearchThread before the next
 * key. openUnit searches the stored unit and taps its row to reach the detail dialog, and several
 * tests start from there: notes, deletion with a reason recorded as a DeletedVehicle in Realm,
 * sync, drawer-header checks and overlays. Server-driven changes are awaited with waitFor. The
 * user-check callback is also called directly with a built Response, to reach a reply code without
 * the server.
 */
package com.dalleza.promotor.views.activities;

import static com.dalleza.promotor.TestSupport.app;
import static com.dalleza.promotor.TestSupport.click;
import static com.dalleza.promotor.TestSupport.idle;
import static com.dalleza.promotor.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import app.database.DatabaseHelper;
import app.ui.listeners.MainUserCheckCallback;
import app.util.AppUtils;
import com.dalleza.promotor.R;
import com.dalleza.promotor.TestSupport;
import com.dalleza.promotor.api.models.BaseApiResponseModel;
import com.dalleza.promotor.db.models.DeletedVehicle;
import com.dalleza.promotor.models.Vehicle;
import com.dalleza.promotor.services.DataSyncService;

import io.realm.Realm;
import promotor.app.AppConstants;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import retrofit2.Response;

/**
 * The second main screen, started by its explicit intent, against the stub server: keypad search
 * through the vehicle provider, unit detail, note, delete with a reason, sync, checks, count, overlays.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivity2JobsTest {

    @Before
    public void setUp() throws InterruptedException {
        // Runs before each test so every test starts from the state TestSupport.reset sets up;
        // nothing else is shared between tests.
        TestSupport.reset();
    }

    /** A unit of the stub server's data (B1234XYZ), kept locally as a sync would, with an older owner name. */
    private static void storeUnit() {
        // The owner name differs from the server's, so the detail test can tell the locally stored
        // value apart from the one fetched later.
        Vehicle v = new Vehicle();
        v.setNopol("B1234XYZ");
        v.setModel("HONDA BEAT");
        v.setWarna("HITAM");
        v.setNomorRangka("MH1JFZ111KK123456");
        v.setNomorMesin("JFZ1E1123456");
        v.setYear("2019");
        v.setCompany("ADIRA FINANCE");
        v.setCabang("JAKARTA TIMUR");
        v.setNamaPenghutang("PEMILIK LAMA");
        // This is the SQLite row the keypad search reads, and the one getVehicleCount counts.
        DatabaseHelper.getInstance(app()).insertVehicle(v);
    }

    private static MainActivity2 open(Intent intent) throws Exception {
        // The paid login comes before the build, so the activity sees a logged-in session when it
        // is created.
        TestSupport.loginPaid();
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class, intent).setup().get();
        // Lets work posted while the activity was set up run before the test touches the screen.
        idle();
        return activity;
    }

    private static MainActivity2 open() throws Exception {
        // A plain explicit intent with no extras, so no message overlay is shown.
        return open(new Intent(app(), MainActivity2.class));
    }

    private static int rows(MainActivity2 activity) {
        // Counts adapter items rather than laid-out children, so it works before the list has been
        // laid out.
        return activity.vehicleAdapter.getItemCount();
    }

    /** The row's plate as the list shows it. */
    private static String shownPlate(MainActivity2 activity) {
        // row() measures and lays out the list at 1080 by 4000 before reading its first child,
        // because the list's children exist only after layout.
        return MainScreen.text(MainScreen.row(activity.recyclerview, 0), R.id.tvNopol);
    }

    @Test
    public void keypadSearchFindsStoredUnitThroughProviderByPlateFrameOrEngine() throws Exception {
        storeUnit();
        MainActivity2 activity = open();
        // Each key reruns the search on the whole typed text: three keys narrow it to the stored
        // unit, and a fourth makes the text match nothing, so the list empties.
        MainScreen.type(activity, R.id.B, R.id.a1_3, R.id.a2_3);
        waitFor(() -> rows(activity) == 1);
        assertEquals("B1234XYZ", shownPlate(activity));
        MainScreen.type(activity, R.id.a9_3);
        waitFor(() -> rows(activity) == 0);

        // Noka: the frame number column is searched.
        activity.spinner.setSelection(1);
        idle();
        assertEquals("Noka", MainActivity2.getSearchType(activity));
        MainScreen.type(activity, R.id.M, R.id.H, R.id.a1_3, R.id.J);
        waitFor(() -> rows(activity) == 1);
        assertEquals("B1234XYZ", shownPlate(activity));

        // Nosin: the engine number column.
        activity.spinner.setSelection(2);
        idle();
        MainScreen.type(activity, R.id.J, R.id.F, R.id.Z);
        waitFor(() -> rows(activity) == 1);
        MainScreen.type(activity, R.id.a2_3);
        waitFor(() -> rows(activity) == 0);
    }

    /** Searches the unit and taps its row, which opens the detail dialog. */
    private static MainActivity2 openUnit() throws Exception {
        storeUnit();
        MainActivity2 activity = open();
        MainScreen.type(activity, R.id.B, R.id.a1_3);
        waitFor(() -> rows(activity) == 1);
        // The returned text is unused; the call is made so that row() lays out the list and
        // getChildAt(0) on the next line returns a view.
        shownPlate(activity);
        click(activity.recyclerview.getChildAt(0).findViewById(R.id.rel));
        assertEquals(View.VISIBLE, activity.relDetailDialog.getVisibility());
        return activity;
    }

    @Test
    public void unitDetailShowsTheRowThenTheServersOwnerAndDebt() throws Exception {
        MainActivity2 activity = openUnit();
        // The dialog first shows the local row's values, including the old owner name, before the
        // server's answer arrives.
        assertEquals("B1234XYZ", activity.tvNopolDialog.getText().toString());
        assertEquals("ADIRA FINANCE - JAKARTA TIMUR", activity.tvLeasingCabangDialog.getText().toString());
        assertEquals("PEMILIK LAMA", activity.tvNamaPemilikDialog.getText().toString());
        // The owner name is replaced asynchronously by the server's value, and the remaining debt
        // is shown in AppConstants.numberFormat.
        waitFor(() -> activity.tvNamaPemilikDialog.getText().toString().equals("BUDI SANTOSO"));
        assertEquals(AppConstants.numberFormat.format(4500000), activity.tvSisaHutangDialog.getText().toString());
        click(activity.findViewById(R.id.imCloseDialog));
        assertEquals(View.GONE, activity.relDetailDialog.getVisibility());
    }

    @Test
    public void savedNoteComesBackWithTheUnitAndAnEmptyOneRemovesIt() throws Exception {
        MainActivity2 activity = openUnit();
        activity.etNote.setText("parkir di pasar");
        click(activity.tvSimpanCatatan);
        assertEquals("Note disimpan", ShadowToast.getTextOfLatestToast());
        // The field is cleared before closing and reopening, so a restored note proves it comes
        // from storage, not from the field's leftover text.
        activity.etNote.setText("");
        click(activity.findViewById(R.id.imCloseDialog));
        click(activity.recyclerview.getChildAt(0).findViewById(R.id.rel));
        assertEquals("parkir di pasar", activity.etNote.getText().toString());

        // Saving an empty note removes it; reopening the row then shows an empty field even though
        // "x" was typed, so opening a unit reloads its note.
        activity.etNote.setText("");
        click(activity.tvSimpanCatatan);
        activity.etNote.setText("x");
        click(activity.recyclerview.getChildAt(0).findViewById(R.id.rel));
        assertEquals("", activity.etNote.getText().toString());
    }

    @Test
    public void deleteWithReasonArchivesTheUnitAndDropsItFromTheSearch() throws Exception {
        MainActivity2 activity = openUnit();
        click(activity.relDeleteVehicle);
        // The tvKetarik reason closes the detail dialog and deletes at once, with no further
        // prompt.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvKetarik));
        assertEquals(View.GONE, activity.relDetailDialog.getVisibility());
        // The search reruns and finds nothing; the SQLite table is empty, and the unit is archived
        // in Realm with deletion status 2.
        waitFor(() -> rows(activity) == 0);
        assertEquals(0, DatabaseHelper.getInstance(app()).getVehicleCount());
        DeletedVehicle deleted = Realm.getDefaultInstance().where(DeletedVehicle.class).equalTo("nopol", "B1234XYZ").findFirst();
        assertEquals(2, deleted.getDeletionStatus());
    }

    @Test
    public void otherReasonNeedsAnExplanation() throws Exception {
        MainActivity2 activity = openUnit();
        click(activity.relDeleteVehicle);
        // The tvLainLain reason leads to a second step whose continue button requires an
        // explanation.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvLainLain));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvLanjutLainLain));
        // With the explanation empty, the continue button shows a toast and keeps the SQLite row.
        assertEquals("Penjelasan alasan penghapusan harus diisi.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, DatabaseHelper.getInstance(app()).getVehicleCount());
        // The explanation field belongs to the activity, while the button clicked next sits in the
        // latest dialog; once filled, the unit is deleted with status 4.
        activity.etPenjelasan.setText("dijual");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvLanjutLainLain));
        assertEquals(0, DatabaseHelper.getInstance(app()).getVehicleCount());
        assertEquals(4, Realm.getDefaultInstance().where(DeletedVehicle.class).equalTo("nopol", "B1234XYZ").findFirst().getDeletionStatus());
    }

    @Test
    public void syncDialogStartsAFullUpdate() throws Exception {
        MainActivity2 activity = open();
        TestSupport.pickFromDrawer(activity, R.id.nav_sync);
        // Confirming the sync dialog starts DataSyncService with forceUpdate set to true, read
        // here from the application's started-service queue.
        TestSupport.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        Intent started = shadowOf(app()).getNextStartedService();
        assertEquals(DataSyncService.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("forceUpdate", false));
    }

    @Test
    public void accountAndNewDataChecksFillTheDrawerHeader() throws Exception {
        MainActivity2 activity = open();
        // The new-data label and the username are both filled by asynchronous server checks, and
        // no screen is started because the session is valid.
        waitFor(() -> activity.newDataLabel.getVisibility() == View.VISIBLE);
        waitFor(() -> activity.usernameText.getText().toString().equals(TestSupport.PAID_USER));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // An outdated-app reply with no user shows the update panel and keeps the name.
        new MainUserCheckCallback(activity).onResponse(null, Response.success(TestSupport.statusOnly(new BaseApiResponseModel(), 205)));
        assertEquals(View.VISIBLE, activity.relExpiredAppVersion.getVisibility());
        assertEquals(TestSupport.PAID_USER, activity.usernameText.getText().toString());
    }

    @Test
    public void endedSessionSendsTheUserToLogin() throws Exception {
        // The paid session is stored first; the request below then uses the test's own API client
        // with a different device id.
        TestSupport.loginPaid();
        // A new sign-in elsewhere ends the session the app holds.
        assertNotNull(AppUtils.createApi().login(TestSupport.PAID_USER, TestSupport.PAID_PASSWORD, "0ther0device", "test")
                .execute().body().getUser());
        // The activity is built without open(), so the existing session, already ended on the
        // server, is the one it checks.
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // The move to login happens after an asynchronous check, so the test peeks until an
        // activity is queued; the header name stays empty.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", activity.usernameText.getText().toString());
    }

    @Test
    public void totalCountShowsStoredUnitsOrAsksForAnUpdate() throws Exception {
        MainActivity2 empty = open();
        // With no stored units the header asks for an update and the total shows "0".
        waitFor(() -> empty.navHeaderText.getText().toString().equals("Klik \"Perbarui Data\""));
        assertEquals("0", empty.tvTotalData.getText().toString());
        storeUnit();
        // A new activity is built after storing one unit, since the count is read when a screen is
        // set up; it shows "1 Data Tersedia" and "1".
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        waitFor(() -> activity.navHeaderText.getText().toString().equals("1 Data Tersedia"));
        assertEquals("1", activity.tvTotalData.getText().toString());
    }

    @Test
    public void messageAndInfoOverlaysClose() throws Exception {
        // The "title" and "pesan" extras make the screen open with the message overlay showing
        // that text.
        MainActivity2 activity = open(new Intent(app(), MainActivity2.class).putExtra("title", "Info").putExtra("pesan", "Data baru"));
        assertEquals(View.VISIBLE, activity.relMessage.getVisibility());
        assertEquals("Data baru", activity.tvMessage.getText().toString());
        click(activity.imCloseMessage);
        assertEquals(View.GONE, activity.relMessage.getVisibility());
        // relInfod opens the info dialog, and imCloseInfo hides it again.
        click(activity.relInfod);
        assertEquals(View.VISIBLE, activity.relInfoDialog.getVisibility());
        click(activity.imCloseInfo);
        assertEquals(View.GONE, activity.relInfoDialog.getVisibility());
    }
}
