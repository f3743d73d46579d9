/*
 * Handles the delete buttons of the imported-data list. Every click vibrates first, then asks the
 * activity for a delete confirmation tagged ALL, INPUT or IMPORT according to the clicked view's
 * id.
 */
package app.ui.listeners;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;

import com.dalleza.promotor.R;
import com.dalleza.promotor.views.activities.ImportedDataListActivity;

public class ImportedDataDeleteClickListener implements View.OnClickListener {

    public final ImportedDataListActivity activity;

    public ImportedDataDeleteClickListener(ImportedDataListActivity importedDataListActivity) {
        activity = importedDataListActivity;
    }

    @Override
    public void onClick(View v) {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrator.vibrate takes milliseconds, so this runs for one second.
        vibrator.vibrate(1000L);
        // A view with any other id still vibrates but opens no confirmation.
        if(v.getId() == R.id.tvHapusAll) {
            ImportedDataListActivity.callShowDeleteConfirmation(activity, "ALL");
        } else if (v.getId() == R.id.tvHapusInput) {
            ImportedDataListActivity.callShowDeleteConfirmation(activity, "INPUT");
        } else if (v.getId() == R.id.tvHapusImport) {
            ImportedDataListActivity.callShowDeleteConfirmation(activity, "IMPORT");
        }
    }
}
