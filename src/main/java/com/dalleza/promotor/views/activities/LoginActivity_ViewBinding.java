/*
 * Wires LoginActivity to its layout: the constructor looks up thirteen views by id in the source
 * view, checks each against its declared class and stores it in the matching public field of the
 * activity. It then attaches a LoginInfoLengkapClickListener to tvSelengkapnya. unbind undoes this
 * in the same order, nulling the fields and detaching that listener. The binding is built once and
 * unbound at most once, and between the two calls every bound field is non-null.
 */
package com.dalleza.promotor.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.listeners.LoginInfoLengkapClickListener;

import com.dalleza.promotor.R;

/**
 * Binds LoginActivity's views and the info dialog's "selengkapnya" click. A missing id throws
 * during binding.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  /**
   * tvSelengkapnya has no field, only a click method; the view is kept so unbind can remove its
   * listener.
   */
  public View tvSelengkapnyaView;

  /**
   * source is the root searched for every id. A view of the wrong class fails the same way as a
   * missing one, and the quoted field name appears in the failure message.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.loginForm = Utils.findRequiredViewAsType(source, R.id.loginForm, "field 'loginForm'", ScrollView.class);
    target.loginProgress = Utils.findRequiredViewAsType(source, R.id.loginProgress, "field 'loginProgress'", ProgressBar.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.etUsername, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
    target.tvDaftar = Utils.findRequiredViewAsType(source, R.id.tvDaftar, "field 'tvDaftar'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.relWhatsapp = Utils.findRequiredViewAsType(source, R.id.relWhatsapp, "field 'relWhatsapp'", RelativeLayout.class);
    target.relEmail = Utils.findRequiredViewAsType(source, R.id.relEmail, "field 'relEmail'", RelativeLayout.class);
    target.tvPrivpol = Utils.findRequiredViewAsType(source, R.id.tvPrivpol, "field 'tvPrivpol'", TextView.class);
    target.relInfoDialog = Utils.findRequiredViewAsType(source, R.id.relInfoDialog, "field 'relInfoDialog'", RelativeLayout.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.imCloseInfo = Utils.findRequiredViewAsType(source, R.id.imCloseInfo, "field 'imCloseInfo'", ImageView.class);
    // Looked up as a plain View with no cast, since only its click listener is set.
    view = Utils.findRequiredView(source, R.id.tvSelengkapnya, "method 'onInfoLengkapClick'");
    tvSelengkapnyaView = view;
    view.setOnClickListener(new LoginInfoLengkapClickListener(this, target));
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled, and nulling it first
    // makes a second call hit the throw below.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginForm = null;
    target.loginProgress = null;
    target.etUsername = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.tvDaftar = null;
    target.tvInfo = null;
    target.relWhatsapp = null;
    target.relEmail = null;
    target.tvPrivpol = null;
    target.relInfoDialog = null;
    target.tvMessage = null;
    target.imCloseInfo = null;

    // Removes the listener built in the constructor, which was handed both this binding and the
    // activity.
    tvSelengkapnyaView.setOnClickListener(null);
    tvSelengkapnyaView = null;
  }
}
