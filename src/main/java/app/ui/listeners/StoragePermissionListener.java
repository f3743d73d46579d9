package app.ui.listeners;

import android.Manifest;

import com.dalleza.promotor.views.activities.MyFilePickerActivity;

/**
 * Dialog action that passes read and write storage permissions together, with request code 107.
 */
public class StoragePermissionListener implements c.a.a.l_2.j_2 {
    public final MyFilePickerActivity activity;

    public StoragePermissionListener(MyFilePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.l_2 materialDialog, c.a.a.c_2 dialogAction) {
        a.b.f.a.b_2.a(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 107);
    }
}
