/*
 * Forwards every click to MainActivity.handleClick with the clicked view, which lets that method
 * branch on which view fired.
 */
package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.views.activities.MainActivity;

public class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.handleClick(view);
    }
}
