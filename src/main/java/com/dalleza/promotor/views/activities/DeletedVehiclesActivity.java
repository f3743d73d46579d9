/*
 * Shows a list of vehicles loaded from DatabaseHelper, with an optional text filter the user can
 * show or hide from a search button. Every load goes through applyFilter, which clears the adapter
 * and current list, runs queryVehicles with the filter, and either fills the adapter or shows the
 * no-data panel. onResume calls applyFilter(null), so the list is rebuilt on every return to the
 * screen, including right after onCreate. Views are bound by ButterKnife in onCreate, and every
 * method that touches them relies on that having run first.
 */
package com.dalleza.promotor.views.activities;

import android.support.v7.app.AppCompatActivity;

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
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.database.DatabaseHelper;
import app.ui.listeners.DeletedVehicleSearchWatcher;
import app.ui.listeners.DeletedVehicleCancelListener;
import app.ui.listeners.DeletedVehiclesClickListener;
import app.util.ThemeHelper;
import com.dalleza.promotor.R;
import com.dalleza.promotor.models.Vehicle;
import com.dalleza.promotor.views.adapters.DeletedVehicleListAdapter;

import java.util.ArrayList;
import java.util.List;

public class DeletedVehiclesActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.relNodata)
    public RelativeLayout relNodata;
    @BindView(R.id.relNewMember)
    public RelativeLayout relNewMember;
    @BindView(R.id.etNewMemberName)
    public EditText etNewMemberName;
    @BindView(R.id.etNewMemberPhone)
    public EditText etNewMemberPhone;
    @BindView(R.id.etFilter)
    public EditText etFilter;
    @BindView(R.id.imageButtonSearch)
    public ImageButton imageButtonSearch;

    public DeletedVehicleListAdapter adapter;
    public List<Vehicle> vehicles = new ArrayList<>();
    /**
     * Stays false unless the launching intent carries a "selectable" extra, read once in
     * readIntentExtras during onCreate.
     */
    public boolean selectable = false;

    /**
     * Field initializers run at construction, before onCreate, so the watcher receives the
     * activity before any view is bound; it is only attached to etFilter later, in onCreate.
     */
    public TextWatcher filterWatcher = new DeletedVehicleSearchWatcher(this);

    // Entry points used by the listener classes.
    public static void filterVehicles(DeletedVehiclesActivity activity, String filter) {
        activity.applyFilter(filter);
    }

    public static void toggleSearch(DeletedVehiclesActivity activity) {
        activity.toggleSearchBar();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deleted_vehicles);
        // Must come before any use of the @BindView fields; without it toolbar, recyclerview,
        // etFilter and the rest are still null and the next lines fail.
        ButterKnife.bind(this);
        readIntentExtras();
        setSupportActionBar(toolbar);
        // getSupportActionBar only returns the toolbar-backed bar after setSupportActionBar, so
        // these two calls cannot swap places.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The adapter starts with the still-empty list; rows first appear when onResume calls
        // applyFilter.
        adapter = new DeletedVehicleListAdapter(this, vehicles);
        adapter.setListener(new DeletedVehicleCancelListener(this));

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);

        // searchClickListener is declared further down but initialized at construction, so it is
        // already non-null here.
        imageButtonSearch.setOnClickListener(searchClickListener);
        etFilter.addTextChangedListener(filterWatcher);
        applyThemeColor();
    }

    public final void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if(extras != null && extras.containsKey("selectable")){
            selectable = extras.getBoolean("selectable");
        }
    }

    /**
     * Flips between two states: a hidden field becomes visible with the delete icon, and a visible
     * field is hidden, gets the search icon back, and the list is reloaded with a null filter.
     */
    public final void toggleSearchBar(){
        if(etFilter.getVisibility() == View.GONE) {
            etFilter.setVisibility(View.VISIBLE);
            imageButtonSearch.setImageResource(R.drawable.delete);
        } else {
            etFilter.setVisibility(View.GONE);
            imageButtonSearch.setImageResource(R.drawable.search);
            applyFilter(null);
        }
    }

    /**
     * Clears both the adapter and the held list before querying, so rows from the previous search
     * never mix with the new result.
     */
    public final void applyFilter(String filter){
        adapter.clearVehicles();
        vehicles.clear();
        // The field is replaced by the query result. After the first call it no longer refers to
        // the list handed to the adapter in onCreate, and items reach the adapter only through
        // setVehicles.
        vehicles = DatabaseHelper.getInstance(this).queryVehicles(filter);
        // A null result is handled the same as an empty one: the no-data panel is shown and the
        // adapter stays empty.
        if(vehicles != null && vehicles.size() > 0){
            adapter.setVehicles(vehicles);
            relNodata.setVisibility(View.GONE);
        } else {
            relNodata.setVisibility(View.VISIBLE);
        }
        // Runs in both branches so that, after clearVehicles, the RecyclerView redraws even when
        // nothing was found.
        adapter.notifyDataSetChanged();
    }

    public View.OnClickListener searchClickListener =
            new DeletedVehiclesClickListener(this);

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The theme color string goes through Color.parseColor, which throws IllegalArgumentException
     * if it is not a color it can read.
     */
    public final void applyThemeColor(){
        String primaryColor = ThemeHelper.getThemeColor(this);
        // Window.setStatusBarColor exists only from API 21, so older devices get only the toolbar
        // tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor(primaryColor));
        }
        toolbar.setBackgroundColor(Color.parseColor(primaryColor));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the list with no filter on every resume, so data changed on other screens shows
        // up when the user comes back.
        applyFilter(null);
    }
}
