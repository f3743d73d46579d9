package app.ui.listeners;

import com.dalleza.promotor.views.activities.ImportDataActivity;

import app.database.VehicleDatabaseHelper;

/**
 * Writes the imported vehicles to the database off the UI thread, then passes the boolean result
 * to showSaveResultFromTask.
 */
public class ImportDataSaveThread extends Thread {
    public final ImportDataActivity activity;

    public ImportDataSaveThread(ImportDataActivity importDataActivity) {
        activity = importDataActivity;
    }

    @Override
    public void run() {
        boolean result = VehicleDatabaseHelper
                .getInstance(activity).saveImportedVehicles(ImportDataActivity.getVehicles(activity), ImportDataActivity.getImportName(activity));
        // The import log reports this count: every row when the save succeeded, none otherwise.
        ImportDataActivity.importCount = result ? ImportDataActivity.getVehicles(activity).size() : 0;
        ImportDataActivity.showSaveResultFromTask(activity, result);
    }
}
