/*
 * Handles the picker's confirm button by returning the selected path or refusing it. In DIRECTORY
 * mode a directory is returned and anything else gets a Snackbar. In other modes a directory is
 * opened and searched instead, and a file is returned once it passes the extension check described
 * below. A returned path travels in the "fileExtraPath" extra of a RESULT_OK intent, after which
 * the picker finishes.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;

import com.dalleza.promotor.R;
import com.dalleza.promotor.views.activities.MyFilePickerActivity;

public class FilePickerSelectListener implements View.OnClickListener {
    public final MyFilePickerActivity activity;

    public FilePickerSelectListener(MyFilePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (MyFilePickerActivity.getRequestType(activity) == com.filepicker.lib.model.options.FilePickerRequestType.DIRECTORY) {
            if (MyFilePickerActivity.getSelectedFile(activity).isDirectory()) {
                MyFilePickerActivity.setCurrentDir(activity, MyFilePickerActivity.getSelectedFile(activity));
                MyFilePickerActivity.setResultIntent(activity, new Intent());
                MyFilePickerActivity.getResultIntent(activity).putExtra("fileExtraPath", MyFilePickerActivity.getSelectedFile(activity).getAbsolutePath());
                activity.setResult(Activity.RESULT_OK, MyFilePickerActivity.getResultIntent(activity));
                activity.finish();
            } else {
                Snackbar.make(activity.getWindow().getDecorView(), R.string.file_picker_snackbar_select_directory_message, Snackbar.LENGTH_SHORT)
                        .show();
            }
        } else {
            if (MyFilePickerActivity.getSelectedFile(activity).isDirectory()) {
                MyFilePickerActivity.setCurrentDir(activity, MyFilePickerActivity.getSelectedFile(activity));
                activity.new FileSearchTask().execute(MyFilePickerActivity.getCurrentDir(activity));
            } else {
                // An empty or null MIME type skips the extension check, so any file is accepted.
                if (!TextUtils.isEmpty(MyFilePickerActivity.getMimeType(activity))) {
                    // The extension mapped from the MIME type gets a leading dot and is compared,
                    // ignoring case, with getFileExtension's result for the selected path. On a
                    // mismatch the Snackbar names the expected extension and nothing is returned.
                    String ext = "." + MimeTypeMap.getSingleton()
                            .getExtensionFromMimeType(MyFilePickerActivity.getMimeType(activity));
                    if (!ext.equalsIgnoreCase(MyFilePickerActivity.getFileExtension(activity, MyFilePickerActivity.getSelectedFile(activity).toString()))) {
                        Snackbar.make(activity.getWindow().getDecorView(),
                                String.format(activity.getString(R.string.file_picker_snackbar_select_file_ext_message), ext),
                                Snackbar.LENGTH_SHORT)
                                .show();
                        return;
                    }
                }
                // The result intent is stored on the activity before setResult, in the same way as
                // in the directory branch.
                MyFilePickerActivity.setResultIntent(activity, new Intent());
                MyFilePickerActivity.getResultIntent(activity).putExtra("fileExtraPath", MyFilePickerActivity.getSelectedFile(activity).getAbsolutePath());
                activity.setResult(Activity.RESULT_OK, MyFilePickerActivity.getResultIntent(activity));
                activity.finish();
            }
        }
    }
}
