/*
 * Dismisses the login screen's info overlay by setting relInfoDialog to GONE, which also frees its
 * space in the layout.
 */
package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.views.activities.LoginActivity;

public class LoginHideInfoDialogListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginHideInfoDialogListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.relInfoDialog.setVisibility(View.GONE);
    }
}
