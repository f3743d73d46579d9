/*
 * Shows a vehicle total on the main screen, formatted with AppConstants.numberFormat. It reaches
 * the activity through the DataCountLoadThread that created it. A total of zero shows a fixed hint
 * in the navigation header instead of the count.
 */
package app.ui.listeners;

import promotor.app.AppConstants;

public class TotalDataUpdateRunnable implements Runnable {
    public final int totalData;
    public final DataCountLoadThread dataCountLoadThread;

    public TotalDataUpdateRunnable(DataCountLoadThread dataCountLoadThread, int totalData) {
        this.dataCountLoadThread = dataCountLoadThread;
        this.totalData = totalData;
    }

    @Override
    public void run() {
        dataCountLoadThread.activity.tvTotalData.setText(AppConstants.numberFormat
                .format(totalData));
        if (totalData == 0) {
            dataCountLoadThread.activity.navHeaderText.setText("Klik \"Perbarui Data\"");
        } else {
            dataCountLoadThread.activity.navHeaderText.setText(AppConstants.numberFormat.format(totalData) + " Data Tersedia");
        }
    }
}
