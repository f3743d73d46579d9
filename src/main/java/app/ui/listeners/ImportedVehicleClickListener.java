/*
 * Removes the vehicle currently selected in ImportedDataListActivity through
 * callRemoveImportedVehicle.
 */
package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.views.activities.ImportedDataListActivity;

public class ImportedVehicleClickListener implements View.OnClickListener {
    public final ImportedDataListActivity activity;

    public ImportedVehicleClickListener(ImportedDataListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Without a selection there is nothing to remove, for example right after the form was
        // reset.
        if (activity.editingVehicle == null) {
            return;
        }

        ImportedDataListActivity.callRemoveImportedVehicle(activity, activity.editingVehicle);
    }
}
