/*
 * Realm record of a unit removed from the search: the vehicle's fields plus deletionStatus and
 * addedByUser, keyed by nopol so one plate has at most one record. Every public getter and setter
 * goes through a realmGet$ or realmSet$ accessor instead of the field. A managed proxy overrides
 * those accessors to reach the stored row, while an unmanaged object just uses the fields below.
 * Writes to a managed record need an open write transaction.
 */
package com.dalleza.promotor.db.models;

import app.db.model.realm.DeletedVehicleRealmAccessor;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * A unit the user removed from the search, with the reason as deletionStatus (1 LEPAS LANCAR,
 * 2 KETARIK, 3 LELANG, 4 LAIN). nopol is the primary key.
 */
public class DeletedVehicle extends RealmObject implements DeletedVehicleRealmAccessor {

    /**
     * As primary key nopol has no public setter, since Realm rejects changing the key of a managed
     * record; a second record with the same nopol replaces or clashes with the first, depending on
     * the insert call used.
     */
    @PrimaryKey
    public String nopol;
    public String model;
    public String company;
    public double sisaHutang;
    public String cabang;
    public String namaPenghutang;
    public String year;
    public String nomorRangka;
    public String nomorMesin;
    public String warna;
    public String addedOn;
    public String updatedOn;
    public boolean addedByUser;
    /**
     * One of the reason codes 1 to 4 listed above; a record never given one keeps 0, the default
     * of an int field.
     */
    public int deletionStatus;

    /**
     * Realm needs this public no-argument constructor to build both unmanaged objects and its
     * generated proxies.
     */
    public DeletedVehicle() {
        // A generated proxy binds itself to its row before its own constructor runs.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).injectObjectContext();
        }
    }

    /**
     * Going through the accessor makes a managed proxy return the stored value; on such a proxy
     * the Java fields are not filled, so reading nopol directly would give null.
     */
    public String getNopol() {
        return realmGet$nopol();
    }

    public String getModel() {
        return realmGet$model();
    }

    /**
     * On a managed record this and every other setter must run inside a Realm write transaction,
     * or Realm throws.
     */
    public void setModel(String model) {
        realmSet$model(model);
    }

    public String getCompany() {
        return realmGet$company();
    }

    public void setCompany(String company) {
        realmSet$company(company);
    }

    public double getSisaHutang() {
        return realmGet$sisaHutang();
    }

    public void setSisaHutang(double sisaHutang) {
        realmSet$sisaHutang(sisaHutang);
    }

    public String getCabang() {
        return realmGet$cabang();
    }

    public void setCabang(String cabang) {
        realmSet$cabang(cabang);
    }

    public String getNamaPenghutang() {
        return realmGet$namaPenghutang();
    }

    public void setNamaPenghutang(String namaPenghutang) {
        realmSet$namaPenghutang(namaPenghutang);
    }

    public String getYear() {
        return realmGet$year();
    }

    public void setYear(String year) {
        realmSet$year(year);
    }

    public String getNomorRangka() {
        return realmGet$nomorRangka();
    }

    public void setNomorRangka(String nomorRangka) {
        realmSet$nomorRangka(nomorRangka);
    }

    public String getNomorMesin() {
        return realmGet$nomorMesin();
    }

    public void setNomorMesin(String nomorMesin) {
        realmSet$nomorMesin(nomorMesin);
    }

    public String getWarna() {
        return realmGet$warna();
    }

    public void setWarna(String warna) {
        realmSet$warna(warna);
    }

    public String getAddedOn() {
        return realmGet$addedOn();
    }

    public void setAddedOn(String addedOn) {
        realmSet$addedOn(addedOn);
    }

    public String getUpdatedOn() {
        return realmGet$updatedOn();
    }

    public void setUpdatedOn(String updatedOn) {
        realmSet$updatedOn(updatedOn);
    }

    /**
     * Same routing as the other getters: a managed record answers from its stored row, an
     * unmanaged one from the field.
     */
    public boolean isAddedByUser() {
        return realmGet$addedByUser();
    }

    public void setAddedByUser(boolean addedByUser) {
        realmSet$addedByUser(addedByUser);
    }

    public int getDeletionStatus() {
        return realmGet$deletionStatus();
    }

    public void setDeletionStatus(int deletionStatus) {
        realmSet$deletionStatus(deletionStatus);
    }

    /**
     * These accessors are what a generated proxy overrides, and its overrides are named after the
     * fields, so a field and its two accessors are renamed together; the bodies here only serve
     * unmanaged objects.
     */
    public String realmGet$nopol() {
        return nopol;
    }

    public void realmSet$nopol(String value) {
        nopol = value;
    }

    public String realmGet$model() {
        return model;
    }

    public void realmSet$model(String value) {
        model = value;
    }

    public String realmGet$company() {
        return company;
    }

    public void realmSet$company(String value) {
        company = value;
    }

    public double realmGet$sisaHutang() {
        return sisaHutang;
    }

    public void realmSet$sisaHutang(double value) {
        sisaHutang = value;
    }

    public String realmGet$cabang() {
        return cabang;
    }

    public void realmSet$cabang(String value) {
        cabang = value;
    }

    public String realmGet$namaPenghutang() {
        return namaPenghutang;
    }

    public void realmSet$namaPenghutang(String value) {
        namaPenghutang = value;
    }

    public String realmGet$year() {
        return year;
    }

    public void realmSet$year(String value) {
        year = value;
    }

    public String realmGet$nomorRangka() {
        return nomorRangka;
    }

    public void realmSet$nomorRangka(String value) {
        nomorRangka = value;
    }

    public String realmGet$nomorMesin() {
        return nomorMesin;
    }

    public void realmSet$nomorMesin(String value) {
        nomorMesin = value;
    }

    public String realmGet$warna() {
        return warna;
    }

    public void realmSet$warna(String value) {
        warna = value;
    }

    public String realmGet$addedOn() {
        return addedOn;
    }

    public void realmSet$addedOn(String value) {
        addedOn = value;
    }

    public String realmGet$updatedOn() {
        return updatedOn;
    }

    public void realmSet$updatedOn(String value) {
        updatedOn = value;
    }

    public boolean realmGet$addedByUser() {
        return addedByUser;
    }

    public void realmSet$addedByUser(boolean value) {
        addedByUser = value;
    }

    /**
     * For an unmanaged record this returns the value last set, or 0.
     */
    public int realmGet$deletionStatus() {
        return deletionStatus;
    }

    public void realmSet$deletionStatus(int value) {
        deletionStatus = value;
    }
}
