/*
 * Exercises the team-member screen, both as a standalone list and as a picker launched from a
 * unit's detail panel. The first test adds members through the inline form, checks the
 * required-field toasts and deletes a member from its row. The second test seeds members through
 * VehicleRealmStore and starts the pick for a result from the main activity. It then picks a row
 * in the member screen and hands the result back, so the main activity builds an SMS intent. Both
 * tests start from reset and a paid login.
 */
package com.dalleza.promotor.views.activities;

import static com.dalleza.promotor.TestSupport.click;
import static com.dalleza.promotor.TestSupport.loginPaid;
import static com.dalleza.promotor.TestSupport.reset;
import static com.dalleza.promotor.TestSupport.startMain;
import static com.dalleza.promotor.views.activities.MainScreen.insert;
import static com.dalleza.promotor.views.activities.MainScreen.row;
import static com.dalleza.promotor.views.activities.MainScreen.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.database.VehicleRealmStore;
import com.dalleza.promotor.R;
import com.dalleza.promotor.TestSupport;
import com.dalleza.promotor.db.models.TeamMember;

import io.realm.Realm;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Team member jobs (issue 15): list, add, delete, pick one to send a unit by SMS. */
@RunWith(RobolectricTestRunner.class)
public class MemberJobsTest {

    @Before
    public void setUp() throws Exception {
        reset();
        loginPaid();
    }

    /**
     * Fills both form fields and presses save. The caller then checks the toast, the cleared
     * fields or the list to see whether the save went through.
     */
    private static void add(MemberActivity m, String name, String phone) {
        m.etNewMemberName.setText(name);
        m.etNewMemberPhone.setText(phone);
        click(m.tvSimpan);
    }

    @Test
    public void membersAreAddedWithNameAndPhoneAndDeletedFromTheirRow() {
        // With no members stored the empty-state view shows, and the add button reveals the entry
        // form.
        MemberActivity m = Robolectric.buildActivity(MemberActivity.class).setup().get();
        assertEquals(View.VISIBLE, m.relNodata.getVisibility());
        click(m.btnAddMember);
        assertEquals(View.VISIBLE, m.relNewMember.getVisibility());

        // An empty name and an empty phone each get their own toast. No TeamMember row reaches
        // Realm in either case.
        add(m, "", "0811");
        assertEquals("Nama member harus diisi", ShadowToast.getTextOfLatestToast());
        add(m, "Andi", "");
        assertEquals("Nomor telepon member harus diisi", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Realm.getDefaultInstance().where(TeamMember.class).findAll().size());

        // A successful save clears both fields, so the next add starts from a blank form.
        add(m, "Andi", "0811");
        assertEquals("", m.etNewMemberName.getText().toString());
        assertEquals("", m.etNewMemberPhone.getText().toString());
        add(m, "Budi", "0822");
        assertEquals(View.GONE, m.relNodata.getVisibility());
        assertEquals(2, m.adapter.getItemCount());
        assertEquals("0822", MainScreen.text(row(m.recyclerview, 1), R.id.tvMemberPhone));

        // The imEditMember icon on the first row removes that member, leaving one row in the
        // adapter and one stored member.
        click(row(m.recyclerview, 0).findViewById(R.id.imEditMember));
        assertEquals(1, m.adapter.getItemCount());
        assertEquals("Budi", MainScreen.text(row(m.recyclerview, 0), R.id.tvMemberName));
        assertEquals("Budi", VehicleRealmStore.getTeamMembers().get(0).getNama());

        click(m.imBack);
        assertTrue(m.isFinishing());
    }

    @Test
    public void memberPickedFromTheUnitDetailGetsTheUnitBySms() throws Exception {
        insert("B1234XYZ", "HONDA BEAT", "HITAM", "MH1JFZ111KK123456", "ADIRA FINANCE", "JAKARTA TIMUR");
        VehicleRealmStore.addTeamMember("Andi", "0811");
        VehicleRealmStore.addTeamMember("Budi", "0822");
        MainActivity a = startMain();
        type(a, R.id.B);
        click(row(a.recyclerview, 0).findViewById(R.id.rel));
        click(a.findViewById(R.id.tvToTeam));
        // The to-team button starts MemberActivity for a result with request code 32. That same
        // intent builds the picker below, so the screen opens in pick mode.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(32, pick.requestCode);

        MemberActivity m = Robolectric.buildActivity(MemberActivity.class, pick.intent).setup().get();
        View budi = row(m.recyclerview, 1);
        // In pick mode the row's imEditMember icon is hidden. Tapping the row sets result code 98
        // and removes no one.
        assertEquals(View.GONE, budi.findViewById(R.id.imEditMember).getVisibility());
        click(budi.findViewById(R.id.relx));
        assertEquals(98, shadowOf(m).getResultCode());
        assertEquals(2, m.adapter.getItemCount());

        // returnResult hands the picker's result back to the main activity. It then opens the SMS
        // app addressed to the chosen member's phone, with a body of plate, model with colour, and
        // leasing with branch on separate lines.
        TestSupport.returnResult(a, pick.intent, m);
        Intent sms = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        assertEquals("0822", sms.getStringExtra("address"));
        assertEquals("NOPOL: B1234XYZ\nMODEL: HONDA BEAT, HITAM\nADIRA FINANCE - JAKARTA TIMUR", sms.getStringExtra("sms_body"));
    }
}
