/*
 * Click handler that saves a note through the static MainActivity2.saveNote helper, ignoring which
 * view was clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.views.activities.MainActivity2;

public class MainActionClickListener implements View.OnClickListener {

    public final MainActivity2 activity;

    public MainActionClickListener(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity2.saveNote(activity);
    }

}
