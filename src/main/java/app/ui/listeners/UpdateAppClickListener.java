package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.views.activities.MainActivity;

/**
 * The "update app" button of the outdated-version overlay: opens this app's download page in the
 * browser, where the current version is offered.
 */
public class UpdateAppClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public UpdateAppClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openUrl("https://motor.kendara.example/download.html");
    }
}
