/*
 * Forwards a click to ImportedDataListActivity.callSaveVehicle for the held activity, which
 * carries out the save of the vehicle form.
 */
package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.views.activities.ImportedDataListActivity;

public class ImportedDataActionListener implements View.OnClickListener {
    public final ImportedDataListActivity activity;

    public ImportedDataActionListener(ImportedDataListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ImportedDataListActivity.callSaveVehicle(activity);
    }
}
