/*
 * Opens a chooser for an email to the address in the admin_email string resource, with a fixed
 * subject and an empty body.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dalleza.promotor.R;
import com.dalleza.promotor.views.activities.InfoActivity;

public class InfoEmailClickListener implements View.OnClickListener {
    public final InfoActivity activity;

    public InfoEmailClickListener(InfoActivity infoActivity) {
        activity = infoActivity;
    }

    @Override
    public void onClick(View view) {
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mailto links.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", activity.getString(R.string.admin_email), null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Dari Aplikasi Sentosa");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
        activity.startActivity(Intent.createChooser(emailIntent, "Kirim email..."));
    }
}
