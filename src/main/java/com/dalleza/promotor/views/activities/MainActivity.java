/*
 * Runs the vehicle search screen. Each on-screen key press edits the query in tvNopol and calls
 * refreshSearch, which either empties the result list or starts a MainSearchThread that fills the
 * shared vehicles list behind the RecyclerView adapter. Picking a result calls showVehicleDetail,
 * which copies the unit for later deletion, loads its stored note and asks the server for more
 * detail. onCreate sends logged-out or inactive users to login, and onResume checks the
 * failed-auth counter and the phone-state permission; granting the permission starts the auth and
 * new-data requests. Sync results arrive as sticky EventBus events while the activity is between
 * onStart and onStop.
 */
package com.dalleza.promotor.views.activities;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.answers.CustomEvent;

import promotor.app.AppConstants;
import promotor.app.Session;
import app.database.DatabaseHelper;
import app.sync.model.SyncResult;
import promotor.network.ApiService;
import app.util.AppLog;
import app.util.AppUtils;
import app.util.SharedPrefs;
import app.util.ThemeHelper;
import app.ui.listeners.MainPermissionRetryClickListener;
import app.ui.listeners.MainUnitCallback;
import app.ui.listeners.MainSpinnerItemSelectedListener;
import app.ui.listeners.MainVehicleSelectListener;
import app.ui.listeners.MainUnitDetailCallback;
import app.ui.listeners.MainSearchThread;
import app.ui.listeners.MainClickListener;
import app.ui.listeners.SyncStatusCallback;
import app.ui.listeners.AuthCheckCallback;
import app.ui.listeners.ThemeColorClickListener;
import app.ui.listeners.MainPrivacyPolicyClickListener;
import app.ui.listeners.UpdateDataDialogListener;
import app.ui.listeners.DataCountThread;
import app.ui.listeners.DeleteReasonClickListener;
import app.ui.listeners.DismissInfoDialogListener;
import app.ui.listeners.DismissMessageListener;
import app.ui.listeners.MainActivitySaveNoteClickListener;
import app.ui.listeners.MainActivityActionClickListener;
import app.ui.listeners.MainActivityLongClickListener;
import app.ui.listeners.DrawerToggleListener;
import app.ui.listeners.UpdateAppClickListener;
import app.ui.listeners.RemoteConfigActivity;

import com.dalleza.promotor.R;
import com.dalleza.promotor.db.models.User;
import com.dalleza.promotor.models.Vehicle;
import com.dalleza.promotor.services.DataSyncService;
import com.dalleza.promotor.views.adapters.VehicleListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

/**
 * Nearly all state here is public, and static accessors sit at the end of the class, so the
 * listener and thread objects built with this activity can read and change it. The activity also
 * answers drawer item selections itself through onNavigationItemSelected.
 */
@SuppressWarnings({"unused", "SpellCheckingInspection"})
public class MainActivity extends RemoteConfigActivity implements NavigationView.OnNavigationItemSelectedListener {
    public View.OnClickListener cardClickListener = new MainClickListener(this);
    // One instance serves all eight theme color cards; onCreate attaches it to each card, so it
    // has to tell the cards apart by the view it receives.
    public View.OnClickListener colorClickListener = new ThemeColorClickListener(this);

    ///////////////////////////////////////////

    @SuppressWarnings("ConstantConditions")
    @OnClick(R.id.imCloseSync)
    public void onCloseFabSyncClick() {
        // Only hides the sync prompt panel; no sync is started from here.
        relFabSync.setVisibility(View.GONE);
    }

    @SuppressWarnings("ConstantConditions")
    @OnClick(R.id.fab)
    public void onFabSyncClick() {
        // syncData starts the service only when it is not already running, and the prompt panel is
        // hidden in both cases.
        syncData();
        relFabSync.setVisibility(View.GONE);
    }

    @SuppressWarnings("ConstantConditions")
    @OnClick(R.id.textView9)
    public void onInfoLengkapClick() {
        // ACTION_VIEW with a web address lets the system choose a browser to show the privacy
        // page.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("http://kendara.example/privpol.html"));
        startActivity(i);
    }

    // Hides the color picker panel without changing the stored theme.
    @SuppressWarnings("ConstantConditions")
    @OnClick(R.id.imCloseColor)
    public void onCloseColorClick() { relColorPicker.setVisibility(View.GONE); }

    @SuppressWarnings("ConstantConditions")
    @OnClick(R.id.btnRetryCheckAuth)
    public void onRetryCheckAuthClick() {
        // Swaps the failure panel for the progress panel before retrying. checkPermission leads
        // back to loadUserInfo and a new auth request only once the phone-state permission is
        // held.
        showViews(relProgressCheckAuth);
        hideViews(relGagalCheckAuth);
        checkPermission();
    }

    ///////////////////////////////////////////////////////

    @SuppressWarnings("ConstantConditions")
    @OnClick(R.id.imShareUnit)
    public void onShareUnitClick() {
        // currentVehicle is set while a detail panel is open and is nulled by closeDetailDialog,
        // so sharing does nothing once the panel has closed.
        if(currentVehicle == null) return;
        shareUnit();
    }

    /**
     * Generate a shareable text using formatted vehicle info on the detail dialog
     * @return String includes nopol, model unit, nomor rangka, nomor mesin, leasing, atas nama and overdue if available.
     */
    public final String buildShareText() {
        // Returns null when no unit is open, and shareUnit turns that null into a snackbar. The
        // other fields go in by plain concatenation, so a null getter value appears as the text
        // "null". For example, a year value of "3" adds the line "Overdue: 3".
        if(currentVehicle == null) return null;
        String text = "Nopol: " + currentVehicle.getNopol() + "\n";
        text += "Model Unit: " + currentVehicle.getModel() + "\n";
        text += "Nomor Rangka: " + currentVehicle.getNomorRangka() + "\n";
        text += "Nomor Mesin: " + currentVehicle.getNomorMesin() + "\n";
        text += "Leasing: " + currentVehicle.getCompany() + "\n";
        text += "Atas Nama: " + currentVehicle.getNamaPenghutang() + "\n";
        if(currentVehicle.getYear() != null) text += "Overdue: " + currentVehicle.getYear() + "\n"; // Add OVD info if available
        text += "\nDikirim melalui Aplikasi Kendara Motor. -> https://kendara.example/app";
        return text;
    }

    // Wraps the text in an ACTION_SEND intent of type text/plain and shows a chooser titled "Kirim
    // Melalui", so the user picks the target app each time.
    public final void shareUnit() {
        String text = buildShareText();
        if(text == null) {
            Snackbar.make(rootRel, "Gagal membaca informasi detail unit.", Snackbar.LENGTH_SHORT).show();
            return;
        }
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Info Unit Kendara");
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(sendIntent, "Kirim Melalui"));
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    //@formatter:off
    @BindView(R.id.relInfod)            public RelativeLayout relInfod;
    // ButterKnife.bind in onCreate fills all of these fields. It runs before the session check, so
    // the views are bound even on the early return for logged-out users.
    @BindView(R.id.relInfo)             public RelativeLayout relInfo;
    @BindView(R.id.relativeLayout)      public RelativeLayout relativeLayout;
    @BindView(R.id.imHideKeyboard)      public ImageView imHideKeyboard;
    @BindView(R.id.imShowHideKeyboard)  public ImageView imShowHideKeyboard;
    @BindView(R.id.relativeLayout5)     public RelativeLayout relativeLayout5;
    @BindView(R.id.relDetailDialog)     public RelativeLayout relDetailDialog;
    @BindView(R.id.imCloseDialog)       public ImageView imCloseDialog;
    @BindView(R.id.tvHapusDrPencarian)  public TextView tvHapusDrPencarian;
    @BindView(R.id.tvMessage)           public TextView tvMessage;
    @BindView(R.id.relDate)             public RelativeLayout relDate;
    @BindView(R.id.tvNopolDialog)       public TextView tvNopolDialog;
    // The field name differs from its layout id; the view is bound from R.id.tvDate.
    @BindView(R.id.tvDate)              public TextView tvDateDialog;
    @BindView(R.id.tvMyData)              public TextView tvMyData;
    @BindView(R.id.nav_r4)              public ImageView nav_r4;
    @BindView(R.id.linNumpad)           public LinearLayout linNumpad;
    @BindView(R.id.linNumpad_2)         public LinearLayout linNumpad_2;
    @BindView(R.id.del)         public ImageView del;
    @BindView(R.id.del_2)         public ImageView del_2;
    // Bound from the ids relTopBigNumpad and relTopBigNumpad2Rows; updateNumpadLayout shows or
    // hides these two top numpads depending on numpadMode.
    @BindView(R.id.relTopBigNumpad)     public RelativeLayout relTopNumpad3Rows;
    @BindView(R.id.relTopBigNumpad2Rows)     public RelativeLayout relTopNumpad2Rows;
    @BindView(R.id.tvDataFound)         public TextView tvDataFound;
    @BindView(R.id.tvTotalData)         public TextView tvTotalData;
    @BindView(R.id.tvCekStatus)         public TextView tvCekStatus;
    @BindView(R.id.toolbar)             public Toolbar toolbar;
    @BindView(R.id.appbar)              public AppBarLayout appBar;
    // Bound to the same R.id.fab that onFabSyncClick answers, so tapping this button runs
    // syncData.
    @BindView(R.id.fab)                 public FloatingActionButton fabSync;
    // checkForceAuth locks and unlocks this field. onCreate, onNavigationItemSelected and
    // onBackPressed look up the same drawer again by id into a local variable.
    @BindView(R.id.drawer_layout)       public DrawerLayout drawer;
    @BindView(R.id.nav_view)            public NavigationView navView;
    @BindView(R.id.recyclerview)        public RecyclerView recyclerview;
    @BindView(R.id.relKeyboard)         public RelativeLayout relKeyboard;
    @BindView(R.id.keyLine2)            public LinearLayout keyLine2;
    @BindView(R.id.keyLine3)            public LinearLayout keyLine3;
    @BindView(R.id.keyLine4)            public LinearLayout keyLine4;
    @BindView(R.id.imShowKeyboard)      public ImageView imShowKeyboard;
    @BindView(R.id.relLoading)          public RelativeLayout relLoading;
    @BindView(R.id.imNavicon)           public ImageView imNavicon;
    @BindView(R.id.tvNopol)             public TextView tvNopol;
    @BindView(R.id.etNopol)             public EditText etNopol;
    @BindView(R.id.rootRel)             public RelativeLayout rootRel;
    @BindView(R.id.relPermission)           public RelativeLayout relPermission;
    @BindView(R.id.btnRePermission)             public Button btnRePermission;
    @BindView(R.id.spinner)             public Spinner spinner;
    // Panel that holds the sync prompt; both the close icon and the sync button hide it.
    @BindView(R.id.relFabSync)                public RelativeLayout relFabSync;
    @BindView(R.id.imCloseSync)               public ImageView imCloseSync;
    @BindView(R.id.crdSync)                     public CardView crdSync;
    @BindView(R.id.textSync)                     public TextView textSync;
    @BindView(R.id.textExpired)             public TextView textExpired;
    // Expiry warning panel. onCreate shows it within 100 days of expiry, and onResume shows it
    // within 3 days and hides it otherwise.
    @BindView(R.id.relFabExpired)             public RelativeLayout relFabExpired;
    @BindView(R.id.crdExpired)                     public CardView crdExpired;
    @BindView(R.id.relExpiredAppVersion)      public RelativeLayout relExpiredAppVersion;

    @BindView(R.id.imCloseInfo)             public ImageView imCloseInfo;
    @BindView(R.id.relInfoDialog)           public RelativeLayout relInfoDialog;

    // relForceCheckAuth and relGagalCheckAuth are shown together by checkForceAuth once 50 failed
    // auth checks are stored. The retry button then swaps relGagalCheckAuth for
    // relProgressCheckAuth.
    @BindView(R.id.relForceCheckAuth)           public RelativeLayout relForceCheckAuth;
    @BindView(R.id.relGagalCheckAuth)           public RelativeLayout relGagalCheckAuth;
    @BindView(R.id.relProgressCheckAuth)           public RelativeLayout relProgressCheckAuth;
    @BindView(R.id.btnRetryCheckAuth)           public Button btnRetryCheckAuth;

    @BindView(R.id.btnUpdateApp)        public Button btnUpdateApp;

    @BindView(R.id.tvMessageTitle)      public TextView tvMessageTitle;
    @BindView(R.id.imCloseMessage)      public ImageView imCloseMessage;
    @BindView(R.id.relMessage)          public RelativeLayout relMessage;
    @BindView(R.id.relCloseColor)               public RelativeLayout relCloseColor;
    // Made visible by showColorPicker from the drawer theme item and hidden by onCloseColorClick.
    @BindView(R.id.relColorPicker)               public RelativeLayout relColorPicker;
    @BindView(R.id.cardBlue)                      public CardView cardBlue;
    @BindView(R.id.cardPurple)                      public CardView cardPurple;
    @BindView(R.id.cardGreen)                      public CardView cardGreen;
    @BindView(R.id.cardOrange)                      public CardView cardOrange;
    @BindView(R.id.cardRed)                      public CardView cardRed;
    @BindView(R.id.cardPink)                      public CardView cardPink;
    @BindView(R.id.cardYellow)                      public CardView cardYellow;
    @BindView(R.id.cardBlack)                      public CardView cardBlack;
    @BindView(R.id.tvNamaPemilikDialog)     public TextView tvNamaPemilikDialog;
    @BindView(R.id.tvSisaHutangDialog)      public TextView tvSisaHutangDialog;
    @BindView(R.id.tvSimpanCatatan)         public TextView tvSimpanCatatan;
    @BindView(R.id.tvModelTahunWarnaDialog) public TextView tvModelTahunWarnaDialog;
    @BindView(R.id.tvLeasingCabangDialog)   public TextView tvLeasingCabangDialog;
    @BindView(R.id.tvNomorRangkaDialog)     public TextView tvNomorRangkaDialog;
    @BindView(R.id.tvNomorMesinDialog)      public TextView tvNomorMesinDialog;
    @BindView(R.id.tvOvd)                   public TextView tvOvd;
    // showVehicleDetail hides this delete action for units the user added and shows it for the
    // rest.
    @BindView(R.id.relDeleteVehicle)        public RelativeLayout relDeleteVehicle;
    // Bound from the id tvNote. It holds the note for the open unit, which saveNote stores under
    // "note_" plus the plate.
    @BindView(R.id.tvNote)                  public EditText etNote;
    //@formatter:on

    public Handler handler = new Handler();

    ///////////////////////////////

    public int retryCount = 0;
    // A cancelled java.util.Timer cannot take new tasks, so startSearch replaces it after
    // cancelling. refreshSearch only cancels it on an empty query, which is harmless because the
    // next startSearch cancels again and then replaces it.
    public Timer timer = new Timer();
    public final long debounceDelay = 100;

    //////////////////////////////

    public boolean dataLoaded = false;
    // Set when the phone-state request is denied with "don't ask again": the system would deny at
    // once, so checkPermission keeps the overlay without asking until its button is tapped.
    public boolean permissionRefused = false;

    public TextView navHeaderText;
    public TextView warningText;
    public TextView usernameText;
    public TextView versionText;
    public TextView activeUntilText;
    public TextView newDataAvailableText;
    public ProgressBar syncProgressBar;
    public TextView syncProgressText;
    // Starts true to match the expanded keyboard panel in the layout. showKeyboardPanel and
    // hideKeyboardPanel use it as a guard, so a second call in the same direction does nothing.
    public boolean keyboardVisible = true;

    // Filled near the end of showVehicleDetail and nulled by closeDetailDialog; buildShareText
    // reads it.
    public Vehicle currentVehicle;

    // Local key-value store for the per-unit notes
    public ext.helper.files.KeyValueStore noteStore;

    //////////////////////////////

    public String currentNopol;

    ///////////////////////////////

    public List<Vehicle> vehicles = new ArrayList<>();
    // setupRecycler builds this adapter over the vehicles list. refreshSearch clears that same
    // list object and then notifies the adapter.
    public VehicleListAdapter adapter;
    // showVehicleDetail copies field by field, so a Vehicle attribute that is not copied there is
    // missing from the archived copy.
    public Vehicle selectedVehicleCopy; // Copy the vehicle that currently selected, to delete later when user confirm deletion


    // Starts at "Nopol", the first spinner entry; listeners read it through getSearchType.
    public String searchType = "Nopol";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, which looks up every @BindView id in it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // A missing, inactive or logged-out user ends setup here. dataLoaded is set to true so
        // that onResume skips the permission, auth and data requests while login opens.
        if (Session.getInstance().getUser() == null || !Session.getInstance().getUser().isActive() || !Session.getInstance().getUser().isLoggedIn()) {
            // openLogin reads the session user to choose its message, so it has to run before
            // logout clears that user.
            openLogin();
            Session.getInstance().logout();
            Session.getInstance().clearVehicleData(this);
            ThemeHelper.resetTheme(this);
            dataLoaded = true;
            return;
        }

        // Created only after the session check passes; showVehicleDetail and saveNote both depend
        // on it.
        noteStore = new ext.helper.files.KeyValueStore(this);
        // This local variable shadows the bound drawer field but refers to the same view;
        // DrawerToggleListener receives this reference.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        // The header views sit inside the navigation header, which ButterKnife does not bind here,
        // so they are looked up from header 0 by id.
        newDataAvailableText = (TextView) navView.getHeaderView(0).findViewById(R.id.tvNewDataAvailable);

        syncProgressBar = (ProgressBar) navView.getHeaderView(0).findViewById(R.id.progressBar2);
        syncProgressText = (TextView) navView.getHeaderView(0).findViewById(R.id.tvSyncProgress);
        warningText = (TextView) navView.getHeaderView(0).findViewById(R.id.tvWarning);
        navHeaderText = (TextView) navView.getHeaderView(0).findViewById(R.id.tvNavHeaderText);
        usernameText = (TextView) navView.getHeaderView(0).findViewById(R.id.tvUsername);
        versionText = (TextView) navView.getHeaderView(0).findViewById(R.id.tvVersi);
        activeUntilText = (TextView) navView.getHeaderView(0).findViewById(R.id.tvMasaAktif);

        ////////////////////// GET APP VERSION FROM BUILD //////////////////////////////
        try {
            // The version name comes from the package manager; if the lookup fails, the stack
            // trace is printed and the version text stays as the layout left it.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            versionText.setText(version);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        //////////////////////////////////////////////////////////////////////////////////

        User user = Session.getInstance().getUser();
        if (user == null) return;

        String exp = user.getExpiredDate();
        if (exp != null) {
            Date expireDate = AppUtils.parseDate(exp);
            if (expireDate != null) {
                Date today = new Date();
                // daysBetween truncates toward zero, and the +1 raises the result by one. Expiry
                // 36 hours ahead gives 1 day, so daysLeft is 2. Expiry 10 hours in the past gives
                // 0, so daysLeft is 1.
                long daysLeft = daysBetween(today, expireDate, TimeUnit.DAYS) + 1; // Add 1 for correction

                AppLog.log("Expired in " + daysLeft + "days");

                // This uses a 100-day threshold. When onResume then runs its own check with
                // dataLoaded still false, its 3-day rule decides relFabExpired again, so between 4
                // and 100 days only activeUntilText stays visible.
                if (daysLeft <= 100) {
                    activeUntilText.setText("Masa aktif berakhir " + daysLeft + " hari lagi");
                    activeUntilText.setVisibility(View.VISIBLE);

                    // Show Warning Expired FAB
                    textExpired.setText("Masa aktif berakhir " + daysLeft + " hari lagi");
                    relFabExpired.setVisibility(View.VISIBLE);
                    AppUtils.animateView(crdExpired, 500L, true);

                } else {
                    relFabExpired.setVisibility(View.GONE);
                }
            }
        }

        // This is the same view as the bound navView field.
        NavigationView view = (NavigationView) findViewById(R.id.nav_view);
        view.setNavigationItemSelectedListener(this);

        // Each of these listener objects is handed this activity and works on its public fields.
        relInfod.setOnClickListener(new MainPrivacyPolicyClickListener(this));
        imCloseInfo.setOnClickListener(new DismissInfoDialogListener(this));
        imCloseMessage.setOnClickListener(new DismissMessageListener(this));
        tvSimpanCatatan.setOnClickListener(new MainActivitySaveNoteClickListener(this));

        relDeleteVehicle.setOnClickListener(new MainActivityActionClickListener(this));
        // The same kind of long-press listener is attached to both delete keys, del and del_2.
        del_2.setOnLongClickListener(new MainActivityLongClickListener(this));
        del.setOnLongClickListener(new MainActivityLongClickListener(this));

        view.setItemIconTintList(null); // to set icon in navigation drawer un-tinted

        // The nav icon opens or closes the drawer through the local drawer reference.
        imNavicon.setOnClickListener(new DrawerToggleListener(this, drawer));

        btnUpdateApp.setOnClickListener(new UpdateAppClickListener(this));
        btnRePermission.setOnClickListener(new MainPermissionRetryClickListener(this));

        // Reads the launch intent extras into the message panel; this needs the bound views, so it
        // must follow ButterKnife.bind.
        handleIntentMessage();
        initViews();
        setupRecycler();
        setupSpinner();

        // Log each entry of the string table
        for(String table : AppConstants.stringTable) AppLog.log(d.a.a.a_2.a(table));

        // The eight color cards share colorClickListener, which tells them apart by the clicked
        // view.
        cardBlue.setOnClickListener(colorClickListener);
        cardPurple.setOnClickListener(colorClickListener);
        cardGreen.setOnClickListener(colorClickListener);
        cardOrange.setOnClickListener(colorClickListener);
        cardPink.setOnClickListener(colorClickListener);
        cardRed.setOnClickListener(colorClickListener);
        cardYellow.setOnClickListener(colorClickListener);
        cardBlack.setOnClickListener(colorClickListener);

        // numpadMode starts at 2, so the first layout shows the three-row top numpad. The card and
        // status bar colors are then applied from the stored theme.
        updateNumpadLayout();
        applyCardColor();
        applyStatusBarColor();
    }

    public final void setupRecycler() {
        // The adapter is built over the vehicles field itself, and MainVehicleSelectListener
        // receives the clicks on its items.
        adapter = new VehicleListAdapter(this, vehicles);
        adapter.setListener(new MainVehicleSelectListener(this));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
    }

    // The order of entries fixes the positions the selection listener receives: 0 is Nopol, 1 is
    // Noka and 2 is Nosin.
    public final void setupSpinner() {
        List<String> categories = new ArrayList<String>();
        categories.add("Nopol");
        categories.add("Noka");
        categories.add("Nosin");

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories);

        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        spinner.setAdapter(dataAdapter);

        // Changing the selection is handled by MainSpinnerItemSelectedListener, which is given
        // this activity.
        spinner.setOnItemSelectedListener(new MainSpinnerItemSelectedListener(this));
    }

    public final void initViews() { }

    // Navigation Drawer Menu Item Actions & Handlers
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Drawer items are dispatched by id. An id not listed here does nothing, but the drawer
        // still closes and the selection is still reported as handled.
        int id = item.getItemId();
        if(id == R.id.nav_sync) { syncData(); }
        else if (id == R.id.nav_about) { openInfo(); }
        else if (id == R.id.nav_add_data) { openAddData(); }
        else if (id == R.id.nav_imported_data) { openImportedData(); }
        else if (id == R.id.nav_deleted_data) { openDeletedVehicles(); }
        else if (id == R.id.nav_daftar_leasing) { openLeasingList(); }
        else if (id == R.id.nav_theme) { showColorPicker(); }
        else if (id == R.id.nav_peraturan) { openPrivacyPolicy(); }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    // These openers start their screens on top of this activity with no extras and no request
    // code.
    public final void openAddData() { startActivity(new Intent(this, AddDataActivity.class)); }
    public final void openDeletedVehicles() { startActivity(new Intent(this, DeletedVehiclesActivity.class)); }
    public final void openImportedData() { startActivity(new Intent(this, ImportedDataListActivity.class)); }
    public final void openLeasingList() { startActivity(new Intent(this, DataSummaryAcitivty.class)); }
    public final void openInfo() { startActivity(new Intent(this, InfoActivity.class)); }
    // NEW_TASK together with CLEAR_TASK empties the task, so pressing back on the login screen
    // cannot return here.
    public final void openLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // msg stays null unless a user exists and is inactive; the "msg" key is put into the
        // bundle even when it is null.
        String msg = null;
        User user = Session.getInstance().getUser();
        if(user != null && !user.isActive()) {
            msg = "Akun anda saat ini sedang tidak aktif. Aktifkan kembali user anda dengan melakukan pembayaran. Klik untuk info lebih lanjut.";
        }

        Bundle b = new Bundle();
        b.putString("msg", msg);
        intent.putExtras(b);
        startActivity(intent);
    }
    public final void openPrivacyPolicy() { startActivity(new Intent(this, PrivpolActivity.class)); }
    // The "selectable" flag is passed to MemberActivity. Request code 32 is what onActivityResult
    // matches to send an SMS to the chosen member.
    public final void openMemberPicker() {
        Intent intent = new Intent(this, MemberActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("selectable", true);
        intent.putExtras(bundle);
        startActivityForResult(intent, 32);
    }
    ////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onStart() {
        // Registering in onStart and unregistering in onStop keeps events limited to the visible
        // activity. A sticky SyncResult posted while the activity was stopped is delivered when it
        // registers again.
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, before and regardless of dataLoaded, so the forced-auth overlay
        // follows the stored failure count.
        checkForceAuth();

        // This block runs only while dataLoaded is false; the logged-out path in onCreate sets it
        // to true.
        if(!dataLoaded) {

            // Check permission on Resume

            checkPermission();

            User user = Session.getInstance().getUser();
            if (user == null) return;

            String exp = user.getExpiredDate();
            if (exp != null) {
                Date expireDate = AppUtils.parseDate(exp);

                if (expireDate != null) {

                    Date today = new Date();
                    long daysLeft = daysBetween(today, expireDate, TimeUnit.DAYS) + 1; // Add 1 for correction

                    AppLog.log("Expired in " + daysLeft + "days");

                    // Within 3 days the warning and the panel show. Above that, both warningText
                    // and the panel are hidden, which also undoes the 100-day panel that onCreate
                    // showed.
                    if (daysLeft <= 3) {

                        warningText.setText("Masa aktif berakhir " + daysLeft + " hari lagi");

                        // Show Warning Expired FAB
                        textExpired.setText("Masa aktif berakhir " + daysLeft + " hari lagi");
                        relFabExpired.setVisibility(View.VISIBLE);
                        AppUtils.animateView(crdExpired, 500L, true);

                    } else {
                        warningText.setVisibility(View.GONE);
                        relFabExpired.setVisibility(View.GONE);
                    }
                }
            }

            // The data count is refreshed on each resume that passes the dataLoaded check.
            refreshDataCount();

            // Show / Hide sync notification widget
            if(AppUtils.isServiceRunning(this, DataSyncService.class)) {
                syncProgressText.setVisibility(View.VISIBLE);
                syncProgressBar.setVisibility(View.VISIBLE);
            } else {
                syncProgressText.setVisibility(View.GONE);
                syncProgressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onStop() {
        // Unregistering happens before super.onStop, mirroring the register call in onStart.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(sticky = true)
    public void onEvent(SyncResult result) {
        // Consume the sticky event so it is handled only once
        EventBus.getDefault().removeStickyEvent(result);

        // On success the "new data available" label is hidden. On failure, code 202 opens the
        // update dialog; otherwise a non-blank server message is shown, or a default message if it
        // is blank.
        if(result.success) {
            Toast.makeText(this, "Update data berhasil.", Toast.LENGTH_LONG).show();
            newDataAvailableText.setVisibility(View.GONE);
        } else {

            if(!result.success && result.code == 202) {
                AppUtils.showUpdateDialog(this, null, result.message, new UpdateDataDialogListener(this));
            }
            else if(result.message != null && !result.message.trim().equals("")) {
                AppUtils.showAlert(this, null, result.message);
            } else {
                AppUtils.showAlert(this, null, "Maaf. update data gagal. Silahkan coba lagi nanti.");
            }
        }
        // Both outcomes end here: the progress views are hidden, and the count and current search
        // are refreshed so the list reflects the synced data.
        syncProgressText.setVisibility(View.GONE);
        syncProgressBar.setVisibility(View.GONE);
        refreshDataCount();
        refreshSearch();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The id is read and not used; every menu item goes to the default handling.
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        //collapse navigation drawer first, if visible
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back is handled in a fixed order: an open drawer closes first. A visible message panel
        // swallows back with no effect, then the info dialog and the detail panel each close. The
        // keyboard panel collapses next, and only then does the activity finish.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
            return;
        }

        /////////////

        if(relMessage.getVisibility() == View.VISIBLE) return;

        if(relInfoDialog.getVisibility() == View.VISIBLE) {
            relInfoDialog.setVisibility(View.GONE);
            return;
        }

        ///

        if(relDetailDialog.getVisibility() == View.VISIBLE) {
            closeDetailDialog();
            return;
        }

        if(keyboardVisible) {
            hideKeyboardPanel();
            return;
        }

        super.onBackPressed();
    }

    // An empty result means another request is still open; its answer comes later, so nothing is
    // asked here. Any other request code or a denial re-runs checkPermission. That asks again, so
    // the prompt repeats until the user grants it, as the toast there warns; after "don't ask
    // again" it shows only the overlay (see permissionRefused).
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length == 0) return;
        if (requestCode != 999 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Log.e("ID", "MainActivity ditolak");
            // After the first plain denial the rationale check returns true, so permissionRefused
            // stays false and the next checkPermission asks again. After "don't ask again" it
            // returns false, and the flag stops further requests.
            permissionRefused = requestCode == 999 && !shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE);
            checkPermission();
        } else {
            // The grant path runs the same two loads as the granted branch of checkPermission,
            // then hides the permission overlay.
            loadUserInfo();
            loadData();
            relPermission.setVisibility(View.GONE);
        }
    }


    // Shows the progress panel, checks the user again and fills the username. It then enqueues
    // checkAuth with the session token and device identifier, and AuthCheckCallback handles the
    // answer on its own schedule.
    public final void loadUserInfo() {
        showViews(relProgressCheckAuth);
        hideViews(relGagalCheckAuth);
        User user = Session.getInstance().getUser();
        // A user who turned inactive or logged out since onCreate is sent to login, and no request
        // is made.
        if(user == null || ! user.isActive() || ! user.isLoggedIn()) {
            openLogin();
            return;
        }
        usernameText.setText(Session.getInstance().getUser().getUsername());
        AppUtils.createApi().checkAuth(
                Session.getInstance().getToken(),
                AppUtils.getDeviceIdentifier(this)
        ).enqueue(new AuthCheckCallback(this));
    }

    // Asks the server whether data newer than the stored last sync date exists; SyncStatusCallback
    // receives the answer. The same user check as in loadUserInfo runs first.
    public final void loadData() {
        User user = Session.getInstance().getUser();
        if(user == null || ! user.isActive() || ! user.isLoggedIn()) {
            openLogin();
            return;
        }
        AppUtils.createApi().checkNewData(
                Session.getInstance().getToken(),
                AppUtils.getDeviceIdentifier(this),
                ThemeHelper.getLastSyncDate(this)
        ).enqueue(new SyncStatusCallback(this));
    }


    // Runtime permissions exist only from Android M on; below that the permission is granted at
    // install, so the overlay is hidden and loading starts at once.
    public final void checkPermission() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean lacksPhoneStatePermission = checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED;
            if(lacksPhoneStatePermission) {
                relPermission.setVisibility(View.VISIBLE);
                // Once permissionRefused is set, the overlay stays without a toast or request
                // until its button is tapped.
                if(permissionRefused) return;
                Toast.makeText(this, "Anda harus klik \"Izinkan / Allow\" untuk melanjutkan. Anda akan log out jika tidak memilih mengizinkan.", Toast.LENGTH_LONG).show();
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 999);
            } else {
                relPermission.setVisibility(View.GONE);
                loadUserInfo();
                loadData();
            }
        } else {
            relPermission.setVisibility(View.GONE);
            loadUserInfo();
            loadData();
        }
    }


    // 98 is the result code this screen accepts. For request 32 from openMemberPicker, the
    // returned extras have to carry "memberPhone", because getExtras is dereferenced directly.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == 98) {
            switch (requestCode) {
                case 32:
                    String phone = data.getExtras().getString("memberPhone");
                    sendSms(phone);
                    break;

            }
        }
    }

    // The message body is rebuilt from the texts currently shown in the detail panel, not from
    // currentVehicle. It therefore reflects whatever the panel last displayed.
    public final void sendSms(String phoneNumber) {
        Intent smsIntent = new Intent(Intent.ACTION_VIEW);

        smsIntent.setType("vnd.android-dir/mms-sms");
        smsIntent.putExtra("address", phoneNumber);

        String nopol =  tvNopolDialog.getText().toString();
        String model = tvModelTahunWarnaDialog.getText().toString();
        String leasingCabang = tvLeasingCabangDialog.getText().toString();

        // For example, plate "B1234XY", model "VARIO, HITAM" and leasing "ABC - JKT" give three
        // lines: "NOPOL: B1234XY", "MODEL: VARIO, HITAM" and "ABC - JKT".
        String body = "NOPOL: " + nopol + "\n" + "MODEL: " + model + "\n" + leasingCabang;
        smsIntent.putExtra("sms_body", body);

        startActivity(smsIntent);
    }

    // This does not trigger a search; callers follow it with refreshSearch.
    public final void clearNopol() {
        tvNopol.setText("");
    }

    // Does nothing on an empty query; otherwise it drops the last character, so "B12" becomes
    // "B1".
    public final void deleteLastDigit() {
        if(tvNopol.getText().length() == 0) return;
        tvNopol.setText(tvNopol.getText().toString().substring(0, tvNopol.getText().length() - 1));
    }

    // Only the owner name and debt texts are blanked; the other fields are overwritten on the next
    // showVehicleDetail. currentNopol and selectedVehicleCopy are kept, so they still name the
    // last opened unit after closing.
    public final void closeDetailDialog() {
        relDetailDialog.setVisibility(View.GONE);
        tvNamaPemilikDialog.setText("");
        tvSisaHutangDialog.setText("");
        // Reset current numplate when detail dialog closed
        currentVehicle = null;
    }

    // Every call vibrates for 25 ms, so each key press and each sync result gives a buzz.
    public final void refreshSearch() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(25);
        String query = tvNopol.getText().toString();

        // An empty query cancels the pending timer, clears the shared list in place, notifies the
        // adapter and shows a count of "0" without starting a search.
        if(query == null || query.isEmpty()) {
            // Cancel previous searching timer
            if(timer != null) timer.cancel();
            vehicles.clear();
            adapter.notifyDataSetChanged();
            tvDataFound.setText("0");
            return;
        }

        startSearch(query);
    }


    // While the session is in offline mode, searching is refused with a toast, because data is
    // being prepared.
    public final void startSearch(String query) {

        if(Session.getInstance().isOfflineMode()) {
            Toast.makeText(this, "Harap tunggu! Sedang Mempersiapkan Data Baru...", Toast.LENGTH_SHORT).show();
            return;
        }

        // The adapter is notified first, so the list redraws from the current contents before the
        // new search thread starts.
        adapter.notifyDataSetChanged();
        // Cancel previous searching timer
        timer.cancel();
        timer = new Timer();

        // Each call starts a new MainSearchThread with this activity and the query; the thread
        // reaches the list and the adapter through the static accessors.
        MainSearchThread thread = new MainSearchThread(this, query);
        thread.start();
    }

    // If no app can handle the address, ActivityNotFoundException is caught and a toast is shown
    // instead. The toast text refers to the car app, because handleClick uses this method for that
    // app's download page.
    public final void openUrl(String url) {
        try {
            Uri uri = Uri.parse(url);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Anda belum punya aplikasi Kendara Mobil, silahkan install aplikasi dulu", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    // The placeholder text is set first. In offline mode no count thread starts, so the
    // placeholder stays until a later refresh.
    public final void refreshDataCount() {
        navHeaderText.setText("Mempersiapkan data...");

        if(Session.getInstance().isOfflineMode()) return;

        DataCountThread thread = new DataCountThread(this);
        thread.start();
    }


    // Both the plate and the copied unit come from showVehicleDetail; without them nothing is
    // deleted. The local archive runs first, then the search is refreshed so the unit drops from
    // the list, and only then is the deletion sent to the server.
    public final void deleteVehicle(String alasan, String penjelasan) {
        // Delete unit
        if(currentNopol == null) return;
        if(selectedVehicleCopy == null) return;

        DatabaseHelper.getInstance(this).archiveVehicle(selectedVehicleCopy, alasan);
        Toast.makeText(this, "Lihat unit-unit yang telah anda hapus di menu \"Penghapusan\"", Toast.LENGTH_LONG).show();
        refreshSearch();

        // Log the deletion to server
        logDeletion(selectedVehicleCopy, alasan, penjelasan);
    }

    // A null explanation uses logDeletion; any non-null explanation, even an empty one, uses
    // logDeletionWithReason. The 0 argument is the same in both calls.
    public final void logDeletion(Vehicle v, String alasan, String penjelasan) {
        // Like the other API calls here, both variants send the session token and device
        // identifier along with the plate and the reason.
        ApiService api = AppUtils.createApi();
        ((penjelasan != null) ?
                api.logDeletionWithReason(
                        Session.getInstance().getToken(),
                        AppUtils.getDeviceIdentifier(this),
                        v.getNopol(),
                        0,
                        alasan,
                        penjelasan) :
                api.logDeletion(
                        Session.getInstance().getToken(),
                        AppUtils.getDeviceIdentifier(this),
                        v.getNopol(),
                        0,
                        alasan)).enqueue(new MainUnitCallback(this));
    }


    // The plate and a field-by-field copy of the unit are kept for a later deletion, separate from
    // currentVehicle, which closeDetailDialog nulls.
    public final void showVehicleDetail(Vehicle v) {
        currentNopol = v.getNopol(); // Save current nopol, for deleting unit later
        selectedVehicleCopy = new Vehicle(); // Copy selected vehicle to delete later on 'Hapus dari Pencarian' feature
        //Fill the attributes accordingly
        selectedVehicleCopy.setNopol(v.getNopol());
        selectedVehicleCopy.setModel(v.getModel());
        selectedVehicleCopy.setCompany(v.getCompany());
        selectedVehicleCopy.setCabang(v.getCabang());
        selectedVehicleCopy.setNomorMesin(v.getNomorMesin());
        selectedVehicleCopy.setNomorRangka(v.getNomorRangka());
        selectedVehicleCopy.setNamaPenghutang(v.getNamaPenghutang());
        selectedVehicleCopy.setSisaHutang(v.getSisaHutang());
        selectedVehicleCopy.setWarna(v.getWarna());
        selectedVehicleCopy.setYear(v.getYear());
            selectedVehicleCopy.setAddedByUser(v.isAddedByUser());
        // Units the user added cannot be deleted from here; the "my data" label shows instead of
        // the delete action.
        if(selectedVehicleCopy.isAddedByUser()) {
            // Hide Delete Button for user imported data
            relDeleteVehicle.setVisibility(View.GONE);
            tvMyData.setVisibility(View.VISIBLE);
        } else {
            relDeleteVehicle.setVisibility(View.VISIBLE);
            tvMyData.setVisibility(View.GONE);
        }

        // Prepare data to be displayed
        String model = v.getModel();
        String year = null;
        if(v.getYear() != null) {
            year = v.getYear();
        }

        // A non-blank color is appended to the model, so model "VARIO" with color "HITAM" shows
        // "VARIO, HITAM". A blank color leaves the model alone.
        if(v.getWarna() != null && ! v.getWarna().trim().isEmpty()) {
            model += ", " + v.getWarna();
        }

        // Built by plain concatenation, so a missing branch shows as "ABC - null". This same
        // string goes to MainUnitDetailCallback.
        String leasingCabang = v.getCompany() + " - " + v.getCabang();

        String sisaHutang = "-";
        // Zero or negative debt shows "-"; a positive amount is formatted with
        // AppConstants.numberFormat.
        if(v.getSisaHutang() > 0) {
            sisaHutang = AppConstants.numberFormat.format(v.getSisaHutang());
        }
        String norangka = "-";
        if(v.getNomorRangka() != null && ! v.getNomorRangka().trim().isEmpty()) {
            norangka = v.getNomorRangka();
        }
        String nomesin = "-";
        if(v.getNomorMesin() != null && ! v.getNomorMesin().trim().isEmpty()) {
            nomesin = v.getNomorMesin();
        }
        String namaPemilik = "-";
        // Unlike the frame and engine numbers, the owner name is tested without trim, so a name
        // made only of spaces is shown as it is.
        if(v.getNamaPenghutang() != null && ! v.getNamaPenghutang().isEmpty()) {
            namaPemilik = v.getNamaPenghutang();
        }

        // Display the data into the dialog
        tvNopolDialog.setText(v.getNopol());
        tvModelTahunWarnaDialog.setText(model);
        tvLeasingCabangDialog.setText(leasingCabang);
        tvNomorRangkaDialog.setText(norangka);
        tvNomorMesinDialog.setText(nomesin);
        tvNamaPemilikDialog.setText(namaPemilik);
        tvSisaHutangDialog.setText(sisaHutang) ;

        // currentVehicle is set only after all texts are filled; sharing reads it from here on.
        currentVehicle = v;

        // Notes are stored under "note_" plus the plate. The null default empties the field for a
        // unit with no note, so the previous unit's note does not carry over.
        String nota = noteStore.get("note_" + currentNopol, null);
        etNote.setText(nota);

        // tvOvd shows the year value as it is, or an empty text when there is none.
        if(year != null) {
            tvOvd.setText("" + year);
        } else {
            tvOvd.setText("");
        }

        // The panel is shown before the request, so the local data appears at once. Any exception
        // while building or enqueuing the detail request is only printed.
        relDetailDialog.setVisibility(View.VISIBLE);
        try {
            AppUtils.createApi().getUnitDetail(Session.getInstance().getToken(), AppUtils.getDeviceIdentifier(this), v.getNopol())
                    .enqueue(new MainUnitDetailCallback(this, leasingCabang));
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    // A new dialog is built on each call. One DeleteReasonClickListener handles all six views and
    // receives the other-reason layout, the explanation field and the dialog itself.
    public final void showDeleteReasonDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.alasan_dialog);
        dialog.setTitle(null);
        TextView tvLepasLancar = (TextView) dialog.findViewById(R.id.tvLepasLancar);
        TextView tvKetarik = (TextView) dialog.findViewById(R.id.tvKetarik);
        TextView tvLelang = (TextView) dialog.findViewById(R.id.tvLelang);
        TextView tvLainLain = (TextView) dialog.findViewById(R.id.tvLainLain);
        RelativeLayout relLainLain = (RelativeLayout) dialog.findViewById(R.id.relLainLain);
        EditText etPenjelasan = (EditText) dialog.findViewById(R.id.etPenjelasan);
        TextView tvLanjutLainLain = (TextView) dialog.findViewById(R.id.tvLanjutLainLain);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tvCancel);

        // One listener handles every reason option of the dialog
        DeleteReasonClickListener listener = new DeleteReasonClickListener(this, relLainLain, etPenjelasan, dialog);
        tvLepasLancar.setOnClickListener(listener);
        tvKetarik.setOnClickListener(listener);
        tvLelang.setOnClickListener(listener);
        tvCancel.setOnClickListener(listener);
        tvLainLain.setOnClickListener(listener);
        tvLanjutLainLain.setOnClickListener(listener);
        dialog.show();
    }

    @SuppressWarnings("RedundantCast")
    public final void startSync(boolean forceUpdate) {
        syncProgressText.setVisibility(View.VISIBLE);
        syncProgressBar.setVisibility(View.VISIBLE);
        Intent i = new Intent(this, DataSyncService.class);
        Bundle b = new Bundle();
        b.putBoolean("forceUpdate", forceUpdate);
        i.putExtras(b);
        // From Android O on, a background app has to start the service as a foreground service,
        // and that service must then call startForeground soon or the system stops it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            android.support.v4.content.ContextCompat.startForegroundService(this, i);
        } else {
            startService(i);
        }
    }


    // With no open plate nothing is saved. An empty note deletes the stored key; a non-empty one
    // is stored locally and also sent with the user id and device identifier. The toast appears in
    // both cases.
    public final void saveNote() {
        if(currentNopol == null) return;
        if(AppUtils.isEmpty(etNote)) {
            noteStore.remove("note_" + currentNopol);
        } else {
            noteStore.put("note_" + currentNopol, etNote.getText().toString());
            AppUtils.sendRequest(currentNopol, etNote.getText().toString(), Session.getInstance().getUser().getId(), AppUtils.getDeviceIdentifier(this));
        }

        Toast.makeText(this, "Note disimpan", Toast.LENGTH_SHORT).show();
    }

    // Starting the service only when it is not running avoids a second sync run. The same toast is
    // shown either way.
    public final void syncData() {
        if(! AppUtils.isServiceRunning(this, DataSyncService.class)) {
            startSync(false);
            Toast.makeText(this, "Pembaruan data sedang berjalan. Ikuti perkembangannya di notifikasi statusbar. Pencarian tetap bisa dilakukan selama proses pembaruan data.", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "Pembaruan data sedang berjalan. Ikuti perkembangannya di notifikasi statusbar. Pencarian tetap bisa dilakukan selama proses pembaruan data.", Toast.LENGTH_LONG).show();

        }
    }


    // Values run from 0 to 3. handleClick cycles 2, 3, 0, 1 and back to 2, and updateNumpadLayout
    // turns each value into a set of visible panels.
    public int numpadMode = 2;

    // Cases 0 and 2 set every view they touch. Cases 1 and 3 change only some views and leave the
    // rest as the previous mode set them. The screen for modes 1 and 3 therefore relies on the
    // cycle order, for example mode 3 inheriting mode 2's hidden numpads.
    public final void updateNumpadLayout() {
        switch (numpadMode) {
            case 0:
                hideNumpad2();
                hideTopNumpad2Rows();
                hideTopNumpad3Rows();
                hideNumpad();
                hideDelButton();
                // Mode 0 first hides the numpad and the delete key, then shows them, so both end
                // up visible.
                showNumpad();
                showDelButton();
                break;
            case 1:
                showNumpad2();
                hideTopNumpad2Rows();
                hideTopNumpad3Rows();
                hideNumpad();
                break;
            case 3:
                showTopNumpad3Rows();
                break;

            // Default mode
            case 2:
                hideNumpad2();
                hideTopNumpad2Rows();
                showTopNumpad3Rows();
                hideNumpad();
                hideDelButton();
                break;
        }
    }

    public void goToAppMobil(View view) {
        // Opens the car app, as nav_r4 does. When no launch intent is found, its download page
        // opens in the browser instead.
        Intent intent = getPackageManager().getLaunchIntentForPackage("com.primatel.matel.r4");
        if(intent == null) {
            // Not installed: open the download page instead
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://kendara.example/download.html"));
        }
        // The flag is added whether the intent launches the app or opens its download page in a
        // browser.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    // Dispatches clicks by view id. Each digit has four key variants from the different numpads,
    // and every letter or digit key appends its character and re-runs the search.
    public void handleClick(View view) {
        switch (view.getId()) {
            case R.id.nav_r4:
                // If the other app cannot be launched, a toast is shown and its download page
                // opens through openUrl.
                boolean isR4Installed = openOtherApp(this, "com.primatel.matel.r4");
                if(isR4Installed){
                    Toast.makeText(this, "Anda Masuk aplikasi Kendara Mobil", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(this, "Anda Belum Punya Aplikasi Kendara Mobil", Toast.LENGTH_SHORT).show();
                    openUrl("https://kendara.example/download.html" );
                }
                break;
            case R.id.clear_2:
            case R.id.imClear:
            case R.id.tv_del:
                // The three clear keys empty the query, and refreshSearch then clears the result
                // list.
                clearNopol();
                refreshSearch();
                break;
            case R.id.imCloseDialog:
                closeDetailDialog();
                break;
            case R.id.tvToTeam:
                openMemberPicker();
                break;
            case R.id.tvNopol:
            case R.id.linShowKeyboard:
            case R.id.imShowKeyboard:
                showKeyboardPanel();
                break;
            case R.id.imHideKeyboard:
            // Each tap moves to the next numpad mode, wrapping from 3 to 0, and re-expands the
            // keyboard panel in case it was collapsed.
            case R.id.clear:
                // Cycle through the numpad layouts
                numpadMode++;
                if(numpadMode > 3) numpadMode = 0;
                updateNumpadLayout();
                showKeyboardPanel();
                break;
            case R.id.a0:
            case R.id.a0_3:
            case R.id.a0_3b:
            case R.id.a0_4:
                    tvNopol.append("0");
                    refreshSearch();
                break;
            case R.id.a0_2:
                tvNopol.append("0");
                refreshSearch();
                break;
            case R.id.a1_2:
                tvNopol.append("1");
                refreshSearch();
                break;
            case R.id.a1_3:
            case R.id.a1:
            case R.id.a1_4:
                tvNopol.append("1");
                refreshSearch();
                break;
            case R.id.a2_3:
            case R.id.a2:
            case R.id.a2_4:
                tvNopol.append("2");
                refreshSearch();
                break;
            case R.id.a2_2:
                tvNopol.append("2");
                refreshSearch();
                break;
            case R.id.a3_3:
            case R.id.a3:
            case R.id.a3_4:
                tvNopol.append("3");
                refreshSearch();
                break;
            case R.id.a3_2:
                tvNopol.append("3");
                refreshSearch();
                break;
            case R.id.a4_3:
            case R.id.a4:
            case R.id.a4_4:
                tvNopol.append("4");
                refreshSearch();
                break;
            case R.id.a4_2:
                tvNopol.append("4");
                refreshSearch();
                break;
            case R.id.a5_3:
            case R.id.a5:
            case R.id.a5_4:
                tvNopol.append("5");
                refreshSearch();
                break;
            case R.id.a5_2:
                tvNopol.append("5");
                refreshSearch();
                break;
            case R.id.a6_3:
            case R.id.a6:
            case R.id.a6_4:
                tvNopol.append("6");
                refreshSearch();
                break;
            case R.id.a6_2:
                tvNopol.append("6");
                refreshSearch();
                break;
            case R.id.a7_3:
            case R.id.a7:
            case R.id.a7_4:
                tvNopol.append("7");
                refreshSearch();
                break;
            case R.id.a7_2:
                tvNopol.append("7");
                refreshSearch();
                break;
            case R.id.a8_3:
            case R.id.a8:
            case R.id.a8_4:
                tvNopol.append("8");
                refreshSearch();
                break;
            case R.id.a8_2:
                tvNopol.append("8");
                refreshSearch();
                break;
            case R.id.a9_3:
            case R.id.a9:
            case R.id.a9_4:
                tvNopol.append("9");
                refreshSearch();
                break;
            case R.id.a9_2:
                tvNopol.append("9");
                refreshSearch();
                break;
            case R.id.A:
                tvNopol.append("A");
                refreshSearch();
                break;
            case R.id.B:
                tvNopol.append("B");
                refreshSearch();
                break;
            case R.id.C:
                tvNopol.append("C");
                refreshSearch();
                break;
            case R.id.D:
                tvNopol.append("D");
                refreshSearch();
                break;
            case R.id.E:
                tvNopol.append("E");
                refreshSearch();
                break;
            case R.id.F:
                tvNopol.append("F");
                refreshSearch();
                break;
            case R.id.G:
                tvNopol.append("G");
                refreshSearch();
                break;
            case R.id.H:
                tvNopol.append("H");
                refreshSearch();
                break;
            case R.id.I:
                tvNopol.append("I");
                refreshSearch();
                break;
            case R.id.J:
                tvNopol.append("J");
                refreshSearch();
                break;
            case R.id.K:
                tvNopol.append("K");
                refreshSearch();
                break;
            case R.id.L:
                tvNopol.append("L");
                refreshSearch();
                break;
            case R.id.M:
                tvNopol.append("M");
                refreshSearch();
                break;
            case R.id.N:
                tvNopol.append("N");
                refreshSearch();
                break;
            case R.id.O:
                tvNopol.append("O");
                refreshSearch();
                break;
            case R.id.P:
                tvNopol.append("P");
                refreshSearch();
                break;
            case R.id.Q:
                tvNopol.append("Q");
                refreshSearch();
                break;
            case R.id.R:
                tvNopol.append("R");
                refreshSearch();
                break;
            case R.id.S:
                tvNopol.append("S");
                refreshSearch();
                break;
            case R.id.T:
                tvNopol.append("T");
                refreshSearch();
                break;
            case R.id.U:
                tvNopol.append("U");
                refreshSearch();
                break;
            case R.id.V:
                tvNopol.append("V");
                refreshSearch();
                break;
            case R.id.W:
                tvNopol.append("W");
                refreshSearch();
                break;
            case R.id.X:
                tvNopol.append("X");
                refreshSearch();
                break;
            case R.id.Y:
                tvNopol.append("Y");
                refreshSearch();
                break;
            case R.id.Z:
                tvNopol.append("Z");
                refreshSearch();
                break;
            // Both delete keys remove one character and search again; on an empty query,
            // deleteLastDigit does nothing and the search clears the list.
            case R.id.del_2:
            case R.id.del_3:
                deleteLastDigit();
                refreshSearch();
                break;
            case R.id.del:
                deleteLastDigit();
                refreshSearch();
                break;
        }
    }

    // The message panel opens only when the launch extras carry both "title" and "pesan". Extras
    // with only one of them are ignored.
    public final void handleIntentMessage() {
        Intent intent = getIntent();
        Bundle b = intent.getExtras();
        if(b != null) {
            if(b.containsKey("title") && b.containsKey("pesan")) {
                tvMessageTitle.setText(b.getString("title"));
                tvMessage.setText(b.getString("pesan"));
                relMessage.setVisibility(View.VISIBLE);
                // Remove notification of this topic from panel
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                notificationManager.cancel(99);
            }

        }

    }

    // Each of these helpers sets the visibility of a single view; updateNumpadLayout combines them
    // into the four numpad modes.
    public final void showTopNumpad3Rows() {
        relTopNumpad3Rows.setVisibility(View.VISIBLE);
    }

    public final void hideTopNumpad2Rows() {
        relTopNumpad2Rows.setVisibility(View.GONE);
    }

    public final void hideTopNumpad3Rows() {
        relTopNumpad3Rows.setVisibility(View.GONE);
    }

    public final void showNumpad() {
        linNumpad.setVisibility(View.VISIBLE);
    }

    public final void hideNumpad() {
        linNumpad.setVisibility(View.GONE);
    }

    public final void showNumpad2() {
        linNumpad_2.setVisibility(View.VISIBLE);
    }

    public final void hideNumpad2() {
        linNumpad_2.setVisibility(View.GONE);
    }

    public final void showDelButton() {
        del.setVisibility(View.VISIBLE);
    }

    public final void hideDelButton() {
        del.setVisibility(View.GONE);
    }

    // Opened from the drawer theme item; the color cards inside it use colorClickListener.
    public final void showColorPicker() {
        relColorPicker.setVisibility(View.VISIBLE);

    }

    // The stored theme string goes to Color.parseColor, which throws IllegalArgumentException on
    // text it cannot parse. The status bar color is set only from Lollipop on, while the two
    // header layouts are colored on every version.
    public final void applyStatusBarColor() {
        String hex = ThemeHelper.getThemeColor(this);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor(hex));
        }

        relativeLayout.setBackgroundColor(Color.parseColor(hex));
        relativeLayout5.setBackgroundColor(Color.parseColor(hex));

    }

    // A null theme or "BLACK" gives the black box, each known name gives its own color, and any
    // other name keeps the blue starting value. For example, "GREEN" selects the green drawable
    // and "TEAL" stays blue.
    public final void applyCardColor() {
        String theme = ThemeHelper.getThemeName(this);
        int id = R.drawable.rounded_border_box_blue;
        // No theme stored falls back to black
        if (theme == null || theme.equals("BLACK")) {
            id = R.drawable.rounded_border_box_black;
        } else if (theme.equals("BLUE")) {
            id = R.drawable.rounded_border_box_blue;
        } else if (theme.equals("PURPLE")) {
            id = R.drawable.rounded_border_box_purple;
        } else if (theme.equals("GREEN")) {
            id = R.drawable.rounded_border_box_green;
        } else if (theme.equals("ORANGE")) {
            id = R.drawable.rounded_border_box_orange;
        } else if (theme.equals("PINK")) {
            id = R.drawable.rounded_border_box_pink;
        } else if (theme.equals("RED")) {
            id = R.drawable.rounded_border_box_red_b;
        } else if (theme.equals("YELLOW")) {
            id = R.drawable.rounded_border_box_yellow;
        }

        // Every key variant of every numpad gets the same background. Each of these ids must exist
        // in activity_main, since findViewById returning null would make the call throw.
        findViewById(R.id.a0_2).setBackgroundResource(id);
        findViewById(R.id.a0_3).setBackgroundResource(id);
        findViewById(R.id.a0_3b).setBackgroundResource(id);
        findViewById(R.id.a0_4).setBackgroundResource(id);
        findViewById(R.id.a0).setBackgroundResource(id);

        findViewById(R.id.a1_2).setBackgroundResource(id);
        findViewById(R.id.a1_3).setBackgroundResource(id);
        findViewById(R.id.a1_4).setBackgroundResource(id);
        findViewById(R.id.a1).setBackgroundResource(id);

        findViewById(R.id.a2_2).setBackgroundResource(id);
        findViewById(R.id.a2_3).setBackgroundResource(id);
        findViewById(R.id.a2_4).setBackgroundResource(id);
        findViewById(R.id.a2).setBackgroundResource(id);

        findViewById(R.id.a3_2).setBackgroundResource(id);
        findViewById(R.id.a3_3).setBackgroundResource(id);
        findViewById(R.id.a3_4).setBackgroundResource(id);
        findViewById(R.id.a3).setBackgroundResource(id);

        findViewById(R.id.a4_2).setBackgroundResource(id);
        findViewById(R.id.a4_3).setBackgroundResource(id);
        findViewById(R.id.a4_4).setBackgroundResource(id);
        findViewById(R.id.a4).setBackgroundResource(id);

        findViewById(R.id.a5_2).setBackgroundResource(id);
        findViewById(R.id.a5_3).setBackgroundResource(id);
        findViewById(R.id.a5_4).setBackgroundResource(id);
        findViewById(R.id.a5).setBackgroundResource(id);


        findViewById(R.id.a6_2).setBackgroundResource(id);
        findViewById(R.id.a6_3).setBackgroundResource(id);
        findViewById(R.id.a6_4).setBackgroundResource(id);
        findViewById(R.id.a6).setBackgroundResource(id);

        findViewById(R.id.a7_2).setBackgroundResource(id);
        findViewById(R.id.a7_3).setBackgroundResource(id);
        findViewById(R.id.a7_4).setBackgroundResource(id);
        findViewById(R.id.a7).setBackgroundResource(id);

        findViewById(R.id.a8_2).setBackgroundResource(id);
        findViewById(R.id.a8_3).setBackgroundResource(id);
        findViewById(R.id.a8_4).setBackgroundResource(id);
        findViewById(R.id.a8).setBackgroundResource(id);

        findViewById(R.id.a9_2).setBackgroundResource(id);
        findViewById(R.id.a9_3).setBackgroundResource(id);
        findViewById(R.id.a9_4).setBackgroundResource(id);
        findViewById(R.id.a9).setBackgroundResource(id);

        findViewById(R.id.A).setBackgroundResource(id);
        findViewById(R.id.B).setBackgroundResource(id);
        findViewById(R.id.C).setBackgroundResource(id);
        findViewById(R.id.D).setBackgroundResource(id);
        findViewById(R.id.E).setBackgroundResource(id);
        findViewById(R.id.F).setBackgroundResource(id);
        findViewById(R.id.G).setBackgroundResource(id);
        findViewById(R.id.H).setBackgroundResource(id);
        findViewById(R.id.I).setBackgroundResource(id);
        findViewById(R.id.J).setBackgroundResource(id);
        findViewById(R.id.K).setBackgroundResource(id);
        findViewById(R.id.L).setBackgroundResource(id);
        findViewById(R.id.M).setBackgroundResource(id);
        findViewById(R.id.N).setBackgroundResource(id);
        findViewById(R.id.O).setBackgroundResource(id);
        findViewById(R.id.P).setBackgroundResource(id);
        findViewById(R.id.Q).setBackgroundResource(id);
        findViewById(R.id.R).setBackgroundResource(id);
        findViewById(R.id.S).setBackgroundResource(id);
        findViewById(R.id.T).setBackgroundResource(id);
        findViewById(R.id.U).setBackgroundResource(id);
        findViewById(R.id.V).setBackgroundResource(id);
        findViewById(R.id.W).setBackgroundResource(id);
        findViewById(R.id.X).setBackgroundResource(id);
        findViewById(R.id.Y).setBackgroundResource(id);
        findViewById(R.id.Z).setBackgroundResource(id);


    }



    // Expanding resets the outer layout's margins and gives the keyboard container WRAP_CONTENT
    // height; hiding uses the same zero margins, so only the height differs between the two
    // states.
    public final void showKeyboardPanel() {
        // Expand panel for #keyboardVisible is false
        if(keyboardVisible) return;

        // Show the keyboard panel
        RelativeLayout.LayoutParams par = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
        par.setMargins(0, 0, 0, 0);
        relativeLayout.setLayoutParams(par);

        RelativeLayout.LayoutParams par2 = (RelativeLayout.LayoutParams) relKeyboard.getLayoutParams();
        par2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        relKeyboard.setLayoutParams(par2);

        // Mark as showed
        keyboardVisible = true;
    }

    public final void hideKeyboardPanel() {
        // Collapse panel for #keyboardVisible is true
        if(!keyboardVisible) return;

        // Hide the keyboard panel
        RelativeLayout.LayoutParams par = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
        par.setMargins(0, 0, 0, 0);
        relativeLayout.setLayoutParams(par);

        RelativeLayout.LayoutParams par2 = (RelativeLayout.LayoutParams) relKeyboard.getLayoutParams();
        // A height of 0 collapses the keyboard container while it stays VISIBLE, and
        // showKeyboardPanel restores it by changing the height back.
        par2.height = 0;
        relKeyboard.setLayoutParams(par2);

        // Mark as hidden
        keyboardVisible = false;
    }

    // The failure count is read from SharedPrefs. At 50 or more, the overlay shows, the drawer is
    // locked closed and a custom event is logged; below that, the overlay is hidden and the drawer
    // unlocked. A count of 49 still unlocks. onResume ignores the returned flag.
    public final boolean checkForceAuth() {
        int loginCount = SharedPrefs.getInt(this, "jumlahKaliGagalCheckAuth", 0);
        if(loginCount >= 50) {
            showViews(relForceCheckAuth, relGagalCheckAuth);
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, navView);
            com.crashlytics.android.answers.Answers.getInstance().logCustom(new CustomEvent("ForceCheckAuth"));
            return true;
        } else {
            hideViews(relForceCheckAuth, relGagalCheckAuth);
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, navView);
            return false;
        }
    }

    // Launches the other app if it is installed; the package searched for is fixed
    public static boolean openOtherApp(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            Intent intent = pm.getLaunchIntentForPackage("com.primatel.matel.r4");
            if(intent == null) return false;
            // The launcher category is added to the launch intent. A launch that finds no activity
            // is caught and reported as false, the same as when no launch intent exists.
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    // TimeUnit.convert truncates toward zero. With DAYS, 36 hours gives 1 and minus 10 hours gives
    // 0, and a negative gap of a day or more gives a negative count.
    public final long daysBetween(Date from, Date to, TimeUnit unit) {
        return unit.convert(to.getTime() - from.getTime(), TimeUnit.MILLISECONDS);
    }

    // Static entry points used by the listener classes, one per member they reach from several
    // places.
    public static Handler getHandler(MainActivity activity) { return activity.handler; }
    public static List<Vehicle> getVehicles(MainActivity activity) { return activity.vehicles; }
    public static VehicleListAdapter getAdapter(MainActivity activity) { return activity.adapter; }
    public static String getSearchType(MainActivity activity) { return activity.searchType; }
    public static Vehicle getCurrentVehicle(MainActivity activity) { return activity.currentVehicle; }
    public static void clearNopol(MainActivity activity) { activity.clearNopol(); }
    public static void refreshSearch(MainActivity activity) { activity.refreshSearch(); }
    // code is the reason code (LEPAS LANCAR, KETARIK, LELANG, LAIN), text the typed explanation.
    public static void deleteVehicleFromActivity(MainActivity activity, String code, String text) { activity.deleteVehicle(code, text); }
 }
