/*
 * Click handler bound to one MainActivity: each click runs that activity's saveNote, whichever
 * view was tapped, and the listener keeps no state of its own.
 */
package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.views.activities.MainActivity;

/**
 * This button calls MainActivity.saveNote.
 */
public class MainActivitySaveNoteClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainActivitySaveNoteClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.saveNote();
    }
}
