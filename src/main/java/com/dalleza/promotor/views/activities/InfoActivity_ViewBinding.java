/*
 * ButterKnife binding for InfoActivity: it stores relEmail, relWhatsapp and imClose into the
 * activity and attaches an InfoDetailClickListener to tvSelengkapnya. unbind nulls those fields,
 * removes that listener and throws if called twice.
 */
package com.dalleza.promotor.views.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.listeners.InfoDetailClickListener;

import com.dalleza.promotor.R;

public class InfoActivity_ViewBinding implements Unbinder {
  public InfoActivity target;

  public View tvSelengkapnyaView;

  public InfoActivity_ViewBinding(final InfoActivity target, View source) {
    this.target = target;

    View view;
    target.relEmail = Utils.findRequiredViewAsType(source, R.id.relEmail, "field 'relEmail'", RelativeLayout.class);
    target.relWhatsapp = Utils.findRequiredViewAsType(source, R.id.relWhatsapp, "field 'relWhatsapp'", RelativeLayout.class);
    target.imClose = Utils.findRequiredViewAsType(source, R.id.imClose, "field 'imClose'", ImageView.class);
    // tvSelengkapnya has no activity field; only its click handler is bound, so the view is
    // remembered here for unbind.
    view = Utils.findRequiredView(source, R.id.tvSelengkapnya, "method 'onInfoLengkapClick'");
    tvSelengkapnyaView = view;
    view.setOnClickListener(new InfoDetailClickListener(this, target));
  }

  @Override
  public void unbind() {
    InfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relEmail = null;
    target.relWhatsapp = null;
    target.imClose = null;

    tvSelengkapnyaView.setOnClickListener(null);
    tvSelengkapnyaView = null;
  }
}
