/*
 * Starts MainActivity2's permission check on click by calling its static checkPermissions with the
 * held activity.
 */
package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.views.activities.MainActivity2;

public class MainActivity2ClickListener implements View.OnClickListener {
    public final MainActivity2 activity;

    public MainActivity2ClickListener(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity2.checkPermissions(activity);
    }
}
