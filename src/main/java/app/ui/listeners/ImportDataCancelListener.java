/*
 * Dialog button listener that only dismisses the dialog; onClick never uses the stored activity.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.dalleza.promotor.views.activities.ImportDataActivity;

public class ImportDataCancelListener implements DialogInterface.OnClickListener {
    public final ImportDataActivity activity;

    public ImportDataCancelListener(ImportDataActivity importDataActivity) {
        activity = importDataActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
