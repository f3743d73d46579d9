/*
 * Click handler that hands any click to a static LoginActivity helper, so every view it is set on
 * behaves alike.
 */
package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.views.activities.LoginActivity;

public class LoginSignupClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public LoginSignupClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens the info activity, the same as LoginInfoClickListener.
        LoginActivity.invokeInfoActivity(activity);
    }

}
