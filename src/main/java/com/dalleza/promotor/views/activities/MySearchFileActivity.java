/*
 * Lets the user search a storage folder for files with a typed extension and shows the matches in
 * a list. A tap on the search button starts a fresh SearchFragment through FileListing. The
 * callbacks onSearchStarted, onResult and onSearchFinished clear the shared results list, fill it,
 * and hide the loading views; the adapter displays that same list. Any running search is cancelled
 * and its fragment removed before a new search and whenever the activity pauses or stops. The
 * folder searched and the adapter's scope can come from intent extras, which onCreate reads before
 * the adapter is built.
 */
package com.dalleza.promotor.views.activities;

import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.filepicker.lib.model.options.FilePickerScope;
import app.util.AppLog;
import app.util.FileListing;
import app.filesearch.FileItem;
import app.filesearch.SearchFragment;
import app.ui.listeners.SearchResultClickListener;
import app.main.core.ui.adapters.FileListAdapter;

import com.dalleza.promotor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public class MySearchFileActivity extends AppCompatActivity implements SearchFragment.SearchCallback {
    /**
     * Splits paths on "/" in getStoragePaths; it is compiled once and shared by all instances.
     */
    public static final Pattern slashPattern = Pattern.compile("/");
    public FileListAdapter adapter;
    public File currentDir;
    /**
     * Defaults to the primary external storage root; readIntentExtras may replace it before any
     * search starts.
     */
    public String searchPath =  Environment.getExternalStorageDirectory().getPath();
    /**
     * Number of paths from getStoragePaths that are not directories lacking execute permission; a
     * path that does not exist still counts, because isDirectory is false for it.
     */
    public volatile int accessibleRootCount = 0;
    /**
     * Static, so the last extension set by startSearch is seen by every instance; this default
     * holds only until a search runs.
     */
    public static String fileExtension = ".xlsx";
    /**
     * This is the same list object the adapter was built over, so it has to be changed in place
     * rather than reassigned, and each change must be followed by notifyDataSetChanged.
     */
    public List<File> results = new ArrayList<>();
    public FilePickerScope scopeType = FilePickerScope.ALL;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tvParentFolder)
    public TextView tvParentFolder;
    @BindView(R.id.imgButtonSearch)
    public ImageButton imgButtonSearch;
    @BindView(R.id.etSearch)
    public EditText etSearch;
    @BindView(R.id.progressbar)
    public ProgressBar progressBar;
    @BindView(R.id.relLoading)
    public RelativeLayout relLoading;
    @BindView(R.id.relError)
    public RelativeLayout relError;
    @BindView(R.id.listview)
    public ListView listView;

    /**
     * These static accessors give code that holds the activity access to its current directory and
     * its results; setCurrentDir returns the directory it stored.
     */
    public static File getCurrentDir(MySearchFileActivity activity) {
        return activity.currentDir;
    }

    public static List<File> getResults(MySearchFileActivity activity) {
        return activity.results;
    }

    public static File setCurrentDir(MySearchFileActivity activity, File dir) {
        activity.currentDir = dir;
        return dir;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_search_file);
        // Binding must come before readIntentExtras, which writes to tvParentFolder, and before
        // listView gets its adapter.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Runs before the adapter is created, so a scopeType extra reaches the adapter.
        readIntentExtras();


        List<String> storageDirs = getStoragePaths();
        for (String path: storageDirs) {
            File file = new File(path);
            // Counts a root unless it is a directory without execute (search) permission. For
            // example, an unsearchable directory adds 0, while a searchable one or a missing path
            // adds 1.
            accessibleRootCount += (file.isDirectory() && !file.canExecute()) ? 0 : 1;
        }

        adapter = new FileListAdapter(this, results, scopeType);
        listView.setAdapter(adapter);
        // onResult and onSearchStarted change results and then notify the adapter.
        listView.setOnItemClickListener(itemClickListener);


    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the background search so none keeps running while the activity is paused.
        cancelSearchTask();
    }

    /**
     * Starts a new search for the given extension, cancelling any running one.
     */
    public void startSearch(String filterExtension) {
        this.fileExtension = filterExtension;
        // Cancelling first removes the previous search fragment and its task before FileListing
        // starts another.
        cancelSearchTask();
        FileListing.startSearch(
                getSupportFragmentManager(),
                new SearchFragment(),
                searchPath,
                fileExtension,
                false,
                false,
                false
        );
    }

    /**
     * Stops an ongoing search task by cancelling SearchFragment.searchTask
     * and removes the search fragment.
     */
    public final void cancelSearchTask() {
        FragmentManager manager = getSupportFragmentManager();
        // The fragment is found by its tag; if none is attached, there is nothing to cancel and
        // the method does nothing.
        SearchFragment searchFragment = (SearchFragment) manager.findFragmentByTag("async_helper");
        if( searchFragment != null ){
            // Cancel background search task for fragment
            AsyncTask searchTask = searchFragment.searchTask;
            // Only a running task is cancelled, and cancel(true) also interrupts its thread. A
            // finished or pending task is left as it is, but the fragment is still removed.
            if( searchTask.getStatus() == AsyncTask.Status.RUNNING ){
                searchTask.cancel(true);
            }
            // Remove fragment from FragmentManager stack
            FragmentTransaction ft = manager.beginTransaction();
            ft.remove( searchFragment );
            ft.commit();
        }
    }
    /**
     * True only when WRITE_EXTERNAL_STORAGE has been granted; getStoragePaths uses it to decide
     * whether the environment-derived paths are discarded.
     */
    public boolean hasStoragePermission() {
        return android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Gets external storage paths
     *
     * @return List of file paths.
     */
    public ArrayList<String> getStoragePaths() {
        // Locks on the activity, so concurrent callers build their lists one at a time.
        synchronized (this) {
            ArrayList<String> storages = new ArrayList<>();
            // Primary physical SD-CARD (not emulated)
            String rawExternalStorage = System.getenv("EXTERNAL_STORAGE");
            // All Secondary SD-CARDs (all exclude primary) separated by ":"
            String rawSecondaryStorage = System.getenv("SECONDARY_STORAGE");
            // Primary emulated SD-CARD
            String rawEmulatedStorageTarget = System.getenv("EMULATED_STORAGE_TARGET");

            // Without EMULATED_STORAGE_TARGET, the path from EXTERNAL_STORAGE is used, or the
            // fixed default when that is empty too.
            if (TextUtils.isEmpty(rawEmulatedStorageTarget)) {
                if (TextUtils.isEmpty(rawExternalStorage)) {
                    // EXTERNAL_STORAGE undefined, falling back to default
                    storages.add("/storage/sdcard0");
                } else {
                    storages.add(rawExternalStorage);
                }
            } else {
                String path = "";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    // Multi-user: take the trailing user ID, if any
                    path += Environment.getExternalStorageDirectory().getAbsolutePath();
                    // Example: "/storage/emulated/0" gives the last folder "0", which parses as an
                    // integer, so "/0" is appended to the emulated target. A last folder such as
                    // "sdcard" fails to parse, and the target is added alone.
                    String[] folders = slashPattern.split(path);
                    String lastFolder = folders[folders.length - 1];
                    boolean isDigit = false;
                    try {
                        Integer.valueOf(lastFolder);
                        isDigit = true;
                    } catch (NumberFormatException ignored) {
                    }
                    path = (isDigit) ? lastFolder : "";
                }
                // /storage/emulated/0[1,2,...]
                if (TextUtils.isEmpty(path)) {
                    storages.add(rawEmulatedStorageTarget);
                } else {
                    storages.add(rawEmulatedStorageTarget + File.separator + path);
                }
            }
            // Add all secondary storages
            if (!TextUtils.isEmpty(rawSecondaryStorage)) {
                // SECONDARY_STORAGE holds several paths joined by the path separator (":" on
                // Android), and each one becomes its own entry.
                Collections.addAll(storages, rawSecondaryStorage.split(File.pathSeparator));
            }
            // On Android 6.0 and later with the permission granted, all environment-derived paths
            // are dropped and only the storage volumes added below remain.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && hasStoragePermission()) {
                storages.clear();
            }
            // All Storage volumes
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Adds each accessible volume from FileListing once, skipping any already in the
                // list.
                for (String storageDir : FileListing.getStorageDirs(this)) {
                    File file = new File(storageDir);
                    if (!storages.contains(storageDir) && FileListing.isAccessible(file)) {
                        storages.add(storageDir);
                    }
                }
            }

            return storages;
        }
    }

    /**
     * Adds a found file to the top of the result list.
     */
    @Override
    public void onResult(FileItem result, String pathSearched) {
        // A null result is only logged, and directories are skipped. Each file is inserted at
        // index 0, so the newest match shows first, and the adapter is told at once.
        if (result != null) {
            File resultFile = new File(result.getPath());
            if (!resultFile.isDirectory()) {
                results.add(0, resultFile);
                adapter.notifyDataSetChanged();
            }
        }
        AppLog.log("onProgressUpdate: " + ((result != null) ? result.getExtra() : " BaseFile val = NULL"));
    }

    @Override
    public void onSearchStarted(String query) {
        // Clearing at the start keeps matches from an earlier search out of the new list; the
        // loading views stay visible until onSearchFinished hides them.
        results.clear();
        adapter.notifyDataSetChanged();
        progressBar.setVisibility(View.VISIBLE);
        relLoading.setVisibility(View.VISIBLE);
        AppLog.log("onPreExecute");
    }

    @Override
    public void onSearchCancelled() {
        // Only logs; neither the views nor the results are changed here.
        AppLog.log("onCancelled");
    }

    @Override
    public void onSearchFinished(String query) {
        progressBar.setVisibility(View.GONE);
        relLoading.setVisibility(View.GONE);
        AppLog.log("onPostExecute");
    }

    /**
     * Handles clicks on search results.
     */
    public AdapterView.OnItemClickListener itemClickListener = new SearchResultClickListener(this);



    @Override
    public void onStop() {
        // Cancelled before super.onStop, as in onPause, so the search fragment is removed once the
        // activity stops.
        cancelSearchTask();
        super.onStop();
    }

    /**
     * Reads intent extras and applies arguments.
     */
    public final void readIntentExtras(){
        Bundle extras = getIntent().getExtras();
        // Without extras, the defaults for searchPath and scopeType stay in place.
        if( extras == null ) return;
        // A key whose value is null is ignored and the default path is kept; when a path is set,
        // the folder label shows it.
        if( extras.containsKey( "pathToSearchIn" ) && extras.getString( "pathToSearchIn" ) != null ){
            searchPath = extras.getString( "pathToSearchIn" );
            tvParentFolder.setText("Folder: "+searchPath);
        }
        if( extras.containsKey( "scopeType" ) && extras.getSerializable( "scopeType" ) != null ){
            scopeType = (FilePickerScope) extras.getSerializable( "scopeType" );
        }
    }

    @OnClick(R.id.imgButtonSearch)
    public void onSearchClick() {
        // The text is used untrimmed as the extension, and only empty or whitespace-only input is
        // ignored. For example, "  " starts nothing, while " xlsx" is passed on with its leading
        // space.
        String filterExtension = etSearch.getText().toString();

        if (filterExtension !=null && filterExtension.trim().length() != 0) {
            startSearch(filterExtension);
        }
    }
}
