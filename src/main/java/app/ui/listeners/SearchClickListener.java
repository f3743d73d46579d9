/*
 * Butter Knife click binding for MySearchFileActivity: DebouncingOnClickListener drops clicks that
 * follow too closely, and each accepted click calls onSearchClick on the activity.
 */
package app.ui.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dalleza.promotor.views.activities.MySearchFileActivity;
import com.dalleza.promotor.views.activities.MySearchFileActivity_ViewBinding;

public class SearchClickListener extends DebouncingOnClickListener {
    public final MySearchFileActivity_ViewBinding binding;
    public final MySearchFileActivity activity;


    public SearchClickListener(MySearchFileActivity_ViewBinding binding, MySearchFileActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onSearchClick();
    }
}
