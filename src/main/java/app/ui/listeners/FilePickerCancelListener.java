package app.ui.listeners;

import android.app.Activity;

import com.dalleza.promotor.views.activities.MyFilePickerActivity;

/**
 * Dialog action that finishes the picker with RESULT_CANCELED, so the caller gets no path.
 */
public class FilePickerCancelListener implements c.a.a.l_2.j_2 {
    public final MyFilePickerActivity activity;

    public FilePickerCancelListener(MyFilePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.l_2 materialDialog, c.a.a.c_2 dialogAction) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
