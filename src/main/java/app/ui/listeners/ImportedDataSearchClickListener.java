/*
 * Click listener that toggles the imported-data list's filter through
 * ImportedDataListActivity.callToggleFilter, whichever view was clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.views.activities.ImportedDataListActivity;

public class ImportedDataSearchClickListener implements View.OnClickListener {

    public final ImportedDataListActivity activity;

    public ImportedDataSearchClickListener(ImportedDataListActivity importedDataListActivity) {
        activity = importedDataListActivity;
    }

    @Override
    public void onClick(View v) {
        ImportedDataListActivity.callToggleFilter(activity);
    }
}
