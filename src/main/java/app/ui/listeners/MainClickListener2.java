package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.views.activities.MainActivity2;

/**
 * Forwards every click to MainActivity2.handleClick, which decides by the clicked view.
 */
public class MainClickListener2 implements View.OnClickListener {
    public final MainActivity2 activity;

    public MainClickListener2(MainActivity2 mainActivity2) {
        activity = mainActivity2;
    }

    @Override
    public void onClick(View view) {
        activity.handleClick(view);
    }
}
