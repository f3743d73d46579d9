/*
 * Binds an ImportDataActivity layout to the activity's public fields and gives eight of its views
 * click listeners built from this binding and the target, then reverses that in unbind. Each id is
 * looked up under the source view. Clickable views are found once, cast into the target field,
 * kept here and given a listener. Other views are only found and cast. unbind relies on the
 * constructor having filled every kept view: it nulls the target fields first and then detaches
 * and drops the listeners.
 */
package com.dalleza.promotor.views.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.listeners.ImportCancelClickListener;
import app.ui.listeners.ImportCancelNonPremiumListener;
import app.ui.listeners.ImportChooseFileListener;
import app.ui.listeners.ImportDataHelpClickListener;
import app.ui.listeners.ImportPremiumInfoListener;
import app.ui.listeners.ImportRetryAuthListener;
import app.ui.listeners.ImportSaveClickListener;
import app.ui.listeners.ImportDataTemplateClickListener;

import com.dalleza.promotor.R;

public class ImportDataActivity_ViewBinding implements Unbinder {
  /**
   * Target activity for all bindings; cleared by unbind so a later call can tell the bindings are
   * gone.
   */
  public ImportDataActivity target;

  /**
   * These view fields keep each clickable view separately from the target, because unbind nulls
   * the target's fields before it detaches the listeners.
   */
  public View viewChooseFile;

  public View viewBatal;

  public View viewSimpan;

  public View viewHelp;

  public View viewCheckAuthRetry;

  public View viewCancel;

  public View viewMoreInfo;

  public View viewGetTemplate;

  /**
   * Every lookup throws IllegalStateException, with the quoted description in the message, if the
   * id is not under source or has the wrong type. A throw partway through leaves the fields bound
   * so far set and their listeners attached.
   */
  public ImportDataActivity_ViewBinding(final ImportDataActivity target, View source) {
    this.target = target;

    View view;
    // One findRequiredView result feeds the cast field, the kept view and the listener, so each
    // clickable view is searched for only once.
    view = Utils.findRequiredView(source, R.id.tvChooseFile, "field 'tvChooseFile' and method 'onChooseFileClick'");
    target.tvChooseFile = Utils.castView(view, R.id.tvChooseFile, "field 'tvChooseFile'", TextView.class);
    viewChooseFile = view;
    view.setOnClickListener(new ImportChooseFileListener(this, target));
    // Plain display views are found and cast in one step; with no listener they need no kept view.
    target.relData = Utils.findRequiredViewAsType(source, R.id.relData, "field 'relData'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvBatal, "field 'tvBatal' and method 'onBatalClick'");
    target.tvBatal = Utils.castView(view, R.id.tvBatal, "field 'tvBatal'", TextView.class);
    viewBatal = view;
    view.setOnClickListener(new ImportCancelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvSimpan, "field 'tvSimpan' and method 'onSimpanClick'");
    target.tvSimpan = Utils.castView(view, R.id.tvSimpan, "field 'tvSimpan'", TextView.class);
    viewSimpan = view;
    view.setOnClickListener(new ImportSaveClickListener(this, target));
    target.relProgress = Utils.findRequiredViewAsType(source, R.id.relProgress, "field 'relProgress'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imageButtonHelp, "field 'imageButtonHelp' and method 'onHelpClick'");
    target.imageButtonHelp = Utils.castView(view, R.id.imageButtonHelp, "field 'imageButtonHelp'", ImageButton.class);
    viewHelp = view;
    view.setOnClickListener(new ImportDataHelpClickListener(this, target));
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.relCancelSave = Utils.findRequiredViewAsType(source, R.id.relCancelSave, "field 'relCancelSave'", RelativeLayout.class);
    target.relSuksesSimpan = Utils.findRequiredViewAsType(source, R.id.relSuksesSimpan, "field 'relSuksesSimpan'", RelativeLayout.class);
    target.relLoadingSimpan = Utils.findRequiredViewAsType(source, R.id.relLoadingSimpan, "field 'relLoadingSimpan'", RelativeLayout.class);
    target.relAuth = Utils.findRequiredViewAsType(source, R.id.relAuth, "field 'relAuth'", RelativeLayout.class);
    target.relLoadingAuth = Utils.findRequiredViewAsType(source, R.id.relLoadingAuth, "field 'relLoadingAuth'", RelativeLayout.class);
    target.relErrorAuth = Utils.findRequiredViewAsType(source, R.id.relErrorAuth, "field 'relErrorAuth'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCheckAuthRetry, "field 'tvCheckAuthRetry' and method 'onRetryCheckAuthClicked'");
    target.tvCheckAuthRetry = Utils.castView(view, R.id.tvCheckAuthRetry, "field 'tvCheckAuthRetry'", TextView.class);
    viewCheckAuthRetry = view;
    view.setOnClickListener(new ImportRetryAuthListener(this, target));
    target.relNonPremium = Utils.findRequiredViewAsType(source, R.id.relNonPremium, "field 'relNonPremium'", RelativeLayout.class);
    target.tvInfoPremium = Utils.findRequiredViewAsType(source, R.id.tvInfoPremium, "field 'tvInfoPremium'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onCanelNonPremium'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    viewCancel = view;
    view.setOnClickListener(new ImportCancelNonPremiumListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnMoreInfo, "field 'btnMoreInfo' and method 'showPremiumInformation'");
    target.btnMoreInfo = Utils.castView(view, R.id.btnMoreInfo, "field 'btnMoreInfo'", Button.class);
    viewMoreInfo = view;
    view.setOnClickListener(new ImportPremiumInfoListener(this, target));
    target.tvProgressUpdate = Utils.findRequiredViewAsType(source, R.id.tvProgressUpdate, "field 'tvProgressUpdate'", TextView.class);
    // relChooseFile is filled from the view with id relCooseFile, so a change to either the field
    // name or the layout id means updating this line.
    target.relChooseFile = Utils.findRequiredViewAsType(source, R.id.relCooseFile, "field 'relChooseFile'", RelativeLayout.class);
    // tvGetTemplate has no field on the target; it is bound only so a listener can be attached,
    // and unbind deals with it only through viewGetTemplate.
    view = Utils.findRequiredView(source, R.id.tvGetTemplate, "method 'getTemplateIntent'");
    viewGetTemplate = view;
    view.setOnClickListener(new ImportDataTemplateClickListener(this, target));
  }

  @Override
  public void unbind() {
    // Nulling this.target before clearing anything makes a repeated unbind fail at the null check.
    ImportDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChooseFile = null;
    target.relData = null;
    target.tvBatal = null;
    target.tvSimpan = null;
    target.relProgress = null;
    target.imageButtonHelp = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.relCancelSave = null;
    target.relSuksesSimpan = null;
    target.relLoadingSimpan = null;
    target.relAuth = null;
    target.relLoadingAuth = null;
    target.relErrorAuth = null;
    target.tvCheckAuthRetry = null;
    target.relNonPremium = null;
    target.tvInfoPremium = null;
    target.btnCancel = null;
    target.btnMoreInfo = null;
    target.tvProgressUpdate = null;
    // relChooseFile is cleared here along with the other fields the constructor set.
    target.relChooseFile = null;

    // Removing each listener stops the views from holding listener objects that reference this
    // binding and the activity.
    viewChooseFile.setOnClickListener(null);
    viewChooseFile = null;
    viewBatal.setOnClickListener(null);
    viewBatal = null;
    viewSimpan.setOnClickListener(null);
    viewSimpan = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewCheckAuthRetry.setOnClickListener(null);
    viewCheckAuthRetry = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewMoreInfo.setOnClickListener(null);
    viewMoreInfo = null;
    viewGetTemplate.setOnClickListener(null);
    viewGetTemplate = null;
  }
}
