/*
 * Gson fills data from the reply's data array, one LeasingCabangCount per leasing and branch pair
 * with its unit count in jumlah, next to the status envelope inherited from BaseApiResponseModel.
 */
package com.dalleza.promotor.api.models;

import java.util.List;

/**
 * leasing_cabang_count.php: how many units each leasing company has per branch.
 */
public class LeasingCabangCounts extends BaseApiResponseModel {

    /**
     * Null when the reply has no data array, as can happen alongside a non-200 status.
     */
    public List<LeasingCabangCount> data;

    public List<LeasingCabangCount> getData() {
        return data;
    }

    public static class LeasingCabangCount {

        public String leasing;
        public String cabang;
        public int jumlah;

        public String getLeasing() {
            return leasing;
        }

        public String getCabang() {
            return cabang;
        }

        public int getJumlah() {
            return jumlah;
        }
    }
}
