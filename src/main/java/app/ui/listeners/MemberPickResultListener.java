/*
 * Returns a picked team member to the caller. Its name and phone go into the result Intent's
 * extras as "memberName" and "memberPhone", and then the member screen finishes.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Bundle;

import com.dalleza.promotor.db.models.TeamMember;
import com.dalleza.promotor.views.activities.MemberActivity;
import com.dalleza.promotor.views.adapters.TeamListRealmAdapter;

public class MemberPickResultListener implements TeamListRealmAdapter.SelectListener {
    public final MemberActivity activity;

    public MemberPickResultListener(MemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(TeamMember member) {
        Intent returnIntent = new Intent();
        Bundle extras = new Bundle();
        extras.putString("memberName", member.getNama());
        extras.putString("memberPhone", member.getTelepon());
        returnIntent.putExtras(extras);
        // The caller receives result code 98 with these extras. setResult must come before finish,
        // or the result would not be delivered.
        activity.setResult(98, returnIntent);
        activity.finish();
    }
}
