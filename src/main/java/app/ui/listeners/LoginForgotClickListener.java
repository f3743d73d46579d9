package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.views.activities.LoginActivity;

public class LoginForgotClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public LoginForgotClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Routes this click to the privacy policy action.
        LoginActivity.invokePrivacyPolicy(activity);
    }

}
