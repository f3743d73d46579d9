/*
 * Click listener that shows the main screen's info dialog panel by making relInfoDialog visible;
 * it never hides the panel.
 */
package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.views.activities.MainActivity2;

public class MainInfoDialogClickListener implements View.OnClickListener {
    public final MainActivity2 activity;

    public MainInfoDialogClickListener(MainActivity2 mainActivity2) {
        activity = mainActivity2;
    }

    @Override
    public void onClick(View v) {
        activity.relInfoDialog.setVisibility(View.VISIBLE);
    }
}
