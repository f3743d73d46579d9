/*
 * Forwards a click on the save control to AddDataActivity.submitFormFor, which handles the form
 * submission; the listener holds only the activity reference.
 */
package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.views.activities.AddDataActivity;

public class AddDataSaveListener implements View.OnClickListener {
    public final AddDataActivity activity;

    public AddDataSaveListener(AddDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AddDataActivity.submitFormFor(activity);
    }
}
