package com.dalleza.promotor.db.models;

import app.db.model.realm.TeamMemberAccessor;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * A team member the user can send a unit to by SMS. There is no primary key; members are told
 * apart by telepon.
 */
public class TeamMember extends RealmObject implements TeamMemberAccessor {

    public String nama;
    public String telepon;
    public String bbmPin;

    public TeamMember() {
        // A generated proxy binds itself to its row before its own constructor runs.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).injectObjectContext();
        }
    }

    public String getNama() {
        return realmGet$nama();
    }

    public void setNama(String nama) {
        realmSet$nama(nama);
    }

    public String getTelepon() {
        return realmGet$telepon();
    }

    public void setTelepon(String telepon) {
        realmSet$telepon(telepon);
    }

    public String realmGet$nama() {
        return nama;
    }

    public void realmSet$nama(String value) {
        nama = value;
    }

    public String realmGet$telepon() {
        return telepon;
    }

    public void realmSet$telepon(String value) {
        telepon = value;
    }

    public String realmGet$bbmPin() {
        return bbmPin;
    }

    public void realmSet$bbmPin(String value) {
        bbmPin = value;
    }
}
