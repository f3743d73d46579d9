/*
 * Reloads the data summary when clicked by calling DataSummaryAcitivty.loadSummaryFor on the held
 * activity; it keeps no other state.
 */
package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.views.activities.DataSummaryAcitivty;

public class DataSummaryActionListener implements View.OnClickListener {
    public final DataSummaryAcitivty activity;

    public DataSummaryActionListener(DataSummaryAcitivty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DataSummaryAcitivty.loadSummaryFor(activity);
    }
}
