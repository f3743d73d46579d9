/*
 * Lets a logged-in, active user import vehicle records from a spreadsheet and then save them.
 * Creation starts a server check of the user's token and device. A chosen file is handed to
 * ExcelImportThread, and confirmed saves are handed to VehicleImportThread. Those threads and the
 * listener and runnable classes reach the activity's private state and methods through the public
 * static accessors that take the activity. UI changes requested from background code are posted
 * with runOnUiThread. The vehicles list is one instance shared with the list adapter, so it is
 * cleared and filled in place, and the same list is later passed to the save thread.
 */
package com.dalleza.promotor.views.activities;

import android.support.v7.app.AppCompatActivity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.filepicker.lib.model.options.FilePickerScope;

import promotor.app.Session;
import app.ui.listeners.AuthCallback;
import app.ui.listeners.ExcelImportThread;
import app.ui.listeners.ImportCloseListener;
import app.ui.listeners.ImportConfirmListener;
import app.ui.listeners.ImportDismissListener;
import app.ui.listeners.ImportProgressRunnable;
import app.ui.listeners.ImportReadFinishedRunnable;
import app.ui.listeners.ImportRetryListener;
import app.ui.listeners.ImportToastRunnable;
import app.ui.listeners.SaveResultRunnable;
import app.ui.listeners.VehicleImportThread;
import app.util.AppLog;
import app.util.AppUtils;

import com.dalleza.promotor.R;
import com.dalleza.promotor.models.ImmutableVehicle;
import com.dalleza.promotor.views.adapters.ImportDataListAdapterImmutable;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.DataFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ImportDataActivityBackup extends AppCompatActivity {

    /**
     * Zero-based column indexes shared by parseRow and isHeaderValid. Header messages add 1, so
     * NOPOL_COLUMN 0 is reported to the user as "Kolom ke 1" and KETERANGAN_COLUMN 9 as "Kolom ke
     * 10".
     */
    private static final int NOPOL_COLUMN = 0;
    private static final int MERK_COLUMN = 1;
    private static final int CREDIT_COLUMN = 2;
    private static final int CABANG_COLUMN = 3;
    private static final int NOKA_COLUMN = 4;
    private static final int NOSIN_COLUMN = 5;
    private static final int NAMA_COLUMN = 6;
    private static final int OVD_COLUMN = 7;
    private static final int SALDO_COLUMN = 8;
    private static final int KETERANGAN_COLUMN = 9;

    /**
     * Created in onCreate. saveNote writes to it under keys prefixed with "note_".
     */
    private ext.helper.files.KeyValueStore noteStore;
    /**
     * onBackPressed asks for confirmation while this is true. It is written through setProcessing,
     * and onActivityResult resets it to false.
     */
    private boolean isProcessing = false;
    /**
     * The same instance is handed to the adapter in onCreate, so it must be cleared and filled in
     * place; assigning a new list would leave the adapter showing the old one.
     */
    private List<ImmutableVehicle> vehicles = new ArrayList<>();
    /**
     * Created in onCreate, so readCell, parseRow and the header checks depend on onCreate having
     * run first.
     */
    private DataFormatter dataFormatter;
    private ImportDataListAdapterImmutable importAdapter;
    /**
     * Built once in onCreate as an ImportRetryListener and reused as the confirm action of every
     * save dialog.
     */
    private DialogInterface.OnClickListener positiveListener;
    /**
     * Static, so every instance of this activity in the process shares one value, and it outlives
     * any single activity.
     */
    private static int counter;
    /**
     * Stamped in onActivityResult just before the import thread starts, so that thread can read it
     * through getFileChosenTime.
     */
    private long fileChosenTime;
    /**
     * Set only through setImportStartTime and read only through getImportStartTime.
     */
    private long importStartTime;


    public static int getCounter() {
        return counter;
    }

    /**
     * Post-increment returns the value before the increment: with counter at 5 this returns 5 and
     * leaves counter at 6.
     */
    public static int nextCounter() {
        return counter++;
    }

    /**
     * Returns the value just assigned, so setCounter(3) returns 3.
     */
    public static int setCounter(int value) {
        return counter = value;
    }

    // Accessors for the listener classes
    public static void addImportLog(ImportDataActivityBackup activity, boolean success, int count, String message) {
        activity.addImportLog(success, count, message);
    }

    /**
     * Returns the field itself rather than a copy, so changes made by the caller also change the
     * list the adapter displays.
     */
    public static List<ImmutableVehicle> getVehicles(ImportDataActivityBackup activity) {
        return activity.vehicles;
    }

    public static long getFileChosenTime(ImportDataActivityBackup activity) {
        return activity.fileChosenTime;
    }

    /**
     * Goes straight to the framework back handling and skips the confirmation dialog in
     * onBackPressed.
     */
    public static void callSuperOnBackPressed(ImportDataActivityBackup activity) {
        activity.superOnBackPressed();
    }

    public static void triggerSave(ImportDataActivityBackup activity) {
        activity.saveVehicles();
    }

    public static long getImportStartTime(ImportDataActivityBackup activity) {
        return activity.importStartTime;
    }

    public static long setImportStartTime(ImportDataActivityBackup activity, long time) {
        return activity.importStartTime = time;
    }

    public static void redirectToLogin(ImportDataActivityBackup activity) {
        activity.redirectToLogin();
    }

    /**
     * Returns the value just assigned.
     */
    public static boolean setProcessing(ImportDataActivityBackup activity, boolean processing) {
        return activity.isProcessing = processing;
    }

    public static void updateProgress(ImportDataActivityBackup activity, int current, int total) {
        activity.updateProgress(current, total);
    }

    public static void showSaveFinished(ImportDataActivityBackup activity, boolean showError) {
        activity.showSaveFinished(showError);
    }

    public static void showAuthResult(ImportDataActivityBackup activity, boolean showError) {
        activity.showAuthResult(showError);
    }

    /**
     * Any RowParseException from the row is passed on unchanged to the caller.
     */
    public static ImmutableVehicle parseRow(ImportDataActivityBackup activity, Row row) throws RowParseException {
        return activity.parseRow(row);
    }

    public static void saveNote(ImportDataActivityBackup activity, String noteTitle, String noteValue) {
        activity.saveNote(noteTitle, noteValue);
    }

    public static boolean checkWorkbookValidity(ImportDataActivityBackup activity, Workbook wb) {
        return activity.isWorkbookValid(wb);
    }

    /**
     * Matched in onActivityResult to pick out the file picker's result.
     */
    private static final int CHOOSE_FILE_REQUESTCODE = 102;

    /**
     * Public and never written by this class.
     */
    public StringBuilder errorLog = new StringBuilder();

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnMoreInfo)
    Button btnMoreInfo;
    @BindView(R.id.tvChooseFile)
    TextView tvChooseFile;
    /**
     * The public view fields are changed directly by the listener and runnable classes.
     */
    @BindView(R.id.tvProgressUpdate)
    public TextView tvProgressUpdate;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.relCancelSave)
    public RelativeLayout relCancelSave;
    @BindView(R.id.relProgress)
    public RelativeLayout relProgress;
    @BindView(R.id.tvBatal)
    TextView tvBatal;
    @BindView(R.id.tvCheckAuthRetry)
    TextView tvCheckAuthRetry;

    @BindView(R.id.tvSimpan)
    TextView tvSimpan;
    @BindView(R.id.relData)
    public RelativeLayout relData;
    @BindView(R.id.relLoadingAuth)
    public RelativeLayout relLoadingAuth;

    @BindView(R.id.relSuksesSimpan)
    public RelativeLayout relSuksesSimpan;
    @BindView(R.id.relLoadingSimpan)
    public RelativeLayout relLoadingSimpan;
    @BindView(R.id.relAuth)
    public RelativeLayout relAuth;
    @BindView(R.id.relErrorAuth)
    public RelativeLayout relErrorAuth;
    @BindView(R.id.relNonPremium)
    public RelativeLayout relNonPremium;
    @BindView(R.id.imageButtonHelp)
    ImageButton imageButtonHelp;
    @BindView(R.id.tvInfoPremium)
    public TextView tvInfoPremium;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_import_data);
        // Must run before setSupportActionBar(toolbar) and before any bound view is used, because
        // it fills the @BindView fields.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        dataFormatter = new DataFormatter();

        positiveListener = new ImportRetryListener(ImportDataActivityBackup.this);
        // The adapter receives the live vehicles list, which is why every later change to that
        // list is made in place.
        importAdapter = new ImportDataListAdapterImmutable(this, vehicles, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(importAdapter);

        // These properties point POI's XML stream factory lookup at the Aalto classes. They are
        // set here, before any import thread can open a workbook.
        System.setProperty("org.apache.poi.javax.xml.stream.XMLInputFactory", "com.fasterxml.aalto.stax.InputFactoryImpl");
        System.setProperty("org.apache.poi.javax.xml.stream.XMLOutputFactory", "com.fasterxml.aalto.stax.OutputFactoryImpl");
        System.setProperty("org.apache.poi.javax.xml.stream.XMLEventFactory", "com.fasterxml.aalto.stax.EventFactoryImpl");

        noteStore = new ext.helper.files.KeyValueStore(this);

        // The authentication check starts on every creation, including recreation after a
        // configuration change.
        retryCheckAuth();

    }

    @OnClick(R.id.btnCancel)
    public void onCanelNonPremium() {
        // Bound to btnCancel and simply closes the screen.
        finish();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Because && binds tighter than ||, the dialog appears when the data and progress panels
        // are both visible, or whenever isProcessing is true, whatever the panels show.
        if (relData.getVisibility() == View.VISIBLE && relProgress.getVisibility() == View.VISIBLE || isProcessing) {
            AppUtils.showConfirmDialog(this, null, "Anda yakin akan menghentikan proses import data?", "Batakan Import", "Lanjukan Import",
                    new ImportConfirmListener(this), new ImportDismissListener(ImportDataActivityBackup.this));
        } else {
            super.onBackPressed();
        }
    }

    /**
     * A private bridge so that the static callSuperOnBackPressed accessor can reach the superclass
     * behaviour.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }


    @OnClick(R.id.tvBatal)
    public void onBatalClick() {
        onBackPressed();
    }

    @OnClick(R.id.tvCheckAuthRetry)
    public void onRetryCheckAuthClicked() {
        retryCheckAuth();
    }

    /**
     * Used both by onCreate and by the retry button, so both paths run the same check.
     */
    private void retryCheckAuth() {
        checkAuthentication();
    }

    @OnClick(R.id.tvChooseFile)
    public void onChooseFileClick() {

        openFilePicker();
    }

    private void openFilePicker() {
        // The picker's result comes back in onActivityResult, where the chosen path is read from
        // the "fileExtraPath" extra.
        Intent i = new Intent(this, MyFilePickerActivity.class);
        i.putExtra("scope", FilePickerScope.ALL);
        i.putExtra("request", com.filepicker.lib.model.options.FilePickerRequestType.FILE);
        i.putExtra("intentExtraFabColorId", android.R.color.holo_green_dark);
        startActivityForResult(i, CHOOSE_FILE_REQUESTCODE);
    }

    @OnClick(R.id.tvSimpan)
    public void onSimpanClick() {
        // Confirming runs positiveListener; dismissing runs an ImportCloseListener.
        AppUtils.showConfirmDialog(this, null, "Anda yakin akan menyimpan data unit-unit ini?", "Simpan", "Batal", positiveListener, new ImportCloseListener(ImportDataActivityBackup.this));
    }


    // Active, logged-in users get their device checked with the server; everyone else goes to login.
    private void checkAuthentication() {
        // The null test comes first so the later isActive and isLoggedIn calls never run on a null
        // user. The loading panel is shown and the error panel hidden before the request is sent.
        if (Session.getInstance().getUser() != null && Session.getInstance().getUser().isActive() && Session.getInstance().getUser().isLoggedIn()) {
            relAuth.setVisibility(View.VISIBLE);
            relLoadingAuth.setVisibility(View.VISIBLE);
            relErrorAuth.setVisibility(View.GONE);
            // enqueue sends the request asynchronously, and AuthCallback handles the response.
            AppUtils.createApi().checkAuth(Session.getInstance().getToken(), AppUtils.getDeviceIdentifier(this)).enqueue(new AuthCallback(this));
        } else {
            redirectToLogin();
        }
    }


    @OnClick(R.id.btnMoreInfo)
    public void showPremiumInformation() {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/premium_help.html"));
        startActivity(i);
    }

    private void redirectToLogin() {
        Intent intent = new Intent(ImportDataActivityBackup.this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the task's back stack, so pressing back on the
        // login screen cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Bundle b = new Bundle();
        // The message is set only when a user exists but is inactive. Having no user, or an active
        // user who is not logged in, passes null.
        b.putString("msg", Session.getInstance().getUser() != null && !Session.getInstance().getUser().isActive() ? "Akun anda saat ini sedang tidak aktif. Aktifkan kembali user anda dengan melakukan pembayaran. Klik untuk info lebih lanjut." : null);
        intent.putExtras(b);
        startActivity(intent);
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to the foreground, so the permission is checked again each
        // time.
        requestStoragePermission();

    }

    private void requestStoragePermission() {
        // Runtime permission requests exist only from API 23 (M); earlier versions grant the
        // permission at install. The request code 888 is the one tested in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            if (checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 888);
            }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String permissions[],
            int[] grantResults) {
        // Only request code 888 with a granted first result returns early. Any other result,
        // an empty (cancelled) one included, records the denial and closes the activity.
        if (requestCode == 888 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            return;
        }

        Log.e("ID", "akses penyimpanan ditolak");
        Toast.makeText(this, "Klik \"Izinkan / Allow\" untuk melanjutkan", Toast.LENGTH_LONG).show();
        // Records a failed daily entry with a count of 0 before the activity closes.
        addImportLog(false, 0, "akses penyimpanan ditolak");
        finish();
    }


    @OnClick(R.id.imageButtonHelp)
    public void onHelpClick() {
    }


    @OnClick(R.id.tvGetTemplate)
    public void getTemplateIntent() {
        // startActivity throws ActivityNotFoundException when no installed app can handle the VIEW
        // intent. That case is caught and shown as a toast.
        try {
            Uri uri = Uri.parse("https://files.example/templates/TEMPLATE_IMPORT_A.csv");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));

        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No application can handle this request."
                    + " Please install a web browser or check your URL.", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHOOSE_FILE_REQUESTCODE:

                // A cancelled picker leaves the current list and panels untouched.
                if (resultCode == RESULT_OK) {
                    // Clears the shared list in place and hides the cancel and save bar before a
                    // new file's rows are loaded.
                    vehicles.clear();
                    relCancelSave.setVisibility(View.GONE);
                    // Stamped before startImport so the thread sees the new time from the moment
                    // it starts.
                    fileChosenTime = System.currentTimeMillis();
                    startImport(data.getStringExtra("fileExtraPath"));
                    // This runs as soon as the thread has started, not when the import finishes.
                    isProcessing = false;
                }
                break;

            default:
                break;
        }
    }


    private void saveVehicles() {
        // Hands over the live list, not a copy.
        startSaving(vehicles);
    }

    private void startImport(String filePath) {
        // The progress and data panels are shown, with a placeholder text, before the background
        // thread starts.
        relProgress.setVisibility(View.VISIBLE);
        tvProgressUpdate.setText("...");
        relData.setVisibility(View.VISIBLE);
        new ExcelImportThread(this, filePath).start();
    }

    private void startSaving(List<ImmutableVehicle> vehicles) {
        relLoadingSimpan.setVisibility(View.VISIBLE);
        // The save thread receives the list instance it is given, which here is the one the
        // adapter displays.
        new VehicleImportThread(ImportDataActivityBackup.this, vehicles).start();
    }

    // UI UPDATES START----
    private void updateProgress(final int current, final int total) {
        // Each UI method posts a runnable to the main thread, so it can be called safely from the
        // import and save threads.
        runOnUiThread(new ImportProgressRunnable(ImportDataActivityBackup.this, current, total));
    }

    private void showSaveFinished(final boolean showError) {
        // Posts an ImportReadFinishedRunnable that carries the flag.
        runOnUiThread(new ImportReadFinishedRunnable(ImportDataActivityBackup.this, showError));
    }

    /**
     * Public so that background code can show a message without touching views itself.
     */
    public void showError(final String errorMsg) {
        runOnUiThread(new ImportToastRunnable(ImportDataActivityBackup.this, errorMsg));
    }


    private void showAuthResult(final boolean showError) {
        // Posts a SaveResultRunnable that carries the flag.
        runOnUiThread(new SaveResultRunnable(ImportDataActivityBackup.this, showError));
    }
// end----


    private ImmutableVehicle parseRow(Row row) throws RowParseException {
        // With POI's default policy, getCell returns null for a cell that was never defined in the
        // row, so any of these may be null.
        Cell nopolCell = row.getCell(NOPOL_COLUMN);
        Cell merkCell = row.getCell(MERK_COLUMN);
        Cell creditColumn = row.getCell(CREDIT_COLUMN);
        Cell cabangColumn = row.getCell(CABANG_COLUMN);
        Cell nokaColumn = row.getCell(NOKA_COLUMN);
        Cell nosinColumn = row.getCell(NOSIN_COLUMN);
        Cell namaColumn = row.getCell(NAMA_COLUMN);
        Cell ovdColumn = row.getCell(OVD_COLUMN);
        Cell saldoColumn = row.getCell(SALDO_COLUMN);
        Cell keteranganColumn = row.getCell(KETERANGAN_COLUMN);


        // NOPOL, MODEL and LEASING are required. They must have a cell and non-blank text. For
        // example, row.getRowNum() of 4 is reported as "baris ke-5".
        if (nopolCell == null || merkCell == null || creditColumn == null || AppUtils.isBlank(dataFormatter.formatCellValue(nopolCell)) || AppUtils.isBlank(dataFormatter.formatCellValue(merkCell)) || AppUtils.isBlank(dataFormatter.formatCellValue(creditColumn))) {
            String s = "Kolom NOPOL, MODEL dan LEASING wajib diisi. Periksa data anda pada baris ke-" + (row.getRowNum() + 1);
            addImportLog(false, 0, s);
            // The failure is recorded before the exception is thrown, so the log holds it even if
            // the caller handles the exception quietly.
            throw new RowParseException(s);
        }

        try {
            // Only NOPOL goes through normalizeCode. Missing optional cells become null, and SALDO
            // is read as a number rather than as text, with 0.0 when the cell is absent.
            return new ImmutableVehicle(AppUtils.normalizeCode(readCell(nopolCell)), readCell(merkCell), readCell(creditColumn),
                    cabangColumn != null ? readCell(cabangColumn) : null,
                    nokaColumn != null ? readCell(nokaColumn) : null,
                    nosinColumn != null ? readCell(nosinColumn) : null,
                    namaColumn != null ? readCell(namaColumn) : null,
                    ovdColumn != null ? readCell(ovdColumn) : null,
                    saldoColumn != null ? saldoColumn.getNumericCellValue() : 0.0,
                    keteranganColumn != null ? readCell(keteranganColumn) : null,
                    3);
        } catch (Exception e) {
            // For example, a SALDO cell that holds text makes getNumericCellValue throw. The
            // logged message includes the exception text, while the message thrown to the caller
            // leaves it out.
            e.printStackTrace();
            String s = "Gagal nerjemahkan dari file menjadi model ImportVehicle: " + e.getMessage()
                    + " Terjadi kesalahan dalam membaca data. Periksa data anda pada baris ke-" + (row.getRowNum() + 1);
            AppLog.log(s);
            addImportLog(false, 0, s);
            throw new RowParseException("Terjadi kesalahan dalam membaca data. Periksa data anda pada baris ke-" + (row.getRowNum() + 1));
        }
    }


    private String readCell(Cell cell) {
        // DataFormatter returns the cell's displayed text and returns an empty string for a null
        // cell. A missing header cell therefore fails the equals checks instead of throwing.
        return dataFormatter.formatCellValue(cell);
    }


    private void saveNote(String noteTitle, String noteValue) {
        // A title of "x" is stored under the key "note_x".
        noteStore.put("note_" + noteTitle, noteValue);
    }


    private boolean isWorkbookValid(Workbook wb) {
        // Only the first sheet is examined, and its validity rests entirely on the header row.
        if (wb != null && wb.getSheetAt(0) != null) {
            return isHeaderValid(wb.getSheetAt(0));
        } else {
            return false;
        }
    }

    private boolean isHeaderValid(Sheet sheet) {
        Cell titleCell;
        // The header is looked up at row index 1, the second row of the sheet. Row 0 plays no part
        // in this check.
        if (sheet.getRow(1) == null) {
            addImportLog(false, 0, "Judul kolom tidak ditemukan dalam file yang anda pilih. Pengubahan format file template akan mengakibatkan kegagalan import data.");
            showError("Judul kolom tidak ditemukan dalam file yang anda pilih. Pengubahan format file template akan mengakibatkan kegagalan import data.");
            return false;
        } else {
            Row titleRow = sheet.getRow(1);
            titleCell = titleRow.getCell(NOPOL_COLUMN);
            Cell merkCell = titleRow.getCell(MERK_COLUMN);
            Cell creditColumn = titleRow.getCell(CREDIT_COLUMN);
            Cell cabangCell = titleRow.getCell(CABANG_COLUMN);
            Cell nokaCell = titleRow.getCell(NOKA_COLUMN);
            Cell nosinCell = titleRow.getCell(NOSIN_COLUMN);
            Cell namaCell = titleRow.getCell(NAMA_COLUMN);
            Cell ovdCell = titleRow.getCell(OVD_COLUMN);
            Cell saldoCell = titleRow.getCell(SALDO_COLUMN);
            Cell keteranganCell = titleRow.getCell(KETERANGAN_COLUMN);

            // Checks run in column order and stop at the first mismatch. Each comparison is exact
            // and case-sensitive with no trimming, so "nopol" or "NOPOL " fails. Only a NOPOL
            // mismatch is also written to the import log; the other mismatches only show an error.
            if (!readCell(titleCell).equals("NOPOL")) {
                String s = "Kolom ke " + (NOPOL_COLUMN + 1) + " harus NOPOL sesuai dengan file template yang telah ditentukan.";
                addImportLog(false, 0, s);
                showError(s);
                return false;
            } else if (!readCell(merkCell).equals("MODEL")) {
                showError("Kolom ke " + (MERK_COLUMN + 1) + " harus MODEL sesuai dengan file template yang telah ditentukan.");
                return false;
            } else if (!readCell(creditColumn).equals("LEASING")) {
                showError("Kolom ke " + (CREDIT_COLUMN + 1) + " harus LEASING sesuai dengan file template yang telah ditentukan.");
                return false;
            } else if (!readCell(cabangCell).equals("CABANG")) {
                showError("Kolom ke " + (CABANG_COLUMN + 1) + " harus CABANG sesuai dengan file template yang telah ditentukan.");
                return false;
            } else if (!readCell(nokaCell).equals("NOKA")) {
                showError("Kolom ke " + (NOKA_COLUMN + 1) + " harus NOKA sesuai dengan file template yang telah ditentukan.");
                return false;
            } else if (!readCell(nosinCell).equals("NOSIN")) {
                showError("Kolom ke " + (NOSIN_COLUMN + 1) + " harus NOSIN sesuai dengan file template yang telah ditentukan.");
                return false;
            } else if (!readCell(namaCell).equals("NAMA")) {
                showError("Kolom ke " + (NAMA_COLUMN + 1) + " harus NAMA sesuai dengan file template yang telah ditentukan.");
                return false;
            } else if (!readCell(ovdCell).equals("OVD")) {
                showError("Kolom ke " + (OVD_COLUMN + 1) + " harus OVD sesuai dengan file template yang telah ditentukan.");
                return false;
            } else if (!readCell(saldoCell).equals("SALDO")) {
                showError("Kolom ke " + (SALDO_COLUMN + 1) + " harus SALDO sesuai dengan file template yang telah ditentukan.");
                return false;
            } else if (!readCell(keteranganCell).equals("KETERANGAN")) {
                showError("Kolom ke " + (KETERANGAN_COLUMN + 1) + " harus KETERANGAN sesuai dengan file template yang telah ditentukan.");
                return false;
            }
        }
        // Reached only when all ten header cells match their expected titles.
        return true;
    }


    private void addImportLog(boolean success, int count, String message) {
        // Each entry is stamped with the current time and passed on with its count, success flag
        // and message.
        AppUtils.submitDailyRecord(this, Calendar.getInstance().getTime(), count, success, message);
    }


    /**
     * A checked exception whose message is the text meant for the user. parseRow throws it for
     * missing required fields and for any failure while building the vehicle.
     */
    public static class RowParseException extends Exception {
        public RowParseException(String msg) {
            super(msg);
        }
    }
}
