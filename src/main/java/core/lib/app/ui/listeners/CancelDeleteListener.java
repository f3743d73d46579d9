package core.lib.app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.models.Vehicle;
import com.dalleza.promotor.views.adapters.DeletedVehicleListAdapter;

/**
 * The row's "batal hapus" action: asks the server to undo the deletion of this unit.
 */
public class CancelDeleteListener implements View.OnClickListener {
    public final DeletedVehicleListAdapter adapter;
    public final Vehicle vehicle;

    public CancelDeleteListener(DeletedVehicleListAdapter adapter, Vehicle vehicle) {
        this.adapter = adapter;
        this.vehicle = vehicle;
    }

    @Override
    public void onClick(View view) {
        DeletedVehicleListAdapter.deleteVehicle(adapter, vehicle);
    }
}
