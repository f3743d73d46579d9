/*
 * Robolectric tests of DatabaseHelper's vehicle search and of how both database helpers behave in
 * offline mode. Each test starts from TestSupport.reset() and uses the DatabaseHelper singleton
 * for the test application. Rows go in through insertVehicle, and storedColumn then reads the raw
 * kendaraan table to check the stored form against the values that were inserted.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.dalleza.promotor.models.ImmutableVehicle;
import com.dalleza.promotor.models.Vehicle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import app.util.AppUtils;
import com.dalleza.promotor.TestSupport;
import io.realm.Realm;
import promotor.app.Session;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    private DatabaseHelper helper;

    @Before
    public void setUp() throws InterruptedException {
        TestSupport.reset();
        helper = DatabaseHelper.getInstance(TestSupport.app());
    }

    /**
     * Engine and frame numbers are built from the plate, so "B1334XYZ" gets the engine number
     * "JFB1334XYZ".
     */
    private static Vehicle vehicle(String nopol, String company) {
        Vehicle vehicle = new Vehicle();
        vehicle.setNopol(nopol);
        vehicle.setModel("BEAT");
        vehicle.setWarna("HITAM");
        vehicle.setCompany(company);
        vehicle.setCabang("JAKARTA");
        vehicle.setNomorRangka("MH1" + nopol);
        vehicle.setNomorMesin("JF" + nopol);
        vehicle.setYear("2019");
        vehicle.setSisaHutang(1500000);
        return vehicle;
    }

    private String storedColumn(String column) {
        // Reads the first row only, so it is meaningful while the table holds the single row
        // inserted just before.
        try (Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT " + column + " FROM kendaraan", null)) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    @Test
    public void plateSearchFindsStoredRowsByTypedPrefixAfterOwnDataUpToFifty() {
        helper.insertVehicle(vehicle("B1234XYZ", "ADIRA"));
        // Stored form: digits +8, letters +9; leasing shifted by the plate's key (sum of chars mod 26 = 15).
        assertEquals("K9012GHI", storedColumn("nopol"));
        assertEquals("PSXGP", storedColumn("leasing"));
        helper.insertVehicle(vehicle("B1334XYZ", "FIF"));
        // A Realm vehicle with a plate starting "B12" acts as the user's own row, which the search
        // puts ahead of the stored rows.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.createObject(com.dalleza.promotor.db.models.Vehicle.class, "B12OWN").setModel("VARIO");
        realm.commitTransaction();

        List<Vehicle> found = helper.searchVehicles("Nopol", AppUtils.unmaskValue("B12"));

        // B1334XYZ does not start with "B12", so the results are only B12OWN and B1234XYZ.
        assertEquals(2, found.size());
        assertEquals("B12OWN", found.get(0).getNopol());
        assertTrue(found.get(0).isAddedByUser());
        Vehicle stored = found.get(1);
        // The stored row comes back with its plate, company and frame number in the plain form in
        // which they were inserted.
        assertEquals("B1234XYZ", stored.getNopol());
        assertEquals("ADIRA", stored.getCompany());
        assertEquals("MH1B1234XYZ", stored.getNomorRangka());
        assertFalse(stored.isAddedByUser());
        // "JFB13" is a prefix of "JFB1334XYZ" but not of "JFB1234XYZ", so the engine-number search
        // finds B1334XYZ.
        assertEquals("B1334XYZ", helper.searchVehicles("Nosin", AppUtils.unmaskValue("JFB13")).get(0).getNopol());

        for (int i = 0; i < 60; i++) {
            helper.insertVehicle(vehicle("B12" + (100 + i), "FIF"));
        }
        // Sixty-one stored plates start with "B12": B1234XYZ and B12100 to B12159. They are capped
        // at 50, and the own row B12OWN is added, giving 51.
        assertEquals(51, helper.searchVehicles("Nopol", AppUtils.unmaskValue("B12")).size());
    }

    @Test
    public void offlineModeAnswersEmptyWhileDataIsPrepared() {
        helper.insertVehicle(vehicle("B1234XYZ", "ADIRA"));
        VehicleDatabaseHelper imports = VehicleDatabaseHelper.getInstance(TestSupport.app());
        // Rows exist in both the kendaraan table and the imported data before offline mode is
        // switched on. The empty results below therefore come from the mode and not from missing
        // data.
        imports.saveImportedVehicles(Collections.singletonList(
                new ImmutableVehicle("B1AA", "BEAT", "ADIRA", null, null, null, null, null, 0, null, 3)), "a.csv");
        Session.getInstance().setOfflineMode(true);

        assertTrue(helper.searchVehicles("Nopol", AppUtils.unmaskValue("B1")).isEmpty());
        assertEquals(0, helper.getVehicleCount());
        assertTrue(imports.searchImportedVehicles("Nopol", "B", true).isEmpty());
        assertEquals(0, imports.countImportedVehicles());
        TestSupport.idle();
        assertEquals("Harap tunggu! Sedang Mempersiapkan Data Baru...", ShadowToast.getTextOfLatestToast());
    }
}
