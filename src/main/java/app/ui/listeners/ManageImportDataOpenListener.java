/*
 * Opens ManageImportDataActivity from ImportedDataListActivity with an explicit Intent; the list
 * activity stays on the back stack and resumes when the opened screen finishes.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.dalleza.promotor.views.activities.ImportedDataListActivity;
import com.dalleza.promotor.views.activities.ManageImportDataActivity;

public class ManageImportDataOpenListener implements View.OnClickListener {
    public final ImportedDataListActivity activity;

    public ManageImportDataOpenListener(ImportedDataListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(activity, ManageImportDataActivity.class);
        activity.startActivity(i);
    }
}
