// Stand-in for com.google.firebase.messaging.FirebaseMessagingService: a started service that hands each intent's extras to onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

/**
 * Receives push messages. Each start intent (action com.google.firebase.MESSAGING_EVENT) carries
 * one message in its extras; it is delivered to onMessageReceived and the start is finished.
 */
public class FirebaseMessagingService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent.getExtras();
        onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /** Called for each delivered message; subclasses show or store it. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("FirebaseMessaging", "Message from " + remoteMessage.getFrom() + ": " + remoteMessage.getData());
    }

    /** Messages come in through start intents only. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
