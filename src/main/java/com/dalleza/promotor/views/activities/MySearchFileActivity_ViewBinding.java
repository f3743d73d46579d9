/*
 * Connects MySearchFileActivity's annotated fields to the views of its layout; ButterKnife.bind
 * finds this class by the activity's name plus the _ViewBinding suffix. The constructor looks up
 * each id in the source view and writes the view into the activity, and unbind reverses this. Each
 * lookup is required, so a missing id or a view of the wrong type makes it throw with the quoted
 * field name in the message.
 */
package com.dalleza.promotor.views.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.listeners.SearchClickListener;

import com.dalleza.promotor.R;

public class MySearchFileActivity_ViewBinding implements Unbinder {
  public MySearchFileActivity target;

  /**
   * Kept so that unbind can detach the click listener after the activity's imgButtonSearch field
   * has been nulled.
   */
  public View viewImgButtonSearch;

  public MySearchFileActivity_ViewBinding(final MySearchFileActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    // Looked up once as a plain View, so the same instance can take the click listener and be cast
    // into the field.
    view = Utils.findRequiredView(source, R.id.imgButtonSearch, "field 'imgButtonSearch' and method 'onSearchClick'");
    target.imgButtonSearch = Utils.castView(view, R.id.imgButtonSearch, "field 'imgButtonSearch'", ImageButton.class);
    viewImgButtonSearch = view;
    view.setOnClickListener(new SearchClickListener(this, target));
    target.tvParentFolder = Utils.findRequiredViewAsType(source, R.id.tvParentFolder, "field 'tvParentFolder'", TextView.class);
    target.relLoading = Utils.findRequiredViewAsType(source, R.id.relLoading, "field 'relLoading'", RelativeLayout.class);
    target.relError = Utils.findRequiredViewAsType(source, R.id.relError, "field 'relError'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MySearchFileActivity target = this.target;
    // A second call throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etSearch = null;
    target.imgButtonSearch = null;
    target.tvParentFolder = null;
    target.relLoading = null;
    target.relError = null;
    target.listView = null;
    target.progressBar = null;

    // Clearing the listener here is why the view was kept in viewImgButtonSearch.
    viewImgButtonSearch.setOnClickListener(null);
    viewImgButtonSearch = null;
  }
}
