/*
 * Dialog button handler that starts deleting vehicles from ImportedDataListActivity: it shows the
 * delete progress view, then runs ImportedDataDeleteThread, which reads this listener's mode and
 * activity.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.dalleza.promotor.views.activities.ImportedDataListActivity;

public class ConfirmDeleteImportListener implements DialogInterface.OnClickListener {
    public final ImportedDataListActivity activity;
    public final String mode;

    public ConfirmDeleteImportListener(ImportedDataListActivity activity, String mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        // Shown on the UI thread before the worker starts; HideDeleteProgressRunnable hides it
        // again once deletion ends.
        activity.relProgressHapus.setVisibility(View.VISIBLE);

        ImportedDataDeleteThread delThread = new ImportedDataDeleteThread(this);
        delThread.start();
    }
}
