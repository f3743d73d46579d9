/*
 * Lists the user's vehicle rows from VehicleDatabaseHelper in a RecyclerView and lets the user
 * filter them by nopol, open one in an inline form to edit it, remove it, or delete rows in bulk.
 * Click handling lives in separate listener classes that get this activity and call back through
 * its public fields and the static call… forwarders. The shared state is importedList, which backs
 * the adapter, and editingVehicle, which tells the form whether it is in add or edit mode.
 * onResume reloads the list with the current filter text, so returning from the import screen
 * refreshes it.
 */
package com.dalleza.promotor.views.activities;

import android.support.v7.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.database.VehicleDatabaseHelper;
import app.database.VehicleRealmStore;
import app.util.AppUtils;
import app.ui.listeners.ConfirmDeleteImportListener;
import app.ui.listeners.DismissDialogListener;
import app.ui.listeners.ImportedDataActionListener;
import app.ui.listeners.ImportedVehicleClickListener;
import app.ui.listeners.ImportedDataFormResetListener;
import app.ui.listeners.ManageImportDataOpenListener;
import app.ui.listeners.ImportCountThread;
import app.ui.listeners.ImportedVehicleSelectListener;
import app.ui.listeners.SearchTextWatcher;
import app.ui.listeners.ImportedDataSearchClickListener;
import app.ui.listeners.ImportedDataDeleteClickListener;
import io.realm.Realm;
import ext.helper.files.KeyValueStore;

import com.dalleza.promotor.R;
import com.dalleza.promotor.db.models.Vehicle;
import com.dalleza.promotor.models.ImmutableVehicle;
import com.dalleza.promotor.models.User;
import com.dalleza.promotor.models.VehicleImported;
import com.dalleza.promotor.views.adapters.ImportedVehicleListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ImportedDataListActivity extends AppCompatActivity {

    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.relNewDataForm)
    public RelativeLayout relNewDataForm;
    @BindView(R.id.relNodata)
    public RelativeLayout relNoData;
    @BindView(R.id.relHapusAll)
    public RelativeLayout relHapusAll;
    @BindView(R.id.tvHapusAll)
    public TextView tvHapusAll;
    @BindView(R.id.tvHapusInput)
    public TextView tvHapusInput;
    @BindView(R.id.tvHapusImport)
    public TextView tvHapusImport;
    @BindView(R.id.tvHapusVehicle)
    public TextView tvHapusVehicle;
    @BindView(R.id.etNopol)
    public EditText etNopol;
    @BindView(R.id.etModelKendaraan)
    public EditText etModelKendaraan;
    @BindView(R.id.etWarna)
    public EditText etWarna;
    @BindView(R.id.etTahun)
    public EditText etTahun;
    @BindView(R.id.etLeasing)
    public EditText etLeasing;
    @BindView(R.id.etCabang)
    public EditText etCabang;
    @BindView(R.id.tvTambahkan)
    public TextView tvTambahkan;
    @BindView(R.id.tvBatal)
    public TextView tvBatal;
    @BindView(R.id.etFilter)
    public EditText etFilter;
    @BindView(R.id.linTambahImport)
    public LinearLayout linTambahImport;
    @BindView(R.id.etNoka)
    public EditText etNoka;
    @BindView(R.id.etNosin)
    public EditText etNosin;
    @BindView(R.id.etAtasNama)
    public EditText etAtasNama;
    @BindView(R.id.tvImportDataCount)
    public TextView tvImportDataCount;
    @BindView(R.id.etSaldo)
    public EditText etSaldo;
    @BindView(R.id.etNote)
    public EditText etNote;
    @BindView(R.id.imageButtonSearch)
    public ImageButton imageButtonSearch;
    @BindView(R.id.relProgressHapus)
    public RelativeLayout relProgressHapus;
    @BindView(R.id.btnImport)
    public Button btnImport;
    @BindView(R.id.tvAturImport)
    public TextView tvAturImport;

    /**
     * Built in onCreate over importedList; loadVehicles refills importedList and notifies the
     * adapter.
     */
    public ImportedVehicleListAdapter adapter;
    /**
     * Only loadVehicles appends to this list, and it calls adapter.clear() first.
     */
    public List<VehicleImported> importedList = new ArrayList<>();
    /**
     * Null means the form adds a new entry; non-null means it edits that entry. validateForm skips
     * the duplicate-nopol check when it is set, and saveVehicle writes to the database only when
     * it is set. saveVehicle sets it back to null once the form closes.
     */
    public VehicleImported editingVehicle = null;
    public ImportedVehicleListAdapter.ItemClickListener itemListener = new ImportedVehicleSelectListener(ImportedDataListActivity.this);
    /**
     * Holds per-nopol notes; it is created in onCreate, so it is null before then.
     */
    public KeyValueStore noteStore;

    public TextWatcher filterWatcher = new SearchTextWatcher(ImportedDataListActivity.this);

    public View.OnClickListener searchClickListener = new ImportedDataSearchClickListener(ImportedDataListActivity.this);

    /**
     * One listener instance serves all three bulk-delete buttons wired up in onCreate.
     */
    public View.OnClickListener deleteAllClickListener = new ImportedDataDeleteClickListener(ImportedDataListActivity.this);



    /**
     * Each static call… method only forwards to the matching instance method on the given
     * activity.
     */
    public static void callSaveVehicle(ImportedDataListActivity activity){
        activity.saveVehicle();
    }

    public static void callToggleFilter(ImportedDataListActivity activity){
        activity.toggleFilterVisibility();
    }

    public static void callDeleteAllVehicles(ImportedDataListActivity activity){
        activity.deleteAllVehicles();
    }

    public static void callDeleteInputVehicles(ImportedDataListActivity activity){
        activity.deleteInputVehicles();
    }

    public static void callDeleteImportedVehicles(ImportedDataListActivity activity){
        activity.deleteImportedVehicles();
    }

    /**
     * Empties only the six basic vehicle fields; noka, nosin, atas nama, saldo and note keep their
     * text.
     */
    public final void clearForm() {
        etNopol.setText(null);
        etModelKendaraan.setText(null);
        etCabang.setText(null);
        etLeasing.setText(null);
        etTahun.setText(null);
        etWarna.setText(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imported_data_list);
        // Must run before any @BindView field is used; it fills them through
        // ImportedDataListActivity_ViewBinding.
        ButterKnife.bind(this);

        noteStore = new KeyValueStore(this);

        // The adapter is given importedList, which loadVehicles fills later.
        adapter = new ImportedVehicleListAdapter(this, importedList);
        adapter.setItemClickListener(itemListener);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);

        tvTambahkan.setOnClickListener(new ImportedDataActionListener(ImportedDataListActivity.this));
        tvHapusVehicle.setOnClickListener(new ImportedVehicleClickListener(ImportedDataListActivity.this));
        tvBatal.setOnClickListener(new ImportedDataFormResetListener(ImportedDataListActivity.this));
        imageButtonSearch.setOnClickListener(searchClickListener);
        tvHapusAll.setOnClickListener(deleteAllClickListener);
        tvHapusInput.setOnClickListener(deleteAllClickListener);
        tvHapusImport.setOnClickListener(deleteAllClickListener);
        etFilter.addTextChangedListener(filterWatcher);

        // Bulk delete is offered only to premium users.
        if(User.isPremium())
            relHapusAll.setVisibility(View.VISIBLE);
        else
            relHapusAll.setVisibility(View.GONE);

        tvAturImport.setOnClickListener(new ManageImportDataOpenListener(ImportedDataListActivity.this));
    }

    @OnClick(R.id.btnImport)
    public void onImportClick(){
        // After ImportDataActivity finishes, onResume reloads the list and the count.
        startActivity(new Intent(this, ImportDataActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes the current filter text, so an active search still applies after leaving and
        // returning.
        loadVehicles(etFilter.getText().toString());
        // The count (a background thread) is taken again too, so it matches the rows after an
        // import or after a file was removed on the manage screen.
        loadImportedCount();
    }

    /**
     * Removes every Vehicle row whatever its deletionStatus. deleteImportedVehicles and
     * deleteInputVehicles instead split the rows on deletionStatus 3.
     */
    public final void deleteAllVehicles() {

        // Each bulk delete opens the default Realm, deletes inside one transaction and closes the
        // instance, all on the calling thread.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        realm.where(Vehicle.class)
                .findAll()
                .deleteAllFromRealm();

        realm.commitTransaction();
        realm.close();
    }

    public final void deleteImportedVehicles() {

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        // Removes the imported rows (deletionStatus 3), which is what ImportedDataDeleteThread runs
        // for "IMPORT"; deleteInputVehicles removes the other, hand-added rows ("INPUT").
        realm.where(Vehicle.class)
                .equalTo("deletionStatus", Integer.valueOf(3))
                .findAll()
                .deleteAllFromRealm();

        realm.commitTransaction();
        realm.close();
    }
    public final void deleteInputVehicles() {

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        // Takes every row whose deletionStatus is anything but 3, so each row falls into exactly
        // one of the IMPORT or INPUT sets.
        realm.where(Vehicle.class)
                .notEqualTo("deletionStatus", Integer.valueOf(3))
                .findAll()
                .deleteAllFromRealm();

        realm.commitTransaction();
        realm.close();
    }

    public final void loadImportedCount(){
        // Each call starts a new ImportCountThread; nothing here waits for it.
        ImportCountThread thread = new ImportCountThread(ImportedDataListActivity.this);
        thread.start();
    }



    /**
     * Checks nopol, model and leasing in that order and stops at the first blank one with a toast,
     * so only one message shows. Blank means empty after trim, so "  " fails.
     */
    public final boolean validateForm() {

        if (isEmpty(etNopol)) {
            Toast.makeText(this, "Nopol tidak boleh kosong.", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (isEmpty(etModelKendaraan)) {
            Toast.makeText(this, "Model kendaraan tidak boleh kosong.", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (isEmpty(etLeasing)) {
            Toast.makeText(this, "Leasing tidak boleh kosong.", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Only a new entry is checked for an existing nopol; in edit mode populateForm has
        // disabled etNopol, so the key cannot change.
        if(editingVehicle == null){
            if(VehicleRealmStore.findVehicleByNopol(etNopol.getText().toString()) != null) {
                Toast.makeText(this, "Sudah ada kendaaraan dengan nopol " + etNopol.getText().toString() + ".", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        return true;
    }

    /**
     * On success it makes the search, import and add controls visible again. It then reloads with
     * a null filter, so any text still in etFilter no longer matches the list shown.
     */
    public final void saveVehicle() {
        if (validateForm()) {
            // Only an entry opened for editing is written here. In add mode the form is just
            // cleared and closed. A failed save keeps the form open with the user's edits.
            if(editingVehicle != null) {
                if(!saveImportedVehicle(editingVehicle))
                    return;
            }

            clearForm();
            relNewDataForm.setVisibility(View.GONE);
            imageButtonSearch.setVisibility(View.VISIBLE);
            btnImport.setVisibility(View.VISIBLE);
            linTambahImport.setVisibility(View.VISIBLE);
            editingVehicle = null;
            loadVehicles(null);
        }
    }

    /**
     * Closing the search reloads with a null filter but leaves the typed text in etFilter.
     */
    public final void toggleFilterVisibility() {
        if (etFilter.getVisibility() == View.GONE) {
            //to open search
            etFilter.setVisibility(View.VISIBLE);
            imageButtonSearch.setImageResource(R.drawable.delete);
        } else {
            //to close search
            etFilter.setVisibility(View.GONE);
            imageButtonSearch.setImageResource(R.drawable.search);
            loadVehicles(null);
        }
    }

    public static void callRemoveImportedVehicle(ImportedDataListActivity activity, VehicleImported vehicle){
        activity.removeImportedVehicle(vehicle);
    }

    public static void callShowDeleteConfirmation(ImportedDataListActivity activity, String filter){
        activity.showDeleteConfirmation(filter);
    }

    /**
     * Copies the form onto the given object in place, then saves it as a one-element list under
     * the vehicle's file and returns what saveImportedVehicles returns. Saldo is parsed with
     * Double.parseDouble: "1500000" gives 1500000.0, but "1.500.000" throws and the method returns
     * false after the fields above were already copied. A blank saldo leaves sisaHutang unchanged.
     */
    public final boolean saveImportedVehicle(VehicleImported importedVehicle) {
        importedVehicle.setCompany(etLeasing.getText().toString());
        importedVehicle.setModel(etModelKendaraan.getText().toString());
        importedVehicle.setWarna(etWarna.getText().toString());
        importedVehicle.setNomorRangka(etNoka.getText().toString());
        importedVehicle.setNomorMesin(etNosin.getText().toString());
        importedVehicle.setNamaPenghutang(etAtasNama.getText().toString());
        try {
            if (etSaldo.getText()!=null && !AppUtils.isBlank(etSaldo.getText().toString()))
                importedVehicle.setSisaHutang(Double.parseDouble(etSaldo.getText().toString()));
        }catch (NumberFormatException e){
            e.printStackTrace();
            Toast.makeText(this, "Gagal menyimpan data. Periksa angka saldo yang anda masukkan", Toast.LENGTH_LONG).show();
            return false;
        }

        // The note is stored before the ImmutableVehicle is built, because fromImportedVehicle is
        // given the note read back from noteStore.
        saveNote(importedVehicle.getNopol(), etNote.getText().toString());

        // A blank year keeps the year value the object already had.
        if (!isEmpty(etTahun))
            importedVehicle.setYear(etTahun.getText().toString());
        importedVehicle.setCabang(etCabang.getText().toString());
        importedVehicle.setAddedByUser(true);
        ImmutableVehicle vehicle = ImmutableVehicle.fromImportedVehicle(importedVehicle, noteStore.get("note_"+importedVehicle.getNopol(), null));

        List<ImmutableVehicle> vehicleList = new ArrayList<>();
        vehicleList.add(vehicle);
        return VehicleDatabaseHelper.getInstance(this)
                .saveImportedVehicles(
                        vehicleList,
                        importedVehicle.getFile());

    }

    /**
     * filter must not be null, since equals is called on it. ALL, INPUT and IMPORT each pick the
     * matching warning, and any other value shows an empty message. ConfirmDeleteImportListener
     * receives the same filter.
     */
    public final void showDeleteConfirmation(String filter) {
        AppUtils.showConfirmDialog(ImportedDataListActivity.this,
                "PERINGATAN!!!",
                filter.equals("ALL") ? "Apakah anda yakin akan menghapus semua data hasil INPUT dan IMPORT anda?" :
                        filter.equals("INPUT") ? "Apakah anda yakin akan menghapus semua data hasil INPUT anda?" :
                                filter.equals("IMPORT") ?
                                        "Apakah anda yakin akan menghapus semua data hasil IMPORT anda?" :
                                        "",
                "YA",
                "BATAL",
                new ConfirmDeleteImportListener(ImportedDataListActivity.this,
                        filter),
                new DismissDialogListener(ImportedDataListActivity.this));

    }


    /**
     * Empties the adapter, then queries by the Nopol column with filter and the premium flag;
     * saveVehicle and closing the search pass null. The result is appended to importedList. A null
     * or empty result only shows relNoData, while a non-empty one hides it and notifies the
     * adapter.
     */
    public final void loadVehicles(String filter) {
        adapter.clear();
        List<VehicleImported> vehicleList = VehicleDatabaseHelper.getInstance(this)
                .searchImportedVehicles("Nopol", filter, User.isPremium());
        if (vehicleList != null && vehicleList.size() > 0) {
            importedList.addAll(vehicleList);
            adapter.notifyDataSetChanged();
            relNoData.setVisibility(View.GONE);
        } else {
            relNoData.setVisibility(View.VISIBLE);
        }
    }

    public static void callLoadVehicles(ImportedDataListActivity activity, String filter){
        activity.loadVehicles(filter);
    }

    /**
     * A null vehicle means add mode: nopol becomes editable and the button reads TAMBAHKAN, while
     * the other fields keep their current text. A vehicle fills every field, locks nopol and
     * relabels the button UBAH. The form is shown either way.
     */
    public void populateForm(VehicleImported vehicle) {
        if (vehicle != null) {
            etNopol.setText(vehicle.getNopol());
            etModelKendaraan.setText(vehicle.getModel());
            etLeasing.setText(vehicle.getCompany());
            etTahun.setText(String.valueOf(vehicle.getYear()));
            etWarna.setText(vehicle.getWarna());
            etCabang.setText(vehicle.getCabang());
            etNopol.setEnabled(false);
            etNoka.setText(vehicle.getNomorRangka());
            etNosin.setText(vehicle.getNomorMesin());
            etAtasNama.setText(vehicle.getNamaPenghutang());
            // A zero or negative balance leaves the saldo field empty instead of showing 0.
            if(vehicle.getSisaHutang() > 0)
                etSaldo.setText(AppUtils.formatNumber(vehicle.getSisaHutang()));
            else
                etSaldo.setText(null);
            etNote.setText(null);
            // Null when no note is stored, which leaves the field empty.
            String note = noteStore.get("note_"+vehicle.getNopol(), null);
            etNote.setText(note);
            tvTambahkan.setText("UBAH");
        } else {
            etNopol.setEnabled(true);
            tvTambahkan.setText("TAMBAHKAN");
        }
        relNewDataForm.setVisibility(View.VISIBLE);
    }

    /**
     * Deletes through VehicleDatabaseHelper, closes the form, then refreshes the list (keeping the
     * filter) and the count.
     */
    public final void removeImportedVehicle(VehicleImported vehicle) {
        VehicleDatabaseHelper.getInstance(this)
                .deleteImportedVehicle(vehicle);

        relNewDataForm.setVisibility(View.GONE);
        loadVehicles(etFilter.getText().toString());
        loadImportedCount();
    }

    // notes are kept per nopol under the key "note_<nopol>"
    public final void saveNote(String nopol, String note) {
        // A null nopol stores nothing.
        if(nopol==null)
            return;
        if(AppUtils.isBlank(nopol)){
            noteStore.remove("note_"+nopol);
        }else{
            noteStore.put("note_"+nopol, etNote.getText().toString());
        }
    }



    /**
     * Whitespace counts as empty: "  " gives true, while " B1" gives false.
     */
    public final boolean isEmpty(EditText etText) {
        return etText.getText() == null ||
                etText.getText().toString() == null ||
                etText.getText().toString().trim().isEmpty();

    }
}
