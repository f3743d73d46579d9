/*
 * Connects MainActivity's view fields to the views in an inflated layout, attaches six click
 * listeners, and undoes both on unbind. The constructor looks up each id under source, casts the
 * view to the field's type and stores it on the target. For six views it also keeps its own
 * reference and sets a listener built from this binding and the target. unbind must run at most
 * once after construction: it clears the target reference, nulls every field it set on the
 * activity, and removes each listener through the references saved at bind time.
 */
package com.dalleza.promotor.views.activities;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.listeners.MainShareClickListener;
import app.ui.listeners.MainCloseColorClickListener;
import app.ui.listeners.MainFabSyncClickListener;
import app.ui.listeners.MainRetryCheckAuthClickListener;
import app.ui.listeners.MainInfoLengkapClickListener;
import app.ui.listeners.MainCloseFabSyncClickListener;

import com.dalleza.promotor.R;

/**
 * Implements Unbinder so the owner can release the activity's view references with a single unbind
 * call.
 */
public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value here is how unbind detects that it
     * has already run.
     */
    public MainActivity target;

    /**
     * Views that receive click listeners, kept so unbind can remove those listeners.
     * tvSelengkapnya and imCloseSyncCard have no field on the activity, so infoLengkapView and
     * closeFabSyncCardView are the only references this class holds to them.
     */
    public View cekStatusView;
    public View closeColorView;
    public View fabSyncView;
    public View retryCheckAuthView;
    public View infoLengkapView;
    public View closeFabSyncCardView;

    /**
     * source must contain every id looked up below. findRequiredViewAsType throws
     * IllegalStateException, with the quoted description in its message, when an id is absent or
     * the view has another type. If that happens, the fields assigned before the failing line stay
     * set on the target.
     */
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.rootRel = Utils.findRequiredViewAsType(source, R.id.rootRel, "field 'rootRel'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The field etNote is filled from the id tvNote: the id, not the field name, decides which
        // view is bound, so renaming either side means checking this pairing.
        target.etNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'etNote'", EditText.class);
        target.imNavicon = Utils.findRequiredViewAsType(source, R.id.imNavicon, "field 'imNavicon'", ImageView.class);
        target.etNopol = Utils.findRequiredViewAsType(source, R.id.etNopol, "field 'etNopol'", EditText.class);
        target.btnUpdateApp = Utils.findRequiredViewAsType(source, R.id.btnUpdateApp, "field 'btnUpdateApp'", Button.class);
        target.tvNopol = Utils.findRequiredViewAsType(source, R.id.tvNopol, "field 'tvNopol'", TextView.class);
        target.relExpiredAppVersion = Utils.findRequiredViewAsType(source, R.id.relExpiredAppVersion, "field 'relExpiredAppVersion'", RelativeLayout.class);
        target.imShowHideKeyboard = Utils.findRequiredViewAsType(source, R.id.imShowHideKeyboard, "field 'imShowHideKeyboard'", ImageView.class);
        target.imShowKeyboard = Utils.findRequiredViewAsType(source, R.id.imShowKeyboard, "field 'imShowKeyboard'", ImageView.class);
        target.imHideKeyboard = Utils.findRequiredViewAsType(source, R.id.imHideKeyboard, "field 'imHideKeyboard'", ImageView.class);
        target.relKeyboard = Utils.findRequiredViewAsType(source, R.id.relKeyboard, "field 'relKeyboard'", RelativeLayout.class);
        target.tvTotalData = Utils.findRequiredViewAsType(source, R.id.tvTotalData, "field 'tvTotalData'", TextView.class);
        target.tvSimpanCatatan = Utils.findRequiredViewAsType(source, R.id.tvSimpanCatatan, "field 'tvSimpanCatatan'", TextView.class);
        target.tvDataFound = Utils.findRequiredViewAsType(source, R.id.tvDataFound, "field 'tvDataFound'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.tvNopolDialog = Utils.findRequiredViewAsType(source, R.id.tvNopolDialog, "field 'tvNopolDialog'", TextView.class);
        // tvDateDialog is bound to R.id.tvDate, which has no Dialog suffix, unlike its neighbours.
        target.tvDateDialog = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDateDialog'", TextView.class);
        target.relDetailDialog = Utils.findRequiredViewAsType(source, R.id.relDetailDialog, "field 'relDetailDialog'", RelativeLayout.class);
        target.tvModelTahunWarnaDialog = Utils.findRequiredViewAsType(source, R.id.tvModelTahunWarnaDialog, "field 'tvModelTahunWarnaDialog'", TextView.class);
        target.tvLeasingCabangDialog = Utils.findRequiredViewAsType(source, R.id.tvLeasingCabangDialog, "field 'tvLeasingCabangDialog'", TextView.class);
        target.tvNomorRangkaDialog = Utils.findRequiredViewAsType(source, R.id.tvNomorRangkaDialog, "field 'tvNomorRangkaDialog'", TextView.class);
        target.btnRePermission = Utils.findRequiredViewAsType(source, R.id.btnRePermission, "field 'btnRePermission'", Button.class);
        target.tvNomorMesinDialog = Utils.findRequiredViewAsType(source, R.id.tvNomorMesinDialog, "field 'tvNomorMesinDialog'", TextView.class);
        target.tvNamaPemilikDialog = Utils.findRequiredViewAsType(source, R.id.tvNamaPemilikDialog, "field 'tvNamaPemilikDialog'", TextView.class);
        target.tvOvd = Utils.findRequiredViewAsType(source, R.id.tvOvd, "field 'tvOvd'", TextView.class);
        target.relDate = Utils.findRequiredViewAsType(source, R.id.relDate, "field 'relDate'", RelativeLayout.class);
        target.tvSisaHutangDialog = Utils.findRequiredViewAsType(source, R.id.tvSisaHutangDialog, "field 'tvSisaHutangDialog'", TextView.class);
        target.imCloseDialog = Utils.findRequiredViewAsType(source, R.id.imCloseDialog, "field 'imCloseDialog'", ImageView.class);

        // Uses findRequiredView plus castView, not findRequiredViewAsType, so the untyped View can
        // also be saved and given a listener. The description names onShareUnitClick, so a
        // missing-view error mentions both the field and the handler.
        View tvCekStatusView = Utils.findRequiredView(source, R.id.tvCekStatus, "field 'tvCekStatus' and method 'onShareUnitClick'");
        target.tvCekStatus = Utils.castView(tvCekStatusView, R.id.tvCekStatus, "field 'tvCekStatus'", TextView.class);
        // Saved so unbind can clear this view's listener later.
        cekStatusView = tvCekStatusView;
        // The listener is built with this binding and the activity; what a click does is decided
        // in MainShareClickListener.
        tvCekStatusView.setOnClickListener(new MainShareClickListener(this, target));

        target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
        target.relLoading = Utils.findRequiredViewAsType(source, R.id.relLoading, "field 'relLoading'", RelativeLayout.class);
        target.relInfo = Utils.findRequiredViewAsType(source, R.id.relInfo, "field 'relInfo'", RelativeLayout.class);
        target.relInfod = Utils.findRequiredViewAsType(source, R.id.relInfod, "field 'relInfod'", RelativeLayout.class);
        target.relPermission = Utils.findRequiredViewAsType(source, R.id.relPermission, "field 'relPermission'", RelativeLayout.class);
        target.imCloseInfo = Utils.findRequiredViewAsType(source, R.id.imCloseInfo, "field 'imCloseInfo'", ImageView.class);
        target.relDeleteVehicle = Utils.findRequiredViewAsType(source, R.id.relDeleteVehicle, "field 'relDeleteVehicle'", RelativeLayout.class);
        target.tvMyData = Utils.findRequiredViewAsType(source, R.id.tvMyData, "field 'tvMyData'", TextView.class);
        target.relInfoDialog = Utils.findRequiredViewAsType(source, R.id.relInfoDialog, "field 'relInfoDialog'", RelativeLayout.class);
        target.imCloseMessage = Utils.findRequiredViewAsType(source, R.id.imCloseMessage, "field 'imCloseMessage'", ImageView.class);
        target.relMessage = Utils.findRequiredViewAsType(source, R.id.relMessage, "field 'relMessage'", RelativeLayout.class);
        target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tvMessageTitle, "field 'tvMessageTitle'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
        target.linNumpad = Utils.findRequiredViewAsType(source, R.id.linNumpad, "field 'linNumpad'", LinearLayout.class);
        target.linNumpad_2 = Utils.findRequiredViewAsType(source, R.id.linNumpad_2, "field 'linNumpad_2'", LinearLayout.class);
        target.del = Utils.findRequiredViewAsType(source, R.id.del, "field 'del'", ImageView.class);
        target.del_2 = Utils.findRequiredViewAsType(source, R.id.del_2, "field 'del_2'", ImageView.class);
        target.nav_r4 = Utils.findRequiredViewAsType(source, R.id.nav_r4, "field 'nav_r4'", ImageView.class);
        target.keyLine2 = Utils.findRequiredViewAsType(source, R.id.keyLine2, "field 'keyLine2'", LinearLayout.class);
        target.keyLine3 = Utils.findRequiredViewAsType(source, R.id.keyLine3, "field 'keyLine3'", LinearLayout.class);
        target.keyLine4 = Utils.findRequiredViewAsType(source, R.id.keyLine4, "field 'keyLine4'", LinearLayout.class);
        target.tvHapusDrPencarian = Utils.findRequiredViewAsType(source, R.id.tvHapusDrPencarian, "field 'tvHapusDrPencarian'", TextView.class);
        // Two fields whose names differ from their ids: relTopNumpad3Rows reads relTopBigNumpad
        // and relTopNumpad2Rows reads relTopBigNumpad2Rows.
        target.relTopNumpad3Rows = Utils.findRequiredViewAsType(source, R.id.relTopBigNumpad, "field 'relTopNumpad3Rows'", RelativeLayout.class);
        target.relTopNumpad2Rows = Utils.findRequiredViewAsType(source, R.id.relTopBigNumpad2Rows, "field 'relTopNumpad2Rows'", RelativeLayout.class);
        target.relColorPicker = Utils.findRequiredViewAsType(source, R.id.relColorPicker, "field 'relColorPicker'", RelativeLayout.class);

        // Same pattern as tvCekStatus: relCloseColor is bound, saved in closeColorView and given
        // the close-color listener.
        View relCloseColorView = Utils.findRequiredView(source, R.id.relCloseColor, "field 'relCloseColor' and method 'onCloseColorClick'");
        target.relCloseColor = Utils.castView(relCloseColorView, R.id.relCloseColor, "field 'relCloseColor'", RelativeLayout.class);
        closeColorView = relCloseColorView;
        relCloseColorView.setOnClickListener(new MainCloseColorClickListener(this, target));

        target.cardBlue = Utils.findRequiredViewAsType(source, R.id.cardBlue, "field 'cardBlue'", CardView.class);
        target.cardPurple = Utils.findRequiredViewAsType(source, R.id.cardPurple, "field 'cardPurple'", CardView.class);
        target.cardGreen = Utils.findRequiredViewAsType(source, R.id.cardGreen, "field 'cardGreen'", CardView.class);
        target.cardOrange = Utils.findRequiredViewAsType(source, R.id.cardOrange, "field 'cardOrange'", CardView.class);
        target.cardPink = Utils.findRequiredViewAsType(source, R.id.cardPink, "field 'cardPink'", CardView.class);
        target.cardRed = Utils.findRequiredViewAsType(source, R.id.cardRed, "field 'cardRed'", CardView.class);
        target.cardYellow = Utils.findRequiredViewAsType(source, R.id.cardYellow, "field 'cardYellow'", CardView.class);
        target.cardBlack = Utils.findRequiredViewAsType(source, R.id.cardBlack, "field 'cardBlack'", CardView.class);
        target.relativeLayout5 = Utils.findRequiredViewAsType(source, R.id.relativeLayout5, "field 'relativeLayout5'", RelativeLayout.class);
        // appBar is looked up under appbar; likewise fabSync uses fab and drawer uses
        // drawer_layout below, so search by id, not field name, when tracing these.
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
        target.relFabSync = Utils.findRequiredViewAsType(source, R.id.relFabSync, "field 'relFabSync'", RelativeLayout.class);
        target.fabSync = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fabSync'", FloatingActionButton.class);
        target.imCloseSync = Utils.findRequiredViewAsType(source, R.id.imCloseSync, "field 'imCloseSync'", ImageView.class);
        target.crdSync = Utils.findRequiredViewAsType(source, R.id.crdSync, "field 'crdSync'", CardView.class);

        // The sync listener goes on textSync, not on the fabSync button bound above; only textSync
        // is saved in fabSyncView.
        View textSyncView = Utils.findRequiredView(source, R.id.textSync, "field 'textSync' and method 'onFabSyncClick'");
        target.textSync = Utils.castView(textSyncView, R.id.textSync, "field 'textSync'", TextView.class);
        fabSyncView = textSyncView;
        textSyncView.setOnClickListener(new MainFabSyncClickListener(this, target));

        target.relFabExpired = Utils.findRequiredViewAsType(source, R.id.relFabExpired, "field 'relFabExpired'", RelativeLayout.class);
        target.textExpired = Utils.findRequiredViewAsType(source, R.id.textExpired, "field 'textExpired'", TextView.class);
        target.crdExpired = Utils.findRequiredViewAsType(source, R.id.crdExpired, "field 'crdExpired'", CardView.class);
        target.relForceCheckAuth = Utils.findRequiredViewAsType(source, R.id.relForceCheckAuth, "field 'relForceCheckAuth'", RelativeLayout.class);
        target.relGagalCheckAuth = Utils.findRequiredViewAsType(source, R.id.relGagalCheckAuth, "field 'relGagalCheckAuth'", RelativeLayout.class);
        target.relProgressCheckAuth = Utils.findRequiredViewAsType(source, R.id.relProgressCheckAuth, "field 'relProgressCheckAuth'", RelativeLayout.class);

        // The retry listener is attached to btnRetryCheckAuth, the only view inside the check-auth
        // panels that gets a listener here.
        View btnRetryCheckAuthView = Utils.findRequiredView(source, R.id.btnRetryCheckAuth, "field 'btnRetryCheckAuth' and method 'onRetryCheckAuthClick'");
        target.btnRetryCheckAuth = Utils.castView(btnRetryCheckAuthView, R.id.btnRetryCheckAuth, "field 'btnRetryCheckAuth'", Button.class);
        retryCheckAuthView = btnRetryCheckAuthView;
        btnRetryCheckAuthView.setOnClickListener(new MainRetryCheckAuthClickListener(this, target));

        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);

        // tvSelengkapnya is looked up with a method-only description and no cast, since no
        // activity field holds it.
        View tvSelengkapnyaView = Utils.findRequiredView(source, R.id.tvSelengkapnya, "method 'onInfoLengkapClick'");
        infoLengkapView = tvSelengkapnyaView;
        tvSelengkapnyaView.setOnClickListener(new MainInfoLengkapClickListener(this, target));

        // imCloseSyncCard is a different id from imCloseSync bound earlier; only this one receives
        // the close-sync listener.
        View imCloseSyncCardView = Utils.findRequiredView(source, R.id.imCloseSyncCard, "method 'onCloseFabSyncClick'");
        closeFabSyncCardView = imCloseSyncCardView;
        imCloseSyncCardView.setOnClickListener(new MainCloseFabSyncClickListener(this, target));
    }

    /**
     * A second call throws IllegalStateException. The first call sets target to null before
     * anything else, so the check fails at the top on the next call, before it could reach the
     * saved views, which are null by then.
     */
    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulls the same activity fields the constructor assigned, in the same order, so the
        // activity no longer refers to the layout's views. tvSelengkapnya and imCloseSyncCard have
        // no field and so do not appear.
        target.rootRel = null;
        target.toolbar = null;
        target.etNote = null;
        target.imNavicon = null;
        target.etNopol = null;
        target.btnUpdateApp = null;
        target.tvNopol = null;
        target.relExpiredAppVersion = null;
        target.imShowHideKeyboard = null;
        target.imShowKeyboard = null;
        target.imHideKeyboard = null;
        target.relKeyboard = null;
        target.tvTotalData = null;
        target.tvSimpanCatatan = null;
        target.tvDataFound = null;
        target.recyclerview = null;
        target.tvNopolDialog = null;
        target.tvDateDialog = null;
        target.relDetailDialog = null;
        target.tvModelTahunWarnaDialog = null;
        target.tvLeasingCabangDialog = null;
        target.tvNomorRangkaDialog = null;
        target.btnRePermission = null;
        target.tvNomorMesinDialog = null;
        target.tvNamaPemilikDialog = null;
        target.tvOvd = null;
        target.relDate = null;
        target.tvSisaHutangDialog = null;
        target.imCloseDialog = null;
        target.tvCekStatus = null;
        target.navView = null;
        target.relLoading = null;
        target.relInfo = null;
        target.relInfod = null;
        target.relPermission = null;
        target.imCloseInfo = null;
        target.relDeleteVehicle = null;
        target.tvMyData = null;
        target.relInfoDialog = null;
        target.imCloseMessage = null;
        target.relMessage = null;
        target.tvMessageTitle = null;
        target.tvMessage = null;
        target.spinner = null;
        target.linNumpad = null;
        target.linNumpad_2 = null;
        target.del = null;
        target.del_2 = null;
        target.nav_r4 = null;
        target.keyLine2 = null;
        target.keyLine3 = null;
        target.keyLine4 = null;
        target.tvHapusDrPencarian = null;
        target.relTopNumpad3Rows = null;
        target.relTopNumpad2Rows = null;
        target.relColorPicker = null;
        target.relCloseColor = null;
        target.cardBlue = null;
        target.cardPurple = null;
        target.cardGreen = null;
        target.cardOrange = null;
        target.cardPink = null;
        target.cardRed = null;
        target.cardYellow = null;
        target.cardBlack = null;
        target.relativeLayout5 = null;
        target.appBar = null;
        target.relativeLayout = null;
        target.relFabSync = null;
        target.fabSync = null;
        target.imCloseSync = null;
        target.crdSync = null;
        target.textSync = null;
        target.relFabExpired = null;
        target.textExpired = null;
        target.crdExpired = null;
        target.relForceCheckAuth = null;
        target.relGagalCheckAuth = null;
        target.relProgressCheckAuth = null;
        target.btnRetryCheckAuth = null;
        target.drawer = null;

        // Each listener is detached before its saved reference is dropped. Once the field is null,
        // this class has no other handle on that view to remove the listener.
        cekStatusView.setOnClickListener(null);
        cekStatusView = null;
        closeColorView.setOnClickListener(null);
        closeColorView = null;
        fabSyncView.setOnClickListener(null);
        fabSyncView = null;
        retryCheckAuthView.setOnClickListener(null);
        retryCheckAuthView = null;
        infoLengkapView.setOnClickListener(null);
        infoLengkapView = null;
        closeFabSyncCardView.setOnClickListener(null);
        closeFabSyncCardView = null;
    }
}
