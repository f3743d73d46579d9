/*
 * Shows vehicle rows read from a database cursor in a RecyclerView, built on the androidessence
 * RecyclerViewCursorAdapter, which keeps an inner cursor adapter in mCursorAdapter. The
 * constructor gives that inner adapter the row layout and no cursor. onCreateViewHolder has it
 * inflate a row. onBindViewHolder moves the cursor to the requested position, registers the
 * holder, and asks the inner adapter to bind. The holder then builds a Vehicle from the cursor row
 * and fills its widgets, reading the outer adapter's displayField and listener.
 */
package com.dalleza.promotor.views.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidessence.recyclerviewcursoradapter.RecyclerViewCursorAdapter;
import com.androidessence.recyclerviewcursoradapter.RecyclerViewCursorViewHolder;
import promotor.app.AppConstants;

import com.dalleza.promotor.R;
import com.dalleza.promotor.models.Vehicle;

/**
 * Cursor-backed variant of the vehicle list. Each row is filled by ViewHolder.bindCursor from the
 * cursor's current position.
 */
public class VehicleListCursorAdapter extends RecyclerViewCursorAdapter<VehicleListCursorAdapter.ViewHolder> {

    // Aliases the plate number as _id for the cursor adapter
    public static String[] projection = new String[] { "kendaraan.nopol as _id", "kendaraan.*" };

    public Context context;
    public OnCursorVehicleClickListener listener;
    /**
     * Same meaning as in the list adapter: "Nopol" hides the extra line, "Noka" shows the frame
     * number, and anything else shows the engine number; it must be non-null.
     */
    public String	displayField = "Nopol";

    public VehicleListCursorAdapter(Context context) {
        super(context);
        this.context = context;
        // The adapter starts with a null cursor, so it has no rows to bind until a cursor is given
        // to it.
        this.setupCursorAdapter(null, 0, R.layout.vehicle_list_item, false);
    }

    public void setDisplayField(String field) {
        this.displayField = field;
        // Triggers a rebind, because bindCursor reads displayField only when a row is bound.
        this.notifyDataSetChanged();
    }

    @Override
    public VehicleListCursorAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The inner adapter inflates the layout that was registered in the constructor.
        return new ViewHolder(this.mCursorAdapter.newView(this.context, this.mCursorAdapter.getCursor(), viewGroup));
    }

    @Override
    public void onBindViewHolder(final VehicleListCursorAdapter.ViewHolder holder, int position) {
        Cursor cursor = this.mCursorAdapter.getCursor();
        // The cursor has a single shared position, so it must be moved to this row before binding;
        // otherwise the row would show whichever record the cursor last pointed at.
        cursor.moveToPosition(position);
        // The holder must be registered before bindView, so that the bind fills this holder; the
        // row view passed next is null.
        this.setViewHolder(holder);
        this.mCursorAdapter.bindView(null, this.context, this.mCursorAdapter.getCursor());
    }

    public class ViewHolder extends RecyclerViewCursorViewHolder {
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
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindCursor(Cursor cursor) {
            // If no Vehicle can be read from this row, the method returns early and the recycled
            // holder keeps what it showed before.
            Vehicle vehicle = Vehicle.fromCursor(cursor);
            if(vehicle == null) return;
            // The "date" column may be missing from the cursor; getColumnIndex then returns -1 and
            // addedOn is left unset.
            int idx = cursor.getColumnIndex("date");
            if (idx >= 0) vehicle.setAddedOn(cursor.getString(idx));
            tvNopol.setText(vehicle.getNopol());
            tvModel.setText(vehicle.getModel());
            tvLeasing.setText(vehicle.getCompany());
            // A positive balance is shown formatted. A balance of zero or below hides the view and
            // resets its text to "0", so a recycled row does not keep an old figure.
            if(vehicle.getSisaHutang() > 0) {
                tvSisaHutang.setVisibility(View.VISIBLE);
                tvSisaHutang.setText(AppConstants.numberFormat.format(vehicle.getSisaHutang()));
            }
            else {
                tvSisaHutang.setVisibility(View.GONE);
                tvSisaHutang.setText("0");
            }
            // Reads the outer adapter's current value, which is why setDisplayField's notify is
            // enough to switch the rows.
            if(VehicleListCursorAdapter.this.displayField.equals("Nopol")){
                relNokaNosin.setVisibility(View.GONE);
            }
            else {
                relNokaNosin.setVisibility(View.VISIBLE);
                tvNokaNosinLabel.setText(VehicleListCursorAdapter.this.displayField + ":");
                if(VehicleListCursorAdapter.this.displayField.equals("Noka")) tvNokaNosin.setText(vehicle.getNomorRangka());
                else tvNokaNosin.setText(vehicle.getNomorMesin());
            }
            if(vehicle.isAddedByUser()) tvMyData.setVisibility(View.VISIBLE);
            else tvMyData.setVisibility(View.GONE);

            // A new listener is attached on each bind so that the click carries the vehicle shown
            // now, not the one from an earlier bind.
            this.rel.setOnClickListener(VehicleListCursorAdapter.this.createClickListener(vehicle));
        }
    }

    public final View.OnClickListener createClickListener(final Vehicle vehicle) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked at click time; with none set, the tap does nothing.
                if(VehicleListCursorAdapter.this.listener != null) VehicleListCursorAdapter.this.listener.onVehicleClick(vehicle);
            }
        };
    }

    public void setListener(OnCursorVehicleClickListener listener) {
        this.listener = listener;
    }

    public interface OnCursorVehicleClickListener {
        public void onVehicleClick(Vehicle vehicle);
    }
}
