/*
 * Butter Knife debounced listener that calls the info screen's onInfoLengkapClick. It keeps the
 * view binding it was given but never reads it.
 */
package app.ui.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dalleza.promotor.views.activities.InfoActivity;
import com.dalleza.promotor.views.activities.InfoActivity_ViewBinding;

public class InfoDetailClickListener extends DebouncingOnClickListener {

    public final InfoActivity_ViewBinding binding;
    public final InfoActivity activity;

    public InfoDetailClickListener(InfoActivity_ViewBinding viewBinding, InfoActivity infoActivity) {
        binding = viewBinding;
        activity = infoActivity;
    }

    @Override
    public void doClick(View v) {
        activity.onInfoLengkapClick();
    }
}
