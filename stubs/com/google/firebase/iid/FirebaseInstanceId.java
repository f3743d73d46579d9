// Stand-in for com.google.firebase.iid.FirebaseInstanceId: a registration token made and kept locally for the process.
package com.google.firebase.iid;

import java.security.SecureRandom;
import java.util.Base64;

/**
 * Holds this app instance's push registration token. The token has the FCM form
 * "instance id:random part" and is made once, on first request, and kept for the process's life.
 */
public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;

    private final SecureRandom random = new SecureRandom();
    private String token;

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /** The current token, made on first call. */
    public synchronized String getToken() {
        if (token == null) {
            token = randomPart(8) + ":" + randomPart(105);
        }
        return token;
    }

    private String randomPart(int bytes) {
        byte[] buffer = new byte[bytes];
        random.nextBytes(buffer);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(buffer);
    }
}
