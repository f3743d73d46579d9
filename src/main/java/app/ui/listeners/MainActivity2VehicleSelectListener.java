/*
 * Opens the vehicle detail in MainActivity2 when a row of the cursor-backed vehicle list is
 * clicked, passing the vehicle straight to showVehicleDetailFromActivity.
 */
package app.ui.listeners;

import com.dalleza.promotor.models.Vehicle;
import com.dalleza.promotor.views.activities.MainActivity2;
import com.dalleza.promotor.views.adapters.VehicleListCursorAdapter;

public class MainActivity2VehicleSelectListener implements VehicleListCursorAdapter.OnCursorVehicleClickListener {
    public final MainActivity2 activity;

    public MainActivity2VehicleSelectListener(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onVehicleClick(Vehicle vehicle) {
        MainActivity2.showVehicleDetailFromActivity(activity, vehicle);
    }
}
