/*
 * Wires the three text views of a DataSummaryPerLeasingCabangAdapter row holder to the views with
 * matching ids when ButterKnife.bind runs, and unbind clears them again.
 */
package com.dalleza.promotor.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalleza.promotor.R;

/**
 * ButterKnife.bind finds this class by the holder's binary name plus _ViewBinding, so renaming it
 * breaks binding.
 */
public class DataSummaryPerLeasingCabangAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DataSummaryPerLeasingCabangAdapter.ViewHolder target;

  public DataSummaryPerLeasingCabangAdapter$ViewHolder_ViewBinding(
      DataSummaryPerLeasingCabangAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvLeasing = Utils.findRequiredViewAsType(source, R.id.tvLeasing, "field 'tvLeasing'", TextView.class);
    target.tvCabang = Utils.findRequiredViewAsType(source, R.id.tvCabang, "field 'tvCabang'", TextView.class);
    target.tvJumlah = Utils.findRequiredViewAsType(source, R.id.tvJumlah, "field 'tvJumlah'", TextView.class);
  }

  @Override
  public void unbind() {
    DataSummaryPerLeasingCabangAdapter.ViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeasing = null;
    target.tvCabang = null;
    target.tvJumlah = null;
  }
}
