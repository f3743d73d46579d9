/*
 * Click handler that hides the activity's message panel with GONE, so the panel also frees its
 * layout space.
 */
package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.views.activities.MainActivity2;

public class MessageDismissClickListener implements View.OnClickListener {

    public final MainActivity2 activity;

    public MessageDismissClickListener(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.relMessage.setVisibility(View.GONE);
    }

}
