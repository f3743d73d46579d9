package core.lib.app.ui.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.dalleza.promotor.views.adapters.ImportFileListAdapter;

import java.util.HashMap;

import app.util.AppUtils;

/**
 * Delete button of one imported-file row. The tap asks for confirmation; "YA" deletes every row
 * imported from that file ("filename" of the row's map) through the adapter.
 */
public class DeleteImportedFileListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final ImportFileListAdapter adapter;
    public final HashMap<String, Object> file;

    public DeleteImportedFileListener(ImportFileListAdapter adapter, HashMap<String, Object> file) {
        this.adapter = adapter;
        this.file = file;
    }

    @Override
    public void onClick(View view) {
        AppUtils.showConfirmDialog(adapter.context, "PERINGATAN!!!",
                "Apakah anda yakin akan menghapus semua data hasil import dari file " + file.get("filename") + "?",
                "YA", "BATAL", this, null);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ImportFileListAdapter.deleteImportedFile(adapter, (String) file.get("filename"));
    }
}
