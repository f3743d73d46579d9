/*
 * Click handler that calls MainActivity.openPrivacyPolicy and ignores which view was clicked, so
 * every view it is attached to opens the policy.
 */
package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.views.activities.MainActivity;

public class MainPrivacyPolicyClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainPrivacyPolicyClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openPrivacyPolicy();
    }
}
