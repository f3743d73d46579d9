/*
 * Scroll listener that records the picker list's first visible row. While a scroll is pending, it
 * decides when to drop the adapter's highlighted row: a move of three or more rows from the
 * recorded position, or a first visible row past the highlighted one, ends the pending state.
 */
package app.ui.listeners;

import android.widget.AbsListView;

import com.dalleza.promotor.views.activities.MyFilePickerActivity;

public class FilePickerScrollListener implements AbsListView.OnScrollListener {
    public final MyFilePickerActivity activity;

    public FilePickerScrollListener(MyFilePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (MyFilePickerActivity.isPendingScroll(activity)) {
            // For example, a recorded row 10 and a first visible row of 13 give a distance of 3,
            // so the highlight is cleared with -1 and 13 becomes the recorded position.
            if (Math.abs(firstVisibleItem - MyFilePickerActivity.getLastScrollPosition(activity)) >= 3) {
                MyFilePickerActivity.clearPendingScroll(activity);
                MyFilePickerActivity.getAdapter(activity).setSelectedPosition(-1);
                MyFilePickerActivity.setLastScrollPosition(activity, firstVisibleItem);
            } else if (firstVisibleItem > MyFilePickerActivity.getAdapter(activity).getSelectedPosition()) {
                MyFilePickerActivity.clearPendingScroll(activity);
                MyFilePickerActivity.getAdapter(activity).setSelectedPosition(-1);
            }
        } else {
            MyFilePickerActivity.setLastScrollPosition(activity, firstVisibleItem);
        }
    }
}
