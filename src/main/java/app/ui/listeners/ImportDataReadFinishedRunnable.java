/*
 * Updates the import screen after a file read ends. On success it marks an import as running,
 * refreshes the adapter, and replaces the file chooser and progress panels with the data preview
 * and the cancel/save panel. On failure it shows the file chooser again and hides the preview. It
 * resets the process start time first, then logs the time since that reset and since the file was
 * selected.
 */
package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.views.activities.ImportDataActivity;

import app.util.AppLog;

public class ImportDataReadFinishedRunnable implements Runnable {
    public final ImportDataActivity activity;
    public final boolean readSuccess;

    public ImportDataReadFinishedRunnable(ImportDataActivity importDataActivity, boolean readSuccess) {
        activity = importDataActivity;
        this.readSuccess = readSuccess;
    }

    @Override
    public void run() {
        ImportDataActivity.setProcessStartTime(activity, System.currentTimeMillis());
        if (readSuccess) {
            ImportDataActivity.setImportRunning(activity, true);
            // The reading thread filled the adapter's list; the preview shows the rows only now.
            activity.adapter.notifyDataSetChanged();
            activity.relData.setVisibility(View.VISIBLE);
            activity.relChooseFile.setVisibility(View.GONE);
            activity.relProgress.setVisibility(View.GONE);
            activity.relCancelSave.setVisibility(View.VISIBLE);
        } else {
            activity.relData.setVisibility(View.GONE);
            activity.relChooseFile.setVisibility(View.VISIBLE);
            activity.relCancelSave.setVisibility(View.GONE);
        }

        // The start time was reset at the top of run, so this figure covers only this method's own
        // view updates.
        AppLog.log("DEBUG TIME onReadDataFinished: " + (System.currentTimeMillis() - ImportDataActivity.getProcessStartTime(activity)));
        AppLog.log("DEBUG TIME elapsedTime: " + (System.currentTimeMillis() - ImportDataActivity.getFileSelectedAt(activity)));
    }
}
