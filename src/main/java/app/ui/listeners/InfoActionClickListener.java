/*
 * Click listener that passes any click to InfoActivity.handleActionClick for the stored activity,
 * without looking at the clicked view.
 */
package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.views.activities.InfoActivity;

public class InfoActionClickListener implements View.OnClickListener {
    public final InfoActivity activity;

    public InfoActionClickListener(InfoActivity infoActivity) {
        activity = infoActivity;
    }

    @Override
    public void onClick(View v) {
        InfoActivity.handleActionClick(activity);
    }
}
