/*
 * Cancels the import-name screen: returns RESULT_CANCELED with an empty Intent to the calling
 * activity and finishes, so the caller gets no name.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalleza.promotor.views.activities.ImportNameInputActivity;

public class ImportNameCancelListener implements View.OnClickListener {
    public final ImportNameInputActivity activity;

    public ImportNameCancelListener(ImportNameInputActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        Intent i = new Intent();
        activity.setResult(Activity.RESULT_CANCELED, i);
        activity.finish();
    }

}
