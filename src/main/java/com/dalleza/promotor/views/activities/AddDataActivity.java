/*
 * Shows the Vehicle records stored in Realm and a form for adding a new one or editing a selected
 * one. onCreate binds the views, builds the adapter over realmResults, loads every vehicle and
 * wires listener objects that receive this activity; the static helpers let such classes reach
 * filtering, submitting and the search toggle. editingVehicle decides the path taken by
 * submitForm: null validates and creates a record through saveNewVehicle, non-null updates that
 * record through updateVehicle. The free-text note is not kept in Realm but in KeyValueStore under
 * the key "note_" plus the normalised plate.
 */
package com.dalleza.promotor.views.activities;

import android.support.v7.app.AppCompatActivity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.AppUtils;
import app.util.ThemeHelper;
import app.database.VehicleRealmStore;
import app.ui.listeners.AddDataCancelListener;
import app.ui.listeners.AddDataClickListener;
import app.ui.listeners.AddDataSaveListener;
import app.ui.listeners.AddDataShowListener;
import app.ui.listeners.AddDataTextWatcher;
import app.ui.listeners.VehicleItemListener;
import app.ui.listeners.VehicleSelectedListener;

import com.dalleza.promotor.R;
import com.dalleza.promotor.db.models.Vehicle;
import com.dalleza.promotor.views.adapters.MyDataRealmAdapter;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import ext.helper.files.KeyValueStore;

import java.util.ArrayList;
import java.util.List;

public class AddDataActivity extends AppCompatActivity {
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.relNewDataForm)
    public RelativeLayout relNewDataForm;
    @BindView(R.id.relNodata)
    public RelativeLayout relNoData;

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
    @BindView(R.id.crdFilter)
    public CardView crdFilter;
    @BindView(R.id.tvTambahkan)
    public TextView tvTambahkan;
    @BindView(R.id.tvBatal)
    public TextView tvBatal;
    @BindView(R.id.etFilter)
    public EditText etFilter;
    @BindView(R.id.etNoka)
    public EditText etNoka;
    @BindView(R.id.etNosin)
    public EditText etNosin;
    @BindView(R.id.etAtasNama)
    public EditText etAtasNama;
    @BindView(R.id.etSaldo)
    public EditText etSaldo;
    @BindView(R.id.etNote)
    public EditText etNote;
    @BindView(R.id.imageButtonSearch)
    public ImageButton imageButtonSearch;
    @BindView(R.id.btnAddNewData)
    public Button btnAddNewData;

    /**
     * The same list object is handed to the adapter in onCreate, so loadVehicles refills it in
     * place and then notifies the adapter.
     */
    public List<Vehicle> realmResults = new ArrayList<>();
    public MyDataRealmAdapter adapter;

    public KeyValueStore prefs;
    /**
     * Null while the form is adding a record; when set, submitForm updates this vehicle and the
     * duplicate-plate check in validateForm is skipped.
     */
    public Vehicle editingVehicle = null;

    public static void filterVehicles(AddDataActivity instance, String keyword){
        instance.loadVehicles(keyword);
    }

    public static void submitFormFor(AddDataActivity instance){
        instance.submitForm();
    }
    public static void toggleSearchBarFor(AddDataActivity instance){
        instance.toggleSearchBar();
    }

    public TextWatcher filterWatcher = new AddDataTextWatcher(this);
    public View.OnClickListener searchClickListener = new AddDataShowListener(this);

    /**
     * Calls adapter.clear() and then queries Realm. A null keyword loads every vehicle. Otherwise
     * the match is a case-insensitive prefix on nopol, so "b12" matches "B1234XY" but "234" does
     * not.
     */
    public final void loadVehicles(String keyword){
        adapter.clear();

        RealmQuery<Vehicle> query;
        Realm realm = Realm.getDefaultInstance();
        RealmResults<Vehicle> res;

        if(keyword == null)
            res = realm.where(Vehicle.class).findAll();
        else{
            query = realm.where(Vehicle.class);
            // case-insensitive match on the plate number
            query.beginsWith("nopol", keyword, Case.INSENSITIVE);
            res = query.findAll();
        }
        // Results are appended and the adapter notified only when something was found; an empty
        // result just reveals the no-data panel.
        if(res != null && res.size() > 0){
            realmResults.addAll(res);
            adapter.notifyDataSetChanged();
            relNoData.setVisibility(View.GONE);
        } else {
            relNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the form fields are emptied; the search text in etFilter is left as it is.
     */
    public final void clearForm(){
        etNopol.setText(null);
        etModelKendaraan.setText(null);
        etCabang.setText(null);
        etLeasing.setText(null);
        etTahun.setText(null);
        etWarna.setText(null);
        etNoka.setText(null);
        etNosin.setText(null);
        etAtasNama.setText(null);
        etSaldo.setText(null);
        etNote.setText(null);
    }

    /**
     * Text that is only whitespace counts as empty, so "   " fails a required field.
     */
    public final boolean isEmpty(EditText editText){
        if(editText.getText() == null || editText.getText().toString() == null || editText.getText().toString().trim().isEmpty())
            return true;
        else
            return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_data);
        ButterKnife.bind(this);
        prefs = new KeyValueStore(this);

        adapter = new MyDataRealmAdapter(this, realmResults, false);
        adapter.setEditListener(new VehicleSelectedListener(this));
        adapter.setDeleteListener(new VehicleItemListener(this));

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);

        loadVehicles(null);

        btnAddNewData.setOnClickListener(new AddDataClickListener(this));
        tvTambahkan.setOnClickListener(new AddDataSaveListener(this));
        tvBatal.setOnClickListener(new AddDataCancelListener(this));
        imageButtonSearch.setOnClickListener(searchClickListener);
        etFilter.addTextChangedListener(filterWatcher);
        applyStatusBarColor();
    }

    /**
     * The saldo is parsed before a Realm transaction opens, so a bad number returns false with
     * nothing written. A blank saldo leaves sisaHutang unset and the save still succeeds.
     */
    public final boolean saveNewVehicle(){
        Double saldo = null;
        try{
            // A blank saldo leaves sisaHutang unset. A value such as "12.5x" ends in the catch
            // below, before anything is written.
            if(etSaldo.getText() != null && AppUtils.isBlank(etSaldo.getText().toString()) == false)
                saldo = Double.parseDouble(etSaldo.getText().toString());
        }catch(NumberFormatException e){
            e.printStackTrace();
            Toast.makeText(this, "Gagal menyimpan data. Periksa angka saldo yang anda masukkan", Toast.LENGTH_LONG).show();
            return false;
        }

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        // The primary key is the plate upper-cased with the outer whitespace trimmed and every
        // space removed, so " b 1234 xy " becomes "B1234XY". validateForm normalises the same way
        // for its duplicate check.
        Vehicle vehicle = realm.createObject(Vehicle.class, etNopol.getText().toString().toUpperCase().trim().replace(" ", ""));
        vehicle.setCompany(etLeasing.getText().toString());
        vehicle.setModel(etModelKendaraan.getText().toString());
        vehicle.setWarna(etWarna.getText().toString());
        vehicle.setNomorRangka(etNoka.getText().toString());
        vehicle.setNomorMesin(etNosin.getText().toString());
        vehicle.setNamaPenghutang(etAtasNama.getText().toString());

        if(saldo != null)
            vehicle.setSisaHutang(saldo);

        // The note goes to KeyValueStore, outside the Realm transaction, so it is stored even
        // though the Realm write has not yet been committed.
        saveNote(vehicle.getNopol(), etNote.getText().toString());

        // The year is set only when the field has non-blank text; otherwise the record keeps
        // whatever value Realm gives it.
        if(isEmpty(etTahun) == false)
            vehicle.setYear(etTahun.getText().toString());

        vehicle.setCabang(etCabang.getText().toString());
        vehicle.setAddedByUser(true);

        realm.copyToRealm(vehicle);
        // The transaction is committed before the instance is closed; closing first would drop the
        // writes.
        realm.commitTransaction();
        realm.close();
        return true;
    }

    /**
     * Checks run in order and stop at the first failure, which shows a short toast. Required
     * fields are plate, model and leasing. When adding, a plate that normalises to an existing
     * key, for example "b 1234 xy" against stored "B1234XY", is rejected.
     */
    public final boolean validateForm(){
        if(isEmpty(etNopol)){
            Toast.makeText(this, "Nopol tidak boleh kosong.", Toast.LENGTH_SHORT).show();
            return false;
        }
        if(isEmpty(etModelKendaraan)){
            Toast.makeText(this, "Model kendaraan tidak boleh kosong.", Toast.LENGTH_SHORT).show();
            return false;
        }
        if(isEmpty(etLeasing)){
            Toast.makeText(this, "Leasing tidak boleh kosong.", Toast.LENGTH_SHORT).show();
            return false;
        }
        if(editingVehicle == null && VehicleRealmStore.findVehicleByNopol(etNopol.getText().toString().toUpperCase().trim().replace(" ", "")) != null){
            Toast.makeText(this, "Sudah ada kendaaraan dengan nopol " + etNopol.getText().toString() + ".", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * The form is reset and the list reloaded only after validation passes and the save
     * succeeds.
     */
    public final void submitForm(){
        if(validateForm() == false)
            return;
        // If the save or the update returns false, the form stays open with the user's input
        // untouched.
        if(editingVehicle != null) {
            if(updateVehicle(editingVehicle) == false)
                return;
        } else {
            if(saveNewVehicle() == false)
                return;
        }
        clearForm();

        relNewDataForm.setVisibility(View.GONE);
        btnAddNewData.setVisibility(View.VISIBLE);
        crdFilter.setVisibility(View.VISIBLE);
        // Reset here so the next submit creates a new record unless another vehicle is picked for
        // editing.
        editingVehicle = null;

        loadVehicles(null);
    }

    /**
     * Opening the bar only reveals the filter field; the list changes when its text changes.
     * Closing it hides the field and reloads every vehicle, but leaves the typed text in place.
     */
    public final void toggleSearchBar(){
        if(etFilter.getVisibility() == View.GONE){
            etFilter.setVisibility(View.VISIBLE);
            imageButtonSearch.setImageResource(R.drawable.delete);
        } else {
            etFilter.setVisibility(View.GONE);
            imageButtonSearch.setImageResource(R.drawable.search);
            loadVehicles(null);
        }
    }

    public final void applyStatusBarColor(){
        String primaryDarkColor = ThemeHelper.getThemeColor(this);

        // Window.setStatusBarColor exists only from Lollipop (API 21), so older devices keep their
        // default status bar. Color.parseColor throws IllegalArgumentException if the theme color
        // string cannot be parsed.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor(primaryDarkColor));
        }
    }

    /**
     * With a null argument a new record is created under the normalised plate. Otherwise the
     * record is looked up by the plate of the vehicle being edited. A saldo that is not a number
     * changes nothing and returns false.
     */
    public final boolean updateVehicle(Vehicle editing){
        Double saldo = null;
        try{
            if(etSaldo.getText() != null && AppUtils.isBlank(etSaldo.getText().toString()) == false)
                saldo = Double.parseDouble(etSaldo.getText().toString());
        }catch(NumberFormatException e){
            e.printStackTrace();
            Toast.makeText(this, "Gagal menyimpan data. Periksa angka saldo yang anda masukkan", Toast.LENGTH_LONG).show();
            return false;
        }

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        Vehicle vehicle;
        // The normalised plate is used only when creating a record; an edit looks the record up by
        // the plate of the vehicle passed in.
        String nopol = etNopol.getText().toString().toUpperCase().trim().replace(" ", "");
        if(editing == null)
            vehicle = realm.createObject(Vehicle.class, nopol);
        else{
            RealmQuery<Vehicle> query = realm.where(Vehicle.class);
            // Matching on the stored plate of the edited vehicle, not on the form text, keeps the
            // lookup stable; fillForm also disables the plate field while editing.
            query.equalTo("nopol", editing.getNopol());
            vehicle = query.findFirst();
        }

        vehicle.setCompany(etLeasing.getText().toString());
        vehicle.setModel(etModelKendaraan.getText().toString());
        vehicle.setWarna(etWarna.getText().toString());
        if(isEmpty(etTahun) == false)
            vehicle.setYear(etTahun.getText().toString());
        vehicle.setNomorRangka(etNoka.getText().toString());
        vehicle.setNomorMesin(etNosin.getText().toString());
        vehicle.setNamaPenghutang(etAtasNama.getText().toString());

        if(saldo != null)
            vehicle.setSisaHutang(saldo);

        saveNote(vehicle.getNopol(), etNote.getText().toString());

        if(isEmpty(etTahun) == false)
            vehicle.setYear(etTahun.getText().toString());

        vehicle.setCabang(etCabang.getText().toString());
        vehicle.setAddedByUser(true);

        // Commit and close follow the same order as in saveNewVehicle.
        realm.copyToRealmOrUpdate(vehicle);
        realm.commitTransaction();
        realm.close();
        return true;
    }

    /**
     * A null vehicle sets the form up for adding: the plate field is enabled and the button reads
     * "TAMBAHKAN". A vehicle fills every field and disables the plate field, since the plate is
     * the key used to find the record when saving. Either way the form is shown and the add button
     * and filter card are hidden, which is the reverse of what submitForm does on success.
     */
    public void fillForm(Vehicle vehicle){
        if(vehicle != null){
            etNopol.setEnabled(false);
            etNopol.setText(vehicle.getNopol());
            etModelKendaraan.setText(vehicle.getModel());
            etLeasing.setText(vehicle.getCompany());
            etTahun.setText(vehicle.getYear());
            etWarna.setText(vehicle.getWarna());
            etCabang.setText(vehicle.getCabang());
            etNoka.setText(vehicle.getNomorRangka());
            etNosin.setText(vehicle.getNomorMesin());
            etAtasNama.setText(vehicle.getNamaPenghutang());
            // The saldo is written to the field only when it is above zero; a zero or negative
            // debt does not set the saldo field here.
            if(vehicle.getSisaHutang() > 0)
                etSaldo.setText(AppUtils.formatNumber(vehicle.getSisaHutang()));
            etNote.setText(null);

            //note
            String note = prefs.get("note_" + vehicle.getNopol(), null);
            etNote.setText(note);

            tvTambahkan.setText("UBAH");
        } else {
            etNopol.setEnabled(true);
            tvTambahkan.setText("TAMBAHKAN");
        }

        relNewDataForm.setVisibility(View.VISIBLE);
        btnAddNewData.setVisibility(View.GONE);
        crdFilter.setVisibility(View.GONE);
    }

    /**
     * A null plate does nothing and a blank plate removes its entry. Any other plate stores the
     * current text of etNote, for example under "note_B1234XY".
     */
    public final void saveNote(String nopol, String note){
        if(nopol == null)
            return;
        if(AppUtils.isBlank(nopol))
            prefs.remove("note_" + nopol);
        else
            prefs.put("note_" + nopol, etNote.getText().toString());
    }
}
