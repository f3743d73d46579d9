package core.lib.app.ui.adapters;

import android.view.View;

import com.dalleza.promotor.db.models.Vehicle;
import com.dalleza.promotor.views.adapters.MyDataRealmAdapter;

/**
 * A row's edit action. The screen hands the open-the-form listener to the adapter as its delete
 * listener, so the edit click goes there.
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
        MyDataRealmAdapter.getDeleteListener(adapter).onDelete(vehicle);
    }
}
