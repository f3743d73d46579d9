/*
 * Drives the main activity under Robolectric through its search-screen jobs. These cover keypad
 * search by plate or frame number, the result list and its count, the unit detail panel, per-plate
 * notes, sharing a unit, and deleting one with a reason. Each test starts from the state built in
 * setUp. Keypad keys are pressed by view id through the MainScreen helpers. The tests then read
 * the activity's fields directly, so every asserted value is what the activity's own handlers
 * wrote into its views and its vehicles list.
 */
package com.dalleza.promotor.views.activities;

import static com.dalleza.promotor.TestSupport.app;
import static com.dalleza.promotor.TestSupport.click;
import static com.dalleza.promotor.TestSupport.idle;
import static com.dalleza.promotor.TestSupport.loginPaid;
import static com.dalleza.promotor.TestSupport.reset;
import static com.dalleza.promotor.TestSupport.startMain;
import static com.dalleza.promotor.TestSupport.waitFor;
import static com.dalleza.promotor.views.activities.MainScreen.insert;
import static com.dalleza.promotor.views.activities.MainScreen.own;
import static com.dalleza.promotor.views.activities.MainScreen.row;
import static com.dalleza.promotor.views.activities.MainScreen.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.view.View;
import android.widget.EditText;

import app.ui.listeners.MainUnitDetailCallback;
import com.dalleza.promotor.R;
import com.dalleza.promotor.TestSupport;
import com.dalleza.promotor.api.models.UnitDetailData;
import com.dalleza.promotor.db.models.DeletedVehicle;

import java.util.Collections;

import ext.helper.files.KeyValueStore;
import promotor.app.AppConstants;
import io.realm.Realm;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import retrofit2.Response;

/** Main screen jobs (issue 8): keypad search, unit detail, note, share, delete with a reason. */
@RunWith(RobolectricTestRunner.class)
public class MainSearchJobsTest {

    /**
     * Runs before every test, so each test sees a fresh store with only these three synced units.
     * Two of the plates share the prefix B12 and one starts with D. Typing B1 therefore finds both
     * B plates, and typing D finds exactly one unit.
     */
    @Before
    public void setUp() throws Exception {
        reset();
        loginPaid();
        // Units the stub server also knows, so detail_unit answers for them.
        insert("B1234XYZ", "HONDA BEAT", "HITAM", "MH1JFZ111KK123456", "ADIRA FINANCE", "JAKARTA TIMUR");
        insert("B1299ABC", "YAMAHA NMAX", "PUTIH", "MH3SG3120JK654321", "FIF GROUP", "BEKASI");
        insert("D5678QR", "SUZUKI NEX II", "BIRU", "MH8DF11AJHJ246810", "WOM FINANCE", "BANDUNG");
    }

    /**
     * Joins the plate of each vehicle in the current result list with single spaces, in list
     * order. One assertEquals then checks both which units matched and their order. An empty list
     * yields the empty string.
     */
    private static String plates(MainActivity a) {
        StringBuilder s = new StringBuilder();
        for (com.dalleza.promotor.models.Vehicle v : a.vehicles) {
            s.append(v.getNopol()).append(' ');
        }
        return s.toString().trim();
    }

    @Test
    public void keypadSearchListsOwnUnitsFirstThenPlatePrefixAndEditsTheQuery() throws Exception {
        // The own unit B1MINE must come ahead of the synced units, although it sorts after
        // B1299ABC by plain text because M comes after 2.
        own("B1MINE", "VARIO");
        MainActivity a = startMain();

        // Pressing B and then the 1 key makes the query B1, which matches three plates: the own
        // unit first, then the two synced ones in plate order.
        type(a, R.id.B, R.id.a1_3);
        assertEquals("B1", a.tvNopol.getText().toString());
        assertEquals("B1MINE B1234XYZ B1299ABC", plates(a));
        assertEquals("3", a.tvDataFound.getText().toString());
        // Only the own-unit row shows the my-data tag; the synced row below it hides the tag.
        assertEquals(View.VISIBLE, row(a.recyclerview, 0).findViewById(R.id.tvMyData).getVisibility());
        assertEquals(View.GONE, row(a.recyclerview, 1).findViewById(R.id.tvMyData).getVisibility());
        // An own unit's detail says "my data" and offers no delete.
        click(row(a.recyclerview, 0).findViewById(R.id.rel));
        assertEquals("B1MINE", a.tvNopolDialog.getText().toString());
        assertEquals(View.VISIBLE, a.tvMyData.getVisibility());
        assertEquals(View.GONE, a.relDeleteVehicle.getVisibility());
        click(a.imCloseDialog);

        // Adding 2 makes the query B12, which drops B1MINE. The delete key then returns the query
        // to B1 and the count back to 3, so deleting a character runs the search again.
        type(a, R.id.a2_3);
        assertEquals("B1234XYZ B1299ABC", plates(a));
        type(a, R.id.del_3);
        assertEquals("B1", a.tvNopol.getText().toString());
        assertEquals("3", a.tvDataFound.getText().toString());

        // A long press on the delete key clears the whole query. After idle the list is empty and
        // the count reads 0, so an empty query lists nothing.
        assertTrue(a.del_2.performLongClick());
        idle();
        assertEquals("", a.tvNopol.getText().toString());
        assertEquals("0", a.tvDataFound.getText().toString());
        assertTrue(a.vehicles.isEmpty());

        // Typing D and then pressing clear also leaves an empty query and a count of 0.
        type(a, R.id.D, R.id.imClear);
        assertEquals("", a.tvNopol.getText().toString());
        assertEquals("0", a.tvDataFound.getText().toString());
    }

    @Test
    public void fiftyOrMoreResultsAreCountedAsFiftyPlus() throws Exception {
        // The plates F7000AA through F7049AA give fifty units that all match the prefix F7.
        for (int i = 0; i < 50; i++) {
            insert("F" + (7000 + i) + "AA", "BEAT", null, null, "FIF GROUP", "BOGOR");
        }
        MainActivity a = startMain();
        type(a, R.id.F, R.id.a7_3);
        // The list holds exactly fifty units, and at that size the count label reads 50+ instead
        // of the number.
        assertEquals(50, a.vehicles.size());
        assertEquals("50+", a.tvDataFound.getText().toString());
    }

    @Test
    public void searchFieldSpinnerSwitchesToFrameNumbersClearsAndSearchesAgain() throws Exception {
        MainActivity a = startMain();
        type(a, R.id.B);
        // Selecting the second spinner entry switches the field to frame numbers. The typed B is
        // cleared, the hint changes and the count resets to 0 before any new typing.
        a.spinner.setSelection(1);
        idle();
        assertEquals("", a.tvNopol.getText().toString());
        assertEquals("Cari Noka", a.tvNopol.getHint().toString());
        assertEquals("0", a.tvDataFound.getText().toString());

        // MH3 matches only the frame number of B1299ABC. Its row then shows the frame-number line
        // with its label and the full value.
        type(a, R.id.M, R.id.H, R.id.a3_3);
        assertEquals("B1299ABC", plates(a));
        View row = row(a.recyclerview, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.relNokaNosin).getVisibility());
        assertEquals("Noka:", MainScreen.text(row, R.id.tvNokaNosinLabel));
        assertEquals("MH3SG3120JK654321", MainScreen.text(row, R.id.tvNokaNosin));
    }

    @Test
    public void keypadLayoutsCycleAndBackClosesOneLayerAtATime() throws Exception {
        MainActivity a = startMain();
        // Start (mode 2): the big top pad; then 3, 0 (plain numpad with delete), 1 (second numpad), 2.
        assertEquals(View.VISIBLE, a.relTopNumpad3Rows.getVisibility());
        // Two taps on the hide-keyboard button step from mode 2 through mode 3 to mode 0, the
        // plain numpad whose delete key is visible.
        click(a.imHideKeyboard);
        click(a.imHideKeyboard);
        assertEquals(View.VISIBLE, a.linNumpad.getVisibility());
        assertEquals(View.VISIBLE, a.del.getVisibility());
        assertEquals(View.GONE, a.relTopNumpad3Rows.getVisibility());
        // In this layout the clear key switches layouts. The first press goes to the second
        // numpad, mode 1, and the next press returns to the big top pad, mode 2.
        click(a.findViewById(R.id.clear));
        assertEquals(View.VISIBLE, a.linNumpad_2.getVisibility());
        assertEquals(View.GONE, a.linNumpad.getVisibility());
        click(a.findViewById(R.id.clear));
        assertEquals(View.VISIBLE, a.relTopNumpad3Rows.getVisibility());
        assertEquals(View.GONE, a.linNumpad_2.getVisibility());

        type(a, R.id.B);
        click(row(a.recyclerview, 0).findViewById(R.id.rel));
        // The drawer is opened without animation over the open detail, so Back has three layers to
        // close in turn: drawer, detail and keyboard.
        a.drawer.openDrawer(GravityCompat.START, false);
        // The open drawer takes the first Back; the detail stays open.
        a.onBackPressed();
        assertEquals(View.VISIBLE, a.relDetailDialog.getVisibility());
        a.drawer.closeDrawer(GravityCompat.START, false); // ends the close animation Back started
        a.onBackPressed();
        assertEquals(View.GONE, a.relDetailDialog.getVisibility());
        // Closing the detail leaves the keyboard up. The next Back collapses the keyboard
        // container to height 0 and does not leave the screen.
        assertTrue(a.keyboardVisible);
        a.onBackPressed();
        assertEquals(0, a.relKeyboard.getLayoutParams().height);
        // Tapping the plate field brings the keyboard back with height -2, which is
        // ViewGroup.LayoutParams.WRAP_CONTENT.
        click(a.tvNopol);
        assertTrue(a.keyboardVisible);
        assertEquals(-2, a.relKeyboard.getLayoutParams().height);
        // With the keyboard up again, one Back only hides it. The Back after that finishes the
        // activity.
        a.onBackPressed();
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void rowOpensDetailFromTheRowThenFromTheServerWithTheDateRow() throws Exception {
        MainActivity a = startMain();
        // The remote-config flag is set before the detail opens, so the date row appears once the
        // server reply has been applied.
        a.remoteConfig.setDefaults(Collections.<String, Object>singletonMap("show_tanggal_data", true));
        type(a, R.id.B, R.id.a1_3, R.id.a2_3, R.id.a3_3);
        // The panel fills at once from the local row. Model and colour are joined by a comma,
        // leasing and branch by a dash. Owner and remaining debt show a dash until the server
        // answers.
        click(row(a.recyclerview, 0).findViewById(R.id.rel));
        assertEquals(View.VISIBLE, a.relDetailDialog.getVisibility());
        assertEquals("B1234XYZ", a.tvNopolDialog.getText().toString());
        assertEquals("HONDA BEAT, HITAM", a.tvModelTahunWarnaDialog.getText().toString());
        assertEquals("ADIRA FINANCE - JAKARTA TIMUR", a.tvLeasingCabangDialog.getText().toString());
        assertEquals("-", a.tvNamaPemilikDialog.getText().toString());
        assertEquals("-", a.tvSisaHutangDialog.getText().toString());
        // A synced unit offers delete and hides the my-data tag, the reverse of the own unit in
        // the first test.
        assertEquals(View.VISIBLE, a.relDeleteVehicle.getVisibility());
        assertEquals(View.GONE, a.tvMyData.getVisibility());

        // waitFor polls until the stub server's unit-detail reply has filled the owner. By then
        // the engine number, the formatted remaining debt and the date row are set as well.
        waitFor(() -> a.tvNamaPemilikDialog.getText().toString().equals("BUDI SANTOSO"));
        assertEquals("JFZ1E1123456", a.tvNomorMesinDialog.getText().toString());
        // The expected debt text goes through AppConstants.numberFormat, so the test does not
        // hard-code a grouping style.
        assertEquals(AppConstants.numberFormat.format(4500000), a.tvSisaHutangDialog.getText().toString());
        assertEquals(View.VISIBLE, a.relDate.getVisibility());
        assertEquals("10/06/2024", a.tvDateDialog.getText().toString());

        // A reply with no branch keeps the row's leasing line and still fills the rest.
        UnitDetailData noBranch = TestSupport.statusOnly(new UnitDetailData(), 200);
        noBranch.data = new UnitDetailData.Detail();
        noBranch.data.namaPenghutang = "SITI";
        new MainUnitDetailCallback(a, "ADIRA FINANCE - null").onResponse(null, Response.success(noBranch));
        assertEquals("SITI", a.tvNamaPemilikDialog.getText().toString());
        assertEquals("ADIRA FINANCE - null", a.tvLeasingCabangDialog.getText().toString());
    }

    @Test
    public void noteIsKeptPerPlateShownAgainAndRemovedWhenEmptied() throws Exception {
        MainActivity a = startMain();
        type(a, R.id.D);
        click(row(a.recyclerview, 0).findViewById(R.id.rel));
        // The note is typed into the open detail panel and saved with the save-note button, which
        // shows a confirmation toast.
        a.etNote.setText("parkir di pasar");
        click(a.tvSimpanCatatan);
        assertEquals("Note disimpan", ShadowToast.getTextOfLatestToast());
        click(a.imCloseDialog);
        // The field is emptied after closing. Seeing the note again on reopen therefore shows that
        // it is loaded from storage for that plate.
        a.etNote.setText(null);

        click(row(a.recyclerview, 0).findViewById(R.id.rel));
        assertEquals("parkir di pasar", a.etNote.getText().toString());
        // Saving an empty note removes the key note_ plus the plate from the store. get then
        // returns the null default it was given.
        a.etNote.setText("");
        click(a.tvSimpanCatatan);
        assertNull(new KeyValueStore(app()).get("note_D5678QR", null));
    }

    @Test
    public void shareSendsTheOpenUnitThroughTheChooser() throws Exception {
        MainActivity a = startMain();
        type(a, R.id.B, R.id.a1_3, R.id.a2_3, R.id.a3_3);
        click(row(a.recyclerview, 0).findViewById(R.id.rel));
        // The owner line of the share text comes from the server reply, so the test waits for it
        // before pressing share.
        waitFor(() -> a.tvNamaPemilikDialog.getText().toString().equals("BUDI SANTOSO"));
        click(a.tvCekStatus);
        // Share starts a chooser that wraps a plain-text ACTION_SEND. Its body begins with plate,
        // model and frame number, and later holds the owner and overdue lines.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Kirim Melalui", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Info Unit Kendara", send.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Nopol: B1234XYZ\nModel Unit: HONDA BEAT\nNomor Rangka: MH1JFZ111KK123456\n"));
        assertTrue(text, text.contains("Atas Nama: BUDI SANTOSO\nOverdue: 2019\n"));
    }

    @Test
    public void otherReasonNeedsAnExplanationAndCancelKeepsTheUnit() throws Exception {
        MainActivity a = startMain();
        type(a, R.id.D);
        click(row(a.recyclerview, 0).findViewById(R.id.rel));
        click(a.relDeleteVehicle);
        // getLatestDialog returns the reason picker just shown. Cancel closes only that dialog and
        // leaves the detail panel open.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tvCancel));
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, a.relDetailDialog.getVisibility());

        click(a.relDeleteVehicle);
        Dialog reasons = ShadowDialog.getLatestDialog();
        // Choosing the other-reason entry reveals an explanation field inside the same dialog.
        click(reasons.findViewById(R.id.tvLainLain));
        assertEquals(View.VISIBLE, reasons.findViewById(R.id.relLainLain).getVisibility());
        ((EditText) reasons.findViewById(R.id.etPenjelasan)).setText("  ");
        // An explanation made only of spaces is refused like an empty one. A toast appears, the
        // dialog stays open and no DeletedVehicle row is written.
        click(reasons.findViewById(R.id.tvLanjutLainLain));
        assertEquals("Penjelasan alasan penghapusan harus diisi.", ShadowToast.getTextOfLatestToast());
        assertTrue(reasons.isShowing());
        assertEquals(0, Realm.getDefaultInstance().where(DeletedVehicle.class).findAll().size());

        ((EditText) reasons.findViewById(R.id.etPenjelasan)).setText("dijual pemilik");
        click(reasons.findViewById(R.id.tvLanjutLainLain));
        // After MainScreen.searched returns, the dialog and the panel are both closed. One
        // DeletedVehicle is stored with deletion status 4, and the D plate no longer matches, so
        // the list and count are empty.
        MainScreen.searched();
        assertFalse(reasons.isShowing());
        assertEquals(View.GONE, a.relDetailDialog.getVisibility());
        assertEquals(4, Realm.getDefaultInstance().where(DeletedVehicle.class).findFirst().getDeletionStatus());
        assertEquals("", plates(a));
        assertEquals("0", a.tvDataFound.getText().toString());
    }
}
