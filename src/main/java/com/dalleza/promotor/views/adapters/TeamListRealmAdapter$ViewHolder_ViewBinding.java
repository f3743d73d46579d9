/*
 * Fills and clears the four view fields of a TeamListRealmAdapter.ViewHolder: the member name,
 * phone, edit icon and row container. unbind nulls them and the stored target, after which any
 * further call throws.
 */
package com.dalleza.promotor.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalleza.promotor.R;

public class TeamListRealmAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * A null value here marks the binding as already released.
   */
  public TeamListRealmAdapter.ViewHolder target;

  public TeamListRealmAdapter$ViewHolder_ViewBinding(TeamListRealmAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tvMemberName, "field 'tvMemberName'", TextView.class);
    target.tvMemberPhone = Utils.findRequiredViewAsType(source, R.id.tvMemberPhone, "field 'tvMemberPhone'", TextView.class);
    target.imEditMember = Utils.findRequiredViewAsType(source, R.id.imEditMember, "field 'imEditMember'", ImageView.class);
    // The row container comes from id relx even though the field is named rel.
    target.rel = Utils.findRequiredViewAsType(source, R.id.relx, "field 'rel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TeamListRealmAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMemberName = null;
    target.tvMemberPhone = null;
    target.imEditMember = null;
    target.rel = null;
  }
}
