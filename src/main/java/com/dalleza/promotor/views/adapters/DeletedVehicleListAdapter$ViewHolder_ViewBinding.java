/*
 * Attaches the twelve views of a DeletedVehicleListAdapter row holder by id when ButterKnife.bind
 * runs, and releases them on unbind. Every lookup is required: a missing id or a view of another
 * type makes the constructor throw, with the field named in the message.
 */
package com.dalleza.promotor.views.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalleza.promotor.R;

/**
 * ButterKnife.bind finds this class by the holder's binary name plus _ViewBinding, so the name
 * must stay as is.
 */
public class DeletedVehicleListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DeletedVehicleListAdapter.ViewHolder target;

  public DeletedVehicleListAdapter$ViewHolder_ViewBinding(
      DeletedVehicleListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvNopol = Utils.findRequiredViewAsType(source, R.id.tvNopol, "field 'tvNopol'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tvModel, "field 'tvModel'", TextView.class);
    target.tvLeasing = Utils.findRequiredViewAsType(source, R.id.tvLeasing, "field 'tvLeasing'", TextView.class);
    target.tvSisaHutang = Utils.findRequiredViewAsType(source, R.id.tvSisaHutang, "field 'tvSisaHutang'", TextView.class);
    // tvAlasanHapus is looked up under the tvNamaPenghutang id, so the row layout needs a TextView
    // with that id.
    target.tvAlasanHapus = Utils.findRequiredViewAsType(source, R.id.tvNamaPenghutang, "field 'tvAlasanHapus'", TextView.class);
    target.tvOvd = Utils.findRequiredViewAsType(source, R.id.tvOvd, "field 'tvOvd'", TextView.class);
    target.relNokaNosin = Utils.findRequiredViewAsType(source, R.id.relNokaNosin, "field 'relNokaNosin'", RelativeLayout.class);
    target.tvNokaNosinLabel = Utils.findRequiredViewAsType(source, R.id.tvNokaNosinLabel, "field 'tvNokaNosinLabel'", TextView.class);
    target.tvNokaNosin = Utils.findRequiredViewAsType(source, R.id.tvNokaNosin, "field 'tvNokaNosin'", TextView.class);
    target.tvNoka = Utils.findRequiredViewAsType(source, R.id.tvNoka, "field 'tvNoka'", TextView.class);
    target.tvBatalHapus = Utils.findRequiredViewAsType(source, R.id.tvBatalHapus, "field 'tvBatalHapus'", TextView.class);
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DeletedVehicleListAdapter.ViewHolder target = this.target;
    // Unbinding twice throws; a null target marks a holder that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row views.
    target.tvNopol = null;
    target.tvModel = null;
    target.tvLeasing = null;
    target.tvSisaHutang = null;
    target.tvAlasanHapus = null;
    target.tvOvd = null;
    target.relNokaNosin = null;
    target.tvNokaNosinLabel = null;
    target.tvNokaNosin = null;
    target.tvNoka = null;
    target.tvBatalHapus = null;
    target.rel = null;
  }
}
