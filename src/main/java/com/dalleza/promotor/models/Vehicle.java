/*
 * Holds a unit in the plain form the screens use. Gson fills it from the server's unit detail,
 * fromRealm copies a stored database unit, and fromCursor reads one kendaraan row. Both factories
 * return a new plain object, so changing it never writes back to its source. VehicleImported
 * extends it with the name of the source file.
 */
package com.dalleza.promotor.models;

import android.database.Cursor;

import app.util.AppUtils;

/**
 * A unit as the screens show it: plate, frame and engine numbers in their shown form and the
 * leasing company in plain text. Gson reads the server's unit detail into it by field name.
 */
public class Vehicle {

    /**
     * fromCursor fills it in shown form through AppUtils.maskValue; fromRealm copies it as stored.
     */
    public String nopol;
    public String model;
    public String warna;
    public String nomorRangka;
    public String nomorMesin;
    public String year;
    public String company;
    public String cabang;
    public String namaPenghutang;
    /**
     * Remaining debt; fromCursor reads it with getDouble.
     */
    public double sisaHutang;
    /**
     * addedOn, updatedOn, deletionStatus and addedByUser come only from fromRealm or Gson;
     * fromCursor leaves them null, null, 0 and false.
     */
    public String addedOn;
    public String updatedOn;
    public int deletionStatus;
    public boolean addedByUser;

    /**
     * A copy of every field of a unit the user keeps on the device.
     */
    public static Vehicle fromRealm(com.dalleza.promotor.db.models.Vehicle realmVehicle) {
        Vehicle vehicle = new Vehicle();
        // Values are read through the realmGet$ accessors, so a managed proxy answers from its
        // row. Later changes to that row do not reach this copy.
        vehicle.nopol = realmVehicle.realmGet$nopol();
        vehicle.model = realmVehicle.realmGet$model();
        vehicle.warna = realmVehicle.realmGet$warna();
        vehicle.nomorRangka = realmVehicle.realmGet$nomorRangka();
        vehicle.nomorMesin = realmVehicle.realmGet$nomorMesin();
        vehicle.year = realmVehicle.realmGet$year();
        vehicle.company = realmVehicle.realmGet$company();
        vehicle.cabang = realmVehicle.realmGet$cabang();
        vehicle.namaPenghutang = realmVehicle.realmGet$namaPenghutang();
        vehicle.sisaHutang = realmVehicle.realmGet$sisaHutang();
        vehicle.addedOn = realmVehicle.realmGet$addedOn();
        vehicle.updatedOn = realmVehicle.realmGet$updatedOn();
        vehicle.deletionStatus = realmVehicle.realmGet$deletionStatus();
        vehicle.addedByUser = realmVehicle.realmGet$addedByUser();
        return vehicle;
    }

    /**
     * Reads the current row of a kendaraan cursor, decoded the way DatabaseHelper.searchVehicles
     * decodes it. Null when the cursor has no nopol column.
     */
    public static Vehicle fromCursor(Cursor cursor) {
        // Only the nopol column is checked. The other names are looked up without a check, so the
        // cursor must come from a query that selects them all.
        int nopolIndex = cursor.getColumnIndex("nopol");
        if (nopolIndex < 0) {
            // Returns null rather than a half-filled unit, so callers must handle null.
            return null;
        }
        Vehicle vehicle = new Vehicle();
        vehicle.nopol = AppUtils.maskValue(cursor.getString(nopolIndex));
        vehicle.model = cursor.getString(cursor.getColumnIndex("model"));
        vehicle.warna = cursor.getString(cursor.getColumnIndex("warna"));
        vehicle.nomorRangka = AppUtils.maskValue(cursor.getString(cursor.getColumnIndex("nomor_rangka")));
        vehicle.nomorMesin = AppUtils.maskValue(cursor.getString(cursor.getColumnIndex("nomor_mesin")));
        // The tahun column lands in year.
        vehicle.year = cursor.getString(cursor.getColumnIndex("tahun"));
        // Decoded with the already masked nopol as its key, so nopol must be assigned before this
        // line; moved after it, the call would receive null.
        vehicle.company = AppUtils.shiftCodeBackward(vehicle.nopol, cursor.getString(cursor.getColumnIndex("leasing")));
        vehicle.cabang = cursor.getString(cursor.getColumnIndex("cabang"));
        vehicle.namaPenghutang = cursor.getString(cursor.getColumnIndex("nama_penghutang"));
        vehicle.sisaHutang = cursor.getDouble(cursor.getColumnIndex("sisa_hutang"));
        return vehicle;
    }

    /**
     * Getters and setters are plain field access. Gson does not need them, since it reads the
     * fields by name.
     */
    public String getNopol() {
        return nopol;
    }

    public void setNopol(String nopol) {
        this.nopol = nopol;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getWarna() {
        return warna;
    }

    public void setWarna(String warna) {
        this.warna = warna;
    }

    public String getNomorRangka() {
        return nomorRangka;
    }

    public void setNomorRangka(String nomorRangka) {
        this.nomorRangka = nomorRangka;
    }

    public String getNomorMesin() {
        return nomorMesin;
    }

    public void setNomorMesin(String nomorMesin) {
        this.nomorMesin = nomorMesin;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCabang() {
        return cabang;
    }

    public void setCabang(String cabang) {
        this.cabang = cabang;
    }

    public String getNamaPenghutang() {
        return namaPenghutang;
    }

    public void setNamaPenghutang(String namaPenghutang) {
        this.namaPenghutang = namaPenghutang;
    }

    public double getSisaHutang() {
        return sisaHutang;
    }

    public void setSisaHutang(double sisaHutang) {
        this.sisaHutang = sisaHutang;
    }

    public String getAddedOn() {
        return addedOn;
    }

    public void setAddedOn(String addedOn) {
        this.addedOn = addedOn;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public int getDeletionStatus() {
        return deletionStatus;
    }

    public void setDeletionStatus(int deletionStatus) {
        this.deletionStatus = deletionStatus;
    }

    public boolean isAddedByUser() {
        return addedByUser;
    }

    public void setAddedByUser(boolean addedByUser) {
        this.addedByUser = addedByUser;
    }
}
