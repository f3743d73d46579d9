/*
 * Lists vehicle records in a RecyclerView using my_vehicle_data_list_item rows. onCreateViewHolder
 * inflates and binds a row. onBindViewHolder writes the plate, a combined model line and a
 * combined company line, then attaches edit and delete handlers built from this adapter and the
 * row's vehicle. The static getters expose the adapter's listeners and context to code that holds
 * only an adapter reference. The list passed to the constructor is the one the adapter reads and
 * clear empties.
 */
package com.dalleza.promotor.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import core.lib.app.ui.adapters.MyDataEditClickListener;
import core.lib.app.ui.adapters.MyDataDeleteClickListener;

import com.dalleza.promotor.R;
import com.dalleza.promotor.db.models.Vehicle;

import java.util.ArrayList;
import java.util.List;

public class MyDataRealmAdapter extends RecyclerView.Adapter<MyDataRealmAdapter.ViewHolder>{

    public Context context;
    /**
     * The constructor replaces this list with the caller's list by reference, so the adapter and
     * its creator share one list.
     */
    public List<Vehicle> vehicles = new ArrayList<>();
    public boolean selectMode = false;
    /**
     * Both listeners stay null until their setters are called.
     */
    public EditListener editListener;
    public DeleteListener deleteListener;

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
            //Bind views
            ButterKnife.bind(this, itemView);
        }
    }

    public MyDataRealmAdapter(Context context, List<Vehicle> vehicles, boolean selectMode){
        //Save the context
        this.context = context;

        //Save the select mode
        this.selectMode = selectMode;

        //Save the vehicles
        this.vehicles = vehicles;
    }

    /**
     * Empties the shared list and redraws the whole list.
     */
    public void clear() {
        vehicles.clear();
        notifyDataSetChanged();
    }

    public interface EditListener {
        void onEdit(Vehicle vehicle);
    }

    public interface DeleteListener {
        void onDelete(Vehicle vehicle);
    }

    @Override
    public MyDataRealmAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);

        //Inflate the layout
        View itemView = inflater.inflate(R.layout.my_vehicle_data_list_item, parent, false);

        // Return a new holder instance
        return new MyDataRealmAdapter.ViewHolder(itemView);
    }

    public final View.OnClickListener createEditClickListener(Vehicle vehicle){
        return new MyDataEditClickListener(MyDataRealmAdapter.this, vehicle);
    }

    @Override
    public void onBindViewHolder(final MyDataRealmAdapter.ViewHolder holder, int position) {
        //Data
        Vehicle vehicle = vehicles.get(position);

        holder.tvNopol.setText(vehicle.getNopol());
        // The model line appends colour and then year, each after " / ". For example, model "X",
        // warna "Red" and year 2015 give "X / Red / 2015". A null or empty colour is skipped, and
        // so is a null year.
        String model = vehicle.getModel();
        if ((vehicle.getWarna()!= null) && !vehicle.getWarna().isEmpty())
            model += " / "+vehicle.getWarna();

        if (vehicle.getYear() != null)
            model += " / "+vehicle.getYear();

        holder.tvModel.setText(model);

        // Company and branch are joined the same way. With no company but branch "B", the line
        // reads " / B".
        String company = "";
        if ((vehicle.getCompany()!=null) && (!vehicle.getCompany().isEmpty()))
            company+= vehicle.getCompany();

        if ((vehicle.getCabang()!=null) && (!vehicle.getCabang().isEmpty()))
            company+= " / "+vehicle.getCabang();

        holder.tvLeasing.setText(company);

        // New handlers on every bind keep both buttons tied to the vehicle now shown, since
        // holders are reused.
        holder.tvHapus.setOnClickListener(createDeleteClickListener(vehicle));
        holder.tvEdit.setOnClickListener(createEditClickListener(vehicle));
    }

    public final View.OnClickListener createDeleteClickListener(Vehicle vehicle){
        return new MyDataDeleteClickListener(MyDataRealmAdapter.this, vehicle);
    }

    public static DeleteListener getDeleteListener(MyDataRealmAdapter myDataRealmAdapter){
        return myDataRealmAdapter.deleteListener;
    }

    public static EditListener getEditListener(MyDataRealmAdapter myDataRealmAdapter){
        return myDataRealmAdapter.editListener;
    }

    /**
     * Gives outside code the Context that the adapter inflates rows with.
     */
    public static Context getContext(MyDataRealmAdapter myDataRealmAdapter){
        return myDataRealmAdapter.context;
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    public void setEditListener(EditListener editListener) {
        this.editListener = editListener;
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }
}
