package app.ui.listeners;

import com.dalleza.promotor.views.activities.ManageImportDataActivity;

import app.database.VehicleDatabaseHelper;

import java.util.HashMap;
import java.util.List;

/**
 * Runs the database query off the UI thread, then hands the view update back to it.
 */
public class ManageImportLoadThread extends Thread {
    public final ManageImportDataActivity activity;
    /** The file groups read, which ManageImportUpdateRunnable adds to the list on the UI thread. */
    public List<HashMap<String, Object>> data;

    public ManageImportLoadThread(ManageImportDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        data = VehicleDatabaseHelper.getInstance(activity).getImportedFileGroups();
        activity.runOnUiThread(new ManageImportUpdateRunnable(this));
    }
}
