// Stand-in for com.google.firebase.messaging.RemoteMessage (Firebase Cloud Messaging), built from a data bundle.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A push message: the sender under "from" and the data payload as the other string entries of the
 * bundle, as FCM delivers it to the messaging service.
 */
public final class RemoteMessage {
    private final String from;
    private final Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.from = bundle.getString("from");
        Map<String, String> payload = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (!"from".equals(key) && value instanceof String) {
                payload.put(key, (String) value);
            }
        }
        this.data = Collections.unmodifiableMap(payload);
    }

    /** The sender id or topic the message came from; null when the bundle has none. */
    public String getFrom() {
        return from;
    }

    /** The data payload, key to value. */
    public Map<String, String> getData() {
        return data;
    }
}
