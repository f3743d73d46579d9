/*
 * Connects the vehicle list adapter to the main screen: each clicked Vehicle goes straight to
 * MainActivity.showVehicleDetail.
 */
package app.ui.listeners;

import com.dalleza.promotor.models.Vehicle;
import com.dalleza.promotor.views.activities.MainActivity;
import com.dalleza.promotor.views.adapters.VehicleListAdapter;

public class MainVehicleSelectListener implements VehicleListAdapter.OnVehicleClickListener {
    public final MainActivity activity;
    public MainVehicleSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVehicleClick(Vehicle data) {
        activity.showVehicleDetail(data);
    }
}
