/*
 * Shows a list of import entries in a RecyclerView and refills it on a background thread. onCreate
 * binds the views, makes the toolbar the action bar with an up button, and wires the adapter and
 * its item-select listener before starting the first load. The public static helpers let other
 * classes, given the activity, trigger a reload or reach fileList and the adapter.
 */
package com.dalleza.promotor.views.activities;

import android.support.v7.app.AppCompatActivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.listeners.ManageImportItemSelectListener;
import app.ui.listeners.ManageImportLoadThread;

import com.dalleza.promotor.R;
import com.dalleza.promotor.views.adapters.ImportFileListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ManageImportDataActivity extends AppCompatActivity {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.relProgress)
    public RelativeLayout relProgress;

    public ImportFileListAdapter adapter;
    /**
     * Created with the activity and never reassigned here; loadImportData clears it in place, so
     * anything holding this same list sees it emptied.
     */
    public List<HashMap<String, Object>> fileList = new ArrayList<>();

    public static void refresh(ManageImportDataActivity activity) {
        activity.loadImportData();
    }

    /**
     * Returns the activity's own list object as a raw List, not a copy.
     */
    public static List getFileList(ManageImportDataActivity activity) {
        return activity.fileList;
    }

    public static ImportFileListAdapter getAdapter(ManageImportDataActivity activity) {
        return activity.adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setContentView must come before ButterKnife.bind, which looks the bound ids up in the
        // content view.
        setContentView(R.layout.activity_manage_import_data);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        // Relies on setSupportActionBar having run first; with no action bar set,
        // getSupportActionBar could return null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        adapter = new ImportFileListAdapter(this, fileList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        adapter.setListener(new ManageImportItemSelectListener(this));

        // Runs last so the adapter, layout manager and listener are in place before the worker
        // starts.
        loadImportData();
    }

    /**
     * Shows the progress overlay and empties fileList on the calling thread before the worker
     * starts, so the rows it reads go into an empty list. Each call starts a new thread.
     */
    public final void loadImportData() {
        relProgress.setVisibility(View.VISIBLE);
        fileList.clear();
        new ManageImportLoadThread(this).start();
    }
}
