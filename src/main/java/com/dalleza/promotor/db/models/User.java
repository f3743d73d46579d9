/*
 * Holds the logged-in user's record in the Realm store, with one plain field per value the server
 * sends. Getters and setters read and write the fields directly. Dates arrive and stay as strings;
 * nothing here parses or checks them. loggedIn, pernahLogin and active default to false until set.
 */
package com.dalleza.promotor.db.models;

import io.realm.RealmObject;

/**
 * The logged-in user as stored on the device (a copy of the server's user, see
 * VehicleRealmStore.saveLoggedUser). At most one is stored.
 */
public class User extends RealmObject {

    public boolean loggedIn;
    public String username;
    public String token;
    /**
     * The server's numeric user id; 0 until setId is called.
     */
    public int id;
    public boolean pernahLogin;
    public String registrationDate;
    public String expiredDate;
    public String nama;
    public String topupDate;
    public String telepon;
    public boolean active;
    /**
     * Compared without regard to case against "premium" by models.User.isPremium, so this stored
     * text decides whether the import features unlock.
     */
    public String paket;

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * pernahLogin, registrationDate, nama, topupDate and telepon have setters but no getters here;
     * readers use the public fields.
     */
    public void setPernahLogin(boolean pernahLogin) {
        this.pernahLogin = pernahLogin;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setTopupDate(String topupDate) {
        this.topupDate = topupDate;
    }

    public void setTelepon(String telepon) {
        this.telepon = telepon;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getPaket() {
        return paket;
    }

    public void setPaket(String paket) {
        this.paket = paket;
    }
}
