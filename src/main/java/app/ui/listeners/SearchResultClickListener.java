/*
 * Item click handler for the search results list. The tapped result becomes the search activity's
 * current directory, its absolute path goes back to the caller under "filePath" with RESULT_OK,
 * and the activity then finishes.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dalleza.promotor.views.activities.MySearchFileActivity;

import java.io.File;

public class SearchResultClickListener implements AdapterView.OnItemClickListener {
    public final MySearchFileActivity activity;

    public SearchResultClickListener(MySearchFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The click position indexes the activity's results list directly, so the adapter's row
        // order must match that list.
        MySearchFileActivity.setCurrentDir(activity, (File) MySearchFileActivity.getResults(activity).get(position));
        Intent returnIntent = new Intent();
        returnIntent.putExtra("filePath", MySearchFileActivity.getCurrentDir(activity).getAbsolutePath());
        activity.setResult(Activity.RESULT_OK, returnIntent);
        activity.finish();
    }
}
