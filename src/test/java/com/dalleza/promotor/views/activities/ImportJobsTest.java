/*
 * Drives the import screens through Robolectric the way a user would, reading files the tests
 * write into the emulated Download folder. Each test starts from a reset, paid login in setUp. The
 * CSV path is: open the importer from the imported-data list, wait for its gate, pick a file
 * either by returning a path directly or by walking the picker and search screens, then check the
 * preview, name, save and list. Excel tests build an .xlsx with Apache POI and hand its path to
 * ImportDataActivityBackup. That screen is started directly rather than from a button.
 */
package com.dalleza.promotor.views.activities;

import static com.dalleza.promotor.TestSupport.app;
import static com.dalleza.promotor.TestSupport.click;
import static com.dalleza.promotor.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalleza.promotor.R;
import com.dalleza.promotor.TestSupport;
import com.dalleza.promotor.db.models.Vehicle;
import ext.helper.files.KeyValueStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import io.realm.Realm;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The import jobs as a user meets them against the stub server: the CSV importer (gate, file
 * picker and search, preview, naming, save, leaving) and the older Excel import screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ImportJobsTest {

    /**
     * Semicolon-separated column titles in the order the importer checks. Tests put a title line
     * before it, so the header is the file's second line.
     */
    static final String HEADER = "NOPOL;MODEL;LEASING;CABANG;NOKA;NOSIN;NAMA;OVD;SALDO;KETERANGAN\n";

    @Before
    public void setUp() throws Exception {
        // Clears state left by earlier tests before logging in again. Without it, rows or toasts
        // from another test could satisfy the assertions here.
        TestSupport.reset();
        TestSupport.loginPaid();
    }

    static File download(String name) {
        // Resolves under the emulated external storage root. That is also where the picker starts
        // and where the search screen searches by default.
        File file = new File(Environment.getExternalStorageDirectory(), "Download/" + name);
        // Creates Download on first use, because the emulated storage starts without it.
        file.getParentFile().mkdirs();
        return file;
    }

    static File csv(String name, String text) throws Exception {
        File file = download(name);
        // Overwrites any earlier file of the same name, so tests that reuse "units.csv" each see
        // only their own text.
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** Opens the importer with the imported-data list's button and waits for the server's gate. */
    static ImportDataActivity openImporter() throws Exception {
        // Starts from the list screen so the importer receives the intent that screen's button
        // builds, not one made up by the test.
        ImportedDataListActivity list = Robolectric.buildActivity(ImportedDataListActivity.class).setup().get();
        click(list.findViewById(R.id.btnImport));
        ImportDataActivity importer = Robolectric.buildActivity(ImportDataActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // The importer hides relLoadingAuth once the server has answered its access check.
        // Asserting before that would see the loading state.
        waitFor(() -> importer.relLoadingAuth.getVisibility() == View.GONE);
        return importer;
    }

    /** Gives the importer a picked file as the picker does; reading fails with the message shown. */
    static void pickAndFail(ImportDataActivity importer, File file, String message) throws Exception {
        click(importer.tvChooseFile);
        Intent picker = shadowOf(importer).getNextStartedActivityForResult().intent;
        // Skips the picker screens and returns only the "fileExtraPath" extra, which is all the
        // importer reads from the picker's result.
        shadowOf(importer).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("fileExtraPath", file.getPath()));
        // Waits for the exact toast together with the data panel being hidden, so a toast from an
        // earlier step cannot end the wait.
        waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()) && importer.relData.getVisibility() == View.GONE);
        // After a failed read the choose-file panel is shown again, letting the user pick another
        // file.
        assertEquals(View.VISIBLE, importer.relChooseFile.getVisibility());
    }

    static MyFilePickerActivity listed(MyFilePickerActivity picker) throws Exception {
        // The picker loads its listing in the background; it is ready when loading is hidden and
        // at least one entry exists.
        waitFor(() -> picker.relLoading.getVisibility() == View.GONE && !picker.files.isEmpty());
        return picker;
    }

    @Test
    public void csvIsPickedPreviewedNamedSavedAndListed() throws Exception {
        // Two data rows follow the title and header lines. The first fills all ten columns with a
        // spaced plate; the second fills only four columns and is still accepted.
        csv("units.csv", "Data unit\n" + HEADER + "B 1234 XY;Vario;ADIRA;Bekasi;MH1;JF1;Budi;30;1500000;cek\nD77AB;Beat;FIF;Bandung\n");
        ImportDataActivity importer = openImporter();
        assertEquals(View.GONE, importer.relAuth.getVisibility());

        // The picker starts at the storage root: open Download, select the file.
        click(importer.tvChooseFile);
        Intent pickerIntent = shadowOf(importer).getNextStartedActivityForResult().intent;
        MyFilePickerActivity picker = listed(Robolectric.buildActivity(MyFilePickerActivity.class, pickerIntent).setup().get());
        // Entry 0 at the storage root is expected to be the Download folder, which btnOpen then
        // enters.
        shadowOf(picker.listView).performItemClick(0);
        click(picker.btnOpen);
        listed(picker);
        assertEquals("Download", picker.tvDirectory.getText().toString());
        // Inside Download, entry 0 is units.csv, the only file this test wrote.
        shadowOf(picker.listView).performItemClick(0);
        click(picker.btnSelect);
        TestSupport.returnResult(importer, pickerIntent, picker);

        waitFor(() -> importer.relCancelSave.getVisibility() == View.VISIBLE);
        assertEquals("Data berhasil dibaca", importer.tvProgressUpdate.getText().toString());
        // Both data rows are previewed, including the short four-column one.
        assertEquals(2, importer.recyclerView.getChildCount());
        // The plate is shown with its spaces removed: "B 1234 XY" becomes "B1234XY".
        assertEquals("B1234XY", MainScreen.text(importer.recyclerView.getChildAt(0), R.id.tvNopol));

        click(importer.tvSimpan);
        Intent nameIntent = shadowOf(importer).getNextStartedActivityForResult().intent;
        ImportNameInputActivity name = Robolectric.buildActivity(ImportNameInputActivity.class, nameIntent).setup().get();
        // Continuing with an empty name is refused with a toast, and the screen stays open for the
        // name to be typed.
        click(name.tvLanjut);
        assertEquals("Nama import harus diisi", ShadowToast.getTextOfLatestToast());
        name.etCode.setText("Unit Oktober");
        click(name.tvLanjut);
        TestSupport.returnResult(importer, nameIntent, name);
        // Confirms the save dialog; the rows are written only after this.
        TestSupport.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> importer.relSuksesSimpan.getVisibility() == View.VISIBLE);
        assertEquals("Data berhasil disimpan.", ShadowToast.getTextOfLatestToast());
        // importCount matches the two rows read from the file.
        assertEquals(2, ImportDataActivity.importCount);

        ImportedDataListActivity list = Robolectric.buildActivity(ImportedDataListActivity.class).setup().get();
        // A freshly built list shows both saved rows. Each row carries the typed import name "Unit
        // Oktober", not the file name.
        assertEquals(2, list.importedList.size());
        assertEquals("Unit Oktober", list.importedList.get(0).getFile());
    }

    @Test
    public void badHeaderIsRefusedAndTheTemplateOpens() throws Exception {
        ImportDataActivity importer = openImporter();
        click(importer.findViewById(R.id.tvGetTemplate));
        Intent template = shadowOf(importer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, template.getAction());
        // The template link is only checked for being an https URL; its address is not asserted.
        assertTrue(template.getDataString().startsWith("https://"));

        // The header here has only three of the ten titles, so the file is refused before any row
        // is read.
        pickAndFail(importer, csv("units.csv", "Data unit\nNOPOL;MODEL;LEASING\nB1;Vario;ADIRA\n"),
                "Mohon periksa kembali format kolom dan urutan baris dalam file anda dan pastikan sudah sama "
                + "dengan format yang ditentukan.");
    }

    @Test
    public void emptyNopolIsReportedWithItsLine() throws Exception {
        ImportDataActivity importer = openImporter();
        pickAndFail(importer, csv("units.csv", "Data unit\n" + HEADER.replace(';', ',') + "B1,Vario,ADIRA\n,Beat,FIF\n"),
                "import error: Kolom NOPOL wajib diisi. Periksa data anda pada baris ke-4");
    }

    @Test
    public void nonPremiumAccountIsStoppedAtTheGate() throws Exception {
        // Replaces the paid login from setUp with a regular account, which the server's gate
        // answers as non-premium.
        TestSupport.login("reguler", "reguler8");
        ImportDataActivity importer = openImporter();
        assertEquals(View.VISIBLE, importer.relNonPremium.getVisibility());
        assertEquals("Fitur ini hanya untuk pengguna paket premium.", importer.tvInfoPremium.getText().toString());
        click(importer.btnCancel);
        assertTrue(importer.isFinishing());
    }

    @Test
    public void deniedStorageClosesTheImporter() throws Exception {
        // Denied before the importer opens, so the importer has to ask for the permission itself.
        shadowOf(app()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ImportDataActivity importer = openImporter();
        // 888 is the request code the importer uses. The denial below is sent with the same code
        // so that the importer handles it.
        assertEquals(888, shadowOf(importer).getLastRequestedPermission().requestCode);
        // Robolectric does not show a permission dialog, so the test delivers the user's answer
        // itself.
        importer.onRequestPermissionsResult(888, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Klik \"Izinkan / Allow\" untuk melanjutkan", ShadowToast.getTextOfLatestToast());
        assertTrue(importer.isFinishing());
    }

    @Test
    public void searchFindsTheFileByPartOfItsNameForTheImporter() throws Exception {
        File file = csv("units-oktober.csv", "Data unit\n" + HEADER + "B1;Vario;ADIRA\n");
        // A second file in Download that does not contain the search text.
        csv("catatan.txt", "x");
        ImportDataActivity importer = openImporter();
        click(importer.tvChooseFile);
        Intent pickerIntent = shadowOf(importer).getNextStartedActivityForResult().intent;
        MyFilePickerActivity picker = listed(Robolectric.buildActivity(MyFilePickerActivity.class, pickerIntent).setup().get());

        click(picker.imgButtonSearch);
        Intent searchIntent = shadowOf(picker).getNextStartedActivityForResult().intent;
        MySearchFileActivity search = Robolectric.buildActivity(MySearchFileActivity.class, searchIntent).setup().get();
        // Upper-case "OKTO" finds "units-oktober.csv", so the search ignores case and matches any
        // part of the name.
        search.etSearch.setText("OKTO");
        click(search.imgButtonSearch);
        waitFor(() -> search.relLoading.getVisibility() == View.GONE && !search.results.isEmpty());
        assertEquals(1, search.results.size());
        shadowOf(search.listView).performItemClick(0);
        // The result goes back through two screens: from search to the picker, then from the
        // picker to the importer.
        TestSupport.returnResult(picker, searchIntent, search);
        TestSupport.returnResult(importer, pickerIntent, picker);

        waitFor(() -> importer.relCancelSave.getVisibility() == View.VISIBLE);
        // When a file is picked, the import name defaults to the file's name.
        assertEquals(file.getName(), importer.importName);
        // Leaving mid-import asks first; "Batakan Import" leaves.
        importer.onBackPressed();
        TestSupport.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(importer.isFinishing());

        // Started with no extras at all, the search screen keeps its defaults.
        MySearchFileActivity plain = Robolectric.buildActivity(MySearchFileActivity.class).setup().get();
        // With no extras, the search path defaults to the external storage root.
        assertEquals(Environment.getExternalStorageDirectory().getPath(), plain.searchPath);
    }

    // ---- the older Excel import screen, reached by an explicit intent

    static File workbook(String[] header, Object[] row) throws Exception {
        // Every workbook is written to the same path, overwriting the one from the previous
        // attempt.
        File file = download("units.xlsx");
        // The zip bytes change with the clock; half of them choke a CSV reader, which the import
        // must not depend on. Keep the first such workbook, as a user may well have one.
        for (int attempt = 0; ; attempt++) {
            try (XSSFWorkbook wb = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
                Sheet sheet = wb.createSheet();
                // The attempt number in the title cell makes each attempt's bytes differ, so a
                // later try can give a file the CSV reader rejects.
                sheet.createRow(0).createCell(0).setCellValue("Data unit " + attempt);
                for (int r = 1; r <= 2; r++) {
                    // Row 1 holds the titles and row 2 the single data row; row 0 is the title
                    // line.
                    Object[] cells = r == 1 ? header : row;
                    Row line = sheet.createRow(r);
                    for (int c = 0; c < cells.length; c++) {
                        // Double values become numeric cells and everything else a text cell. This
                        // lets a test place a real number in the balance column.
                        if (cells[c] instanceof Double) line.createCell(c).setCellValue((Double) cells[c]);
                        else line.createCell(c).setCellValue((String) cells[c]);
                    }
                }
                wb.write(out);
            }
            try (InputStreamReader in = new InputStreamReader(new FileInputStream(file))) {
                // Trial read with opencsv. If it succeeds, the loop writes another workbook.
                new com.opencsv.CSVReader(in).readAll();
            } catch (Exception notCsv) {
                // The first workbook that opencsv cannot read is the one returned.
                return file;
            }
        }
    }

    static ImportDataActivityBackup openBackup(File file) throws Exception {
        ImportDataActivityBackup backup = Robolectric.buildActivity(ImportDataActivityBackup.class).setup().get();
        // Waits for the access check, as openImporter does for the CSV screen.
        waitFor(() -> backup.relLoadingAuth.getVisibility() == View.GONE);
        assertEquals(View.GONE, backup.relAuth.getVisibility());
        click(backup.findViewById(R.id.tvChooseFile));
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(backup).getNextStartedActivityForResult();
        // This screen asks the picker for a result with request code 102.
        assertEquals(102, picker.requestCode);
        shadowOf(backup).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("fileExtraPath", file.getPath()));
        // Reading ends with the rows' save bar, or with the data panel gone.
        waitFor(() -> backup.relCancelSave.getVisibility() == View.VISIBLE || backup.relData.getVisibility() == View.GONE);
        return backup;
    }

    /**
     * The same ten titles as HEADER, as workbook header cells.
     */
    static final String[] TITLES = "NOPOL,MODEL,LEASING,CABANG,NOKA,NOSIN,NAMA,OVD,SALDO,KETERANGAN".split(",");

    @Test
    public void workbookIsReadSavedAndFoundInTheMainSearch() throws Exception {
        ImportDataActivityBackup backup = openBackup(workbook(TITLES,
                new Object[] {"B 9876 QQ", "Vario", "ADIRA", "Bekasi", "MH1", "JF1", "Budi", "30", 1500000d, "cek"}));
        assertEquals("Data berhasil dibaca", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, backup.relCancelSave.getVisibility());
        assertEquals(1, ((RecyclerView) backup.findViewById(R.id.recyclerView)).getChildCount());

        click(backup.findViewById(R.id.tvSimpan));
        TestSupport.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> backup.relSuksesSimpan.getVisibility() == View.VISIBLE);
        // The row is looked up by its plate with the spaces removed: "B 9876 QQ" is stored as
        // "B9876QQ".
        Vehicle saved = Realm.getDefaultInstance().where(Vehicle.class).equalTo("nopol", "B9876QQ").findFirst();
        // The numeric cell is read back unchanged as 1500000.
        assertEquals(1500000d, saved.getSisaHutang(), 0);
        // Saved Excel rows carry deletionStatus 3, the same value the bulk "delete imported"
        // action in ImportedDataJobsTest removes.
        assertEquals(3, saved.deletionStatus);
        // The KETERANGAN column is stored as a note keyed "note_" plus the plate, not on the
        // Vehicle row.
        assertEquals("cek", new KeyValueStore(backup).get("note_B9876QQ", null));

        MainActivity main = TestSupport.startMain();
        // Types the plate's start on the main screen's key buttons, so the saved row is found
        // through the main search.
        MainScreen.type(main, R.id.B, R.id.a9_3);
        assertEquals("B9876QQ", main.vehicles.get(0).getNopol());
        // The main screen marks the imported row as added by the user.
        assertTrue(main.vehicles.get(0).isAddedByUser());
    }

    @Test
    public void anEmptyStorageAnswerClosesTheExcelImporterAsADenialDoes() throws Exception {
        ImportDataActivityBackup backup = Robolectric.buildActivity(ImportDataActivityBackup.class).setup().get();
        // Empty permission and result arrays, as a cancelled request returns, close the screen
        // just as a denial does.
        backup.onRequestPermissionsResult(888, new String[0], new int[0]);
        assertEquals("Klik \"Izinkan / Allow\" untuk melanjutkan", ShadowToast.getTextOfLatestToast());
        assertTrue(backup.isFinishing());
    }

    @Test
    public void wrongWorkbookTitleIsReportedByItsColumn() throws Exception {
        String[] titles = TITLES.clone();
        // Replaces the second title, at index 1.
        titles[1] = "MERK";
        ImportDataActivityBackup backup = openBackup(workbook(titles, new Object[] {"B1", "Vario", "ADIRA"}));
        // The message gives the 1-based column number, 2, and the title that column must have.
        assertEquals("Kolom ke 2 harus MODEL sesuai dengan file template yang telah ditentukan.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, backup.relData.getVisibility());
        // No vehicles are kept from a refused workbook.
        assertTrue(ImportDataActivityBackup.getVehicles(backup).isEmpty());
    }
}
