/*
 * Checks the imported-vehicle store of VehicleDatabaseHelper on a freshly reset app. A batch with
 * one unit lacking a model is refused and leaves nothing saved. Saved batches keep their file
 * name, searches by plate, frame or engine number find the right units, and the per-file groups
 * count units and shrink as a file or a unit is deleted.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalleza.promotor.TestSupport;
import com.dalleza.promotor.models.ImmutableVehicle;
import com.dalleza.promotor.models.VehicleImported;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VehicleDatabaseHelperTest {
    private VehicleDatabaseHelper helper;

    @Before
    public void setUp() throws InterruptedException {
        TestSupport.reset();
        helper = VehicleDatabaseHelper.getInstance(TestSupport.app());
    }

    /**
     * Derives the frame number as "MH" plus the plate and the engine number as "JF" plus the
     * plate, so a search on those fields can pick out one plate: unit("B12CC", ...) has frame
     * "MHB12CC", which "MHB12" finds. The year "3" is read back below.
     */
    private static ImmutableVehicle unit(String nopol, String model) {
        return new ImmutableVehicle(nopol, model, "ADIRA", "BOGOR", "MH" + nopol, "JF" + nopol, "ANI", "3", 2500000, null, 3);
    }

    @Test
    public void importStoreSavesInOneTransactionSearchesGroupsAndDeletes() {
        // The first unit is valid, yet the count stays 0 after the refused save, so the batch is
        // kept or dropped as one transaction.
        assertFalse(helper.saveImportedVehicles(Arrays.asList(unit("B1AA", "BEAT"), unit("B2AA", null)), "bad.csv"));
        assertEquals(0, helper.countImportedVehicles());

        assertTrue(helper.saveImportedVehicles(Arrays.asList(unit("B1AA", "BEAT"), unit("B12CC", "VARIO")), "a.csv"));
        assertTrue(helper.saveImportedVehicles(Arrays.asList(unit("D7EE", "MIO")), "b.csv"));

        // The lower-case "b1" finds both B1AA and B12CC, so this search ignores case and matches
        // part of the plate; with false, "B" matches none of the three plates.
        List<VehicleImported> found = helper.searchImportedVehicles("Nopol", "b1", true);
        assertEquals(2, found.size());
        assertEquals("a.csv", found.get(0).getFile());
        assertEquals("3", found.get(0).getYear());
        assertEquals("B12CC", helper.searchImportedVehicles("Noka", "MHB12", true).get(0).getNopol());
        assertEquals("D7EE", helper.searchImportedVehicles("Nosin", "JFD", true).get(0).getNopol());
        assertTrue(helper.searchImportedVehicles("Nopol", "B", false).isEmpty());

        List<HashMap<String, Object>> groups = helper.getImportedFileGroups();
        assertEquals(2, groups.size());
        assertEquals("a.csv", groups.get(0).get("filename"));
        // assertEquals(2, Object) compares a boxed Integer, so the group's "count" must be stored
        // as an Integer, not a Long.
        assertEquals(2, groups.get(0).get("count"));
        assertEquals(1, groups.get(1).get("count"));

        // Deleting b.csv removes D7EE, and deleting B1AA leaves one of the three units and only
        // the a.csv group.
        helper.deleteImportedFile("b.csv");
        helper.deleteImportedVehicle(found.get(0));
        assertEquals(1, helper.countImportedVehicles());
        assertEquals(1, helper.getImportedFileGroups().size());
    }
}
