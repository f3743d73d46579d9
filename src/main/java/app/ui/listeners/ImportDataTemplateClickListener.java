/*
 * Debounced click handler that invokes ImportDataActivity.getTemplateIntent when clicked, and
 * holds the binding and activity given to its constructor. DebouncingOnClickListener filters rapid
 * repeated taps, so one burst of taps triggers that method once.
 */
package app.ui.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dalleza.promotor.views.activities.ImportDataActivity;
import com.dalleza.promotor.views.activities.ImportDataActivity_ViewBinding;

public class ImportDataTemplateClickListener extends DebouncingOnClickListener {
    public final ImportDataActivity_ViewBinding binding;
    public final ImportDataActivity activity;

    public ImportDataTemplateClickListener(ImportDataActivity_ViewBinding binding, ImportDataActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.getTemplateIntent();
    }
}
