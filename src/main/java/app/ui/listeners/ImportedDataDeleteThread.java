/*
 * Background thread that deletes vehicles according to its ConfirmDeleteImportListener's mode,
 * then posts HideDeleteProgressRunnable to the UI thread.
 */
package app.ui.listeners;

import com.dalleza.promotor.views.activities.ImportedDataListActivity;

public class ImportedDataDeleteThread extends Thread {
    public final ConfirmDeleteImportListener holder;

    public ImportedDataDeleteThread(ConfirmDeleteImportListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // The modes handled are ALL, INPUT and IMPORT; any other value deletes nothing but still
        // hides the progress view and reloads the list.
        if (holder.mode.equals("ALL")) {
            ImportedDataListActivity.callDeleteAllVehicles(holder.activity);
        }
        else if (holder.mode.equals("INPUT")) {
            ImportedDataListActivity.callDeleteInputVehicles(holder.activity);
        }
        else if (holder.mode.equals("IMPORT")) {
            ImportedDataListActivity.callDeleteImportedVehicles(holder.activity);
        }
        holder.activity.runOnUiThread(new HideDeleteProgressRunnable(this));
    }
}
