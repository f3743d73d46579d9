/*
 * Carries the user as the server's JSON sends it, with read-only getters; the stored copy is the
 * database User. The static isPremium looks at no instance of this class and checks the session's
 * stored user instead.
 */
package com.dalleza.promotor.models;

import promotor.app.Session;

/**
 * The user as the server's JSON carries it (Gson reads the fields by name).
 */
public class User {

    public int id;
    public String username;
    public String token;
    public boolean loggedIn;
    public boolean active;
    public String nama;
    public String telepon;
    public String paket;
    public String registrationDate;
    public String expiredDate;
    public String topupDate;

    /**
     * The logged-in user's package decides: "premium" (any case) unlocks the import features.
     */
    public static boolean isPremium() {
        com.dalleza.promotor.db.models.User user = Session.getInstance().getUser();
        // False when no user is stored or paket is null. "Premium" and "PREMIUM" give true, while
        // "premium " with a trailing space gives false.
        return user != null && "premium".equalsIgnoreCase(user.getPaket());
    }

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getToken() {
        return token;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public boolean isActive() {
        return active;
    }

    public String getNama() {
        return nama;
    }

    public String getTelepon() {
        return telepon;
    }

    public String getPaket() {
        return paket;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public String getTopupDate() {
        return topupDate;
    }
}
