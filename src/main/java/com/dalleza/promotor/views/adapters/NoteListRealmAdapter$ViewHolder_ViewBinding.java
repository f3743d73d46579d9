/*
 * Fills and clears the four view fields of a NoteListRealmAdapter$ViewHolder. The constructor
 * looks up each view by id in the row. unbind nulls the fields and the stored target, so it can
 * succeed only once.
 */
package com.dalleza.promotor.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalleza.promotor.R;

public class NoteListRealmAdapter$ViewHolder_ViewBinding implements Unbinder {
  public NoteListRealmAdapter$ViewHolder target;

  public NoteListRealmAdapter$ViewHolder_ViewBinding(NoteListRealmAdapter$ViewHolder target, View source) {
    this.target = target;

    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tvMemberName, "field 'tvMemberName'", TextView.class);
    target.tvMemberPhone = Utils.findRequiredViewAsType(source, R.id.tvMemberPhone, "field 'tvMemberPhone'", TextView.class);
    target.imEditMember = Utils.findRequiredViewAsType(source, R.id.imEditMember, "field 'imEditMember'", ImageView.class);
    // The field rel is read from id relx, which matches its BindView annotation.
    target.rel = Utils.findRequiredViewAsType(source, R.id.relx, "field 'rel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NoteListRealmAdapter$ViewHolder target = this.target;
    // A second unbind sees null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMemberName = null;
    target.tvMemberPhone = null;
    target.imEditMember = null;
    target.rel = null;
  }
}
