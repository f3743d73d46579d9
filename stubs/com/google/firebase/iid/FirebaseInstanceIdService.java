// Stand-in for com.google.firebase.iid.FirebaseInstanceIdService: a started service whose each start (action com.google.firebase.INSTANCE_ID_EVENT) is a token refresh.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

/**
 * Tells the app that the registration token changed: each start intent runs onTokenRefresh once.
 */
public class FirebaseInstanceIdService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onTokenRefresh();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /** Called when the token changed; subclasses read the new one with getInstance().getToken(). */
    public void onTokenRefresh() {
        Log.d("FirebaseInstanceId", "Token refreshed");
    }

    /** Token events come in through start intents only. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
