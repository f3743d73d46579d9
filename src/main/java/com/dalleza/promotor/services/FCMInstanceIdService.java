/*
 * Handles Firebase instance-token refreshes by fetching the new token and, when a user is in the
 * session, registering it with the server together with the session token and device identifier.
 * `FcmRegisterCallback` receives this service, the user id and the token. The retry fields gate
 * `sendTokenToServer`.
 */
package com.dalleza.promotor.services;

import promotor.app.Session;
import promotor.network.ApiService;
import app.sync.FcmRegisterCallback;
import app.util.AppLog;
import app.util.AppUtils;
import ext.helper.files.KeyValueStore;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class FCMInstanceIdService extends FirebaseInstanceIdService {

    public int retryCount = 0;
    /**
     * Once `retryCount` reaches this value (15), `sendTokenToServer` sends nothing; this class
     * never changes `retryCount` itself.
     */
    public int maxRetries = 15;
    public long retryDelay = 1000;


    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();

        // delete old id token
        KeyValueStore deleteTokenHelper = new KeyValueStore(FCMInstanceIdService.this);
        deleteTokenHelper.get("instance_id_token", null);

        final String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        AppLog.log("Refreshed token: " + refreshedToken);

        // With no session user, the refreshed token is only logged and never registered.
        if (Session.getInstance().getUser() != null) {
            sendTokenToServer(Session.getInstance().getUser().getId(), refreshedToken);
        }
    }

    public final void sendTokenToServer(int userId, String token) {
        // Example: with retryCount 15 and maxRetries 15, the method returns before building any
        // request.
        if (retryCount >= maxRetries) {
            // cancel
            return;
        }

        ApiService apiService = AppUtils.createApi();
        apiService.registerNotifKey(userId, token, Session.getInstance().getToken(),
                AppUtils.getDeviceIdentifier(this))
                .enqueue(new FcmRegisterCallback(FCMInstanceIdService.this, userId, token));
    }

}
