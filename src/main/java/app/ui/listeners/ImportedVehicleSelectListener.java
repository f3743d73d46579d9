/*
 * When a list item is clicked, records it as the activity's editingVehicle and fills the form with
 * it; the remove and reset listeners later read or clear that field.
 */
package app.ui.listeners;

import com.dalleza.promotor.models.VehicleImported;
import com.dalleza.promotor.views.activities.ImportedDataListActivity;
import com.dalleza.promotor.views.adapters.ImportedVehicleListAdapter;

public class ImportedVehicleSelectListener implements ImportedVehicleListAdapter.ItemClickListener {
    public final ImportedDataListActivity activity;

    public ImportedVehicleSelectListener(ImportedDataListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(VehicleImported item) {
        activity.editingVehicle = item;
        activity.populateForm(item);
    }
}
