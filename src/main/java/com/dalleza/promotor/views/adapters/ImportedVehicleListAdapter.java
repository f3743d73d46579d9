/*
 * Shows imported vehicles in a RecyclerView, one vehicle_list_item row per entry.
 * onCreateViewHolder inflates a row, and ViewHolder binds its views. onBindViewHolder fills them
 * from the vehicle at that position, with labelMode choosing which extra identifier line appears.
 * Each row's click goes to an ImportedVehicleClickListener built from this adapter and the
 * vehicle. The static getClickListener lets outside code read the ItemClickListener stored by
 * setItemClickListener.
 */
package com.dalleza.promotor.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import promotor.app.AppConstants;
import core.lib.app.ui.adapters.ImportedVehicleClickListener;

import com.dalleza.promotor.R;
import com.dalleza.promotor.models.VehicleImported;

import java.util.ArrayList;
import java.util.List;

public class ImportedVehicleListAdapter extends RecyclerView.Adapter<ImportedVehicleListAdapter.ViewHolder> {

    public Context context;
    /**
     * The constructor replaces this empty list with the caller's list by reference, so clear and
     * any outside changes act on that same list.
     */
    public List<VehicleImported> vehicles = new ArrayList<>();
    /**
     * Stays null until setItemClickListener is called.
     */
    public ItemClickListener itemClickListener;

    /**
     * "Nopol" hides the extra identifier row, "Noka" shows it with the frame number, and any other
     * value shows it with the engine number.
     */
    public String labelMode = "Nopol";

    /**
     * Empties the shared list and redraws, so no stale rows stay on screen.
     */
    public void clear() {
        vehicles.clear();
        notifyDataSetChanged();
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
            //Bind views
            ButterKnife.bind(this, itemView);
        }
    }

    public ImportedVehicleListAdapter(Context context, List<VehicleImported> vehicles) {
        //Save the context
        this.context = context;

        //Save the vehicles
        this.vehicles = vehicles;
    }

    @Override
    public ImportedVehicleListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);

        //Inflate the layout
        View itemView = inflater.inflate(R.layout.vehicle_list_item, parent, false);

        // Return a new holder instance
        return new ViewHolder(itemView);
    }


    /**
     * A new listener is built on each bind so the click stays tied to the vehicle now shown, since
     * holders are reused for other positions.
     */
    public final View.OnClickListener createClickListener(VehicleImported vehicle){
        return new ImportedVehicleClickListener(ImportedVehicleListAdapter.this, vehicle);
    }

    @Override
    public void onBindViewHolder(final ImportedVehicleListAdapter.ViewHolder holder, int position) {
        //Data
        VehicleImported vehicle = vehicles.get(position);

        //Views configuration
        holder.tvNopol.setText(vehicle.getNopol());
        holder.tvModel.setText(vehicle.getModel());
        holder.tvLeasing.setText(vehicle.getCompany());

        //Sisa Hutang
        if (vehicle.getSisaHutang()>0){
            holder.tvSisaHutang.setVisibility(View.VISIBLE);
            holder.tvSisaHutang.setText(AppConstants.numberFormat.format(vehicle.getSisaHutang()));
        } else {
            holder.tvSisaHutang.setVisibility(View.GONE);
            // The text is reset as well, so a reused row never keeps a previous vehicle's amount.
            holder.tvSisaHutang.setText("0");
        }

        //Noka/Nosin
        if (labelMode.equals("Nopol")){
            holder.relNokaNosin.setVisibility(View.GONE);
        } else {
            holder.relNokaNosin.setVisibility(View.VISIBLE);
            // The label is the mode plus a colon. For example, labelMode "Noka" gives "Noka:" and
            // the value from getNomorRangka.
            holder.tvNokaNosinLabel.setText(labelMode+":");
            if (labelMode.equals("Noka")){
                holder.tvNokaNosin.setText(vehicle.getNomorRangka());
            } else {
                holder.tvNokaNosin.setText( vehicle.getNomorMesin());
            }
        }

        //Data by user input
        if (vehicle.isAddedByUser()){
            // Only user-added vehicles get a tag: deletion status 3 shows "Hasil import", and any
            // other status shows "Hasil input". All other vehicles hide the tag.
            if (vehicle.getDeletionStatus() == 3){
                holder.tvMyData.setVisibility(View.VISIBLE);
                holder.tvMyData.setText("Hasil import");
            } else{
                holder.tvMyData.setVisibility(View.VISIBLE);
                holder.tvMyData.setText("Hasil input");
            }
        } else {
            holder.tvMyData.setVisibility(View.GONE);
        }

        //Hook up click
        holder.rel.setOnClickListener(createClickListener(vehicle));
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public static ItemClickListener getClickListener(ImportedVehicleListAdapter importedVehicleListAdapter){
        return importedVehicleListAdapter.itemClickListener;
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    public interface ItemClickListener {
        void onItemClick(VehicleImported vehicle);
    }
}
