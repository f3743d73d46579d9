package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.views.activities.MainActivity;

/**
 * Refreshing goes through MainActivity.checkPermission rather than reloading directly.
 */
public class MainRefreshClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainRefreshClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The overlay's button asks again even after "don't ask again".
        activity.permissionRefused = false;
        activity.checkPermission();
    }
}
