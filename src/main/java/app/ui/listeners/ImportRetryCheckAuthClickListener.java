/*
 * Hands a debounced tap on the retry control to the import screen's onRetryCheckAuthClicked.
 * Repeated taps before the shared debounce flag is re-enabled are dropped, so one retry starts per
 * tap.
 */
package app.ui.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dalleza.promotor.views.activities.ImportDataActivityBackup;
import com.dalleza.promotor.views.activities.ImportDataActivityBackup_ViewBinding;

public class ImportRetryCheckAuthClickListener extends DebouncingOnClickListener {
    public final ImportDataActivityBackup_ViewBinding binding;
    public final ImportDataActivityBackup backup;

    public ImportRetryCheckAuthClickListener(ImportDataActivityBackup_ViewBinding binding, ImportDataActivityBackup backup) {
        this.binding = binding;
        this.backup = backup;
    }

    @Override
    public void doClick(View v) {
        backup.onRetryCheckAuthClicked();
    }
}
