package core.lib.app.ui.adapters;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import app.database.VehicleRealmStore;

import com.dalleza.promotor.db.models.Vehicle;
import com.dalleza.promotor.views.adapters.MyDataRealmAdapter;

/**
 * A row's delete action: asks first, then removes the vehicle from the store and tells the
 * adapter's delete listener (the screen's reload) that the list changed.
 */
public class MyDataDeleteClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final MyDataRealmAdapter adapter;
    public final Vehicle vehicle;

    public MyDataDeleteClickListener(MyDataRealmAdapter adapter, Vehicle vehicle) {
        this.adapter = adapter;
        this.vehicle = vehicle;
    }

    @Override
    public void onClick(View view) {
        new AlertDialog.Builder(MyDataRealmAdapter.getContext(adapter))
                .setTitle("Hapus Data")
                .setMessage("Hapus data kendaraan dengan nopol " + vehicle.getNopol() + "?")
                .setPositiveButton("HAPUS", this)
                .setNegativeButton("BATAL", null)
                .show();
    }

    /**
     * The dialog's HAPUS button.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        VehicleRealmStore.deleteVehicle(vehicle.getNopol());
        MyDataRealmAdapter.getDeleteListener(adapter).onDelete(vehicle);
    }
}
