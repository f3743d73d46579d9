// Stand-in for the file-picker library's list adapter (FileListAdapter); written from the app's callers.
package app.main.core.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.filepicker.lib.model.options.FilePickerScope;

import java.io.File;
import java.util.List;

/**
 * Rows for a ListView of files: the name, and "Folder" or the file's size below it. The list is the
 * caller's own object, so changes the caller makes show after notifyDataSetChanged. The selected
 * row is highlighted. With scope DIRECTORIES only folders can be chosen; files show dimmed.
 */
public class FileListAdapter extends BaseAdapter {
    private final Context context;
    private final List<File> files;
    private final FilePickerScope scope;
    private int selectedPosition = -1;

    public FileListAdapter(Context context, List<File> files, FilePickerScope scope) {
        this.context = context;
        this.files = files;
        this.scope = scope;
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public File getItem(int position) {
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return scope != FilePickerScope.DIRECTORIES;
    }

    @Override
    public boolean isEnabled(int position) {
        return scope != FilePickerScope.DIRECTORIES || getItem(position).isDirectory();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /** Marks the row at position as selected (-1 for none) and redraws the list. */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        File file = getItem(position);
        TextView name = row.findViewById(android.R.id.text1);
        TextView info = row.findViewById(android.R.id.text2);
        name.setText(file.getName());
        info.setText(file.isDirectory() ? "Folder" : Formatter.formatShortFileSize(context, file.length()));
        row.setAlpha(isEnabled(position) ? 1f : 0.5f);
        row.setBackgroundColor(position == selectedPosition ? Color.LTGRAY : Color.TRANSPARENT);
        return row;
    }
}
