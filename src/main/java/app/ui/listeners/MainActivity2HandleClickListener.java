/*
 * Click listener that forwards the clicked view to the main activity's handleClick.
 */
package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.views.activities.MainActivity2;

public class MainActivity2HandleClickListener implements View.OnClickListener {
    public final MainActivity2 activity;

    public MainActivity2HandleClickListener(MainActivity2 mainActivity2) {
        activity = mainActivity2;
    }

    @Override
    public void onClick(View view) {
        activity.handleClick(view);
    }
}
