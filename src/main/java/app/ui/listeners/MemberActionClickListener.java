/*
 * Click handler that passes the activity to MemberActivity's static handleMemberAction, so that
 * method alone decides what the click does.
 */
package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.views.activities.MemberActivity;

public class MemberActionClickListener implements View.OnClickListener {
    public final MemberActivity activity;

    public MemberActionClickListener(MemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MemberActivity.handleMemberAction(activity);
    }
}
