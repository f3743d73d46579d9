/*
 * Click handler for the file picker's selected entry. A directory becomes the new current
 * directory, its name goes into the path label, and a FileSearchTask is executed on it. A file is
 * offered to other apps through an ACTION_VIEW intent that uses the activity's MIME type.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.dalleza.promotor.R;
import com.dalleza.promotor.views.activities.MyFilePickerActivity;

public class FileItemClickListener implements View.OnClickListener {
    public final MyFilePickerActivity activity;

    public FileItemClickListener(MyFilePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (MyFilePickerActivity.getSelectedFile(activity).isDirectory()) {
            MyFilePickerActivity.setCurrentDir(activity, MyFilePickerActivity.getSelectedFile(activity));
            MyFilePickerActivity.getPathLabel(activity).setText(MyFilePickerActivity.getCurrentDir(activity).getName());
            activity.new FileSearchTask().execute(MyFilePickerActivity.getCurrentDir(activity));
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (MyFilePickerActivity.getSelectedFile(activity).toString() != null) {
                intent.setDataAndType(Uri.fromFile(MyFilePickerActivity.getSelectedFile(activity)), MyFilePickerActivity.getMimeType(activity));
                // FLAG_ACTIVITY_NEW_TASK launches the viewer in a new task rather than inside the
                // picker's task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Snackbar.make(activity.getWindow().getDecorView(), R.string.file_picker_snackbar_no_file_type_handler, Snackbar.LENGTH_SHORT)
                            .show();
                }
            } else {
                Snackbar.make(activity.getWindow().getDecorView(), R.string.file_picker_snackbar_no_read_type, Snackbar.LENGTH_SHORT)
                        .show();
            }
        }
    }
}
