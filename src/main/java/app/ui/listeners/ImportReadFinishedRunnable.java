/*
 * Applies the outcome of reading an import file to the import screen. With data, it marks the
 * screen as processing and swaps the progress panel for the data panel and the cancel/save bar.
 * Without data, it hides both of those panels, and in either case it then logs timings.
 */
package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.views.activities.ImportDataActivityBackup;

import app.util.AppLog;

public class ImportReadFinishedRunnable implements Runnable {
    public final ImportDataActivityBackup backup;
    public final boolean dataLoaded;

    public ImportReadFinishedRunnable(ImportDataActivityBackup backup, boolean dataLoaded) {
        this.backup = backup;
        this.dataLoaded = dataLoaded;
    }

    @Override
    public void run() {
        // The start time is reset here, so the first timing logged below covers only these view
        // updates, not the file read itself.
        ImportDataActivityBackup.setImportStartTime(backup, System.currentTimeMillis());

        if (dataLoaded) {
            ImportDataActivityBackup.setProcessing(backup, true);
            backup.relData.setVisibility(View.VISIBLE);
            backup.relProgress.setVisibility(View.GONE);
            backup.relCancelSave.setVisibility(View.VISIBLE);
        } else {
            backup.relData.setVisibility(View.GONE);
            backup.relCancelSave.setVisibility(View.GONE);
        }
        AppLog.debug("DEBUG TIME onReadDataFinished: " + (System.currentTimeMillis() - ImportDataActivityBackup.getImportStartTime(backup)));
        AppLog.debug("DEBUG TIME elapsedTime: " + (System.currentTimeMillis() - ImportDataActivityBackup.getFileChosenTime(backup)));
    }
}
