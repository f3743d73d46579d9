/*
 * Hides MainActivity's info dialog panel on click by setting relInfoDialog to GONE, which also
 * removes it from layout.
 */
package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.views.activities.MainActivity;

public class DismissInfoDialogListener implements View.OnClickListener {
    public final MainActivity activity;

    public DismissInfoDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.relInfoDialog.setVisibility(View.GONE);
    }
}
