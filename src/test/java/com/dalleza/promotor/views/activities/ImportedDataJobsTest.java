/*
 * Covers the imported-data list screen and the manage-imports screen, both reached from the main
 * screen's drawer. setUp logs in with the paid account, starts the main screen and waits for the
 * check_auth reply. It then saves three rows under two file names directly through
 * VehicleDatabaseHelper, so every test starts with the same rows and does not go through the
 * importer. The tests tap rows, the form and the delete buttons, then check both the screen and
 * the stored rows. They read stored rows through stored() and VehicleRealmStore, not through the
 * screen.
 */
package com.dalleza.promotor.views.activities;

import static com.dalleza.promotor.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import app.database.VehicleDatabaseHelper;
import app.database.VehicleRealmStore;
import com.dalleza.promotor.R;
import com.dalleza.promotor.TestSupport;
import com.dalleza.promotor.db.models.Vehicle;
import com.dalleza.promotor.models.ImmutableVehicle;
import com.dalleza.promotor.models.VehicleImported;

import ext.helper.files.KeyValueStore;
import io.realm.Realm;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Imported data (drawer "nav_imported_data") and the imported-files screen. */
@RunWith(RobolectricTestRunner.class)
public class ImportedDataJobsTest {

    private MainActivity main;
    /**
     * Kept as a controller, not just the activity, so a test can pause and resume the list to make
     * it reload.
     */
    private ActivityController<ImportedDataListActivity> list;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        TestSupport.loginPaid();
        main = TestSupport.startMain();
        // check_auth has answered (and stored the server's user record) before a test starts.
        TestSupport.awaitReplies();
        // leasing-a.csv gets two rows and leasing-b.csv one, so the list holds three rows and the
        // manage screen lists two files.
        importFile("leasing-a.csv", "B1111AA", "B2222BB");
        importFile("leasing-b.csv", "D3333CC");
    }

    private void importFile(String file, String... plates) {
        ImmutableVehicle[] rows = new ImmutableVehicle[plates.length];
        for (int i = 0; i < plates.length; i++) {
            // Each row gets a NOKA and NOSIN from its index within the file, and the same year
            // "2019" and balance 1500000. The form tests check the year and balance against these
            // values.
            rows[i] = new ImmutableVehicle(plates[i], "BEAT", "ADIRA", "BEKASI", "MH1" + i, "JF" + i, "ANDI", "2019", 1500000, null, 3);
        }
        VehicleDatabaseHelper.getInstance(main).saveImportedVehicles(Arrays.asList(rows), file);
    }

    private ImportedDataListActivity open() throws InterruptedException {
        list = TestSupport.openFromDrawer(main, R.id.nav_imported_data, ImportedDataListActivity.class);
        // The count label is filled in asynchronously; waiting for all three seeded rows keeps
        // tests from reading a half-loaded list.
        return counted(list.get(), 3);
    }

    private static ImportedDataListActivity counted(ImportedDataListActivity screen, int count) throws InterruptedException {
        // Polls until the label text matches exactly, so a stale count keeps the wait going.
        TestSupport.waitFor(() -> screen.tvImportDataCount.getText().toString().equals("Jumlah Data: " + count));
        return screen;
    }

    /** The plates of the rows the list holds (the screen shows only the first few). */
    private static String plates(ImportedDataListActivity screen) {
        StringBuilder plates = new StringBuilder();
        for (VehicleImported row : screen.importedList) {
            // Joins the plates in list order with single spaces; the trailing space is trimmed
            // below, and an empty list gives "".
            plates.append(row.getNopol()).append(' ');
        }
        // Also checks that the adapter shows exactly the rows held in importedList, so plate
        // assertions cover what is on screen.
        assertEquals(screen.importedList.size(), screen.adapter.getItemCount());
        return plates.toString().trim();
    }

    private static VehicleImported stored(String nopol) {
        // Looks the plate up in the database rather than on the screen. A missing row gives null,
        // which the delete tests rely on.
        List<VehicleImported> rows = VehicleDatabaseHelper.getInstance(TestSupport.app()).searchImportedVehicles("Nopol", nopol, true);
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Test
    public void rowsOfTwoImportedFilesAreListedAndCountedAndImportOpensTheImporter() throws Exception {
        ImportedDataListActivity screen = open();
        // Rows appear in the order they were saved, across both files.
        assertEquals("B1111AA B2222BB D3333CC", plates(screen));
        assertEquals(View.GONE, screen.relNoData.getVisibility());
        assertEquals(View.VISIBLE, screen.relHapusAll.getVisibility());

        click(screen.btnImport);
        // Only checks which activity the import button starts; the importer itself is tested in
        // ImportJobsTest.
        assertEquals(ImportDataActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFilterListsPlatesStartingWithTheTypedText() throws Exception {
        ImportedDataListActivity screen = open();
        click(screen.imageButtonSearch);
        assertEquals(View.VISIBLE, screen.etFilter.getVisibility());
        // Lower-case "b2" matches B2222BB, so the filter ignores case.
        screen.etFilter.setText("b2");
        TestSupport.idle();
        assertEquals("B2222BB", plates(screen));
        // "22" occurs inside B2222BB but no plate starts with it, so nothing matches and the empty
        // state appears.
        screen.etFilter.setText("22");
        TestSupport.idle();
        assertEquals(View.VISIBLE, screen.relNoData.getVisibility());
        // Tapping search again hides the filter and restores all three rows.
        click(screen.imageButtonSearch);
        assertEquals("B1111AA B2222BB D3333CC", plates(screen));
    }

    @Test
    public void aTappedRowIsEditedUnderItsFileAndCancelClosesTheForm() throws Exception {
        ImportedDataListActivity screen = open();
        // Child 1 is B2222BB, the second row of leasing-a.csv.
        click(screen.recyclerview.getChildAt(1));
        assertEquals(View.VISIBLE, screen.relNewDataForm.getVisibility());
        assertEquals("UBAH", screen.tvTambahkan.getText().toString());
        assertEquals("B2222BB", screen.etNopol.getText().toString());
        // The plate is locked while editing, so an edit cannot move a row to another plate.
        assertFalse(screen.etNopol.isEnabled());
        assertEquals("2019", screen.etTahun.getText().toString());

        screen.etModelKendaraan.setText("VARIO");
        screen.etWarna.setText("MERAH");
        screen.etNote.setText("rumah cat hijau");
        click(screen.tvTambahkan);
        assertEquals(View.GONE, screen.relNewDataForm.getVisibility());
        VehicleImported edited = stored("B2222BB");
        assertEquals("VARIO", edited.getModel());
        assertEquals("MERAH", edited.getWarna());
        // The edited row keeps its original file name, so file-level deletes still find it.
        assertEquals("leasing-a.csv", edited.getFile());
        // The note is saved in KeyValueStore under "note_" plus the plate, as the Excel import
        // does.
        assertEquals("rumah cat hijau", new KeyValueStore(screen).get("note_B2222BB", null));
        // The list row is refreshed in place with the new model.
        assertEquals("VARIO", MainScreen.text(screen.recyclerview.getChildAt(1), R.id.tvModel));

        click(screen.recyclerview.getChildAt(0));
        click(screen.tvBatal);
        assertEquals(View.GONE, screen.relNewDataForm.getVisibility());
        // Cancel clears the row being edited, so the next save cannot reuse it.
        assertNull(screen.editingVehicle);
        // Cancel saved nothing; B1111AA keeps its seeded model.
        assertEquals("BEAT", stored("B1111AA").getModel());
    }

    @Test
    public void aBalanceThatIsNotANumberKeepsTheFormOpenWithTheEdits() throws Exception {
        ImportedDataListActivity screen = open();
        click(screen.recyclerview.getChildAt(1));
        screen.etModelKendaraan.setText("VARIO");
        // "1.5jt" does not parse as a number, so the save is refused before anything is written.
        screen.etSaldo.setText("1.5jt");
        click(screen.tvTambahkan);
        assertEquals("Gagal menyimpan data. Periksa angka saldo yang anda masukkan", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.relNewDataForm.getVisibility());
        assertEquals("VARIO", screen.etModelKendaraan.getText().toString());
        // Confirms that nothing was written at all: the model edit was kept on screen but not
        // saved.
        assertEquals("BEAT", stored("B2222BB").getModel());

        screen.etSaldo.setText("2500000");
        click(screen.tvTambahkan);
        assertEquals(View.GONE, screen.relNewDataForm.getVisibility());
        assertEquals("VARIO", stored("B2222BB").getModel());
        // Once the balance parses, the pending model edit and the new balance are saved together.
        assertEquals(2500000, stored("B2222BB").getSisaHutang(), 0);
    }

    @Test
    public void theFormsDeleteRemovesThatRow() throws Exception {
        ImportedDataListActivity screen = open();
        click(screen.recyclerview.getChildAt(0));
        click(screen.tvHapusVehicle);
        assertEquals(View.GONE, screen.relNewDataForm.getVisibility());
        assertNull(stored("B1111AA"));
        assertNotNull(stored("B2222BB"));
        assertEquals("B2222BB D3333CC", plates(screen));
        // The count label drops from 3 to 2 after the delete.
        counted(screen, 2);
    }

    @Test
    public void bulkDeleteInputRemovesHandAddedDataAndImportTheImportedRows() throws Exception {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // One hand-added vehicle and one with deletionStatus 3. They are written straight to Realm
        // and do not appear in the imported list, which still counts the three seeded rows.
        realm.createObject(Vehicle.class, "B55OWN").setAddedByUser(true);
        realm.createObject(Vehicle.class, "B66IMP").deletionStatus = 3;
        realm.commitTransaction();
        ImportedDataListActivity screen = open();

        click(screen.tvHapusInput);
        assertEquals("Apakah anda yakin akan menghapus semua data hasil INPUT anda?",
                TestSupport.dialogMessage());
        TestSupport.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // Deletion runs in the background, so the test waits for the progress overlay to hide
        // before checking the store.
        TestSupport.waitFor(() -> screen.relProgressHapus.getVisibility() == View.GONE);
        assertNull(VehicleRealmStore.findVehicleByNopol("B55OWN"));
        // Deleting input data removes only the hand-added vehicle.
        assertNotNull(VehicleRealmStore.findVehicleByNopol("B66IMP"));

        click(screen.tvHapusImport);
        TestSupport.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        TestSupport.waitFor(() -> screen.relProgressHapus.getVisibility() == View.GONE);
        // Deleting imported data removes the vehicle with deletionStatus 3.
        assertNull(VehicleRealmStore.findVehicleByNopol("B66IMP"));
    }

    @Test
    public void theManageScreenListsEachFileWithItsCountAndDeletesAWholeFile() throws Exception {
        ImportedDataListActivity screen = open();
        click(screen.tvAturImport);
        Intent manage = shadowOf(screen).getNextStartedActivity();
        ManageImportDataActivity files = Robolectric.buildActivity(ManageImportDataActivity.class, manage).setup().get();
        TestSupport.waitFor(() -> files.relProgress.getVisibility() == View.GONE);
        assertEquals(2, files.recyclerView.getChildCount());
        View first = files.recyclerView.getChildAt(0);
        assertEquals("leasing-a.csv", MainScreen.text(first, R.id.tvFileName));
        // Each file row shows how many rows that file holds; leasing-a.csv has 2.
        assertEquals("Jumlah data: 2", MainScreen.text(first, R.id.tvDataCount));

        click(first.findViewById(R.id.imButtonDelete));
        TestSupport.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        TestSupport.waitFor(() -> files.relProgress.getVisibility() == View.GONE && files.recyclerView.getChildCount() == 1);
        assertEquals("leasing-b.csv", MainScreen.text(files.recyclerView.getChildAt(0), R.id.tvFileName));
        // Deleting a file removes its rows from the database, not only the file's entry.
        assertNull(stored("B1111AA"));

        files.finish();
        // The list reloads on resume; without the pause and resume it would still show the deleted
        // file's rows.
        list.pause().resume();
        counted(screen, 1);
        assertEquals("D3333CC", plates(screen));
    }

    @Test
    public void aUserWithoutPremiumSeesNoRows() throws Exception {
        // The stored user record carries another package than premium.
        TestSupport.changeUser(user -> user.setPaket("reguler"));
        // open() still waits for "Jumlah Data: 3": the label keeps the stored count while the list
        // itself holds no rows.
        ImportedDataListActivity screen = open();
        assertEquals("", plates(screen));
        assertEquals(View.VISIBLE, screen.relNoData.getVisibility());
        assertEquals(View.GONE, screen.relHapusAll.getVisibility());
    }
}
