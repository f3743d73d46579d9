/*
 * Click handler on the login screen that passes every click to LoginActivity.invokeInfoActivity,
 * whichever view was clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.views.activities.LoginActivity;

public class LoginInfoClickListener implements View.OnClickListener {

    /**
     * The screen whose static helper handles the click.
     */
    public final LoginActivity activity;

    public LoginInfoClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens the info activity, the same as LoginSignupClickListener.
        LoginActivity.invokeInfoActivity(activity);
    }

}
