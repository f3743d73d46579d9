/*
 * Click handler on the login screen that passes every click to LoginActivity.invokePrivacyPolicy,
 * whichever view was clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.views.activities.LoginActivity;

public class LoginPrivacyPolicyClickListener implements View.OnClickListener {

    /**
     * The screen whose static helper handles the click.
     */
    public final LoginActivity activity;

    public LoginPrivacyPolicyClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Routes this click to the privacy policy action.
        LoginActivity.invokePrivacyPolicy(activity);
    }

}
