package app.ui.listeners;

import com.dalleza.promotor.db.models.Vehicle;
import com.dalleza.promotor.views.activities.AddDataActivity;
import com.dalleza.promotor.views.adapters.MyDataRealmAdapter;

/**
 * Delete callback that ignores the vehicle passed in and calls filterVehicles with null.
 */
public class VehicleItemListener implements MyDataRealmAdapter.DeleteListener {
    public final AddDataActivity activity;

    public VehicleItemListener(AddDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete(Vehicle vehicle) {
        AddDataActivity.filterVehicles(activity, null);
    }
}
