/*
 * ButterKnife binding for ImportedDataListActivity: ButterKnife.bind(this) finds this class by its
 * _ViewBinding name. The constructor looks up each view in source by id and stores it in the
 * activity's public field, and it fails when a required view is absent. btnImport also gets an
 * ImportedDataImportClickListener built with this binding and the activity. unbind reverses the
 * work: it nulls every field, detaches the click listener and drops the target, so a second call
 * throws.
 */
package com.dalleza.promotor.views.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.listeners.ImportedDataImportClickListener;

import com.dalleza.promotor.R;

public class ImportedDataListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null value to detect a repeat call.
   */
  public ImportedDataListActivity target;

  /**
   * Kept so that unbind can remove the listener set on btnImport.
   */
  public View btnImportView;

  public ImportedDataListActivity_ViewBinding(final ImportedDataListActivity target, View source) {
    this.target = target;

    View view;
    target.linTambahImport = Utils.findRequiredViewAsType(source, R.id.linTambahImport, "field 'linTambahImport'", LinearLayout.class);
    // The description names both the field and the onImportClick method and ends up in the error
    // message when the view is missing.
    view = Utils.findRequiredView(source, R.id.btnImport, "field 'btnImport' and method 'onImportClick'");
    // castView checks that the found view is a Button, so a layout that uses another widget type
    // for this id fails here.
    target.btnImport = Utils.castView(view, R.id.btnImport, "field 'btnImport'", Button.class);
    btnImportView = view;
    // The listener receives both this binding and the activity.
    view.setOnClickListener(new ImportedDataImportClickListener(this, target));
    target.tvHapusAll = Utils.findRequiredViewAsType(source, R.id.tvHapusAll, "field 'tvHapusAll'", TextView.class);
    target.tvHapusInput = Utils.findRequiredViewAsType(source, R.id.tvHapusInput, "field 'tvHapusInput'", TextView.class);
    target.tvHapusImport = Utils.findRequiredViewAsType(source, R.id.tvHapusImport, "field 'tvHapusImport'", TextView.class);
    target.relHapusAll = Utils.findRequiredViewAsType(source, R.id.relHapusAll, "field 'relHapusAll'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.relNewDataForm = Utils.findRequiredViewAsType(source, R.id.relNewDataForm, "field 'relNewDataForm'", RelativeLayout.class);
    target.tvHapusVehicle = Utils.findRequiredViewAsType(source, R.id.tvHapusVehicle, "field 'tvHapusVehicle'", TextView.class);
    // The layout id relNodata is stored into the field relNoData; the casing differs between them.
    target.relNoData = Utils.findRequiredViewAsType(source, R.id.relNodata, "field 'relNoData'", RelativeLayout.class);
    target.etNopol = Utils.findRequiredViewAsType(source, R.id.etNopol, "field 'etNopol'", EditText.class);
    target.etModelKendaraan = Utils.findRequiredViewAsType(source, R.id.etModelKendaraan, "field 'etModelKendaraan'", EditText.class);
    target.etWarna = Utils.findRequiredViewAsType(source, R.id.etWarna, "field 'etWarna'", EditText.class);
    target.etTahun = Utils.findRequiredViewAsType(source, R.id.etTahun, "field 'etTahun'", EditText.class);
    target.etLeasing = Utils.findRequiredViewAsType(source, R.id.etLeasing, "field 'etLeasing'", EditText.class);
    target.etCabang = Utils.findRequiredViewAsType(source, R.id.etCabang, "field 'etCabang'", EditText.class);
    target.tvTambahkan = Utils.findRequiredViewAsType(source, R.id.tvTambahkan, "field 'tvTambahkan'", TextView.class);
    target.tvBatal = Utils.findRequiredViewAsType(source, R.id.tvBatal, "field 'tvBatal'", TextView.class);
    target.etFilter = Utils.findRequiredViewAsType(source, R.id.etFilter, "field 'etFilter'", EditText.class);
    target.etNoka = Utils.findRequiredViewAsType(source, R.id.etNoka, "field 'etNoka'", EditText.class);
    target.etNosin = Utils.findRequiredViewAsType(source, R.id.etNosin, "field 'etNosin'", EditText.class);
    target.etAtasNama = Utils.findRequiredViewAsType(source, R.id.etAtasNama, "field 'etAtasNama'", EditText.class);
    target.tvImportDataCount = Utils.findRequiredViewAsType(source, R.id.tvImportDataCount, "field 'tvImportDataCount'", TextView.class);
    target.etSaldo = Utils.findRequiredViewAsType(source, R.id.etSaldo, "field 'etSaldo'", EditText.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.etNote, "field 'etNote'", EditText.class);
    target.imageButtonSearch = Utils.findRequiredViewAsType(source, R.id.imageButtonSearch, "field 'imageButtonSearch'", ImageButton.class);
    target.relProgressHapus = Utils.findRequiredViewAsType(source, R.id.relProgressHapus, "field 'relProgressHapus'", RelativeLayout.class);
    target.tvAturImport = Utils.findRequiredViewAsType(source, R.id.tvAturImport, "field 'tvAturImport'", TextView.class);
  }

  @Override
  public void unbind() {
    // Nulls each field bound in the constructor, then removes the btnImport listener.
    ImportedDataListActivity target = this.target;
    // A second call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linTambahImport = null;
    target.btnImport = null;
    target.tvHapusAll = null;
    target.tvHapusInput = null;
    target.tvHapusImport = null;
    target.relHapusAll = null;
    target.recyclerview = null;
    target.relNewDataForm = null;
    target.tvHapusVehicle = null;
    target.relNoData = null;
    target.etNopol = null;
    target.etModelKendaraan = null;
    target.etWarna = null;
    target.etTahun = null;
    target.etLeasing = null;
    target.etCabang = null;
    target.tvTambahkan = null;
    target.tvBatal = null;
    target.etFilter = null;
    target.etNoka = null;
    target.etNosin = null;
    target.etAtasNama = null;
    target.tvImportDataCount = null;
    target.etSaldo = null;
    target.etNote = null;
    target.imageButtonSearch = null;
    target.relProgressHapus = null;
    target.tvAturImport = null;

    // Removing the listener before dropping the reference stops the button from calling into this
    // binding after unbind.
    btnImportView.setOnClickListener(null);
    btnImportView = null;
  }
}
