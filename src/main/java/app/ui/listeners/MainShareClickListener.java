/*
 * Debounced click binding for MainActivity. Taps that arrive before DebouncingOnClickListener
 * re-enables itself are dropped, and each accepted tap calls onShareUnitClick.
 */
package app.ui.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dalleza.promotor.views.activities.MainActivity;
import com.dalleza.promotor.views.activities.MainActivity_ViewBinding;

public class MainShareClickListener extends DebouncingOnClickListener {

    public final MainActivity_ViewBinding binding;
    public final MainActivity activity;

    public MainShareClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onShareUnitClick();
    }

}
