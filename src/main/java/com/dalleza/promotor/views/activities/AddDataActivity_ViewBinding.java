/*
 * Connects AddDataActivity's view fields to the views of an inflated layout. The constructor finds
 * each view by id inside source and assigns it to the matching field of target; unbind sets those
 * same fields back to null and can run only once.
 */
package com.dalleza.promotor.views.activities;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalleza.promotor.R;

public class AddDataActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind call is detected.
     */
    public AddDataActivity target;

    /**
     * Utils.findRequiredViewAsType is a ButterKnife helper that fails when the view is missing or
     * has another type; the quoted text names the field in its error message. Every field the
     * activity uses must be assigned here before the activity touches it.
     */
    public AddDataActivity_ViewBinding(AddDataActivity target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.relNewDataForm = Utils.findRequiredViewAsType(source, R.id.relNewDataForm, "field 'relNewDataForm'", RelativeLayout.class);
        // The field relNoData is bound to the layout id relNodata; the names differ only in letter
        // case.
        target.relNoData = Utils.findRequiredViewAsType(source, R.id.relNodata, "field 'relNoData'", RelativeLayout.class);
        target.etNopol = Utils.findRequiredViewAsType(source, R.id.etNopol, "field 'etNopol'", EditText.class);
        target.etModelKendaraan = Utils.findRequiredViewAsType(source, R.id.etModelKendaraan, "field 'etModelKendaraan'", EditText.class);
        target.etWarna = Utils.findRequiredViewAsType(source, R.id.etWarna, "field 'etWarna'", EditText.class);
        target.etTahun = Utils.findRequiredViewAsType(source, R.id.etTahun, "field 'etTahun'", EditText.class);
        target.etLeasing = Utils.findRequiredViewAsType(source, R.id.etLeasing, "field 'etLeasing'", EditText.class);
        target.etCabang = Utils.findRequiredViewAsType(source, R.id.etCabang, "field 'etCabang'", EditText.class);
        target.crdFilter = Utils.findRequiredViewAsType(source, R.id.crdFilter, "field 'crdFilter'", CardView.class);
        target.tvTambahkan = Utils.findRequiredViewAsType(source, R.id.tvTambahkan, "field 'tvTambahkan'", TextView.class);
        target.tvBatal = Utils.findRequiredViewAsType(source, R.id.tvBatal, "field 'tvBatal'", TextView.class);
        target.etFilter = Utils.findRequiredViewAsType(source, R.id.etFilter, "field 'etFilter'", EditText.class);
        target.etNoka = Utils.findRequiredViewAsType(source, R.id.etNoka, "field 'etNoka'", EditText.class);
        target.etNosin = Utils.findRequiredViewAsType(source, R.id.etNosin, "field 'etNosin'", EditText.class);
        target.etAtasNama = Utils.findRequiredViewAsType(source, R.id.etAtasNama, "field 'etAtasNama'", EditText.class);
        target.etSaldo = Utils.findRequiredViewAsType(source, R.id.etSaldo, "field 'etSaldo'", EditText.class);
        target.etNote = Utils.findRequiredViewAsType(source, R.id.etNote, "field 'etNote'", EditText.class);
        target.imageButtonSearch = Utils.findRequiredViewAsType(source, R.id.imageButtonSearch, "field 'imageButtonSearch'", ImageButton.class);
        target.btnAddNewData = Utils.findRequiredViewAsType(source, R.id.btnAddNewData, "field 'btnAddNewData'", Button.class);
    }

    @Override
    public void unbind() {
        AddDataActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the instance is marked as unbound even while the
        // field reset below is still running.
        this.target = null;

        // Every field set in the constructor is nulled here, so the activity stops referring to
        // views from the layout once unbinding is done.
        target.recyclerview = null;
        target.relNewDataForm = null;
        target.relNoData = null;
        target.etNopol = null;
        target.etModelKendaraan = null;
        target.etWarna = null;
        target.etTahun = null;
        target.etLeasing = null;
        target.etCabang = null;
        target.crdFilter = null;
        target.tvTambahkan = null;
        target.tvBatal = null;
        target.etFilter = null;
        target.etNoka = null;
        target.etNosin = null;
        target.etAtasNama = null;
        target.etSaldo = null;
        target.etNote = null;
        target.imageButtonSearch = null;
        target.btnAddNewData = null;
    }
}
