// Stand-in for the file-picker library's request option (what the picker returns); written from the app's callers.
package com.filepicker.lib.model.options;

/** What the picker returns: a file, or a directory. */
public enum FilePickerRequestType {
    FILE,
    DIRECTORY
}
