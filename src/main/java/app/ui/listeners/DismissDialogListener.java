/*
 * Dialog button handler that only dismisses the dialog it is attached to; the
 * ImportedDataListActivity it holds is not used on click.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.dalleza.promotor.views.activities.ImportedDataListActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public final ImportedDataListActivity activity;

    public DismissDialogListener(ImportedDataListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
