/*
 * Shows a local notification for each incoming Firebase data message, but only while the session
 * user exists, is logged in and is active. The "title" and "msg" values from the data payload
 * become the notification text. The same values are passed as extras to MainActivity, which opens
 * when the notification is tapped. All notifications share one fixed id, so each new message
 * replaces the one still shown.
 */
package com.dalleza.promotor.services;

import android.support.v4.app.NotificationCompat;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;

import promotor.app.Session;
import app.util.AppLog;
import app.util.AppUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dalleza.promotor.R;
import com.dalleza.promotor.views.activities.MainActivity;

public class FcmMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Messages that fail this check are dropped without a notification; only the superclass
        // call runs.
        if (Session.getInstance().getUser() != null && Session.getInstance().getUser().isLoggedIn() &&Session.getInstance().getUser().isActive()) {
            AppLog.log("FCM incomming msg");

            AppLog.log("from " + remoteMessage.getFrom());
            AppLog.log("from " + remoteMessage.getData().toString());

            // A missing key gives null, and that null is passed on as the title or text and as the
            // extra.
            String title = remoteMessage.getData().get("title");
            String msg = remoteMessage.getData().get("msg");

            String channelId = "";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Reuses the same channel helper as the sync service, so these messages post to
                // that channel on Android O and later.
                channelId =  AppUtils.createSyncChannel(this);
            }

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);

            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            // set params to notificationBuilder
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            // The message text travels to MainActivity under the extra key "pesan", not the
            // payload key "msg".
            bundle.putString("pesan", msg);

            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtras(bundle);
            // With request code 0 and FLAG_ONE_SHOT, this pending intent can be sent only once.
            // FLAG_UPDATE_CURRENT gives it this message's extras when an earlier one is still unopened.
            int flags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, flags);
            notificationBuilder.setContentIntent(pendingIntent);


            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
            notificationBuilder.setContentTitle(title);
            notificationBuilder.setContentText(msg);

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Id 99 differs from the sync service's foreground id 1, so a message never replaces
            // the sync notification, only the previous message.
            notificationManager.notify(99, notificationBuilder.build());
        }
    }
}
