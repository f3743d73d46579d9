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
        ManageImportDataActivity.getAdapter(task.activity).notifyDataSetChanged();
    }
}
