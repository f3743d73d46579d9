/*
 * Handles the choices in MainActivity's delete-reason dialog. Each fixed reason deletes the
 * current vehicle through MainActivity.deleteVehicleFromActivity, the other-reason option reveals
 * a panel with a text input, and the continue option deletes with that typed reason. After a
 * deletion both this dialog and the host's detail dialog close, while cancel closes only this
 * dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dalleza.promotor.R;
import com.dalleza.promotor.views.activities.MainActivity;

public class DeleteReasonClickListener implements View.OnClickListener {
    public final MainActivity host;
    public final RelativeLayout panel;
    public final EditText input;
    public final Dialog parentDialog;

    public DeleteReasonClickListener(MainActivity host, RelativeLayout panel, EditText input, Dialog parentDialog) {
        this.host = host;
        this.panel = panel;
        this.input = input;
        this.parentDialog = parentDialog;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvLepasLancar) {
            MainActivity.deleteVehicleFromActivity(host, "LEPAS LANCAR", null);
        }
        else if (view.getId() == R.id.tvKetarik) {
            MainActivity.deleteVehicleFromActivity(host, "KETARIK", null);
        }
        else if (view.getId() == R.id.tvLelang) {
            MainActivity.deleteVehicleFromActivity(host, "LELANG", null);
        }
        else if (view.getId() == R.id.tvLainLain) {
            // Only reveals the input panel, then returns so the dialog stays open for typing.
            panel.setVisibility(View.VISIBLE);
            return;
        }
        else if (view.getId() == R.id.tvLanjutLainLain) {
            String reason = input.getText().toString();
            // Whitespace-only input such as "   " trims to length zero, so a toast is shown and
            // the dialog stays open.
            if (reason == null || reason.trim().length() == 0) {
                Toast.makeText(host, "Penjelasan alasan penghapusan harus diisi.", Toast.LENGTH_SHORT).show();
                return;
            }
            else {
                MainActivity.deleteVehicleFromActivity(host, "LAIN", reason);
            }
        }
        else if (view.getId() == R.id.tvCancel) {
            parentDialog.dismiss();
            return;
        }

        // Reached after each deletion branch, and also for a view id that matches none of the
        // branches.
        parentDialog.dismiss();
        host.closeDetailDialog();
    }
}
