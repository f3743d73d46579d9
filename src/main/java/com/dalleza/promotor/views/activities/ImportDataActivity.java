/*
 * Imports vehicle rows from a user-chosen file, shows them as a preview list, and saves them under
 * a name the user enters. onCreate binds the views, sets POI's StAX factory properties and starts
 * an asynchronous auth check; each onResume asks for storage read permission. Picking a file
 * (request 102) starts CsvImportThread through importFile. The save button asks for a name
 * (request 99), then shows a confirm dialog, and beginSave runs ImportDataSaveThread. Work runs on
 * separate threads and shares vehicles, importName, importRunning and the two timestamps with the
 * activity. The UI helpers wrap their work in runOnUiThread runnables so those threads can call
 * them.
 */
package com.dalleza.promotor.views.activities;

import android.support.v7.app.AppCompatActivity;

import android.Manifest;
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

import promotor.app.Session;
import app.ui.listeners.ImportDataAuthCheckCallback;
import app.ui.listeners.CsvImportThread;
import app.ui.listeners.ImportDataCancelListener;
import app.ui.listeners.ImportDataSaveConfirmListener;
import app.ui.listeners.ImportDataConfirmListener;
import app.ui.listeners.ImportDataDismissListener;
import app.ui.listeners.ImportDataSaveRunnable;
import app.ui.listeners.ImportDataSaveThread;
import app.ui.listeners.ImportDataProgressRunnable;
import app.ui.listeners.ImportDataReadFinishedRunnable;
import app.ui.listeners.ProgressMessageRunnable;
import app.util.AppLog;
import app.util.AppUtils;
import com.filepicker.lib.model.options.FilePickerRequestType;
import com.filepicker.lib.model.options.FilePickerScope;
import com.dalleza.promotor.R;
import com.dalleza.promotor.models.ImmutableVehicle;
import com.dalleza.promotor.views.adapters.ImportDataListAdapterImmutable;

import ext.helper.files.KeyValueStore;

import org.apache.poi.ss.usermodel.DataFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ImportDataActivity extends AppCompatActivity {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.relData)
    public RelativeLayout relData;
    @BindView(R.id.relProgress)
    public RelativeLayout relProgress;
    @BindView(R.id.relLoadingSimpan)
    public RelativeLayout relLoadingSimpan;
    @BindView(R.id.relSuksesSimpan)
    public RelativeLayout relSuksesSimpan;
    @BindView(R.id.tvProgressUpdate)
    public TextView tvProgressUpdate;
    @BindView(R.id.relCooseFile)
    public RelativeLayout relChooseFile;
    @BindView(R.id.tvChooseFile)
    public TextView tvChooseFile;
    @BindView(R.id.tvSimpan)
    public TextView tvSimpan;
    @BindView(R.id.tvBatal)
    public TextView tvBatal;
    @BindView(R.id.btnCancel)
    public Button btnCancel;
    @BindView(R.id.btnMoreInfo)
    public Button btnMoreInfo;
    @BindView(R.id.relLoadingAuth)
    public RelativeLayout relLoadingAuth;
    @BindView(R.id.relAuth)
    public RelativeLayout relAuth;
    @BindView(R.id.tvCheckAuthRetry)
    public TextView tvCheckAuthRetry;
    @BindView(R.id.relErrorAuth)
    public RelativeLayout relErrorAuth;
    @BindView(R.id.relCancelSave)
    public RelativeLayout relCancelSave;
    @BindView(R.id.relNonPremium)
    public RelativeLayout relNonPremium;
    @BindView(R.id.tvInfoPremium)
    public TextView tvInfoPremium;
    @BindView(R.id.imageButtonHelp)
    public ImageButton imageButtonHelp;

    public KeyValueStore noteStore;
    public DataFormatter dataFormatter;

    /**
     * Static, so one value is shared by every instance in the process rather than kept per
     * activity; this class only reads it.
     */
    public static int importCount = 0;
    /**
     * fileSelectedAt is stamped in milliseconds when a file is picked. processStartTime is written
     * only through setProcessStartTime.
     */
    public long processStartTime, fileSelectedAt;

    /**
     * While true, onBackPressed asks for confirmation instead of leaving; it is reset to false
     * each time a new file is picked.
     */
    public boolean importRunning = false;
    public String importName;

    public ImportDataListAdapterImmutable adapter;
    /**
     * This same list object is handed to the adapter in onCreate. In this class it is only cleared
     * in place, never reassigned, so the adapter keeps seeing the same list.
     */
    public List<ImmutableVehicle> vehicles = new ArrayList<>();

    // Entry points used by the listener, callback and worker classes.
    public static void addImportLogFromTask(ImportDataActivity activity, boolean success, int count, String message){
        activity.addImportLog(success, count, message);
    }

    public static long getProcessStartTime(ImportDataActivity activity){
        return activity.processStartTime;
    }

    public static long getFileSelectedAt(ImportDataActivity activity){
        return activity.fileSelectedAt;
    }

    public static void callSuperOnBackPressed(ImportDataActivity activity){
        activity.callSuperOnBackPressed();
    }

    public static void startSaveTask(ImportDataActivity activity){
        activity.beginSave();
    }

    /**
     * Returns a raw List; callers must know its elements are ImmutableVehicle.
     */
    public static List getVehicles(ImportDataActivity activity){
        return activity.vehicles;
    }

    public static String getImportName(ImportDataActivity activity){
        return activity.importName;
    }

    public static int getImportCount(){
        return importCount;
    }

    public static void redirectToLogin(ImportDataActivity activity){
        activity.redirectToLoginScreen();
    }

    /**
     * Returns the value it stores so a caller can set and test the flag in one expression.
     */
    public static boolean setImportRunning(ImportDataActivity activity, boolean running){
        activity.importRunning = running;
        return running;
    }

    /**
     * Same pattern as setImportRunning: stores the time and hands it back.
     */
    public static long setProcessStartTime(ImportDataActivity activity, long startTime){
        activity.processStartTime = startTime;
        return startTime;
    }

    public static void updateProgressCountFromTask(ImportDataActivity activity, int progress, int total){
        activity.updateProgressCount(progress, total);
    }

    /**
     * Passes through parseVehicleRow's ImportException; by then that method has already written
     * the failure to the import log.
     */
    public static ImmutableVehicle parseVehicleRowFromTask(ImportDataActivity activity, String[] columns, int row) throws ImportException {
        return activity.parseVehicleRow(columns, row);
    }

    public static void showSaveResultFromTask(ImportDataActivity activity, boolean success){
        activity.showSaveResult(success);
    }

    public static void showImportResultFromTask(ImportDataActivity activity, boolean confirmed, String msg){
        activity.showImportResult(confirmed, msg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_import_data);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Created once per activity and reused for every import.
        dataFormatter = new DataFormatter();
        adapter = new ImportDataListAdapterImmutable(this, vehicles, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // These System properties are process-wide and must be set before any import thread parses
        // a file. They make POI's StAX lookup use the Aalto factory classes.
        System.setProperty("org.apache.poi.javax.xml.stream.XMLInputFactory", "com.fasterxml.aalto.stax.InputFactoryImpl");
        System.setProperty("org.apache.poi.javax.xml.stream.XMLOutputFactory", "com.fasterxml.aalto.stax.OutputFactoryImpl");
        System.setProperty("org.apache.poi.javax.xml.stream.XMLEventFactory", "com.fasterxml.aalto.stax.EventFactoryImpl");

        noteStore = new KeyValueStore(this);
        // The result arrives later in ImportDataAuthCheckCallback; onCreate does not wait for it.
        retryAuthCheck();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume; a denial ends in onRequestPermissionsResult, which finishes the
        // activity.
        requestStoragePermission();
    }

    /**
     * A missing, inactive or logged-out user is sent to login without any network call. Otherwise
     * the auth overlay is shown in its loading state, and enqueue returns at once while the
     * callback handles the response.
     */
    public final void checkAuthStatus(){
        if(Session.getInstance().getUser() == null || !Session.getInstance().getUser().isActive() || !Session.getInstance().getUser().isLoggedIn()){
            redirectToLoginScreen();
            return;
        }
        relAuth.setVisibility(View.VISIBLE);
        relLoadingAuth.setVisibility(View.VISIBLE);
        relErrorAuth.setVisibility(View.GONE);

        AppUtils.createApi().checkAuth(Session.getInstance().getToken(), AppUtils.getDeviceIdentifier(this))
                .enqueue(new ImportDataAuthCheckCallback(this));
    }

    /**
     * A retry re-runs the whole check, including the local session test, not just the network
     * request.
     */
    public final void retryAuthCheck(){
        checkAuthStatus();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // 102 is the request code openFilePicker uses, so this branch handles the picked file.
        if (requestCode == 102) {
            if(resultCode == RESULT_OK){
                // Drops the previous preview rows and the cancel-save panel before the new file is
                // read.
                vehicles.clear();
                relCancelSave.setVisibility(View.GONE);
                fileSelectedAt = System.currentTimeMillis();
                // The picker returns the path in "fileExtraPath". The import name is the text
                // after the last '/': "/sdcard/data.xlsx" gives "data.xlsx", and a path with no
                // '/' gives lastIndexOf -1 + 1 = 0, so the whole string is used.
                String fullPath = data.getStringExtra("fileExtraPath");
                importFile(fullPath);
                importName = fullPath.substring(fullPath.lastIndexOf("/")+1);
                importRunning = false;
            }
        } else if(resultCode == RESULT_OK && requestCode == 99){
            String importName = data.getStringExtra("importName");
            // A blank name returns without a dialog, so importName keeps its earlier value.
            if (AppUtils.isBlank(importName)) return;
            // The local variable shadows the field, so "this." is needed to store it.
            this.importName = importName;
            AppUtils.showConfirmDialog(this, null, "Anda yakin akan menyimpan data unit-unit ini?",
                    "Simpan", "Batal", saveClickListener,
                    new ImportDataDismissListener(this));
        }
    }

    public DialogInterface.OnClickListener saveClickListener =
            new ImportDataSaveConfirmListener(this);

    @Override
    public void onBackPressed(){
        // Asks for confirmation when the preview and progress panels are both visible, or when
        // importRunning is set. For example, a visible preview with progress hidden and
        // importRunning false leaves at once.
        if((relData.getVisibility() == View.VISIBLE && relProgress.getVisibility() == View.VISIBLE) || importRunning){
            AppUtils.showConfirmDialog(this, null, "Anda yakin akan menghentikan proses import data?",
                    "Batakan Import", "Lanjukan Import", new ImportDataConfirmListener(this),
                    new ImportDataCancelListener(this));
            return;
        }
        super.onBackPressed();
    }

    public final void requestStoragePermission(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runtime permission requests exist only from API 23; on older versions the permission
            // is granted at install.
            if(checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                // 888 is matched in onRequestPermissionsResult.
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 888);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        // Only a grant for request 888 returns early. Any other request code, a denial, or an
        // empty result array (as when the request is interrupted) falls through to log, toast,
        // record and finish.
        if(requestCode == 888){
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                return;
            }
        }
        Log.e("ID","akses penyimpanan ditolak");
        Toast.makeText(this, "Klik \"Izinkan / Allow\" untuk melanjutkan", Toast.LENGTH_LONG).show();
        addImportLog(false, 0, "akses penyimpanan ditolak");
        finish();
    }

    @OnClick(R.id.tvCheckAuthRetry)
    public void onRetryCheckAuthClicked(){
        retryAuthCheck();
    }

    @OnClick(R.id.btnCancel)
    public void onCanelNonPremium(){
        finish();
    }

    @OnClick(R.id.btnMoreInfo)
    public void showPremiumInformation(){

    }

    @OnClick(R.id.imageButtonHelp)
    public void onHelpClick(){

    }

    @OnClick(R.id.tvSimpan)
    public void onSimpanClick(){
        openImportNameInput();
    }

    @OnClick(R.id.tvBatal)
    public void onBatalClick(){
        onBackPressed();
    }

    @OnClick(R.id.tvChooseFile)
    public void onChooseFileClick(){
        openFilePicker();
    }

    /**
     * The browser launch is wrapped because startActivity throws ActivityNotFoundException when no
     * installed app handles ACTION_VIEW; the user then gets a toast instead of a crash.
     */
    @OnClick(R.id.tvDownload)
    public void getTemplateIntent(){
        try {
            Uri uri = Uri.parse("https://templates.example/templates/index.html");
            Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uri);
            this.startActivity(launchBrowser);
        } catch (ActivityNotFoundException exc) {
            Toast.makeText(this,"No application can handle this request."
                    + " Please install a web browser or check your URL.",  Toast.LENGTH_LONG).show();
            exc.printStackTrace();
        }

    }

    /**
     * The extras configure MyFilePickerActivity; the chosen path comes back through
     * onActivityResult under request 102.
     */
    public final void openFilePicker(){
        Intent i = new Intent(this, MyFilePickerActivity.class);
        i.putExtra("scope", FilePickerScope.ALL);
        i.putExtra("request", FilePickerRequestType.FILE);
        i.putExtra("intentExtraFabColorId", android.R.color.holo_green_dark);
        startActivityForResult(i, 102);
    }

    public final void redirectToLoginScreen(){
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the back stack, so pressing back on the login
        // screen cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        Bundle extras = new Bundle();
        String redirMsg = null;
        // The inactive-account message is set only for an existing but inactive user; otherwise
        // "msg" is still put, with a null value, so the key is always present.
        if(Session.getInstance().getUser() != null && !Session.getInstance().getUser().isActive()){
            redirMsg = "Akun anda saat ini sedang tidak aktif. Aktifkan kembali user anda dengan melakukan pembayaran. Klik untuk info lebih lanjut.";
            extras.putString("msg", redirMsg);
        } else extras.putString("msg", null);

        intent.putExtras(extras);
        startActivity(intent);
        finish();
    }

    public final void openImportNameInput(){
        startActivityForResult(new Intent(this, ImportNameInputActivity.class), 99);
    }

    /**
     * Shows the saving overlay first, then starts the save on its own thread so the UI thread is
     * not blocked.
     */
    public final void beginSave(){
        relLoadingSimpan.setVisibility(View.VISIBLE);
        new ImportDataSaveThread(this).start();
    }

    /**
     * Switches from the file chooser to the preview with a "..." progress placeholder before the
     * reading thread starts, so the panel is already on screen when the first update arrives.
     */
    public final void importFile(String fileName){
        relProgress.setVisibility(View.VISIBLE);
        tvProgressUpdate.setText("...");
        relData.setVisibility(View.VISIBLE);
        relChooseFile.setVisibility(View.GONE);
        new CsvImportThread(this, fileName).start();
    }

    /**
     * Safe to call from the reading thread: the text change is posted to the UI thread.
     */
    public void updateProgress(final String message){
        runOnUiThread(new ProgressMessageRunnable(this, message));
    }

    public final void showSaveResult(boolean success){
        runOnUiThread(new ImportDataSaveRunnable(this, success));
    }

    public final void updateProgressCount(final int progress, final int total){
        runOnUiThread(new ImportDataProgressRunnable(this, progress, total));
    }

    /**
     * Only the confirmed flag reaches the runnable.
     */
    public final void showImportResult(final boolean confirmed, String msg){
        runOnUiThread(new ImportDataReadFinishedRunnable(this, confirmed));
    }

    /**
     * Checked exception for a row that cannot become a vehicle; its message is meant for the user.
     */
    public static class ImportException extends Exception {
        public ImportException(String msg){
            super(msg);
        }
    }

    public final ImmutableVehicle parseVehicleRow(String[] columns, int row) throws ImportException {
        String
                noPol = columns.length >= 1 ? columns[0] : null,
                owner = columns.length >= 2 ? columns[1] : null,
                type = columns.length >= 3 ? columns[2] : null,
                plat = columns.length >= 4 ? columns[3] : null,
                violation = columns.length >= 5 ? columns[4] : null,
                notes = columns.length >= 6 ? columns[5] : null,
                overdueIds = columns.length >= 7 ? columns[6] : null,
                overdueAtStr = columns.length >= 8 ? columns[7] : null,
                debtStr = columns.length >= 9 ? columns[8] : null,
                principalStr = columns.length >= 10 ? columns[9] : null;


        // The first column is required; a blank value is logged and aborts the row before any
        // object is built.
        if(AppUtils.isBlank(noPol)){
            String errMsg = "Kolom NOPOL wajib diisi. Periksa data anda pada baris ke-" + (row + 1);
            addImportLog(false, 0, errMsg);
            throw new ImportException(errMsg);
        }
        ImmutableVehicle v;
        // Any exception during construction is caught here. For example, a debt cell of "abc"
        // makes Double.parseDouble throw NumberFormatException, which is logged and rethrown as
        // ImportException.
        try {
            v = new ImmutableVehicle(AppUtils.normalizeCode(noPol), owner, type, plat, violation, notes,
                    overdueIds, overdueAtStr,
                    AppUtils.isBlank(debtStr) ? 0D : Double.parseDouble(debtStr),
                    principalStr, 3);
        } catch(Exception e){
            e.printStackTrace();
            String errMsg = "Gagal nerjemahkan dari file menjadi model ImportVehicle: "
                    + e.getMessage()
                    + " Terjadi kesalahan dalam membaca data. Periksa data anda pada baris ke-"
                    + (row + 1);
            AppLog.log(errMsg);
            addImportLog(false, 0, errMsg);
            // The thrown message leaves out the exception detail; that detail goes only to AppLog
            // and the import log.
            throw new ImportException("Terjadi kesalahan dalam membaca data. Periksa data anda pada baris ke-"
                    + (row + 1));
        }
        return v;
    }

    /**
     * Each entry is submitted with the current time, the given count and the success flag.
     */
    public final void addImportLog(boolean success, int count, String message){
        AppUtils.submitDailyRecord(this, Calendar.getInstance().getTime(),
                count, success, message);
    }

    public StringBuilder logBuilder = new StringBuilder();

    /**
     * Calls AppCompatActivity's onBackPressed directly and skips the confirmation check in this
     * class's override; other classes reach it through the static callSuperOnBackPressed.
     */
    private void callSuperOnBackPressed(){
        super.onBackPressed();
    }
}
