package core.lib.app.ui.adapters;

import android.view.View;

import com.dalleza.promotor.models.VehicleImported;
import com.dalleza.promotor.views.adapters.ImportedVehicleListAdapter;

/**
 * Row tap of ImportedVehicleListAdapter: hands the row's vehicle to the adapter's item listener,
 * if one is set.
 */
public class ImportedVehicleClickListener implements View.OnClickListener {
    public final ImportedVehicleListAdapter adapter;
    public final VehicleImported vehicle;

    public ImportedVehicleClickListener(ImportedVehicleListAdapter adapter, VehicleImported vehicle) {
        this.adapter = adapter;
        this.vehicle = vehicle;
    }

    @Override
    public void onClick(View view) {
        ImportedVehicleListAdapter.ItemClickListener listener = ImportedVehicleListAdapter.getClickListener(adapter);
        if (listener != null) {
            listener.onItemClick(vehicle);
        }
    }
}
