/*
 * Butter Knife debounced click listener that forwards import clicks to the activity's
 * onImportClick. It stores the view binding but never reads it.
 */
package app.ui.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dalleza.promotor.views.activities.ImportedDataListActivity;
import com.dalleza.promotor.views.activities.ImportedDataListActivity_ViewBinding;

public class ImportedDataImportClickListener extends DebouncingOnClickListener {

    public final ImportedDataListActivity_ViewBinding binding;
    public final ImportedDataListActivity activity;

    public ImportedDataImportClickListener(ImportedDataListActivity_ViewBinding viewBinding, ImportedDataListActivity importedDataListActivity) {
        binding = viewBinding;
        activity = importedDataListActivity;
    }

    /**
     * The DebouncingOnClickListener base class decides when doClick runs and drops rapid repeat
     * clicks.
     */
    @Override
    public void doClick(View v) {
        activity.onImportClick();
    }
}
