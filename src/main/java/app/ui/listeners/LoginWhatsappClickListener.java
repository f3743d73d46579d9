/*
 * Forwards a plain, undebounced click to LoginActivity.invokeWhatsapp for the given login screen,
 * so every tap triggers it.
 */
package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.views.activities.LoginActivity;

public class LoginWhatsappClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginWhatsappClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LoginActivity.invokeWhatsapp(activity);
    }
}
