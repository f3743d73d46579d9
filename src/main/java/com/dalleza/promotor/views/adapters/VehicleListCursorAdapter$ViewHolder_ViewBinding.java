/*
 * Connects the widgets of one VehicleListCursorAdapter row to its ViewHolder and releases them
 * again. The constructor looks up nine widgets by id in the row view and stores them in the
 * holder's public fields. unbind nulls the same fields and the holder reference, so it may be
 * called only once.
 */
package com.dalleza.promotor.views.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalleza.promotor.R;

public class VehicleListCursorAdapter$ViewHolder_ViewBinding implements Unbinder {
  public VehicleListCursorAdapter.ViewHolder target;

  /**
   * ButterKnife.bind in the holder finds this class by the holder's binary name plus _ViewBinding.
   */
  public VehicleListCursorAdapter$ViewHolder_ViewBinding(VehicleListCursorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no view with this id or if that view is not a TextView; the quoted
    // text names the field in the error.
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
    VehicleListCursorAdapter.ViewHolder target = this.target;
    // This guard makes a repeated unbind fail loudly instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is cleared first, so the binding counts as used even while its fields
    // are being reset.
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
