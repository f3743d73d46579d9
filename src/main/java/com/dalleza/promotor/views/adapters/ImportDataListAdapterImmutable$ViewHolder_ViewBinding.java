/*
 * Binds the six views of an ImportDataListAdapterImmutable row holder by id during
 * ButterKnife.bind, and clears them on unbind. The constructor throws, naming the field, if any id
 * is absent or its view has another type.
 */
package com.dalleza.promotor.views.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalleza.promotor.R;

/**
 * ButterKnife.bind locates this class by the holder's binary name plus _ViewBinding, so the name
 * must match exactly.
 */
public class ImportDataListAdapterImmutable$ViewHolder_ViewBinding implements Unbinder {
  public ImportDataListAdapterImmutable.ViewHolder target;

  public ImportDataListAdapterImmutable$ViewHolder_ViewBinding(
      ImportDataListAdapterImmutable.ViewHolder target, View source) {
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
    ImportDataListAdapterImmutable.ViewHolder target = this.target;
    // A null target means the bindings were already released, so a repeat unbind throws rather
    // than running twice.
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
