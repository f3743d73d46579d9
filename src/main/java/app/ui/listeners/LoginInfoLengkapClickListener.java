/*
 * Passes a debounced tap to the login screen's onInfoLengkapClick. The binding is stored with the
 * activity, and taps made before the shared debounce flag resets reach the activity only once.
 */
package app.ui.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dalleza.promotor.views.activities.LoginActivity;
import com.dalleza.promotor.views.activities.LoginActivity_ViewBinding;

public class LoginInfoLengkapClickListener extends DebouncingOnClickListener {
    public final LoginActivity_ViewBinding binding;
    public final LoginActivity activity;

    public LoginInfoLengkapClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onInfoLengkapClick();
    }
}
