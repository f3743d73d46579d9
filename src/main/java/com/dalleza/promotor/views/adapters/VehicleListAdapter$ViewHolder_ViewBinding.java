/*
 * Connects the widgets of one VehicleListAdapter row to its ViewHolder and later lets them go. The
 * constructor looks up each widget by id inside the row view `source` and stores it in the
 * holder's matching public field. unbind clears those same ten fields and drops the holder
 * reference, so it can succeed only once for each binding.
 */
package com.dalleza.promotor.views.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalleza.promotor.R;

public class VehicleListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public VehicleListAdapter.ViewHolder target;

  /**
   * ButterKnife.bind in the holder's constructor finds this class by the holder's binary name plus
   * _ViewBinding, so the class name and constructor signature must stay as they are.
   */
  public VehicleListAdapter$ViewHolder_ViewBinding(VehicleListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the id is missing from the row or the view is not a TextView; the
    // quoted field text is the description ButterKnife uses in that error.
    target.tvNopol = Utils.findRequiredViewAsType(source, R.id.tvNopol, "field 'tvNopol'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tvModel, "field 'tvModel'", TextView.class);
    target.tvLeasing = Utils.findRequiredViewAsType(source, R.id.tvLeasing, "field 'tvLeasing'", TextView.class);
    target.tvInfoUnit = Utils.findRequiredViewAsType(source, R.id.tvInfoUnit, "field 'tvInfoUnit'", TextView.class);
    target.tvSisaHutang = Utils.findRequiredViewAsType(source, R.id.tvSisaHutang, "field 'tvSisaHutang'", TextView.class);
    target.relNokaNosin = Utils.findRequiredViewAsType(source, R.id.relNokaNosin, "field 'relNokaNosin'", RelativeLayout.class);
    target.tvNokaNosinLabel = Utils.findRequiredViewAsType(source, R.id.tvNokaNosinLabel, "field 'tvNokaNosinLabel'", TextView.class);
    target.tvNokaNosin = Utils.findRequiredViewAsType(source, R.id.tvNokaNosin, "field 'tvNokaNosin'", TextView.class);
    target.tvMyData = Utils.findRequiredViewAsType(source, R.id.tvMyData, "field 'tvMyData'", TextView.class);
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VehicleListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so even this call leaves the binding
    // marked as used.
    this.target = null;

    target.tvNopol = null;
    target.tvModel = null;
    target.tvLeasing = null;
    target.tvInfoUnit = null;
    target.tvSisaHutang = null;
    target.relNokaNosin = null;
    target.tvNokaNosinLabel = null;
    target.tvNokaNosin = null;
    target.tvMyData = null;
    target.rel = null;
  }
}
