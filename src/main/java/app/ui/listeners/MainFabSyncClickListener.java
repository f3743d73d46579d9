/*
 * Calls onFabSyncClick on the main screen for a debounced tap on the sync button. Rapid repeat
 * taps are dropped until the main thread re-enables clicks.
 */
package app.ui.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dalleza.promotor.views.activities.MainActivity;
import com.dalleza.promotor.views.activities.MainActivity_ViewBinding;

public class MainFabSyncClickListener extends DebouncingOnClickListener {
    public final MainActivity_ViewBinding binding;
    public final MainActivity activity;

    public MainFabSyncClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onFabSyncClick();
    }
}
