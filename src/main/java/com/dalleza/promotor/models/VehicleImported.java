/*
 * Pairs a unit with the name of the import file it came from.
 */
package com.dalleza.promotor.models;

/**
 * A unit of the import store, with the name of the file it came from.
 */
public class VehicleImported extends Vehicle {
    public String file;

    /**
     * Copies each Vehicle field one by one. The copy shares the same strings, but later field
     * changes on either object do not affect the other. A field added to Vehicle must be added
     * here too.
     */
    public VehicleImported(Vehicle vehicle, String file) {
        this.nopol = vehicle.nopol;
        this.model = vehicle.model;
        this.warna = vehicle.warna;
        this.nomorRangka = vehicle.nomorRangka;
        this.nomorMesin = vehicle.nomorMesin;
        this.year = vehicle.year;
        this.company = vehicle.company;
        this.cabang = vehicle.cabang;
        this.namaPenghutang = vehicle.namaPenghutang;
        this.sisaHutang = vehicle.sisaHutang;
        this.addedOn = vehicle.addedOn;
        this.updatedOn = vehicle.updatedOn;
        this.deletionStatus = vehicle.deletionStatus;
        this.addedByUser = vehicle.addedByUser;
        this.file = file;
    }

    public String getFile() {
        return file;
    }
}
