/*
 * Butter Knife debounced click binding. DebouncingOnClickListener drops taps that arrive before it
 * re-enables itself and passes the rest to doClick, which calls the activity's info handler.
 */
package app.ui.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dalleza.promotor.views.activities.MainActivity2;
import com.dalleza.promotor.views.activities.MainActivity2_ViewBinding;

public class MainInfoClickListener extends DebouncingOnClickListener {

    public final MainActivity2_ViewBinding binding;
    public final MainActivity2 activity;

    public MainInfoClickListener(MainActivity2_ViewBinding binding, MainActivity2 activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onInfoLengkapClick();
    }

}
