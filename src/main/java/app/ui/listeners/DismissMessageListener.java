/*
 * Hides MainActivity's message panel on click by setting relMessage to GONE; nothing else changes.
 */
package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.views.activities.MainActivity;

public class DismissMessageListener implements View.OnClickListener {
    public final MainActivity activity;

    public DismissMessageListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.relMessage.setVisibility(View.GONE);
    }
}
