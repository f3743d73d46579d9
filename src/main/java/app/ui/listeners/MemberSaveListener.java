/*
 * Save button handler for MemberActivity. It checks that both the name and phone fields are
 * non-empty, adds a team member through VehicleRealmStore, then clears the inputs and reloads the
 * member list.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import app.database.VehicleRealmStore;
import com.dalleza.promotor.views.activities.MemberActivity;

public class MemberSaveListener implements View.OnClickListener {
    public final MemberActivity activity;

    public MemberSaveListener(MemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Each check stops at the first empty field and shows its own Toast, so a missing name is
        // reported before a missing phone and nothing is stored.
        if (activity.etNewMemberName.getText().toString() == null || activity.etNewMemberName.getText().toString().isEmpty()) {
            Toast.makeText(activity, "Nama member harus diisi", Toast.LENGTH_SHORT).show();
            return;
        }

        if (activity.etNewMemberPhone.getText().toString() == null || activity.etNewMemberPhone.getText().toString().isEmpty()) {
            Toast.makeText(activity, "Nomor telepon member harus diisi", Toast.LENGTH_SHORT).show();
            return;
        }

        VehicleRealmStore.addTeamMember(activity.etNewMemberName.getText().toString(), activity.etNewMemberPhone.getText().toString());
        MemberActivity.clearMemberInputs(activity);
        MemberActivity.refreshMemberList(activity);
    }
}
