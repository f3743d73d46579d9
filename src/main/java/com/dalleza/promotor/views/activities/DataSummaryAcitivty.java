/*
 * Fetches per-leasing, per-branch counts from the API and shows them in a searchable list.
 * loadSummary sends the session token and the device identifier and hands the reply to
 * LeasingCountsCallback, which receives this activity. The activity keeps two lists:
 * leasingCabangCounts holds every count, and filteredLeasingCabangCounts is the list the adapter
 * displays; filterSummaryByText rebuilds the second from the first. Static accessors and wrappers
 * let other classes reach these lists, the adapter, reloading and the login redirect.
 */
package com.dalleza.promotor.views.activities;

import android.support.v7.app.AppCompatActivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.AppUtils;
import app.util.ThemeHelper;
import app.ui.listeners.DataSummaryActionListener;
import app.ui.listeners.DataSummarySearchWatcher;
import app.ui.listeners.LeasingCountsCallback;

import promotor.app.Session;

import com.dalleza.promotor.R;
import com.dalleza.promotor.api.models.LeasingCabangCounts.LeasingCabangCount;
import com.dalleza.promotor.views.adapters.DataSummaryPerLeasingCabangAdapter;

import java.util.ArrayList;
import java.util.List;

public class DataSummaryAcitivty extends AppCompatActivity {
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerView;
    @BindView(R.id.etFilter)
    public EditText etFilter;
    @BindView(R.id.toolbar2)
    public Toolbar toolbar2;
    @BindView(R.id.relLoading)
    public RelativeLayout relLoading;
    @BindView(R.id.relFail)
    public RelativeLayout relFail;
    @BindView(R.id.tvRetry)
    public TextView tvRetry;

    /**
     * The adapter is built over this list, so filtering edits it in place and then notifies the
     * adapter.
     */
    public List<LeasingCabangCount> filteredLeasingCabangCounts = new ArrayList<>();
    /**
     * The unfiltered source; filterSummaryByText never changes it.
     */
    public List<LeasingCabangCount> leasingCabangCounts = new ArrayList<>();
    public DataSummaryPerLeasingCabangAdapter adapter;
    public TextWatcher filterWatcher = new DataSummarySearchWatcher(this);

    public static void loadSummaryFor(DataSummaryAcitivty activity){
        activity.loadSummary();
    }

    public static void redirectToLoginFor(DataSummaryAcitivty activity){
        activity.redirectToLogin();
    }

    public static List getAllCounts(DataSummaryAcitivty activity){
        return activity.leasingCabangCounts;
    }

    public static List getFilteredCounts(DataSummaryAcitivty activity){
        return activity.filteredLeasingCabangCounts;
    }

    public static DataSummaryPerLeasingCabangAdapter getAdapter(DataSummaryAcitivty activity){
        return activity.adapter;
    }

    /**
     * The new-task and clear-task flags make the login screen the only activity left in the task.
     * The "msg" extra is null unless a user is present and marked inactive, in which case it
     * carries the inactive-account message.
     */
    public final void redirectToLogin(){
        final Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        String message = null;

        if(Session.getInstance().getUser() != null && Session.getInstance().getUser().isActive() == false)
            message = "Akun anda saat ini sedang tidak aktif. Aktifkan kembali user anda dengan melakukan pembayaran. Klik untuk info lebih lanjut.";
        Bundle extras = new Bundle();
        extras.putString("msg", message);
        intent.putExtras(extras);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_summary);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar2);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        adapter = new DataSummaryPerLeasingCabangAdapter(this, filteredLeasingCabangCounts);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        tvRetry.setOnClickListener(new DataSummaryActionListener(this));
        etFilter.addTextChangedListener(filterWatcher);

        applyStatusBarColor();
        loadSummary();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            // The toolbar's up arrow acts like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The loading panel is shown and the failure panel hidden before the request is queued;
     * enqueue runs the call asynchronously, and the callback gets the response.
     */
    public final void loadSummary(){
        relLoading.setVisibility(View.VISIBLE);
        relFail.setVisibility(View.GONE);

        AppUtils.createApi().getLeasingCabangCounts(Session.getInstance().getToken(), AppUtils.getDeviceIdentifier(this)).enqueue(new LeasingCountsCallback(this));
    }

    public final void applyStatusBarColor(){
        String primaryDarkColor = ThemeHelper.getThemeColor(this);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor(primaryDarkColor));
        }
        // The toolbar takes the same theme color on every API level, unlike the status bar.
        toolbar2.setBackgroundColor(Color.parseColor(primaryDarkColor));
    }

    public static void filterSummary(DataSummaryAcitivty instance, String text){
        instance.filterSummaryByText(text);
    }

    /**
     * Empty text copies every count back into the displayed list. Otherwise the match is a
     * case-insensitive substring of the leasing, of the branch, or of the two joined by a space.
     * With leasing "Alpha" and branch "Barat", the text "pha bar" matches only through the joined
     * form.
     */
    public final void filterSummaryByText(String text){
        filteredLeasingCabangCounts.clear();
        if(text.length() == 0){
            filteredLeasingCabangCounts.addAll(leasingCabangCounts);
            adapter.notifyDataSetChanged();
            return;
        }

        for(LeasingCabangCount count : leasingCabangCounts){
            if((count.getLeasing() != null && count.getLeasing().toLowerCase().contains(text.toLowerCase()))
            || (count.getCabang() != null && count.getCabang().toLowerCase().contains(text.toLowerCase()))
            || (count.getLeasing() + " " + count.getCabang()).toLowerCase().contains(text.toLowerCase()))
                filteredLeasingCabangCounts.add(count);
        }
        adapter.notifyDataSetChanged();
    }
}
