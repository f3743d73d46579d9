/*
 * Opens MySearchFileActivity to search beneath the picker's current directory, passing that
 * directory's path as the "pathToSearchIn" extra.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalleza.promotor.views.activities.MyFilePickerActivity;
import com.dalleza.promotor.views.activities.MySearchFileActivity;

public class FileSearchClickListener implements View.OnClickListener {
    public final MyFilePickerActivity activity;

    public FileSearchClickListener(MyFilePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent searchIntent = new Intent(activity, MySearchFileActivity.class);
        Bundle extras = new Bundle();
        extras.putString("pathToSearchIn", MyFilePickerActivity.getCurrentDir(activity).getPath());
        searchIntent.putExtras(extras);
        // Started for a result with request code 33, so the search screen's outcome comes back to
        // this activity's onActivityResult under that code.
        activity.startActivityForResult(searchIntent, 33);
    }
}
