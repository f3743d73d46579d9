/*
 * Shows leasing/cabang counts in a RecyclerView. onCreateViewHolder inflates a
 * data_summary_per_leasing_cabang row, and the ViewHolder binds its text views through
 * ButterKnife. onBindViewHolder copies leasing, cabang and jumlah from the item at that position.
 * getItemCount and onBindViewHolder both read the list the caller handed in, so that list must not
 * change without the adapter being notified.
 */
package com.dalleza.promotor.views.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalleza.promotor.R;
import com.dalleza.promotor.api.models.LeasingCabangCounts;

import java.util.ArrayList;
import java.util.List;

public class DataSummaryPerLeasingCabangAdapter extends RecyclerView.Adapter<DataSummaryPerLeasingCabangAdapter.ViewHolder> {

    /**
     * The empty default is replaced by the constructor's list, which is kept by reference, not
     * copied.
     */
    public List<LeasingCabangCounts.LeasingCabangCount> counts = new ArrayList<>();
    public Context context;

    public DataSummaryPerLeasingCabangAdapter(Context context, List<LeasingCabangCounts.LeasingCabangCount> counts) {
        this.context = context;
        this.counts = counts;
    }

    @NonNull
    @Override
    public DataSummaryPerLeasingCabangAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.data_summary_per_leasing_cabang, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataSummaryPerLeasingCabangAdapter.ViewHolder viewHolder, int i) {
        LeasingCabangCounts.LeasingCabangCount data = counts.get(i);
        viewHolder.tvLeasing.setText(data.getLeasing());
        viewHolder.tvCabang.setText(data.getCabang());
        // Converted with String.valueOf so that a value such as 42 is shown as the text "42".
        viewHolder.tvJumlah.setText(String.valueOf(data.getJumlah()));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvJumlah)
        public TextView tvJumlah;
        @BindView(R.id.tvCabang)
        public TextView tvCabang;
        @BindView(R.id.tvLeasing)
        public TextView tvLeasing;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return counts.size();
    }
}
