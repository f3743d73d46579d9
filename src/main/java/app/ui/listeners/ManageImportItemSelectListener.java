/*
 * Reacts to any message from the import file list adapter by refreshing the manage-import screen.
 * The position and action are ignored, so every action causes the same reload.
 */
package app.ui.listeners;

import com.dalleza.promotor.views.activities.ManageImportDataActivity;
import com.dalleza.promotor.views.adapters.ImportFileListAdapter;

public class ManageImportItemSelectListener implements ImportFileListAdapter.ImportMessageListener {
    public final ManageImportDataActivity activity;

    public ManageImportItemSelectListener(ManageImportDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImportMessage(int position, String action) {
        ManageImportDataActivity.refresh(activity);
    }
}
