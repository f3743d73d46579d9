package app.ui.listeners;

import com.dalleza.promotor.db.models.Vehicle;
import com.dalleza.promotor.views.activities.AddDataActivity;
import com.dalleza.promotor.views.adapters.MyDataRealmAdapter;

/**
 * Edit callback that stores the vehicle as editingVehicle and then fills the form from that same
 * object.
 */
public class VehicleSelectedListener implements MyDataRealmAdapter.EditListener {
    public final AddDataActivity activity;

    public VehicleSelectedListener(AddDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEdit(Vehicle vehicle) {
        activity.editingVehicle = vehicle;
        activity.fillForm(activity.editingVehicle);
    }
}
