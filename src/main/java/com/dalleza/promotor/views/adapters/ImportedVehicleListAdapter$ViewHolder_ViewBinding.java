/*
 * Binds the nine views of an imported-vehicle row into an ImportedVehicleListAdapter.ViewHolder,
 * and releases them again. The constructor looks up each view by id in the row view and writes it
 * into the holder's public fields. unbind clears those fields and the stored target, so each
 * binding can be released only once.
 */
package com.dalleza.promotor.views.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalleza.promotor.R;

public class ImportedVehicleListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  public ImportedVehicleListAdapter.ViewHolder target;

  public ImportedVehicleListAdapter$ViewHolder_ViewBinding(ImportedVehicleListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup needs the id to exist in the inflated row and the view to have the given class.
    // The quoted field name is used in the failure message.
    target.tvNopol = Utils.findRequiredViewAsType(source, R.id.tvNopol, "field 'tvNopol'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tvModel, "field 'tvModel'", TextView.class);
    target.tvLeasing = Utils.findRequiredViewAsType(source, R.id.tvLeasing, "field 'tvLeasing'", TextView.class);
    target.tvSisaHutang = Utils.findRequiredViewAsType(source, R.id.tvSisaHutang, "field 'tvSisaHutang'", TextView.class);
    target.relNokaNosin = Utils.findRequiredViewAsType(source, R.id.relNokaNosin, "field 'relNokaNosin'", RelativeLayout.class);
    target.tvNokaNosinLabel = Utils.findRequiredViewAsType(source, R.id.tvNokaNosinLabel, "field 'tvNokaNosinLabel'", TextView.class);
    target.tvNokaNosin = Utils.findRequiredViewAsType(source, R.id.tvNokaNosin, "field 'tvNokaNosin'", TextView.class);
    target.tvMyData = Utils.findRequiredViewAsType(source, R.id.tvMyData, "field 'tvMyData'", TextView.class);
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ImportedVehicleListAdapter.ViewHolder target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNopol = null;
    target.tvModel = null;
    target.tvLeasing = null;
    target.tvSisaHutang = null;
    target.relNokaNosin = null;
    target.tvNokaNosinLabel = null;
    target.tvNokaNosin = null;
    target.tvMyData = null;
    target.rel = null;
  }
}
