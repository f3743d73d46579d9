package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.views.activities.PrivpolActivity;

/**
 * Despite the accept wording, this triggers PrivpolActivity.retryLoad.
 */
public class PrivacyPolicyAcceptListener implements View.OnClickListener {
    public final PrivpolActivity activity;

    public PrivacyPolicyAcceptListener(PrivpolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PrivpolActivity.retryLoad(activity);
    }
}
