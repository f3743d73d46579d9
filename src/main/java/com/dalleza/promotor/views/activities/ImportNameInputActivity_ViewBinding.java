/*
 * Fills the three TextView fields of an ImportNameInputActivity from a source view and nulls them
 * in unbind; no listeners are attached.
 */
package com.dalleza.promotor.views.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalleza.promotor.R;

public class ImportNameInputActivity_ViewBinding implements Unbinder {
  public ImportNameInputActivity target;

  public ImportNameInputActivity_ViewBinding(ImportNameInputActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent under source or is not a TextView, so a layout
    // missing any of the three ids fails here.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvLanjut = Utils.findRequiredViewAsType(source, R.id.tvLanjut, "field 'tvLanjut'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", TextView.class);
  }

  @Override
  public void unbind() {
    ImportNameInputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws.
    this.target = null;

    target.tvCancel = null;
    target.tvLanjut = null;
    target.etCode = null;
  }
}
