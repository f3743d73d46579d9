package com.dalleza.promotor.models;

/**
 * One unit read from an import file, not changed after it is built. ovd (the overdue text of the
 * file) is kept as the unit's year, the field the screens show as overdue.
 */
public class ImmutableVehicle {
    public final String nopol;
    public final String model;
    public final String company;
    public final String cabang;
    public final String nomorRangka;
    public final String nomorMesin;
    public final String namaPenghutang;
    public final String year;
    public final double sisaHutang;
    public final String keterangan;
    public final int deletionStatus;
    /**
     * The colour. Import files have none; an imported unit edited on its screen keeps the one typed
     * in the form.
     */
    public String warna;

    public ImmutableVehicle(String nopol, String model, String company, String cabang, String nomorRangka,
                            String nomorMesin, String namaPenghutang, String ovd, double sisaHutang,
                            String keterangan, int deletionStatus) {
        this.nopol = nopol;
        this.model = model;
        this.company = company;
        this.cabang = cabang;
        this.nomorRangka = nomorRangka;
        this.nomorMesin = nomorMesin;
        this.namaPenghutang = namaPenghutang;
        this.year = ovd;
        this.sisaHutang = sisaHutang;
        this.keterangan = keterangan;
        this.deletionStatus = deletionStatus;
    }

    /**
     * The edited imported unit with its note, ready to be stored again.
     */
    public static ImmutableVehicle fromImportedVehicle(VehicleImported vehicle, String note) {
        ImmutableVehicle immutable = new ImmutableVehicle(vehicle.getNopol(), vehicle.getModel(), vehicle.getCompany(),
                vehicle.getCabang(), vehicle.getNomorRangka(), vehicle.getNomorMesin(), vehicle.getNamaPenghutang(),
                vehicle.getYear(), vehicle.getSisaHutang(), note, vehicle.getDeletionStatus());
        immutable.warna = vehicle.getWarna();
        return immutable;
    }

    public String getNopol() {
        return nopol;
    }

    public String getModel() {
        return model;
    }

    public String getCompany() {
        return company;
    }

    public String getCabang() {
        return cabang;
    }

    public String getNomorRangka() {
        return nomorRangka;
    }

    public String getNomorMesin() {
        return nomorMesin;
    }

    public String getNamaPenghutang() {
        return namaPenghutang;
    }

    public String getWarna() {
        return warna;
    }

    public String getYear() {
        return year;
    }

    public double getSisaHutang() {
        return sisaHutang;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public int getDeletionStatus() {
        return deletionStatus;
    }
}
