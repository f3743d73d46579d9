/*
 * Editor action handler that starts sign-in from the keyboard.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dalleza.promotor.R;
import com.dalleza.promotor.views.activities.LoginActivity;

public class LoginEditorActionListener implements TextView.OnEditorActionListener {

    public final LoginActivity activity;

    public LoginEditorActionListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Matches the action id R.id.login or IME_NULL, which comes with the Enter key. Returning
        // true consumes the event, while any other action returns false to keep the default
        // handling.
        if (actionId == R.id.login || actionId == EditorInfo.IME_NULL) {
            LoginActivity.invokeSignIn(activity);
            return true;
        }
        return false;
    }

}
