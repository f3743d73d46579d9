/*
 * Assigns ManageImportDataActivity's recyclerView, toolbar and relProgress from the inflated
 * layout and clears them again on unbind. The constructor throws IllegalStateException if any of
 * the three ids is missing or holds another view type. unbind may run only once: it nulls target
 * first, so a second call finds it null and throws.
 */
package com.dalleza.promotor.views.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalleza.promotor.R;

public class ManageImportDataActivity_ViewBinding implements Unbinder {
    public ManageImportDataActivity target;

    public ManageImportDataActivity_ViewBinding(ManageImportDataActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.relProgress = Utils.findRequiredViewAsType(source, R.id.relProgress, "field 'relProgress'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ManageImportDataActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
        target.toolbar = null;
        target.relProgress = null;
    }
}
