// Stand-in for the file-picker library's scope option (what the picker lists); written from the app's callers.
package com.filepicker.lib.model.options;

/** What the picker lists: every file and folder, or folders only. */
public enum FilePickerScope {
    ALL,
    DIRECTORIES
}
