package com.dalleza.promotor.views.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dalleza.promotor.R;
import com.filepicker.lib.model.options.FilePickerRequestType;
import com.filepicker.lib.model.options.FilePickerScope;

import app.main.core.ui.adapters.FileListAdapter;
import app.ui.listeners.FileItemClickListener;
import app.ui.listeners.FilePickerCancelListener;
import app.ui.listeners.FilePickerScrollListener;
import app.ui.listeners.FilePickerSelectListener;
import app.ui.listeners.FileSearchClickListener;
import app.ui.listeners.StoragePermissionListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Lets the user browse storage and pick a file (or a folder) for the importers.
 * Extras: "scope" (FilePickerScope: list everything, or only folders can be chosen), "request"
 * (FilePickerRequestType: return a file or a folder), "intentExtraFabColorId" (colour of the select
 * button) and "mime" (optional: only files of that type may be chosen). The result is RESULT_OK
 * with the chosen path under "fileExtraPath".
 * A row tap selects the row and shows the Buka / Pilih buttons until the list scrolls away from it.
 * The search button looks for a file by name under the shown folder (MySearchFileActivity,
 * request 33); the file found there is returned the same way.
 */
public class MyFilePickerActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    public Toolbar toolbar;
    public ImageButton imgButtonSearch;
    public TextView tvDirectory;
    public ListView listView;
    public RelativeLayout relLoading;
    public LinearLayout linButtons;
    public Button btnOpen;
    public Button btnSelect;

    public FilePickerScope scopeType = FilePickerScope.ALL;
    public FilePickerRequestType requestType = FilePickerRequestType.FILE;
    public String mimeType;
    /**
     * The folder shown; browsing starts at the storage root.
     */
    public File currentDir = Environment.getExternalStorageDirectory();
    public File selectedFile;
    public Intent resultIntent;
    /**
     * The adapter is built over this list; FileSearchTask refills it.
     */
    public List<File> files = new ArrayList<>();
    public FileListAdapter adapter;
    /**
     * True while the buttons show for a selected row (a "pending scroll": FilePickerScrollListener
     * hides them once the list scrolls away from that row).
     */
    public boolean buttonsShowing = false;
    public int lastScrollPosition = 0;

    public static FilePickerRequestType getRequestType(MyFilePickerActivity activity) {
        return activity.requestType;
    }

    public static File getSelectedFile(MyFilePickerActivity activity) {
        return activity.selectedFile;
    }

    public static File getCurrentDir(MyFilePickerActivity activity) {
        return activity.currentDir;
    }

    public static void setCurrentDir(MyFilePickerActivity activity, File dir) {
        activity.currentDir = dir;
    }

    public static TextView getPathLabel(MyFilePickerActivity activity) {
        return activity.tvDirectory;
    }

    public static String getMimeType(MyFilePickerActivity activity) {
        return activity.mimeType;
    }

    public static Intent getResultIntent(MyFilePickerActivity activity) {
        return activity.resultIntent;
    }

    public static void setResultIntent(MyFilePickerActivity activity, Intent intent) {
        activity.resultIntent = intent;
    }

    /**
     * The extension of the file name in path, with its dot and in lower case ("/a/Units.CSV" gives
     * ".csv"); "" for a name without one.
     */
    public static String getFileExtension(MyFilePickerActivity activity, String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot).toLowerCase(Locale.ROOT);
    }

    public static boolean isPendingScroll(MyFilePickerActivity activity) {
        return activity.buttonsShowing;
    }

    /**
     * Hides the buttons of the selected row.
     */
    public static void clearPendingScroll(MyFilePickerActivity activity) {
        activity.linButtons.setVisibility(View.GONE);
        activity.buttonsShowing = false;
    }

    public static int getLastScrollPosition(MyFilePickerActivity activity) {
        return activity.lastScrollPosition;
    }

    public static void setLastScrollPosition(MyFilePickerActivity activity, int position) {
        activity.lastScrollPosition = position;
    }

    public static FileListAdapter getAdapter(MyFilePickerActivity activity) {
        return activity.adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_file_picker);
        toolbar = findViewById(R.id.toolbar);
        imgButtonSearch = findViewById(R.id.imgButtonSearch);
        tvDirectory = findViewById(R.id.tvDirectory);
        listView = findViewById(R.id.listview);
        relLoading = findViewById(R.id.relLoading);
        linButtons = findViewById(R.id.linButtons);
        btnOpen = findViewById(R.id.btnOpen);
        btnSelect = findViewById(R.id.btnSelect);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        if (intent.getSerializableExtra("scope") != null) {
            scopeType = (FilePickerScope) intent.getSerializableExtra("scope");
        }
        if (intent.getSerializableExtra("request") != null) {
            requestType = (FilePickerRequestType) intent.getSerializableExtra("request");
        }
        mimeType = intent.getStringExtra("mime");
        if (intent.hasExtra("intentExtraFabColorId")) {
            btnSelect.setBackgroundColor(ContextCompat.getColor(this, intent.getIntExtra("intentExtraFabColorId", 0)));
        }

        adapter = new FileListAdapter(this, files, scopeType);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(new FilePickerScrollListener(this));
        btnOpen.setOnClickListener(new FileItemClickListener(this));
        btnSelect.setOnClickListener(new FilePickerSelectListener(this));
        imgButtonSearch.setOnClickListener(new FileSearchClickListener(this));

        // Without read access the user is asked first: "Izinkan" requests it (107), "Batal" closes
        // the picker without a result.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            new FileSearchTask().execute(currentDir);
        } else {
            new MaterialDialog.Builder(this)
                    .title(R.string.file_picker_permission_title)
                    .content(R.string.file_picker_permission_content)
                    .positiveText(R.string.file_picker_permission_allow)
                    .negativeText(R.string.file_picker_permission_cancel)
                    .onPositive(new StoragePermissionListener(this))
                    .onNegative(new FilePickerCancelListener(this))
                    .cancelable(false)
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 107) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                new FileSearchTask().execute(currentDir);
            } else {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        }
    }

    /**
     * Selects the tapped row and shows the buttons for it.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedFile = adapter.getItem(position);
        adapter.setSelectedPosition(position);
        linButtons.setVisibility(View.VISIBLE);
        buttonsShowing = true;
    }

    /**
     * A file found by MySearchFileActivity ("filePath") is the picker's result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 33 && resultCode == Activity.RESULT_OK) {
            resultIntent = new Intent();
            resultIntent.putExtra("fileExtraPath", data.getStringExtra("filePath"));
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        }
    }

    /**
     * Back climbs one folder up to the storage root; from there it closes the picker without a
     * result.
     */
    @Override
    public void onBackPressed() {
        File parent = currentDir.getParentFile();
        if (parent != null && !currentDir.equals(Environment.getExternalStorageDirectory())) {
            currentDir = parent;
            new FileSearchTask().execute(currentDir);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Lists a folder off the UI thread (folders first, then files, each by name) and shows it: the
     * list with no row selected, and the folder's name in the label.
     */
    public class FileSearchTask extends AsyncTask<File, Void, File[]> {
        public File directory;

        @Override
        protected void onPreExecute() {
            relLoading.setVisibility(View.VISIBLE);
            clearPendingScroll(MyFilePickerActivity.this);
        }

        @Override
        protected File[] doInBackground(File... dirs) {
            directory = dirs[0];
            File[] list = directory.listFiles();
            if (list == null) {
                return new File[0]; // not readable
            }
            Arrays.sort(list, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    if (a.isDirectory() != b.isDirectory()) {
                        return a.isDirectory() ? -1 : 1;
                    }
                    return a.getName().compareToIgnoreCase(b.getName());
                }
            });
            return list;
        }

        @Override
        protected void onPostExecute(File[] list) {
            files.clear();
            Collections.addAll(files, list);
            selectedFile = null;
            adapter.setSelectedPosition(-1);
            tvDirectory.setText(directory.getName());
            relLoading.setVisibility(View.GONE);
        }
    }
}
