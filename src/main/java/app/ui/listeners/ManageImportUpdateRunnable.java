package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.views.activities.ManageImportDataActivity;

/**
 * Posted through runOnUiThread, because the progress view and adapter may only be touched on the
 * UI thread.
 */
public class ManageImportUpdateRunnable implements Runnable {
    public final ManageImportLoadThread task;

    public ManageImportUpdateRunnable(ManageImportLoadThread task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.relProgress.setVisibility(View.GONE);
        // Appends to the existing file list, right before the adapter is told; it is not cleared here.
        ManageImportDataActivity.getFileList(task.activity).addAll(task.data);
        ManageImportDataActivity.getAdapter(task.activity).notifyDataSetChanged();
    }
}
