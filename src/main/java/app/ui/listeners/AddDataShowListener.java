/*
 * Forwards a click to AddDataActivity.toggleSearchBarFor for the held activity; besides that
 * activity reference the listener keeps no state.
 */
package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.views.activities.AddDataActivity;

public class AddDataShowListener implements View.OnClickListener {
    public final AddDataActivity activity;

    public AddDataShowListener(AddDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AddDataActivity.toggleSearchBarFor(activity);
    }
}
