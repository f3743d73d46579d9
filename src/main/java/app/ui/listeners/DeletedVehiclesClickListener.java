/*
 * Toggles the search UI of DeletedVehiclesActivity on click by calling its static toggleSearch
 * with the held activity.
 */
package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.views.activities.DeletedVehiclesActivity;

public class DeletedVehiclesClickListener implements View.OnClickListener {

    public final DeletedVehiclesActivity activity;

    public DeletedVehiclesClickListener(DeletedVehiclesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DeletedVehiclesActivity.toggleSearch(activity);
    }
}
