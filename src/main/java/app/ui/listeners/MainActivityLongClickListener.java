/*
 * On long press clears MainActivity's search text, then reruns the search.
 */
package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.views.activities.MainActivity;

public class MainActivityLongClickListener implements View.OnLongClickListener {
    public final MainActivity activity;

    public MainActivityLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        MainActivity.clearNopol(activity);
        MainActivity.refreshSearch(activity);
        // Returning true consumes the long press, so no normal click follows it.
        return true;
    }
}
