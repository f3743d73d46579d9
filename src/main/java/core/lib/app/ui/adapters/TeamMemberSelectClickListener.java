package core.lib.app.ui.adapters;

import android.view.View;

import com.dalleza.promotor.db.models.TeamMember;
import com.dalleza.promotor.views.adapters.TeamListRealmAdapter;

/**
 * A row tap in pick mode hands the member to the adapter's select listener, which the member
 * screen sets to returning the picked member.
 */
public class TeamMemberSelectClickListener implements View.OnClickListener {
    public final TeamListRealmAdapter adapter;
    public final TeamMember member;

    public TeamMemberSelectClickListener(TeamListRealmAdapter adapter, TeamMember member) {
        this.adapter = adapter;
        this.member = member;
    }

    @Override
    public void onClick(View view) {
        TeamListRealmAdapter.getSelectListener(adapter).onSelect(member);
    }
}
