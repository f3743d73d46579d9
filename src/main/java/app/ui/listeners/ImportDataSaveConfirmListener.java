/*
 * Dialog button listener that keeps the data panel visible, hides the file chooser, and starts the
 * save through ImportDataActivity.startSaveTask; this listener does not dismiss the dialog itself.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.dalleza.promotor.views.activities.ImportDataActivity;

public class ImportDataSaveConfirmListener implements DialogInterface.OnClickListener {
    public final ImportDataActivity activity;

    public ImportDataSaveConfirmListener(ImportDataActivity importDataActivity) {
        activity = importDataActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.relData.setVisibility(View.VISIBLE);
        activity.relChooseFile.setVisibility(View.GONE);
        ImportDataActivity.startSaveTask(activity);
    }
}
