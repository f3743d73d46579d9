/*
 * Click listener that finishes the stored InfoActivity whichever view was clicked, closing that
 * screen.
 */
package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.views.activities.InfoActivity;

public class InfoCloseClickListener implements View.OnClickListener {
    public final InfoActivity activity;

    public InfoCloseClickListener(InfoActivity infoActivity) {
        activity = infoActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
