/*
 * Connects DeletedVehiclesActivity's view fields to the inflated layout. The constructor looks up
 * each view by id in the given root and assigns it, typed, to the matching field. unbind sets
 * every one of those fields back to null so the activity stops holding the views. It can run only
 * once per binding.
 */
package com.dalleza.promotor.views.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalleza.promotor.R;

public class DeletedVehiclesActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; a null value marks the binding as already cleared.
     */
    public DeletedVehiclesActivity target;

    public DeletedVehiclesActivity_ViewBinding(DeletedVehiclesActivity target, View source) {
        this.target = target;

        // The description string names the field in the exception findRequiredViewAsType throws
        // when the id is missing or the view has the wrong type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.relNodata = Utils.findRequiredViewAsType(source, R.id.relNodata, "field 'relNodata'", RelativeLayout.class);
        target.relNewMember = Utils.findRequiredViewAsType(source, R.id.relNewMember, "field 'relNewMember'", RelativeLayout.class);
        target.etNewMemberName = Utils.findRequiredViewAsType(source, R.id.etNewMemberName, "field 'etNewMemberName'", EditText.class);
        target.etNewMemberPhone = Utils.findRequiredViewAsType(source, R.id.etNewMemberPhone, "field 'etNewMemberPhone'", EditText.class);
        target.etFilter = Utils.findRequiredViewAsType(source, R.id.etFilter, "field 'etFilter'", EditText.class);
        target.imageButtonSearch = Utils.findRequiredViewAsType(source, R.id.imageButtonSearch, "field 'imageButtonSearch'", ImageButton.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared first while the views are still nulled
        // through the local reference.
        DeletedVehiclesActivity target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerview = null;
        target.relNodata = null;
        target.relNewMember = null;
        target.etNewMemberName = null;
        target.etNewMemberPhone = null;
        target.etFilter = null;
        target.imageButtonSearch = null;
    }
}
