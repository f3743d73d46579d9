/*
 * Lists Vehicle records with their deletion status in deleted_vehicle_list_item rows. Each bind
 * fills the row from a Vehicle and gives tvBatalHapus a CancelDeleteListener built for that
 * vehicle. sendDeleteRequest sends a logDeletion call for a vehicle's nopol and hands the reply to
 * DeleteVehicleCallback. The static helpers expose the adapter's context, its listener and
 * sendDeleteRequest to code that is given the adapter. The vehicles list is the caller's own,
 * shared by reference.
 */
package com.dalleza.promotor.views.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import promotor.app.AppConstants;
import promotor.app.Session;
import core.lib.app.ui.listeners.CancelDeleteListener;
import core.lib.app.ui.listeners.DeleteVehicleCallback;
import app.util.AppUtils;

import com.dalleza.promotor.R;
import com.dalleza.promotor.models.Vehicle;

import java.util.ArrayList;
import java.util.List;

public class DeletedVehicleListAdapter extends RecyclerView.Adapter<DeletedVehicleListAdapter.ViewHolder> {

    public List<Vehicle> vehicles = new ArrayList<>();
    public Context context;
    /**
     * Optional; it stays null until setListener is called, and until then getListener returns
     * null.
     */
    public VehicleCancelListener listener;

    public DeletedVehicleListAdapter(Context context, List<Vehicle> vehicles) {
        this.context = context;
        this.vehicles = vehicles;
    }

    /**
     * Replaces the list by reference and calls notifyDataSetChanged so the RecyclerView re-reads
     * the size and every row.
     */
    public void setVehicles(List<Vehicle> vehicles) {
        this.vehicles = vehicles;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.deleted_vehicle_list_item,
                viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {
        Vehicle vehicle = vehicles.get(i);

        viewHolder.tvNopol.setText(vehicle.getNopol());
        viewHolder.tvModel.setText(vehicle.getModel());
        viewHolder.tvLeasing.setText(vehicle.getCompany());
        // Only a positive remaining amount is formatted and shown, and zero or a negative value
        // hides the view. In that case the text is still reset to "0", so a recycled row never
        // keeps an earlier vehicle's amount.
        if (vehicle.getSisaHutang() > 0) {
            viewHolder.tvSisaHutang.setVisibility(View.VISIBLE);
            viewHolder.tvSisaHutang.setText(AppConstants.numberFormat.format(vehicle.getSisaHutang()));
        } else {
            viewHolder.tvSisaHutang.setVisibility(View.GONE);
            viewHolder.tvSisaHutang.setText("0");
        }
        viewHolder.tvOvd.setText(vehicle.getYear());

        // Set visible on every bind, so the relNokaNosin block shows on each row whatever state a
        // recycled row had.
        viewHolder.relNokaNosin.setVisibility(View.VISIBLE);
        viewHolder.tvNokaNosin.setText(vehicle.getNomorMesin());
        viewHolder.tvNoka.setText(vehicle.getNomorRangka());

        // Status codes 1 to 4 each map to a fixed label. Any other value sets empty text, so a
        // recycled row does not keep an earlier label.
        if (vehicle.getDeletionStatus() == 1) {
            viewHolder.tvAlasanHapus.setText("Lepas Lancar");
        } else if (vehicle.getDeletionStatus() == 2) {
            viewHolder.tvAlasanHapus.setText("Sudah Ditarik");
        } else if (vehicle.getDeletionStatus() == 3) {
            viewHolder.tvAlasanHapus.setText("Sudah Lelang");
        } else if (vehicle.getDeletionStatus() == 4) {
            viewHolder.tvAlasanHapus.setText("Lain-Lain");
        } else {
            viewHolder.tvAlasanHapus.setText("");
        }

        // A new listener is made on each bind and replaces the one on a recycled row, so a click
        // refers to the vehicle bound at this position.
        viewHolder.tvBatalHapus.setOnClickListener(createCancelListener(vehicle));

    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    /**
     * Empties the list object itself, which is the caller's list from the constructor or
     * setVehicles, and then redraws.
     */
    public void clearVehicles() {
        vehicles.clear();
        notifyDataSetChanged();
    }

    /**
     * Sends the call asynchronously via enqueue with the session token, this device's identifier
     * and the vehicle's nopol. Handling of the reply rests with DeleteVehicleCallback, which
     * receives this adapter and the vehicle.
     */
    public final void sendDeleteRequest(Vehicle vehicle) {
        AppUtils.createApi().logDeletion(Session.getInstance().getToken(),
                                           AppUtils.getDeviceIdentifier(context),
                                           vehicle.getNopol(),
                                           1,
                                           null)
                .enqueue(new DeleteVehicleCallback(this, vehicle));
    }

    /**
     * Wraps the adapter and the vehicle in a CancelDeleteListener; the method is final, so
     * subclasses cannot change the click behaviour.
     */
    public final View.OnClickListener createCancelListener(Vehicle vehicle) {
        return new CancelDeleteListener(this, vehicle);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvNopol)
        public TextView tvNopol;
        @BindView(R.id.tvModel)
        public TextView tvModel;
        @BindView(R.id.tvLeasing)
        public TextView tvLeasing;
        @BindView(R.id.tvSisaHutang)
        public TextView tvSisaHutang;
        @BindView(R.id.tvNamaPenghutang)
        public TextView tvAlasanHapus;
        @BindView(R.id.tvOvd)
        public TextView tvOvd;
        @BindView(R.id.relNokaNosin)
        public RelativeLayout relNokaNosin;
        @BindView(R.id.tvNokaNosinLabel)
        public TextView tvNokaNosinLabel;
        @BindView(R.id.tvNokaNosin)
        public TextView tvNokaNosin;
        @BindView(R.id.tvNoka)
        public TextView tvNoka;
        @BindView(R.id.tvBatalHapus)
        public TextView tvBatalHapus;
        @BindView(R.id.rel)
        public RelativeLayout rel;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static Context getContext(DeletedVehicleListAdapter adapter) {
        return adapter.context;
    }

    /**
     * Static route into sendDeleteRequest for callers that hold only the adapter.
     */
    public static void deleteVehicle(DeletedVehicleListAdapter adapter, Vehicle vehicle) {
        adapter.sendDeleteRequest(vehicle);
    }

    public static VehicleCancelListener getListener(DeletedVehicleListAdapter adapter) {
        return adapter.listener;
    }

    public void setListener(VehicleCancelListener listener) {
        this.listener = listener;
    }

    /**
     * Callback type stored in listener; onCancelDelete receives the Vehicle concerned.
     */
    public interface VehicleCancelListener {
        void onCancelDelete(Vehicle vehicle);
    }
}
