/*
 * Shows an in-memory list of Vehicle objects in a RecyclerView, one vehicle_list_item row each.
 * onCreateViewHolder inflates a row, and its ViewHolder binds the widgets. onBindViewHolder then
 * fills them from the vehicle at that position, and displayField decides whether an extra line
 * shows the frame or the engine number. A tap on a row reaches the listener given to setListener,
 * if one is set. The adapter keeps the list it was given, not a copy, so clear() also empties the
 * caller's list.
 */
package com.dalleza.promotor.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import promotor.app.AppConstants;

import com.dalleza.promotor.R;
import com.dalleza.promotor.models.Vehicle;

import java.util.ArrayList;
import java.util.List;

public class VehicleListAdapter extends RecyclerView.Adapter<VehicleListAdapter.ViewHolder> {

    public Context context;

    /**
     * "Nopol" hides the extra line, "Noka" shows getNomorRangka, and any other value shows
     * getNomorMesin with the value plus ":" as its label; it must not be null, since it is
     * compared with equals on every bind.
     */
    public String						displayField = "Nopol";
    /**
     * The constructor replaces this empty list with the caller's list.
     */
    public List<Vehicle>				vehicles  = new ArrayList<>();
    public VehicleListAdapter.OnVehicleClickListener	listener;

    public VehicleListAdapter(Context context, List<Vehicle> vehicles) {
        this.context = context;
        this.vehicles = vehicles;
    }

    public void clear() {
        this.vehicles.clear();
        // Every row is rebound, because the item count has dropped to zero.
        this.notifyDataSetChanged();
    }

    public void setDisplayField(String field) {
        this.displayField = field;
        // Visible rows are rebound so that they pick up the new extra line.
        this.notifyDataSetChanged();
    }

    @Override
    public VehicleListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // attachToRoot is false because the RecyclerView adds the row itself when it lays it out.
        View root = inflater.inflate(R.layout.vehicle_list_item, parent, false);
        return new VehicleListAdapter.ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(VehicleListAdapter.ViewHolder holder, int position) {

        Vehicle vehicle = this.vehicles.get(position);
        // Builds an HTML line with model, a pipe, and the company in blue bold. A vehicle with
        // balance 0 gets only that line; one with a positive balance also gets a second line
        // "Saldo: " followed by the balance formatted by AppConstants.numberFormat.
        String unitInfo = vehicle.getModel() + " | <font color='#0088ff'><strong>" + vehicle.getCompany() + "</strong></font>";
        // A zero or negative balance is left out entirely.
        if(vehicle.getSisaHutang() > 0) unitInfo += "<br/>Saldo: " + AppConstants.numberFormat.format(vehicle.getSisaHutang());

        holder.tvInfoUnit.setText(Html.fromHtml(unitInfo));
        holder.tvNopol.setText(vehicle.getNopol());
        if(this.displayField.equals("Nopol")){
            // Rows are recycled, so each branch sets visibility explicitly; otherwise a row could
            // keep the state left by another vehicle.
            holder.relNokaNosin.setVisibility(View.GONE);
        }
        else {
            holder.relNokaNosin.setVisibility(View.VISIBLE);
            holder.tvNokaNosinLabel.setText(this.displayField + ":");
            // Only the exact value "Noka" selects the frame number; every other value falls
            // through to the engine number.
            if(this.displayField.equals("Noka")) holder.tvNokaNosin.setText(vehicle.getNomorRangka());
            else holder.tvNokaNosin.setText(vehicle.getNomorMesin());
        }
        // The "my data" marker shows only for vehicles that isAddedByUser reports as added by the
        // user.
        if(vehicle.isAddedByUser()) holder.tvMyData.setVisibility(View.VISIBLE);
        else holder.tvMyData.setVisibility(View.GONE);
        // A fresh listener is attached on each bind, so that a recycled row reports the vehicle it
        // now shows.
        holder.rel.setOnClickListener(this.createClickListener(vehicle));
    }

    public final View.OnClickListener createClickListener(final Vehicle vehicle) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setListener takes effect even on rows
                // bound earlier; with no listener the tap is ignored.
                if(VehicleListAdapter.this.listener != null) VehicleListAdapter.this.listener.onVehicleClick(vehicle);
            }
        };
    }

    @Override
    public int getItemCount() {
        return this.vehicles.size();
    }

    public void setListener(OnVehicleClickListener listener) {
        this.listener = listener;
    }

    public interface OnVehicleClickListener {
        public void onVehicleClick(Vehicle vehicle);
    }

    /**
     * An inner, non-static class, so each holder is tied to its adapter instance.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvNopol)
        public TextView tvNopol;
        @BindView(R.id.tvModel)
        public TextView tvModel;
        @BindView(R.id.tvLeasing)
        public TextView tvLeasing;
        @BindView(R.id.tvInfoUnit)
        public TextView tvInfoUnit;
        @BindView(R.id.tvSisaHutang)
        public TextView tvSisaHutang;

        @BindView(R.id.relNokaNosin)
        public RelativeLayout relNokaNosin;
        @BindView(R.id.tvNokaNosinLabel)
        public TextView tvNokaNosinLabel;
        @BindView(R.id.tvNokaNosin)
        public TextView tvNokaNosin;

        @BindView(R.id.tvMyData)
        public TextView tvMyData;
        @BindView(R.id.rel)
        public RelativeLayout rel;

        public ViewHolder(View itemView) {
            super(itemView);
            // Must run after super; until it does, all the annotated fields are null.
            ButterKnife.bind(this, itemView);
        }
    }
}
