package com.dalleza.promotor.views.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import ext.helper.files.KeyValueStore;
import promotor.app.AppConstants;
import promotor.app.Session;
import promotor.network.ApiService;
import app.database.DatabaseHelper;
import app.ui.listeners.DataCountLoadThread;
import app.ui.listeners.DrawerToggleClickListener;
import app.ui.listeners.MainActionClickListener;
import app.ui.listeners.MainActivity2ClickListener;
import app.ui.listeners.MainActivity2NoOpCallback;
import app.ui.listeners.MainActivity2SpinnerListener;
import app.ui.listeners.MainActivity2VehicleSelectListener;
import app.ui.listeners.MainActivity2HandleClickListener;
import app.ui.listeners.MainInfoDialogClickListener;
import app.ui.listeners.MainLongClickListener;
import app.ui.listeners.MainSecondActionClickListener;
import app.ui.listeners.MainSyncDialogListener;
import app.ui.listeners.MainSyncStatusCallback;
import app.ui.listeners.MainUserCheckCallback;
import app.ui.listeners.MessageDismissClickListener;
import app.ui.listeners.UnitDetailCallback;
import app.ui.listeners.VehicleLoaderCallbacks;
import app.util.AppUtils;
import app.util.ThemeHelper;

import com.dalleza.promotor.R;
import com.dalleza.promotor.db.models.User;
import com.dalleza.promotor.models.Vehicle;
import com.dalleza.promotor.services.DataSyncService;
import com.dalleza.promotor.views.adapters.VehicleListCursorAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Older twin of MainActivity on the same layout. The plate search runs through a CursorLoader
 * (VehicleLoaderCallbacks, loader id 88) on the vehicle content provider into a
 * VehicleListCursorAdapter. The activity is also the click listener of the delete-reason dialog's
 * options and the drawer's item listener.
 */
public class MainActivity2 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    //@formatter:off
    @BindView(R.id.drawer_layout)           public DrawerLayout drawer;
    @BindView(R.id.nav_view)                public NavigationView navView;
    @BindView(R.id.imNavicon)               public ImageView imNavicon;
    @BindView(R.id.spinner)                 public Spinner spinner;
    @BindView(R.id.tvNopol)                 public TextView tvNopol;
    @BindView(R.id.tvTotalData)             public TextView tvTotalData;
    @BindView(R.id.recyclerview)            public RecyclerView recyclerview;
    @BindView(R.id.del)                     public ImageView del;
    @BindView(R.id.del_2)                   public ImageView del_2;
    @BindView(R.id.relInfod)                public RelativeLayout relInfod;
    @BindView(R.id.relInfoDialog)           public RelativeLayout relInfoDialog;
    @BindView(R.id.imCloseInfo)             public ImageView imCloseInfo;
    @BindView(R.id.relMessage)              public RelativeLayout relMessage;
    @BindView(R.id.tvMessageTitle)          public TextView tvMessageTitle;
    @BindView(R.id.tvMessage)               public TextView tvMessage;
    @BindView(R.id.imCloseMessage)          public ImageView imCloseMessage;
    @BindView(R.id.relPermission)           public RelativeLayout relPermission;
    @BindView(R.id.btnRePermission)         public Button btnRePermission;
    @BindView(R.id.relExpiredAppVersion)    public RelativeLayout relExpiredAppVersion;
    @BindView(R.id.relDetailDialog)         public RelativeLayout relDetailDialog;
    @BindView(R.id.tvNopolDialog)           public TextView tvNopolDialog;
    @BindView(R.id.tvModelTahunWarnaDialog) public TextView tvModelTahunWarnaDialog;
    @BindView(R.id.tvLeasingCabangDialog)   public TextView tvLeasingCabangDialog;
    @BindView(R.id.tvNomorRangkaDialog)     public TextView tvNomorRangkaDialog;
    @BindView(R.id.tvNomorMesinDialog)      public TextView tvNomorMesinDialog;
    @BindView(R.id.tvNamaPemilikDialog)     public TextView tvNamaPemilikDialog;
    @BindView(R.id.tvSisaHutangDialog)      public TextView tvSisaHutangDialog;
    @BindView(R.id.tvOvd)                   public TextView tvOvd;
    @BindView(R.id.tvNote)                  public EditText etNote;
    @BindView(R.id.tvSimpanCatatan)         public TextView tvSimpanCatatan;
    @BindView(R.id.relDeleteVehicle)        public RelativeLayout relDeleteVehicle;
    //@formatter:on

    // Drawer header views, looked up through navView.getHeaderView(0)
    public TextView newDataLabel;
    public TextView usernameText;
    public TextView navHeaderText;

    // The delete-reason dialog of the open unit and the views its "Lain-lain" option reveals
    public Dialog reasonDialog;
    public RelativeLayout relLainLain;
    public EditText etPenjelasan;

    public Handler handler = new Handler();
    public VehicleListCursorAdapter vehicleAdapter;
    // Local key-value store for the per-unit notes
    public KeyValueStore noteStore;
    // The unit shown in the detail dialog; note and delete act on it.
    public Vehicle currentVehicle;
    // Starts as "Nopol" to match the first spinner entry.
    public String searchType = "Nopol";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        noteStore = new KeyValueStore(this);
        View header = navView.getHeaderView(0);
        newDataLabel = (TextView) header.findViewById(R.id.tvNewDataAvailable);
        usernameText = (TextView) header.findViewById(R.id.tvUsername);
        navHeaderText = (TextView) header.findViewById(R.id.tvNavHeaderText);

        navView.setNavigationItemSelectedListener(this);
        imNavicon.setOnClickListener(new DrawerToggleClickListener(this, drawer));
        btnRePermission.setOnClickListener(new MainActivity2ClickListener(this));
        relInfod.setOnClickListener(new MainInfoDialogClickListener(this));
        imCloseInfo.setOnClickListener(new MainActivity2HandleClickListener(this));
        imCloseMessage.setOnClickListener(new MessageDismissClickListener(this));
        tvSimpanCatatan.setOnClickListener(new MainActionClickListener(this));
        relDeleteVehicle.setOnClickListener(new MainSecondActionClickListener(this));
        del_2.setOnLongClickListener(new MainLongClickListener(this));
        del.setOnLongClickListener(new MainLongClickListener(this));

        vehicleAdapter = new VehicleListCursorAdapter(this);
        vehicleAdapter.setListener(new MainActivity2VehicleSelectListener(this));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(vehicleAdapter);

        List<String> categories = new ArrayList<String>();
        categories.add("Nopol");
        categories.add("Noka");
        categories.add("Nosin");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
        spinner.setOnItemSelectedListener(new MainActivity2SpinnerListener(this));

        handleIntentMessage();
        checkPermission();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshDataCount();
    }

    /**
     * An intent carrying both "title" and "pesan" opens the message overlay with them.
     */
    public final void handleIntentMessage() {
        Bundle b = getIntent().getExtras();
        if (b != null && b.containsKey("title") && b.containsKey("pesan")) {
            tvMessageTitle.setText(b.getString("title"));
            tvMessage.setText(b.getString("pesan"));
            relMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Without READ_PHONE_STATE the permission overlay shows and the permission is asked for
     * (request 999); its retry button runs this again. With it, the account and new-data checks
     * run.
     */
    public final void checkPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            relPermission.setVisibility(View.VISIBLE);
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 999);
            return;
        }
        relPermission.setVisibility(View.GONE);
        loadUserInfo();
        loadData();
    }

    // A denial leaves the overlay up; its button asks again.
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 999 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            checkPermission();
        }
    }

    /**
     * A missing, inactive or logged-out user goes to login. Otherwise the server checks the
     * session (check_auth.php, MainUserCheckCallback).
     */
    public final void loadUserInfo() {
        User user = Session.getInstance().getUser();
        if (user == null || !user.isActive() || !user.isLoggedIn()) {
            openLogin();
            return;
        }
        usernameText.setText(user.getUsername());
        AppUtils.createApi().checkAuth(Session.getInstance().getToken(), AppUtils.getDeviceIdentifier(this))
                .enqueue(new MainUserCheckCallback(this));
    }

    /**
     * Asks the server whether newer data exists (cek_new_data.php, MainSyncStatusCallback).
     */
    public final void loadData() {
        AppUtils.createApi().checkNewData(Session.getInstance().getToken(), AppUtils.getDeviceIdentifier(this), ThemeHelper.getLastSyncDate(this))
                .enqueue(new MainSyncStatusCallback(this));
    }

    // The new-task and clear-task flags remove this activity from the back stack.
    public final void openLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    // The count thread posts the number back through handler (TotalDataUpdateRunnable).
    public final void refreshDataCount() {
        navHeaderText.setText("Mempersiapkan data...");
        new DataCountLoadThread(this).start();
    }

    /**
     * Re-runs the search for the text in tvNopol. Empty text drops the loader, which empties the
     * list through VehicleLoaderCallbacks.onLoaderReset.
     */
    public final void refreshSearch() {
        if (tvNopol.getText().length() == 0) {
            getSupportLoaderManager().destroyLoader(88);
            return;
        }
        getSupportLoaderManager().restartLoader(88, null, new VehicleLoaderCallbacks(this));
    }

    // The empty check keeps substring from being called with an end index of -1.
    public final void deleteLastDigit() {
        if (tvNopol.getText().length() == 0) return;
        tvNopol.setText(tvNopol.getText().toString().substring(0, tvNopol.getText().length() - 1));
    }

    /**
     * Keypad and overlay clicks from the layout (android:onClick) and from MainActivity2HandleClickListener. A
     * key types its own label; other views the layout routes here have no action on this screen.
     */
    public void handleClick(View view) {
        switch (view.getId()) {
            case R.id.imCloseInfo:
                relInfoDialog.setVisibility(View.GONE);
                return;
            case R.id.imCloseDialog:
                closeDetailDialog();
                return;
            case R.id.clear_2:
            case R.id.imClear:
            case R.id.tv_del:
                clearNopol(this);
                break;
            case R.id.del:
            case R.id.del_2:
            case R.id.del_3:
                deleteLastDigit();
                break;
            case R.id.a0: case R.id.a0_2: case R.id.a0_3: case R.id.a0_3b: case R.id.a0_4:
            case R.id.a1: case R.id.a1_2: case R.id.a1_3: case R.id.a1_4:
            case R.id.a2: case R.id.a2_2: case R.id.a2_3: case R.id.a2_4:
            case R.id.a3: case R.id.a3_2: case R.id.a3_3: case R.id.a3_4:
            case R.id.a4: case R.id.a4_2: case R.id.a4_3: case R.id.a4_4:
            case R.id.a5: case R.id.a5_2: case R.id.a5_3: case R.id.a5_4:
            case R.id.a6: case R.id.a6_2: case R.id.a6_3: case R.id.a6_4:
            case R.id.a7: case R.id.a7_2: case R.id.a7_3: case R.id.a7_4:
            case R.id.a8: case R.id.a8_2: case R.id.a8_3: case R.id.a8_4:
            case R.id.a9: case R.id.a9_2: case R.id.a9_3: case R.id.a9_4:
            case R.id.A: case R.id.B: case R.id.C: case R.id.D: case R.id.E: case R.id.F: case R.id.G:
            case R.id.H: case R.id.I: case R.id.J: case R.id.K: case R.id.L: case R.id.M: case R.id.N:
            case R.id.O: case R.id.P: case R.id.Q: case R.id.R: case R.id.S: case R.id.T: case R.id.U:
            case R.id.V: case R.id.W: case R.id.X: case R.id.Y: case R.id.Z:
                tvNopol.append(((TextView) view).getText());
                break;
            default:
                return;
        }
        refreshSearch();
    }

    // Opens the full policy page in the browser (the info overlay's "selengkapnya").
    public void onInfoLengkapClick() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("http://kendara.example/privpol.html"));
        startActivity(i);
    }

    // The layout's "MOBIL" view (android:onClick), as on MainActivity: the launch intent, else the download page.
    public void goToAppMobil(View view) {
        Intent intent = getPackageManager().getLaunchIntentForPackage("com.primatel.matel.r4");
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://kendara.example/download.html"));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Fills the detail dialog from the list row, loads the unit's note and asks the server for the
     * current owner, frame number, debt and overdue (detail_unit.php, UnitDetailCallback).
     */
    public final void showVehicleDetail(Vehicle v) {
        currentVehicle = v;
        String model = v.getModel();
        if (v.getWarna() != null && !v.getWarna().trim().isEmpty()) {
            model += ", " + v.getWarna();
        }
        tvNopolDialog.setText(v.getNopol());
        tvModelTahunWarnaDialog.setText(model);
        tvLeasingCabangDialog.setText(v.getCompany() + " - " + v.getCabang());
        tvNomorRangkaDialog.setText(v.getNomorRangka());
        tvNomorMesinDialog.setText(v.getNomorMesin());
        tvNamaPemilikDialog.setText(v.getNamaPenghutang());
        tvSisaHutangDialog.setText(v.getSisaHutang() > 0 ? AppConstants.numberFormat.format(v.getSisaHutang()) : "-");
        tvOvd.setText(v.getYear() != null ? v.getYear() : "");
        // Notes are keyed by plate, e.g. "note_B1234XYZ".
        etNote.setText(noteStore.get("note_" + v.getNopol(), null));
        relDetailDialog.setVisibility(View.VISIBLE);

        AppUtils.createApi().getUnitDetail(Session.getInstance().getToken(), AppUtils.getDeviceIdentifier(this), v.getNopol())
                .enqueue(new UnitDetailCallback(this));
    }

    public final void closeDetailDialog() {
        relDetailDialog.setVisibility(View.GONE);
    }

    // An empty note removes the stored one; any other is stored and sent to the server.
    public final void saveNote() {
        if (currentVehicle == null) return;
        String key = "note_" + currentVehicle.getNopol();
        if (AppUtils.isEmpty(etNote)) {
            noteStore.remove(key);
        } else {
            noteStore.put(key, etNote.getText().toString());
            AppUtils.sendRequest(currentVehicle.getNopol(), etNote.getText().toString(), Session.getInstance().getUser().getId(), AppUtils.getDeviceIdentifier(this));
        }
        Toast.makeText(this, "Note disimpan", Toast.LENGTH_SHORT).show();
    }

    /**
     * The reason dialog of the open unit (layout alasan_dialog); this activity handles its options.
     */
    public final void showDeleteReasonDialog() {
        reasonDialog = new Dialog(this);
        reasonDialog.setContentView(R.layout.alasan_dialog);
        relLainLain = (RelativeLayout) reasonDialog.findViewById(R.id.relLainLain);
        etPenjelasan = (EditText) reasonDialog.findViewById(R.id.etPenjelasan);
        reasonDialog.findViewById(R.id.tvLepasLancar).setOnClickListener(this);
        reasonDialog.findViewById(R.id.tvKetarik).setOnClickListener(this);
        reasonDialog.findViewById(R.id.tvLelang).setOnClickListener(this);
        reasonDialog.findViewById(R.id.tvLainLain).setOnClickListener(this);
        reasonDialog.findViewById(R.id.tvLanjutLainLain).setOnClickListener(this);
        reasonDialog.findViewById(R.id.tvCancel).setOnClickListener(this);
        reasonDialog.show();
    }

    /**
     * An option of the reason dialog. "Lain-lain" reveals the explanation field, which must be
     * filled before "Lanjut"; cancel closes only the reason dialog.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        String alasan = "LEPAS LANCAR";
        String penjelasan = null;
        if (id == R.id.tvLainLain) {
            relLainLain.setVisibility(View.VISIBLE);
            return;
        } else if (id == R.id.tvCancel) {
            reasonDialog.dismiss();
            return;
        } else if (id == R.id.tvKetarik) {
            alasan = "KETARIK";
        } else if (id == R.id.tvLelang) {
            alasan = "LELANG";
        } else if (id == R.id.tvLanjutLainLain) {
            penjelasan = etPenjelasan.getText().toString();
            if (penjelasan.trim().isEmpty()) {
                Toast.makeText(this, "Penjelasan alasan penghapusan harus diisi.", Toast.LENGTH_SHORT).show();
                return;
            }
            alasan = "LAIN";
        }
        reasonDialog.dismiss();
        deleteVehicle(alasan, penjelasan);
    }

    /**
     * Removes the open unit from the kendaraan table and archives it with the reason code
     * (the "Penghapusan" list), refreshes the search and logs the deletion
     * (catat_penghapusan.php, with the explanation when there is one).
     */
    public final void deleteVehicle(String alasan, String penjelasan) {
        if (currentVehicle == null) return;
        DatabaseHelper.getInstance(this).archiveVehicle(currentVehicle, alasan);
        Toast.makeText(this, "Lihat unit-unit yang telah anda hapus di menu \"Penghapusan\"", Toast.LENGTH_LONG).show();
        closeDetailDialog();
        refreshSearch();

        ApiService api = AppUtils.createApi();
        String token = Session.getInstance().getToken();
        String deviceId = AppUtils.getDeviceIdentifier(this);
        (penjelasan != null
                ? api.logDeletionWithReason(token, deviceId, currentVehicle.getNopol(), 0, alasan, penjelasan)
                : api.logDeletion(token, deviceId, currentVehicle.getNopol(), 0, alasan))
                .enqueue(new MainActivity2NoOpCallback(this));
    }

    // forceUpdate asks DataSyncService for a full download.
    public final void startSync(boolean forceUpdate) {
        Intent i = new Intent(this, DataSyncService.class);
        i.putExtra("forceUpdate", forceUpdate);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(this, i);
        } else {
            startService(i);
        }
    }

    // Asks before a full data update; the answer goes to MainSyncDialogListener.
    public final void showSyncDialog() {
        new AlertDialog.Builder(this)
                .setTitle("Perbarui Data")
                .setMessage("Unduh ulang seluruh data kendaraan dari server?")
                .setPositiveButton("Perbarui", new MainSyncDialogListener(this))
                .setNegativeButton("Batal", null)
                .show();
    }

    // Only "Perbarui Data" acts on this screen; every item closes the drawer.
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.nav_sync) {
            showSyncDialog();
        }
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    public static void checkPermissions(MainActivity2 activity) {
        activity.checkPermission();
    }

    public static void setSearchType(MainActivity2 activity, String searchType) {
        activity.searchType = searchType;
    }

    public static String getSearchType(MainActivity2 activity) {
        return activity.searchType;
    }

    public static VehicleListCursorAdapter getVehicleAdapter(MainActivity2 activity) {
        return activity.vehicleAdapter;
    }

    public static void onNopolUpdated(MainActivity2 activity) {
        activity.refreshSearch();
    }

    public static void clearNopol(MainActivity2 activity) {
        activity.tvNopol.setText("");
    }

    public static void showVehicleDetailFromActivity(MainActivity2 activity, Vehicle vehicle) {
        activity.showVehicleDetail(vehicle);
    }

    public static void showReasonDialog(MainActivity2 activity) {
        activity.showDeleteReasonDialog();
    }

    public static void saveNote(MainActivity2 activity) {
        activity.saveNote();
    }

    public static void startSyncFromActivity(MainActivity2 activity, boolean forceUpdate) {
        activity.startSync(forceUpdate);
    }

    public static void redirectToLogin(MainActivity2 activity) {
        activity.openLogin();
    }

    public static Handler getHandler(MainActivity2 activity) {
        return activity.handler;
    }
}
