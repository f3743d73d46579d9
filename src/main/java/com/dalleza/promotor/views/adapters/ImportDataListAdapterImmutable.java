/*
 * Shows ImmutableVehicle records in my_vehicle_data_list_item rows. Each bind sets nopol, a model
 * line and a leasing line, and hides the edit and hapus text views. A single StringBuilder,
 * textBuilder, is reused for every row to build those lines. It is reset before each use, and its
 * contents are copied out with toString before the next reset.
 */
package com.dalleza.promotor.views.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalleza.promotor.R;
import com.dalleza.promotor.models.ImmutableVehicle;

import java.util.ArrayList;
import java.util.List;

public class ImportDataListAdapterImmutable extends RecyclerView.Adapter<ImportDataListAdapterImmutable.ViewHolder> {

    public List<ImmutableVehicle> vehicles = new ArrayList<>();
    public boolean editable = false;
    public Context context;
    /**
     * Scratch buffer shared by all rows; each use starts with setLength(0).
     */
    public StringBuilder textBuilder;

    public ImportDataListAdapterImmutable(Context context, List<ImmutableVehicle> vehicles, boolean editable) {
        this.context = context;
        this.editable = editable;
        this.vehicles = vehicles;
        this.textBuilder = new StringBuilder();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.my_vehicle_data_list_item,
                                                         viewGroup,
                                                         false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        ImmutableVehicle vehicle = vehicles.get(i);
        viewHolder.tvNopol.setText(vehicle.getNopol());
        String modelraw = vehicle.getModel();
        // The year is added only when non-null: model "X1" with year 2019 gives "X1 / 2019", and a
        // null year leaves the model text unchanged.
        if (vehicle.getYear() != null) {
            textBuilder.setLength(0);
            textBuilder.append(modelraw).append(" / ").append(vehicle.getYear());
            modelraw = textBuilder.toString();
        }
        viewHolder.tvModel.setText(modelraw);

        // Cleared again because the buffer still holds the model line, or an earlier row's leasing
        // text if the year was null.
        textBuilder.setLength(0);
        // Company and cabang are each added only when non-null and non-empty, and they are joined
        // with no separator: "A" and "B" give "AB". If both are absent, the line is empty.
        if (vehicle.getCompany() != null && !vehicle.getCompany().isEmpty()) {
            textBuilder.append(vehicle.getCompany());
        }
        if (vehicle.getCabang() != null && !vehicle.getCabang().isEmpty()) {
            textBuilder.append(vehicle.getCabang());
        }
        viewHolder.tvLeasing.setText(textBuilder.toString());
        // Both are hidden on every bind, so these two views never show in rows of this adapter.
        viewHolder.tvHapus.setVisibility(View.GONE);
        viewHolder.tvEdit.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvNopol)
        public TextView tvNopol;
        @BindView(R.id.tvModel)
        public TextView tvModel;
        @BindView(R.id.tvLeasing)
        public TextView tvLeasing;
        @BindView(R.id.tvEdit)
        public TextView tvEdit;
        @BindView(R.id.tvHapus)
        public TextView tvHapus;
        @BindView(R.id.imageButtonDelete)
        public ImageButton imageButtonDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
