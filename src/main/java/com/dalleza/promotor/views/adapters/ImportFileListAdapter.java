/*
 * Lists imported files, each given as a HashMap holding a filename and a count. The delete button
 * of each row gets a DeleteImportedFileListener that holds the adapter and that row's map.
 * removeImportedFile, called directly or through the static deleteImportedFile, calls
 * deleteImportedFile on VehicleDatabaseHelper. It then reports to the ImportMessageListener if one
 * is set.
 */
package com.dalleza.promotor.views.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.database.VehicleDatabaseHelper;
import core.lib.app.ui.listeners.DeleteImportedFileListener;

import com.dalleza.promotor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImportFileListAdapter extends RecyclerView.Adapter<ImportFileListAdapter.ViewHolder> {

    public List<HashMap<String, Object>> files = new ArrayList<>();
    public String defaultSortField = "Nopol";
    public Context context;
    /**
     * Null until setListener is called; removeImportedFile then skips the message.
     */
    public ImportMessageListener listener;

    public ImportFileListAdapter(Context context, List<HashMap<String, Object>> files) {
        this.context = context;
        this.files = files;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.imported_files_adapter_item,
                                                         viewGroup,
                                                         false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Each map must hold a String under "filename" and an Integer under "count", and a missing
        // count fails on unboxing. A count of 12 is shown as "Jumlah data: 12".
        HashMap<String, Object> map = files.get(i);
        String filename = (String) map.get("filename");
        int count = (Integer) map.get("count");
        viewHolder.tvFileName.setText(filename);
        viewHolder.tvDataCount.setText("Jumlah data: " + count);
        // A new listener on each bind replaces the one on a recycled row, so the button acts on
        // the map bound at this position.
        viewHolder.imButtonDelete.setOnClickListener(createDeleteClickListener(map));
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvFileName)
        public TextView tvFileName;
        @BindView(R.id.tvDataCount)
        public TextView tvDataCount;
        @BindView(R.id.imButtonDelete)
        public ImageButton imButtonDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The database is changed first and the message with code 3 follows; the files list and the
     * shown rows are not changed here.
     */
    public final void removeImportedFile(String filename) {
        VehicleDatabaseHelper.getInstance(context).deleteImportedFile(filename);

        if (listener != null) {
            listener.onImportMessage(3,
                    "Data import dari file " + filename + " terhapus.");
        }
    }

    public final View.OnClickListener createDeleteClickListener(HashMap<String, Object> file) {
        return new DeleteImportedFileListener(this, file);
    }

    public static void deleteImportedFile(ImportFileListAdapter adapter, String importFile) {
        adapter.removeImportedFile(importFile);
    }

    public void setListener(ImportMessageListener listener) {
        this.listener = listener;
    }

    public interface ImportMessageListener {
        void onImportMessage(int code, String message);
    }
}
