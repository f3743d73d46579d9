package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.views.activities.MainActivity;

/**
 * Same behaviour as MainActivityLongClickListener: clear, then search, consuming the long press.
 */
public class MainActivityLongClickAltListener implements View.OnLongClickListener {
    public final MainActivity activity;

    public MainActivityLongClickAltListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        MainActivity.clearNopol(activity);
        MainActivity.refreshSearch(activity);
        return true;
    }
}
