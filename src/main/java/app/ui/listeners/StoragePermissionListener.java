/*
 * Dialog button callback that asks Android for both external storage read and write permissions in
 * one request with code 107. The outcome arrives in the picker's onRequestPermissionsResult under
 * that code.
 */
package app.ui.listeners;

import android.Manifest;

import com.dalleza.promotor.views.activities.MyFilePickerActivity;

public class StoragePermissionListener implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
    public final MyFilePickerActivity activity;

    public StoragePermissionListener(MyFilePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(com.afollestad.materialdialogs.MaterialDialog materialDialog, com.afollestad.materialdialogs.DialogAction dialogAction) {
        android.support.v4.app.ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 107);
    }
}
