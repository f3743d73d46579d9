/*
 * Animator listener that sets the progress view's final visibility when a fade ends.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dalleza.promotor.views.activities.LoginActivity;

public class LoginProgressFadeListener extends AnimatorListenerAdapter {

    public final LoginActivity activity;
    public final boolean visible;

    public LoginProgressFadeListener(LoginActivity activity, boolean visible) {
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Applied at the end so the view stays on screen while fading out; false maps to GONE, not
        // INVISIBLE, so the view gives up its layout space.
        LoginActivity.getProgressView(activity).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

}
