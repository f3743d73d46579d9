/*
 * A RecyclerView row holder with five public widget fields for the Realm vehicle list. Its
 * companion binding class fills these fields by id.
 */
package com.dalleza.promotor.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalleza.promotor.R;

public class VehicleListRealmAdapter$ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvNopol)
    public TextView tvNopol;
    @BindView(R.id.tvModel)
    public TextView tvModel;
    @BindView(R.id.tvLeasing)
    public TextView tvLeasing;
    @BindView(R.id.tvSisaHutang)
    public TextView tvSisaHutang;
    @BindView(R.id.rel)
    public RelativeLayout rel;

    /**
     * Does not call ButterKnife.bind, so the fields stay null until a
     * VehicleListRealmAdapter$ViewHolder_ViewBinding is constructed for this holder.
     */
    protected VehicleListRealmAdapter$ViewHolder(View itemView) {
        super(itemView);
    }
}
