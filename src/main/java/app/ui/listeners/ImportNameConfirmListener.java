/*
 * Confirms the import-name screen: it hides the soft keyboard, then either shows a toast when the
 * name is blank or returns the name to the caller as the importName extra with RESULT_OK and
 * finishes.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import app.util.AppUtils;

import com.dalleza.promotor.views.activities.ImportNameInputActivity;

public class ImportNameConfirmListener implements View.OnClickListener {
    public final ImportNameInputActivity activity;

    public ImportNameConfirmListener(ImportNameInputActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        View vFocus = activity.getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so this step is
        // skipped.
        if (vFocus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(vFocus.getWindowToken(), 0);
        }

        // A null name, or one AppUtils.isBlank rejects, keeps the screen open; the caller gets a
        // result only once a name is entered.
        if (activity.etCode.getText() == null || AppUtils.isBlank(activity.etCode.getText().toString())) {
            Toast.makeText(activity, "Nama import harus diisi", Toast.LENGTH_LONG).show();
        }
        else {
            Intent i = new Intent();
            i.putExtra("importName", activity.etCode.getText().toString());
            activity.setResult(Activity.RESULT_OK, i);
            activity.finish();
        }
    }
}
