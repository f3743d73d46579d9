/*
 * Long-press handler that clears the nopol value and then runs the update hook, so the hook sees
 * the cleared value.
 */
package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.views.activities.MainActivity2;

public class MainLongClickListener implements View.OnLongClickListener {

    public final MainActivity2 activity;

    public MainLongClickListener(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        MainActivity2.clearNopol(activity);
        MainActivity2.onNopolUpdated(activity);
        // Returning true consumes the long press so no click follows it.
        return true;
    }

}
