package core.lib.app.ui.listeners;

import android.widget.Toast;

import app.database.DatabaseHelper;

import com.dalleza.promotor.models.Vehicle;
import com.dalleza.promotor.views.adapters.DeletedVehicleListAdapter;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply to the undo-deletion request. Once the server has recorded it, the unit goes back into the
 * search table and off the deleted list, and the adapter's listener reloads the list.
 */
public class DeleteVehicleCallback implements Callback<ResponseBody> {
    public final DeletedVehicleListAdapter adapter;
    public final Vehicle vehicle;

    public DeleteVehicleCallback(DeletedVehicleListAdapter adapter, Vehicle vehicle) {
        this.adapter = adapter;
        this.vehicle = vehicle;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!response.isSuccessful()) {
            Toast.makeText(DeletedVehicleListAdapter.getContext(adapter), "Gagal membatalkan penghapusan. Kode " + response.code(), Toast.LENGTH_LONG).show();
            return;
        }
        DatabaseHelper.getInstance(DeletedVehicleListAdapter.getContext(adapter)).replaceVehicle(vehicle);
        if (DeletedVehicleListAdapter.getListener(adapter) != null) {
            DeletedVehicleListAdapter.getListener(adapter).onCancelDelete(vehicle);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(DeletedVehicleListAdapter.getContext(adapter), "Gagal membatalkan penghapusan. Cek koneksi internet anda. " + t.getMessage(), Toast.LENGTH_LONG).show();
    }
}
