/*
 * Connects MainActivity2 to the activity_main layout. ButterKnife.bind(this) in
 * MainActivity2.onCreate creates this binding. The constructor resolves each of the 31 @BindView
 * fields by id, checks its class and assigns it before onCreate goes on to read navView, spinner
 * and the other views. The one method binding, tvSelengkapnya, gets a MainInfoClickListener built
 * with this binding and the activity. unbind reverses the constructor: it forgets the target,
 * nulls the same 31 fields and detaches that listener, and it may run only once per binding.
 */
package com.dalleza.promotor.views.activities;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.listeners.MainInfoClickListener;

import com.dalleza.promotor.R;

/**
 * Binds MainActivity2's views from the activity_main layout and attaches the "selengkapnya"
 * click. A missing id or a view of another class throws during binding.
 */
public class MainActivity2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, where null marks the binding as cleared.
   */
  public MainActivity2 target;

  /**
   * tvSelengkapnya has no field, only a click method. The view is kept here solely so unbind can
   * remove its listener.
   */
  public View infoLengkapView;

  /**
   * source is the root searched for every id, so each view must sit somewhere in its tree. The
   * quoted strings only name the field or method in the failure message.
   */
  public MainActivity2_ViewBinding(MainActivity2 target, View source) {
    this.target = target;

    // drawer and navView must be set here because onCreate reads navView.getHeaderView(0) right
    // after binding, and the navigation listener closes the drawer.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.imNavicon = Utils.findRequiredViewAsType(source, R.id.imNavicon, "field 'imNavicon'", ImageView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    // tvNopol holds the typed search text that handleClick appends to and refreshSearch reads.
    target.tvNopol = Utils.findRequiredViewAsType(source, R.id.tvNopol, "field 'tvNopol'", TextView.class);
    target.tvTotalData = Utils.findRequiredViewAsType(source, R.id.tvTotalData, "field 'tvTotalData'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // del and del_2 must be ImageViews so onCreate can give them MainLongClickListener long-press
    // handlers. The same ids are also keypad cases in handleClick.
    target.del = Utils.findRequiredViewAsType(source, R.id.del, "field 'del'", ImageView.class);
    target.del_2 = Utils.findRequiredViewAsType(source, R.id.del_2, "field 'del_2'", ImageView.class);
    target.relInfod = Utils.findRequiredViewAsType(source, R.id.relInfod, "field 'relInfod'", RelativeLayout.class);
    target.relInfoDialog = Utils.findRequiredViewAsType(source, R.id.relInfoDialog, "field 'relInfoDialog'", RelativeLayout.class);
    target.imCloseInfo = Utils.findRequiredViewAsType(source, R.id.imCloseInfo, "field 'imCloseInfo'", ImageView.class);
    target.relMessage = Utils.findRequiredViewAsType(source, R.id.relMessage, "field 'relMessage'", RelativeLayout.class);
    target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tvMessageTitle, "field 'tvMessageTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.imCloseMessage = Utils.findRequiredViewAsType(source, R.id.imCloseMessage, "field 'imCloseMessage'", ImageView.class);
    target.relPermission = Utils.findRequiredViewAsType(source, R.id.relPermission, "field 'relPermission'", RelativeLayout.class);
    // btnRePermission must be a Button in the layout, and onCreate hands it a
    // MainActivity2ClickListener.
    target.btnRePermission = Utils.findRequiredViewAsType(source, R.id.btnRePermission, "field 'btnRePermission'", Button.class);
    target.relExpiredAppVersion = Utils.findRequiredViewAsType(source, R.id.relExpiredAppVersion, "field 'relExpiredAppVersion'", RelativeLayout.class);
    target.relDetailDialog = Utils.findRequiredViewAsType(source, R.id.relDetailDialog, "field 'relDetailDialog'", RelativeLayout.class);
    target.tvNopolDialog = Utils.findRequiredViewAsType(source, R.id.tvNopolDialog, "field 'tvNopolDialog'", TextView.class);
    target.tvModelTahunWarnaDialog = Utils.findRequiredViewAsType(source, R.id.tvModelTahunWarnaDialog, "field 'tvModelTahunWarnaDialog'", TextView.class);
    target.tvLeasingCabangDialog = Utils.findRequiredViewAsType(source, R.id.tvLeasingCabangDialog, "field 'tvLeasingCabangDialog'", TextView.class);
    target.tvNomorRangkaDialog = Utils.findRequiredViewAsType(source, R.id.tvNomorRangkaDialog, "field 'tvNomorRangkaDialog'", TextView.class);
    target.tvNomorMesinDialog = Utils.findRequiredViewAsType(source, R.id.tvNomorMesinDialog, "field 'tvNomorMesinDialog'", TextView.class);
    target.tvNamaPemilikDialog = Utils.findRequiredViewAsType(source, R.id.tvNamaPemilikDialog, "field 'tvNamaPemilikDialog'", TextView.class);
    target.tvSisaHutangDialog = Utils.findRequiredViewAsType(source, R.id.tvSisaHutangDialog, "field 'tvSisaHutangDialog'", TextView.class);
    target.tvOvd = Utils.findRequiredViewAsType(source, R.id.tvOvd, "field 'tvOvd'", TextView.class);
    // The id is tvNote but the field is etNote, an EditText, as in MainActivity.
    target.etNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'etNote'", EditText.class);
    // tvSimpanCatatan is a TextView that onCreate makes clickable by giving it a
    // MainActionClickListener.
    target.tvSimpanCatatan = Utils.findRequiredViewAsType(source, R.id.tvSimpanCatatan, "field 'tvSimpanCatatan'", TextView.class);
    target.relDeleteVehicle = Utils.findRequiredViewAsType(source, R.id.relDeleteVehicle, "field 'relDeleteVehicle'", RelativeLayout.class);

    // Fetched without a cast because only setOnClickListener is called on it.
    View tvSelengkapnyaView = Utils.findRequiredView(source, R.id.tvSelengkapnya, "method 'onInfoLengkapClick'");
    infoLengkapView = tvSelengkapnyaView;
    // The listener is constructed with both this binding and the activity.
    tvSelengkapnyaView.setOnClickListener(new MainInfoClickListener(this, target));
  }

  @Override
  public void unbind() {
    // Read into a local before the field is nulled, so the views can still be cleared through it.
    MainActivity2 target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, MainActivity2 code that touches a view would throw NullPointerException, for
    // example refreshSearch reading tvNopol.getText(). No callback may reach the activity's views
    // past unbind.
    target.drawer = null;
    target.navView = null;
    target.imNavicon = null;
    target.spinner = null;
    target.tvNopol = null;
    target.tvTotalData = null;
    target.recyclerview = null;
    target.del = null;
    target.del_2 = null;
    target.relInfod = null;
    target.relInfoDialog = null;
    target.imCloseInfo = null;
    target.relMessage = null;
    target.tvMessageTitle = null;
    target.tvMessage = null;
    target.imCloseMessage = null;
    target.relPermission = null;
    target.btnRePermission = null;
    target.relExpiredAppVersion = null;
    target.relDetailDialog = null;
    target.tvNopolDialog = null;
    target.tvModelTahunWarnaDialog = null;
    target.tvLeasingCabangDialog = null;
    target.tvNomorRangkaDialog = null;
    target.tvNomorMesinDialog = null;
    target.tvNamaPemilikDialog = null;
    target.tvSisaHutangDialog = null;
    target.tvOvd = null;
    target.etNote = null;
    target.tvSimpanCatatan = null;
    target.relDeleteVehicle = null;

    // Drops the view's reference to the listener created in the constructor. infoLengkapView is
    // non-null here because a constructor that throws leaves no binding to unbind.
    infoLengkapView.setOnClickListener(null);
    infoLengkapView = null;
  }
}
