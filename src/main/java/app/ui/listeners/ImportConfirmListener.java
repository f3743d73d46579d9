/*
 * Dialog button that leaves the import screen through the activity's back-press helper.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.dalleza.promotor.views.activities.ImportDataActivityBackup;

public class ImportConfirmListener implements DialogInterface.OnClickListener {

    public final ImportDataActivityBackup activity;

    public ImportConfirmListener(ImportDataActivityBackup activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The activity's back step runs before the dialog is dismissed.
        ImportDataActivityBackup.callSuperOnBackPressed(this.activity);
        dialog.dismiss();
    }

}
