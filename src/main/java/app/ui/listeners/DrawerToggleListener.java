package app.ui.listeners;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

import com.dalleza.promotor.views.activities.MainActivity;

/**
 * Toggles the left drawer. The branch taken depends on drawerLayout.f for the LEFT gravity.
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
        if (!drawerLayout.f(Gravity.LEFT)) {
            drawerLayout.g(Gravity.LEFT);
        }
        else {
            drawerLayout.a(Gravity.LEFT);
        }
    }
}
