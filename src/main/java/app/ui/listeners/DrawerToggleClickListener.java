package app.ui.listeners;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.dalleza.promotor.views.activities.MainActivity2;

public class DrawerToggleClickListener implements View.OnClickListener {

    public final MainActivity2 activity;
    public final DrawerLayout drawer;

    public DrawerToggleClickListener(MainActivity2 activity, DrawerLayout drawer) {
        this.activity = activity;
        this.drawer = drawer;
    }

    @Override
    public void onClick(View v) {
        // 3 is Gravity.LEFT
        if (!this.drawer.isDrawerOpen(3)) {
            this.drawer.openDrawer(3);
        } else {
            this.drawer.closeDrawer(3);
        }
    }

}
