/*
 * Posted to the UI thread by ImportedDataDeleteThread after its deletion step: hides the delete
 * progress view and reloads the vehicle list through callLoadVehicles with a null argument.
 */
package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.views.activities.ImportedDataListActivity;

public class HideDeleteProgressRunnable implements Runnable {

    public final ImportedDataDeleteThread deleteThread;

    public HideDeleteProgressRunnable(ImportedDataDeleteThread deleteThread) {
        this.deleteThread = deleteThread;
    }

    @Override
    public void run() {
        deleteThread.holder.activity.relProgressHapus.setVisibility(View.GONE);
        ImportedDataListActivity.callLoadVehicles(deleteThread.holder.activity, null);
    }
}
