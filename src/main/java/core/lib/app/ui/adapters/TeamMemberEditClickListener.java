package core.lib.app.ui.adapters;

import android.view.View;

import com.dalleza.promotor.db.models.TeamMember;
import com.dalleza.promotor.views.adapters.TeamListRealmAdapter;

/**
 * The row's edit icon (shown outside pick mode) hands the member to the adapter's edit listener,
 * which the member screen sets to its delete action.
 */
public class TeamMemberEditClickListener implements View.OnClickListener {
    public final TeamListRealmAdapter adapter;
    public final TeamMember member;

    public TeamMemberEditClickListener(TeamListRealmAdapter adapter, TeamMember member) {
        this.adapter = adapter;
        this.member = member;
    }

    @Override
    public void onClick(View view) {
        TeamListRealmAdapter.getEditListener(adapter).onEdit(member);
    }
}
