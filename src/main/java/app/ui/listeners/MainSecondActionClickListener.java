/*
 * Click handler that opens the activity's reason dialog through a static MainActivity2 helper; the
 * clicked view is not used.
 */
package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.views.activities.MainActivity2;

public class MainSecondActionClickListener implements View.OnClickListener {

    public final MainActivity2 activity;

    public MainSecondActionClickListener(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity2.showReasonDialog(activity);
    }

}
