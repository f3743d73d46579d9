/*
 * Reports the result of saving imported data. Success clears the import-running flag and shows a
 * toast and the success panel. Either way, the saving spinner is hidden and an import log entry
 * records the result, the import count and a message.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import com.dalleza.promotor.views.activities.ImportDataActivity;

public class ImportDataSaveRunnable implements Runnable {
    public final ImportDataActivity activity;
    public final boolean success;

    public ImportDataSaveRunnable(ImportDataActivity importDataActivity, boolean importResult) {
        activity = importDataActivity;
        success = importResult;
    }

    @Override
    public void run() {
        // The failure text is the default and is replaced only on success, so the log entry always
        // carries a message.
        String message = "Gagal ketika proses simpan";
        if (success) {
            ImportDataActivity.setImportRunning(activity, false);
            message = "Data berhasil disimpan.";
            Toast.makeText(activity, "Data berhasil disimpan.", Toast.LENGTH_LONG).show();
            activity.relSuksesSimpan.setVisibility(View.VISIBLE);
        }
        activity.relLoadingSimpan.setVisibility(View.GONE);
        ImportDataActivity.addImportLogFromTask(activity, success, ImportDataActivity.getImportCount(), message);
    }
}
