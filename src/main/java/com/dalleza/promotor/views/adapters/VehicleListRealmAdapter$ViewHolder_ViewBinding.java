/*
 * Fills and later clears the five widget fields of a VehicleListRealmAdapter$ViewHolder. The
 * constructor looks up each view by id in the row view and stores it on the holder. unbind nulls
 * those fields and the stored holder, so a second call throws. The holder does not bind itself, so
 * this constructor must run before any of its fields are read.
 */
package com.dalleza.promotor.views.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalleza.promotor.R;

public class VehicleListRealmAdapter$ViewHolder_ViewBinding implements Unbinder {
  public VehicleListRealmAdapter$ViewHolder target;

  public VehicleListRealmAdapter$ViewHolder_ViewBinding(VehicleListRealmAdapter$ViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in the error.
    target.tvNopol = Utils.findRequiredViewAsType(source, R.id.tvNopol, "field 'tvNopol'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tvModel, "field 'tvModel'", TextView.class);
    target.tvLeasing = Utils.findRequiredViewAsType(source, R.id.tvLeasing, "field 'tvLeasing'", TextView.class);
    target.tvSisaHutang = Utils.findRequiredViewAsType(source, R.id.tvSisaHutang, "field 'tvSisaHutang'", TextView.class);
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VehicleListRealmAdapter$ViewHolder target = this.target;
    // A repeated unbind finds no holder left and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNopol = null;
    target.tvModel = null;
    target.tvLeasing = null;
    target.tvSisaHutang = null;
    target.rel = null;
  }
}
