/*
 * Runnable from DataCountThread that writes the formatted vehicle count into the main activity.
 * The navigation header shows a fixed prompt when the count is zero and the formatted count plus "
 * Data" otherwise.
 */
package app.ui.listeners;

import promotor.app.AppConstants;

public class TotalDataUpdater implements Runnable {
    public final DataCountThread owner;
    public final int count;

    public TotalDataUpdater(DataCountThread owner, int count) {
        this.owner = owner;
        this.count = count;
    }

    @Override
    public void run() {
        owner.activity.tvTotalData.setText(AppConstants.numberFormat.format(count));


        if (count == 0) {
            owner.activity.navHeaderText.setText("Klik \"Update Data\"");
        } else {
            owner.activity.navHeaderText.setText(AppConstants.numberFormat.format(count) + " Data");
        }
    }
}
