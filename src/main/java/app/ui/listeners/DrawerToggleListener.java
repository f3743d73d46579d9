package app.ui.listeners;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

import com.dalleza.promotor.views.activities.MainActivity;

/**
 * Toggles the left drawer: opens it when it is closed, closes it when it is open.
 */
public class DrawerToggleListener implements View.OnClickListener {
    public final MainActivity activity;
    public final DrawerLayout drawerLayout;

    public DrawerToggleListener(MainActivity activity, DrawerLayout drawer) {
        this.activity = activity;
        this.drawerLayout = drawer;
    }

    @Override
    public void onClick(View view) {
        if (!drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.openDrawer(Gravity.LEFT);
        }
        else {
            drawerLayout.closeDrawer(Gravity.LEFT);
        }
    }
}
