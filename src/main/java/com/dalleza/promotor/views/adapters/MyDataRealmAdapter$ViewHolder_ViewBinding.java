/*
 * Binds the six views of a my-vehicle-data row into a MyDataRealmAdapter.ViewHolder, and releases
 * them again. The constructor fills the holder's public fields by id from the row view. unbind
 * nulls those fields and the stored target, so each binding can be released only once.
 */
package com.dalleza.promotor.views.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalleza.promotor.R;

public class MyDataRealmAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * unbind clears this, and a null value marks the binding as already released.
   */
  public MyDataRealmAdapter.ViewHolder target;

  public MyDataRealmAdapter$ViewHolder_ViewBinding(MyDataRealmAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvNopol = Utils.findRequiredViewAsType(source, R.id.tvNopol, "field 'tvNopol'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tvModel, "field 'tvModel'", TextView.class);
    target.tvLeasing = Utils.findRequiredViewAsType(source, R.id.tvLeasing, "field 'tvLeasing'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    target.tvHapus = Utils.findRequiredViewAsType(source, R.id.tvHapus, "field 'tvHapus'", TextView.class);
    target.imageButtonDelete = Utils.findRequiredViewAsType(source, R.id.imageButtonDelete, "field 'imageButtonDelete'", ImageButton.class);
  }

  @Override
  public void unbind() {
    MyDataRealmAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws rather than passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNopol = null;
    target.tvModel = null;
    target.tvLeasing = null;
    target.tvEdit = null;
    target.tvHapus = null;
    target.imageButtonDelete = null;
  }
}
