package app.util;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import app.filesearch.FileItem;
import app.filesearch.SearchFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * File-system helpers of the file search: starting a search fragment, the storage volumes, and the
 * entries of one folder.
 */
public class FileListing {

    /**
     * Hands the search arguments to fragment (read back in SearchFragment.onCreate, which starts the
     * SearchTask) and adds it without a view under the tag "async_helper", where cancelSearchTask
     * looks for it.
     */
    public static void startSearch(FragmentManager fragmentManager, SearchFragment fragment, String path, String input,
                                   boolean rootMode, boolean regex, boolean matches) {
        Bundle args = new Bundle();
        args.putString("path", path);
        args.putString("input", input);
        args.putBoolean("root_mode", rootMode);
        args.putBoolean("regex", regex);
        args.putBoolean("matches", matches);
        fragment.setArguments(args);
        fragmentManager.beginTransaction().add(fragment, "async_helper").commit();
    }

    /**
     * The root folder of every storage volume the app has a files folder on: the part of each
     * external files folder before "/Android/data/" ("/storage/emulated/0", "/storage/1A2B-3C4D").
     */
    public static List<String> getStorageDirs(Context context) {
        List<String> dirs = new ArrayList<>();
        for (File filesDir : context.getExternalFilesDirs(null)) {
            if (filesDir == null) continue; // a volume that is not mounted
            String path = filesDir.getAbsolutePath();
            int end = path.indexOf("/Android/data/");
            if (end > 0) {
                dirs.add(path.substring(0, end));
            }
        }
        return dirs;
    }

    /** True for a folder the app can read. */
    public static boolean isAccessible(File file) {
        return file.canRead() && file.isDirectory();
    }

    /**
     * The entries of the folder at path, with their size, date and folder flag; empty when the path
     * is no readable folder. Hidden entries (names starting with '.') are listed in root mode only.
     */
    public static ArrayList<FileItem> listFiles(String path, boolean root) {
        ArrayList<FileItem> items = new ArrayList<>();
        File[] files = new File(path).listFiles();
        if (files == null) {
            return items;
        }
        for (File file : files) {
            if (root || !file.getName().startsWith(".")) {
                items.add(new FileItem(file.getPath(), file.lastModified(), file.length(), file.isDirectory()));
            }
        }
        return items;
    }
}
