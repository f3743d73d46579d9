/*
 * Main-thread task that reports how the save step ended. Either way it hides the loading panel and
 * logs the result with the shared counter. On success it also clears the processing flag, shows a
 * toast and reveals the success panel.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import com.dalleza.promotor.views.activities.ImportDataActivityBackup;

public class SaveResultRunnable implements Runnable {

    public final ImportDataActivityBackup activity;
    public final boolean success;

    public SaveResultRunnable(ImportDataActivityBackup activity, boolean success) {
        this.activity = activity;
        this.success = success;
    }

    @Override
    public void run() {
        // The failure message is the default, and on failure the processing flag stays set.
        String msg = "Gagal ketika proses simpan";

        if (success) {
            ImportDataActivityBackup.setProcessing(activity, false);
            msg = "Data berhasil disimpan.";
            Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
            activity.relSuksesSimpan.setVisibility(View.VISIBLE);
        }

        activity.relLoadingSimpan.setVisibility(View.GONE);

        ImportDataActivityBackup.addImportLog(activity, success, ImportDataActivityBackup.getCounter(), msg);
    }

}
