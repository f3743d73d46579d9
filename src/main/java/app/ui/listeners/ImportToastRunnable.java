/*
 * Hides the import screen's progress panel and shows the given message as a long toast. Because it
 * changes views, it has to run on the UI thread, for example posted through a Handler.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import com.dalleza.promotor.views.activities.ImportDataActivityBackup;

public class ImportToastRunnable implements Runnable {
    public final ImportDataActivityBackup backup;
    public final String message;

    public ImportToastRunnable(ImportDataActivityBackup backup, String message) {
        this.backup = backup;
        this.message = message;
    }

    @Override
    public void run() {
        backup.relProgress.setVisibility(View.GONE);

        Toast.makeText(backup, message, Toast.LENGTH_LONG).show();
    }
}
