/*
 * Connects DataSummaryAcitivty's six view fields to views looked up by id inside an inflated
 * layout. The constructor assigns them to target, and unbind sets them back to null; a second
 * unbind call throws IllegalStateException because target has already been cleared.
 */
package com.dalleza.promotor.views.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalleza.promotor.R;

public class DataSummaryAcitivty_ViewBinding implements Unbinder {
    public DataSummaryAcitivty target;

    /**
     * Each lookup fails when the view is missing or has a different type, and the quoted field
     * name appears in that error.
     */
    public DataSummaryAcitivty_ViewBinding(DataSummaryAcitivty target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.etFilter = Utils.findRequiredViewAsType(source, R.id.etFilter, "field 'etFilter'", EditText.class);
        target.toolbar2 = Utils.findRequiredViewAsType(source, R.id.toolbar2, "field 'toolbar2'", Toolbar.class);
        target.relLoading = Utils.findRequiredViewAsType(source, R.id.relLoading, "field 'relLoading'", RelativeLayout.class);
        target.relFail = Utils.findRequiredViewAsType(source, R.id.relFail, "field 'relFail'", RelativeLayout.class);
        target.tvRetry = Utils.findRequiredViewAsType(source, R.id.tvRetry, "field 'tvRetry'", TextView.class);
    }

    @Override
    public void unbind() {
        DataSummaryAcitivty target = this.target;
        // The null check on target is what stops a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.etFilter = null;
        target.toolbar2 = null;
        target.relLoading = null;
        target.relFail = null;
        target.tvRetry = null;
    }
}
