/*
 * Dialog button handler for ImportDataActivity that only dismisses the clicked dialog; the held
 * activity is not touched.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.dalleza.promotor.views.activities.ImportDataActivity;

public class ImportDataDismissListener implements DialogInterface.OnClickListener {
    public final ImportDataActivity activity;

    public ImportDataDismissListener(ImportDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
