/*
 * Holds the PrivpolActivity it was built with and, on every click, passes it to the static
 * retryLoad; the clicked view itself is never used.
 */
package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.views.activities.PrivpolActivity;

/**
 * The refresh card reloads the page through PrivpolActivity.retryLoad.
 */
public class PrivacyPolicyRefreshClickListener implements View.OnClickListener {
    public final PrivpolActivity activity;

    public PrivacyPolicyRefreshClickListener(PrivpolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PrivpolActivity.retryLoad(activity);
    }
}
