/*
 * Dialog button callback that ends the file picker with RESULT_CANCELED and no data intent, so the
 * caller's onActivityResult receives a cancellation instead of a path.
 */
package app.ui.listeners;

import android.app.Activity;

import com.dalleza.promotor.views.activities.MyFilePickerActivity;

public class FilePickerCancelListener implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
    public final MyFilePickerActivity activity;

    public FilePickerCancelListener(MyFilePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(com.afollestad.materialdialogs.MaterialDialog materialDialog, com.afollestad.materialdialogs.DialogAction dialogAction) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
