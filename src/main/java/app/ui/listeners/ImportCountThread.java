/*
 * Counts imported vehicles off the UI thread through the VehicleDatabaseHelper instance, then
 * posts ImportCountUpdateRunnable to show the result.
 */
package app.ui.listeners;

import app.database.VehicleDatabaseHelper;

import com.dalleza.promotor.views.activities.ImportedDataListActivity;

public class ImportCountThread extends Thread {
    public final ImportedDataListActivity activity;

    public ImportCountThread(ImportedDataListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int count = VehicleDatabaseHelper.getInstance(activity).countImportedVehicles();
        // Views must be updated on the UI thread, so the count is handed over rather than set
        // here.
        activity.runOnUiThread(new ImportCountUpdateRunnable(this, count));
    }
}
