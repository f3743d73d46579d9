/*
 * Dialog button listener that runs ImportDataActivity.callSuperOnBackPressed for the stored
 * activity and then dismisses the dialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.dalleza.promotor.views.activities.ImportDataActivity;

public class ImportDataConfirmListener implements DialogInterface.OnClickListener {
    public final ImportDataActivity activity;

    public ImportDataConfirmListener(ImportDataActivity importDataActivity) {
        activity = importDataActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ImportDataActivity.callSuperOnBackPressed(activity);
        dialog.dismiss();
    }
}
