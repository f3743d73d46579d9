/*
 * When the adapter reports a cancelled deletion, reloads the deleted-vehicles list with no filter;
 * the vehicle argument is not used, so the whole list is refreshed.
 */
package app.ui.listeners;

import com.dalleza.promotor.models.Vehicle;
import com.dalleza.promotor.views.activities.DeletedVehiclesActivity;
import com.dalleza.promotor.views.adapters.DeletedVehicleListAdapter;

public class DeletedVehicleCancelListener implements DeletedVehicleListAdapter.VehicleCancelListener {

    public final DeletedVehiclesActivity activity;

    public DeletedVehicleCancelListener(DeletedVehiclesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelDelete(Vehicle vehicle) {
        DeletedVehiclesActivity.filterVehicles(activity, null);
    }
}
