package app.ui.listeners;

import com.dalleza.promotor.db.models.Vehicle;
import com.dalleza.promotor.views.activities.AddDataActivity;
import com.dalleza.promotor.views.adapters.MyDataRealmAdapter;

/**
 * Delete callback that stores the vehicle as editingVehicle and then fills the form from that same
 * object.
 */
public class VehicleSelectedListener implements MyDataRealmAdapter.DeleteListener {
    public final AddDataActivity activity;

    public VehicleSelectedListener(AddDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete(Vehicle vehicle) {
        activity.editingVehicle = vehicle;
        activity.fillForm(activity.editingVehicle);
    }
}
