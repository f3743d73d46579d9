package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.views.activities.MainActivity;

/**
 * Asks for the permissions again through MainActivity.checkPermission.
 */
public class MainPermissionRetryClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainPermissionRetryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The overlay's button asks again even after "don't ask again".
        activity.permissionRefused = false;
        activity.checkPermission();
    }
}
