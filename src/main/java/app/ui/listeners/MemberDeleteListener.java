package app.ui.listeners;

import com.dalleza.promotor.db.models.TeamMember;
import com.dalleza.promotor.views.activities.MemberActivity;
import com.dalleza.promotor.views.adapters.TeamListRealmAdapter;

import app.database.VehicleRealmStore;

/**
 * The edit icon's action: deletes the member at once, then reloads the list so the removed member disappears.
 */
public class MemberDeleteListener implements TeamListRealmAdapter.EditListener {
    public final MemberActivity activity;

    public MemberDeleteListener(MemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEdit(TeamMember member) {
        VehicleRealmStore.deleteTeamMember(member);

        MemberActivity.refreshMembers(activity);
    }
}
