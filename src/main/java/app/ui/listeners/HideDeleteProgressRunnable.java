package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.views.activities.ImportedDataListActivity;

/**
 * Posted to the UI thread after a background delete. It removes the progress overlay and reloads
 * the list.
 */
public class HideDeleteProgressRunnable implements Runnable {

    public final ImportDataLoaderThread loader;

    public HideDeleteProgressRunnable(ImportDataLoaderThread loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.holder.activity.relProgressHapus.setVisibility(View.GONE);
        // The reload happens after the overlay is hidden and is passed a null argument.
        ImportedDataListActivity.callLoadVehicles(loader.holder.activity, null);
    }
}
