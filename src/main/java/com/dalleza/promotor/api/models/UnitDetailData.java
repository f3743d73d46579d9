package com.dalleza.promotor.api.models;

/**
 * detail_unit.php: the server's current record of one plate, in display form.
 */
public class UnitDetailData extends BaseApiResponseModel {

    public Detail data;

    /**
     * addedOn and updatedOn are "yyyy-MM-dd HH:mm:ss"; year is the overdue text shown as "Overdue".
     */
    public static class Detail {

        public String namaPenghutang;
        public String nomorRangka;
        public String nomorMesin;
        public String cabang;
        public double sisaHutang;
        public String year;
        public String addedOn;
        public String updatedOn;

        public String getNamaPenghutang() {
            return namaPenghutang;
        }

        public String getNomorRangka() {
            return nomorRangka;
        }

        public String getNomorMesin() {
            return nomorMesin;
        }

        public String getCabang() {
            return cabang;
        }

        public double getSisaHutang() {
            return sisaHutang;
        }

        public String getYear() {
            return year;
        }

        public String getAddedOn() {
            return addedOn;
        }

        public String getUpdatedOn() {
            return updatedOn;
        }
    }
}
