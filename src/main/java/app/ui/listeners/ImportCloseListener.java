/*
 * Dialog button handler that only dismisses its dialog, leaving the import screen and its state as
 * they are.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.dalleza.promotor.views.activities.ImportDataActivityBackup;

public class ImportCloseListener implements DialogInterface.OnClickListener {

    public final ImportDataActivityBackup activity;

    public ImportCloseListener(ImportDataActivityBackup activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
