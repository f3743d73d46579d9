/*
 * Tests the own-data screen opened from the drawer, where users add, edit, delete and filter
 * vehicles they enter themselves. setUp starts a logged-in main activity, and each test opens the
 * screen through its drawer item. The fill helper opens the add form and types the three required
 * fields. Tests then press the add-or-change button and check the result through
 * VehicleRealmStore, the note store, toasts and the list rows. One test also runs the main
 * activity's plate search to see an added unit listed as own data.
 */
package com.dalleza.promotor.views.activities;

import static com.dalleza.promotor.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import app.database.VehicleRealmStore;
import com.dalleza.promotor.R;
import com.dalleza.promotor.TestSupport;
import com.dalleza.promotor.db.models.Vehicle;

import ext.helper.files.KeyValueStore;
import io.realm.Realm;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Own data (drawer "nav_add_data"): list, filter, add, edit, delete, cancel. */
@RunWith(RobolectricTestRunner.class)
public class OwnDataJobsTest {

    /**
     * Main activity started in setUp. open uses it as the drawer host, and one test searches in
     * it.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        TestSupport.loginPaid();
        main = TestSupport.startMain();
    }

    private AddDataActivity open() {
        return TestSupport.openFromDrawer(main, R.id.nav_add_data, AddDataActivity.class).get();
    }

    /**
     * Opens the add form and asserts that the action button shows the add label before the plate,
     * model and leasing fields are typed.
     */
    private static void fill(AddDataActivity screen, String nopol, String model, String leasing) {
        click(screen.btnAddNewData);
        assertEquals("TAMBAHKAN", screen.tvTambahkan.getText().toString());
        screen.etNopol.setText(nopol);
        screen.etModelKendaraan.setText(model);
        screen.etLeasing.setText(leasing);
    }

    /**
     * Reads the plate text of the child view at the given index, so it counts the rows laid out in
     * the list.
     */
    private static String nopolOfRow(AddDataActivity screen, int row) {
        return MainScreen.text(screen.recyclerview.getChildAt(row), R.id.tvNopol);
    }

    @Test
    public void addedUnitIsListedAndFoundFirstByTheMainPlateSearchAsOwnData() throws Exception {
        // A synced unit with the same prefix, which sorts before the new one.
        MainScreen.insert("B1234XYZ", "HONDA BEAT", null, null, "ADIRA FINANCE", null);

        AddDataActivity screen = open();
        assertEquals(View.VISIBLE, screen.relNoData.getVisibility());
        // The plate is typed in lower case with spaces. It is stored as B129ZZ, upper-cased with
        // the spaces removed, and the note is kept under note_B129ZZ.
        fill(screen, "b 129 zz", "VARIO", "FIF");
        screen.etNote.setText("parkir di gudang");
        click(screen.tvTambahkan);

        Vehicle saved = VehicleRealmStore.findVehicleByNopol("B129ZZ");
        assertTrue(saved.addedByUser);
        assertEquals("FIF", saved.getCompany());
        assertEquals("parkir di gudang", new KeyValueStore(screen).get("note_B129ZZ", null));
        assertEquals(View.GONE, screen.relNewDataForm.getVisibility());
        assertEquals(1, screen.recyclerview.getChildCount());
        assertEquals("B129ZZ", nopolOfRow(screen, 0));

        // The B12 search finds both units. The own unit comes first with the my-data tag, although
        // B1234XYZ sorts before B129ZZ because 3 comes before 9.
        MainScreen.type(main, R.id.B, R.id.a1_3, R.id.a2_3);
        assertEquals(2, main.vehicles.size());
        View first = MainScreen.row(main.recyclerview, 0);
        assertEquals("B129ZZ", MainScreen.text(first, R.id.tvNopol));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tvMyData).getVisibility());
        assertEquals(View.GONE, MainScreen.row(main.recyclerview, 1).findViewById(R.id.tvMyData).getVisibility());
    }

    @Test
    public void aMissingRequiredFieldIsRefusedAndCancelClearsTheForm() {
        AddDataActivity screen = open();
        // A leasing of a single space counts as missing. A toast appears, nothing is stored and
        // the form stays open.
        fill(screen, "B55AA", "VARIO", " ");
        click(screen.tvTambahkan);
        assertEquals("Leasing tidak boleh kosong.", ShadowToast.getTextOfLatestToast());
        assertNull(VehicleRealmStore.findVehicleByNopol("B55AA"));
        assertEquals(View.VISIBLE, screen.relNewDataForm.getVisibility());

        // Cancel hides the form, shows the add button again and empties the plate and model
        // fields.
        click(screen.tvBatal);
        assertEquals(View.GONE, screen.relNewDataForm.getVisibility());
        assertEquals(View.VISIBLE, screen.btnAddNewData.getVisibility());
        assertEquals("", screen.etNopol.getText().toString());
        assertEquals("", screen.etModelKendaraan.getText().toString());
    }

    @Test
    public void aSaldoThatIsNotANumberStoresNothingAndTheCorrectedFormSaves() throws InterruptedException {
        AddDataActivity screen = open();
        fill(screen, "B 9001 QA", "VARIO", "FIF");
        // A saldo of a lone dot is not a number, so the save fails with a toast, B9001QA is not
        // stored and the form stays open.
        screen.etSaldo.setText(".");
        click(screen.tvTambahkan);
        assertEquals("Gagal menyimpan data. Periksa angka saldo yang anda masukkan", ShadowToast.getTextOfLatestToast());
        assertNull(VehicleRealmStore.findVehicleByNopol("B9001QA"));
        assertEquals(View.VISIBLE, screen.relNewDataForm.getVisibility());
        // no write was left open: another thread's write goes through
        Thread otherWrite = new Thread(() -> Realm.getDefaultInstance().executeTransaction(realm -> { }));
        otherWrite.start();
        // The join waits at most five seconds, so a write transaction still held by the failed
        // save fails the test instead of hanging it.
        otherWrite.join(5000);
        assertFalse(otherWrite.isAlive());

        // With the saldo corrected, the same form saves, and the stored remaining debt equals the
        // typed number.
        screen.etSaldo.setText("1500000");
        click(screen.tvTambahkan);
        assertEquals(1500000, VehicleRealmStore.findVehicleByNopol("B9001QA").getSisaHutang(), 0);
        assertEquals(1, screen.recyclerview.getChildCount());
        assertEquals("B9001QA", nopolOfRow(screen, 0));
    }

    @Test
    public void aPlateAlreadyStoredIsRefusedAlsoWhenTypedInLowerCaseWithSpaces() {
        // The stored B55AA equals the typed b 55 aa once upper-cased and stripped of spaces, so
        // the add is refused. The toast quotes the plate as typed, and the stored model stays
        // unchanged.
        MainScreen.own("B55AA", "BEAT");
        AddDataActivity screen = open();
        fill(screen, "b 55 aa", "VARIO", "FIF");
        click(screen.tvTambahkan);
        assertEquals("Sudah ada kendaaraan dengan nopol b 55 aa.", ShadowToast.getTextOfLatestToast());
        assertEquals("BEAT", VehicleRealmStore.findVehicleByNopol("B55AA").getModel());
        assertEquals(View.VISIBLE, screen.relNewDataForm.getVisibility());
    }

    @Test
    public void editOpensTheFormWithThePlateLockedAndSavesTheChanges() {
        MainScreen.own("B55AA", "BEAT");
        AddDataActivity screen = open();
        // Edit fills the form from the stored unit and switches the button to the change label. It
        // also disables the plate field, so the plate cannot be changed.
        click(screen.recyclerview.getChildAt(0).findViewById(R.id.tvEdit));
        assertEquals("UBAH", screen.tvTambahkan.getText().toString());
        assertEquals("B55AA", screen.etNopol.getText().toString());
        assertFalse(screen.etNopol.isEnabled());
        assertEquals("BEAT", screen.etModelKendaraan.getText().toString());

        screen.etModelKendaraan.setText("BEAT STREET");
        screen.etTahun.setText("2020");
        // A saldo that is not a number changes nothing and keeps the form open.
        screen.etSaldo.setText(".");
        click(screen.tvTambahkan);
        assertEquals(View.VISIBLE, screen.relNewDataForm.getVisibility());
        assertEquals("BEAT", VehicleRealmStore.findVehicleByNopol("B55AA").getModel());
        // An empty saldo is accepted, unlike the lone dot. The edit then saves model and year, and
        // the row shows them as model slash year.
        screen.etSaldo.setText("");
        click(screen.tvTambahkan);
        Vehicle saved = VehicleRealmStore.findVehicleByNopol("B55AA");
        assertEquals("BEAT STREET", saved.getModel());
        assertEquals("2020", saved.getYear());
        assertEquals(View.GONE, screen.relNewDataForm.getVisibility());
        assertEquals("BEAT STREET / 2020", MainScreen.text(screen.recyclerview.getChildAt(0), R.id.tvModel));
    }

    @Test
    public void deleteAsksFirstThenRemovesTheUnitAndReloadsTheList() {
        MainScreen.own("B55AA", "BEAT");
        MainScreen.own("D77BB", "MIO");
        AddDataActivity screen = open();
        // Delete asks first. The negative button keeps both rows, while the positive button below
        // removes B55AA from the store and reloads the list to the remaining unit.
        click(screen.recyclerview.getChildAt(0).findViewById(R.id.tvHapus));
        TestSupport.clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, screen.recyclerview.getChildCount());

        click(screen.recyclerview.getChildAt(0).findViewById(R.id.tvHapus));
        TestSupport.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertNull(VehicleRealmStore.findVehicleByNopol("B55AA"));
        assertEquals(1, screen.recyclerview.getChildCount());
        assertEquals("D77BB", nopolOfRow(screen, 0));
    }

    @Test
    public void theFilterNarrowsByPlateIgnoringCaseAndClosingItListsAllAgain() {
        MainScreen.own("B55AA", "BEAT");
        MainScreen.own("D77BB", "MIO");
        AddDataActivity screen = open();
        assertEquals(2, screen.recyclerview.getChildCount());
        click(screen.imageButtonSearch);
        assertEquals(View.VISIBLE, screen.etFilter.getVisibility());
        // The filter matches plates regardless of case, so d7 finds D77BB. idle is called after
        // each filter change before rows are counted.
        screen.etFilter.setText("d7");
        TestSupport.idle();
        assertEquals(1, screen.recyclerview.getChildCount());
        assertEquals("D77BB", nopolOfRow(screen, 0));
        // A filter that matches nothing shows the empty-state view.
        screen.etFilter.setText("x");
        TestSupport.idle();
        assertEquals(View.VISIBLE, screen.relNoData.getVisibility());

        // Pressing search again hides the filter and lists both units again.
        click(screen.imageButtonSearch);
        assertEquals(View.GONE, screen.etFilter.getVisibility());
        assertEquals(2, screen.recyclerview.getChildCount());
    }
}
