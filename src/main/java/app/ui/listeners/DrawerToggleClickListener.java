/*
 * Click handler that toggles the drawer on the left edge, opening it when closed and closing it
 * when open.
 */
package app.ui.listeners;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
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
        // Gravity.LEFT must match the drawer's layout gravity, or openDrawer cannot find a drawer
        // and throws.
        if (!this.drawer.isDrawerOpen(Gravity.LEFT)) {
            this.drawer.openDrawer(Gravity.LEFT);
        } else {
            this.drawer.closeDrawer(Gravity.LEFT);
        }
    }

}
