package com.dalleza.promotor.api.models;

import com.dalleza.promotor.models.User;

/**
 * The envelope of every server reply: {"status":{"code":..,"message":..},"user":{..}}. The status
 * code travels in the JSON, not in the HTTP status line.
 */
public class BaseApiResponseModel {

    public Message status;
    public User user;

    public Message getStatus() {
        return status;
    }

    public User getUser() {
        return user;
    }

    /**
     * code 200 means success; other codes come with a message meant for the user.
     */
    public static class Message {

        public int code;
        public String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
