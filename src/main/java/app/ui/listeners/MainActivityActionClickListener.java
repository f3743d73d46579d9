/*
 * Opens MainActivity's delete-reason dialog on click through showDeleteReasonDialog; the listener
 * holds only the activity.
 */
package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.views.activities.MainActivity;

public class MainActivityActionClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainActivityActionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showDeleteReasonDialog();
    }
}
