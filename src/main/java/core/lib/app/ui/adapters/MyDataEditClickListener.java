package core.lib.app.ui.adapters;

import android.view.View;

import com.dalleza.promotor.db.models.Vehicle;
import com.dalleza.promotor.views.adapters.MyDataRealmAdapter;

/**
 * A row's edit action: hands the vehicle to the adapter's edit listener (the screen's open-the-form).
 */
public class MyDataEditClickListener implements View.OnClickListener {
    public final MyDataRealmAdapter adapter;
    public final Vehicle vehicle;

    public MyDataEditClickListener(MyDataRealmAdapter adapter, Vehicle vehicle) {
        this.adapter = adapter;
        this.vehicle = vehicle;
    }

    @Override
    public void onClick(View view) {
        MyDataRealmAdapter.getEditListener(adapter).onEdit(vehicle);
    }
}
