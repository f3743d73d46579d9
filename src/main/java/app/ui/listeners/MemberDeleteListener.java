package app.ui.listeners;

import com.dalleza.promotor.db.models.TeamMember;
import com.dalleza.promotor.views.activities.MemberActivity;
import com.dalleza.promotor.views.adapters.TeamListRealmAdapter;

import app.database.VehicleRealmStore;

/**
 * Deletes immediately on selection, then reloads the list so the removed member disappears.
 */
public class MemberDeleteListener implements TeamListRealmAdapter.SelectListener {
    public final MemberActivity activity;

    public MemberDeleteListener(MemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(TeamMember member) {
        VehicleRealmStore.deleteTeamMember(member);

        MemberActivity.refreshMembers(activity);
    }
}
