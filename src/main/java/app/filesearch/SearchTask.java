package app.filesearch;

import android.app.Activity;
import android.os.AsyncTask;

import app.util.FileListing;

import java.io.File;
import java.util.regex.Pattern;

/**
 * Walks the folder tree under the given path and reports every entry whose name matches the input
 * to the callback: the start, each hit (onResult), the end, or the cancel.
 */
public class SearchTask extends AsyncTask<String, FileItem, Void> {

    /** Decides whether a file name is a hit. */
    public interface Matcher {
        boolean matches(String name);
    }

    public final SearchFragment.SearchCallback callback;
    public final String input;
    public final boolean rootMode;
    public final Matcher matcher;

    /**
     * activity is the host screen (the walk itself needs no context). rootMode lists hidden
     * entries too (FileListing.listFiles). regex: the input is a regular expression
     * (case-insensitive), which must match the whole name when matches is set and any part of it
     * otherwise. Without regex a name matches when it contains the input, ignoring case
     * (QueryFilter).
     */
    public SearchTask(Activity activity, SearchFragment.SearchCallback callback, String input,
                      boolean rootMode, boolean regex, final boolean matches) {
        this.callback = callback;
        this.input = input;
        this.rootMode = rootMode;
        if (regex) {
            final Pattern pattern = Pattern.compile(input, Pattern.CASE_INSENSITIVE);
            this.matcher = new Matcher() {
                @Override
                public boolean matches(String name) {
                    return matches ? pattern.matcher(name).matches() : pattern.matcher(name).find();
                }
            };
        } else {
            this.matcher = new QueryFilter(this, input);
        }
    }

    @Override
    protected void onPreExecute() {
        callback.onSearchStarted(input);
    }

    @Override
    protected Void doInBackground(String... paths) {
        search(paths[0]);
        return null;
    }

    /** Depth first; stops as soon as the task is cancelled. */
    public void search(String path) {
        for (FileItem item : FileListing.listFiles(path, rootMode)) {
            if (isCancelled()) {
                return;
            }
            if (matcher.matches(new File(item.getPath()).getName())) {
                publishProgress(item);
            }
            if (item.isDirectory()) {
                search(item.getPath());
            }
        }
    }

    @Override
    protected void onProgressUpdate(FileItem... items) {
        callback.onResult(items[0], input);
    }

    @Override
    protected void onPostExecute(Void result) {
        callback.onSearchFinished(input);
    }

    @Override
    protected void onCancelled() {
        callback.onSearchCancelled();
    }
}
