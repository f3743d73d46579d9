/*
 * Connects PrivpolActivity's five annotated fields to the views of its layout; ButterKnife.bind
 * finds this class by the activity's name plus the _ViewBinding suffix. Each lookup is required
 * and throws if the id is missing or the view has another type. unbind clears every field.
 */
package com.dalleza.promotor.views.activities;

import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalleza.promotor.R;

public class PrivpolActivity_ViewBinding implements Unbinder {
  public PrivpolActivity target;

  public PrivpolActivity_ViewBinding(PrivpolActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.relRetry = Utils.findRequiredViewAsType(source, R.id.relRetry, "field 'relRetry'", RelativeLayout.class);
    target.cardRefresh = Utils.findRequiredViewAsType(source, R.id.cardRefresh, "field 'cardRefresh'", CardView.class);
  }

  @Override
  public void unbind() {
    PrivpolActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.toolbar = null;
    target.progressbar = null;
    target.relRetry = null;
    target.cardRefresh = null;
  }
}
