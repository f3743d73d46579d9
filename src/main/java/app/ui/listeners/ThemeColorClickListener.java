/*
 * Handles taps on the theme colour cards. The tapped card's id picks a colour name and a hex
 * value, ThemeHelper stores both, and the activity then recolours its cards and status bar.
 */
package app.ui.listeners;

import android.view.View;

import app.util.ThemeHelper;
import com.dalleza.promotor.R;
import com.dalleza.promotor.views.activities.MainActivity;

public class ThemeColorClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ThemeColorClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Blue is the default, so a view whose id matches no card still stores a valid pair; for
        // example, an unexpected id yields BLUE with #028cff.
        String colorName = "BLUE";
        String colorHex = "#028cff";

        if (view.getId() == R.id.cardBlue) {
            colorName = "BLUE";
            colorHex = "#028cff";
        } else if (view.getId() == R.id.cardBlack) {
            colorName = "BLACK";
            colorHex = "#000000";
        } else if (view.getId() == R.id.cardPurple) {
            colorName = "PURPLE";
            colorHex = "#7700bc";
        } else if (view.getId() == R.id.cardGreen) {
            colorName = "GREEN";
            colorHex = "#00875f";
        } else if (view.getId() == R.id.cardOrange) {
            colorName = "ORANGE";
            colorHex = "#c74600";
        } else if (view.getId() == R.id.cardPink) {
            colorName = "PINK";
            colorHex = "#c40058";
        } else if (view.getId() == R.id.cardRed) {
            colorName = "RED";
            colorHex = "#e90000";
        } else if (view.getId() == R.id.cardYellow) {
            colorName = "YELLOW";
            colorHex = "#ab8600";
        }

        // Name and hex are written together, one after the other, so the two stored values
        // describe the same colour before the activity re-applies them.
        ThemeHelper.setColorName(activity, colorName);
        ThemeHelper.setColorHex(activity, colorHex);

        activity.applyCardColor();
        activity.applyStatusBarColor();
    }
}
