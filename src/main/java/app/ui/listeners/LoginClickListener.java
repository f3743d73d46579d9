/*
 * Click handler that starts sign-in through LoginActivity.invokeSignIn; the clicked view is
 * ignored.
 */
package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.views.activities.LoginActivity;

public class LoginClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LoginActivity.invokeSignIn(activity);
    }

}
