/*
 * Opens a chooser of email apps, addressed to the admin address from the string resources, with a
 * fixed subject and an empty body.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dalleza.promotor.R;
import com.dalleza.promotor.views.activities.LoginActivity;

public class LoginContactClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginContactClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email addresses.
        // Uri.fromParts encodes the address so that special characters stay part of it.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", activity.getString(R.string.admin_email), null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Dari Aplikasi Nimbara");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
        activity.startActivity(Intent.createChooser(emailIntent, "Kirim email..."));
    }
}
