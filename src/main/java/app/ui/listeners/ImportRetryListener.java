/*
 * Dialog button that starts the activity's save step again through triggerSave; the dialog itself
 * is not dismissed here.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.dalleza.promotor.views.activities.ImportDataActivityBackup;

public class ImportRetryListener implements DialogInterface.OnClickListener {

    public final ImportDataActivityBackup activity;

    public ImportRetryListener(ImportDataActivityBackup activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ImportDataActivityBackup.triggerSave(activity);
    }

}
