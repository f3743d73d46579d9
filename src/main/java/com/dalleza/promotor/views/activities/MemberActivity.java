/*
 * Shows the stored team members in a RecyclerView and lets the user add or remove them. onCreate
 * binds the views, reads the launch extras, builds the TeamListRealmAdapter, wires the listener
 * classes and does the first load. Those listener classes call back in through the static entry
 * points below, which lead to loadMembers, toggleNewMemberForm, clearInputs or finish. The members
 * list is given to the adapter when it is built and is refilled from VehicleRealmStore on every
 * reload.
 */
package com.dalleza.promotor.views.activities;

import android.support.v7.app.AppCompatActivity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.database.VehicleRealmStore;
import app.ui.listeners.MemberActionClickListener;
import app.ui.listeners.MemberBackClickListener;
import app.ui.listeners.MemberDeleteListener;
import app.ui.listeners.MemberPickResultListener;
import app.ui.listeners.MemberSaveListener;
import app.util.ThemeHelper;

import com.dalleza.promotor.R;
import com.dalleza.promotor.db.models.TeamMember;
import com.dalleza.promotor.views.adapters.TeamListRealmAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Team members: lists them, adds one from the name and phone form, deletes one from its row. With
 * the "selectable" extra a row tap returns that member to the caller (result 98) instead.
 */
public class MemberActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public ImageView imBack;
    public RecyclerView recyclerview;
    public RelativeLayout relNodata;
    public RelativeLayout relNewMember;
    public EditText etNewMemberName;
    public EditText etNewMemberPhone;
    public TextView tvSimpan;
    public Button btnAddMember;

    public TeamListRealmAdapter adapter;
    /**
     * Passed to the adapter's constructor; loadMembers clears the adapter and then appends the
     * stored members to this list.
     */
    public List<TeamMember> members = new ArrayList<>();
    /**
     * Stays false unless the launching intent carries a "selectable" extra.
     */
    public boolean selectable = false;

    // Entry points used by the listener classes.
    public static void handleMemberAction(MemberActivity activity) {
        // The same button toggles the form, so a second tap closes an open form without clearing
        // its fields.
        activity.toggleNewMemberForm();
    }

    public static void goBack(MemberActivity activity) {
        activity.finish();
    }

    public static void clearMemberInputs(MemberActivity activity) {
        activity.clearInputs();
    }

    /**
     * Both refresh entry points do the same thing: a full reload through loadMembers.
     */
    public static void refreshMemberList(MemberActivity activity) {
        activity.loadMembers();
    }

    public static void refreshMembers(MemberActivity activity) {
        activity.loadMembers();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member);
        toolbar = findViewById(R.id.toolbar);
        imBack = findViewById(R.id.imBack);
        recyclerview = findViewById(R.id.recyclerview);
        relNodata = findViewById(R.id.relNodata);
        relNewMember = findViewById(R.id.relNewMember);
        etNewMemberName = findViewById(R.id.etNewMemberName);
        etNewMemberPhone = findViewById(R.id.etNewMemberPhone);
        tvSimpan = findViewById(R.id.tvSimpan);
        btnAddMember = findViewById(R.id.btnAddMember);
        // Must run before the adapter is built, because selectable is passed to its constructor by
        // value; changing the field afterwards would not reach the adapter.
        readIntentExtras();

        adapter = new TeamListRealmAdapter(this, members, selectable);
        // Both listeners are set whatever the mode; the selectable flag given to the adapter
        // decides which row action applies.
        adapter.setSelectListener(new MemberPickResultListener(this));
        adapter.setEditListener(new MemberDeleteListener(this));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);

        btnAddMember.setOnClickListener(new MemberActionClickListener(this));
        tvSimpan.setOnClickListener(new MemberSaveListener(this));
        imBack.setOnClickListener(new MemberBackClickListener(this));
        applyThemeColor();
        // Runs last because loadMembers calls adapter.clear() and reads relNodata, so both must
        // already be set.
        loadMembers();
    }

    public final void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        // With no extras, or no "selectable" key, the field keeps its default of false.
        if (extras != null && extras.containsKey("selectable")) {
            selectable = extras.getBoolean("selectable");
        }
    }

    /**
     * Reloads every stored member into the list the adapter holds; the no-data panel shows when
     * there is none.
     */
    public final void loadMembers() {
        adapter.clear();
        members.addAll(VehicleRealmStore.getTeamMembers());
        // Notified after the list is refilled, so the RecyclerView redraws from the new contents.
        adapter.notifyDataSetChanged();
        // Decided from the refilled list: zero stored members shows the no-data panel, and one or
        // more hides it.
        relNodata.setVisibility(members.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The add button opens the new-member form, or closes it when it is open.
     */
    public final void toggleNewMemberForm() {
        // Any state other than VISIBLE, so GONE or INVISIBLE, opens the form.
        relNewMember.setVisibility(relNewMember.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public final void clearInputs() {
        // EditText.setText(null) leaves an empty field, so both inputs are blank for the next
        // member.
        etNewMemberName.setText(null);
        etNewMemberPhone.setText(null);
    }

    public final void applyThemeColor() {
        String primaryColor = ThemeHelper.getThemeColor(this);
        // Window.setStatusBarColor exists only from API 21, so on older devices only the toolbar
        // takes the colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor(primaryColor));
        }
        // Color.parseColor throws IllegalArgumentException on a colour string it cannot parse.
        toolbar.setBackgroundColor(Color.parseColor(primaryColor));
    }
}
