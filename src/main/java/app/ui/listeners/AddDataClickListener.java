/*
 * Click handler that, on any click, refills the AddDataActivity form with whatever vehicle the
 * activity currently holds in editingVehicle.
 */
package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.views.activities.AddDataActivity;

public class AddDataClickListener implements View.OnClickListener {
    public final AddDataActivity activity;

    public AddDataClickListener(AddDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.fillForm(activity.editingVehicle);
    }
}
