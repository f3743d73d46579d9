/*
 * Looks up the delete button and two text views of an ImportFileListAdapter row holder by id when
 * ButterKnife.bind runs, and nulls them on unbind.
 */
package com.dalleza.promotor.views.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalleza.promotor.R;

/**
 * ButterKnife.bind locates this class by the holder's binary name plus _ViewBinding.
 */
public class ImportFileListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ImportFileListAdapter.ViewHolder target;

  public ImportFileListAdapter$ViewHolder_ViewBinding(ImportFileListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imButtonDelete = Utils.findRequiredViewAsType(source, R.id.imButtonDelete, "field 'imButtonDelete'", ImageButton.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tvFileName, "field 'tvFileName'", TextView.class);
    target.tvDataCount = Utils.findRequiredViewAsType(source, R.id.tvDataCount, "field 'tvDataCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ImportFileListAdapter.ViewHolder target = this.target;
    // Throws on a second unbind, since the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imButtonDelete = null;
    target.tvFileName = null;
    target.tvDataCount = null;
  }
}
