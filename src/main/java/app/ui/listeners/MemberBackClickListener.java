/*
 * Routes a click on the member screen's back control to MemberActivity.goBack, without debouncing.
 */
package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.views.activities.MemberActivity;

public class MemberBackClickListener implements View.OnClickListener {
    public final MemberActivity activity;

    public MemberBackClickListener(MemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MemberActivity.goBack(activity);
    }
}
