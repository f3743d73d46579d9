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

    public ManageImportLoadThread(ManageImportDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List<HashMap<String, Object>> data = VehicleDatabaseHelper.getInstance(activity).getImportedFileGroups();
        // Appends to the existing file list; this thread does not clear it first.
        ManageImportDataActivity.getFileList(activity).addAll(data);

        activity.runOnUiThread(new ManageImportUpdateRunnable(this));
    }
}
