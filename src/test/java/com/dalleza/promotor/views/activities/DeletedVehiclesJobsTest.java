/*
 * Tests DeletedVehiclesActivity after a paid login, with two units put into the local store and
 * then deleted on the main screen through MainScreen's helpers, each with a different reason. The
 * list shows each unit with the text of its reason, and the plate filter behind the search button
 * narrows it. Restoring a unit removes it from the list and from the DeletedVehicle store and
 * makes it findable again in the main search.
 */
package com.dalleza.promotor.views.activities;

import static com.dalleza.promotor.TestSupport.click;
import static com.dalleza.promotor.TestSupport.loginPaid;
import static com.dalleza.promotor.TestSupport.openFromDrawer;
import static com.dalleza.promotor.TestSupport.reset;
import static com.dalleza.promotor.TestSupport.startMain;
import static com.dalleza.promotor.TestSupport.waitFor;
import static com.dalleza.promotor.views.activities.MainScreen.deleteFirstResult;
import static com.dalleza.promotor.views.activities.MainScreen.insert;
import static com.dalleza.promotor.views.activities.MainScreen.row;
import static com.dalleza.promotor.views.activities.MainScreen.text;
import static com.dalleza.promotor.views.activities.MainScreen.type;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.dalleza.promotor.R;
import com.dalleza.promotor.db.models.DeletedVehicle;

import io.realm.Realm;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Deleted-unit jobs (issue 13): list with reasons, plate filter, restore into the search. */
@RunWith(RobolectricTestRunner.class)
public class DeletedVehiclesJobsTest {

    @Before
    public void setUp() throws Exception {
        reset();
        loginPaid();
        // The plates start with different letters, B and L, so a one-key search finds each unit on
        // its own.
        insert("B1234XYZ", "HONDA BEAT", "HITAM", "MH1JFZ111KK123456", "ADIRA FINANCE", "JAKARTA TIMUR");
        // No colour and no owner, as in the server's data for this unit.
        insert("L3456VW", "YAMAHA MIO M3", null, "MH3SE8810HJ112233", "MANDIRI UTAMA FINANCE", "SURABAYA");
    }

    @Test
    public void unitsDeletedOnTheMainScreenAreListedWithTheirReasonAndFilteredByPlate() throws Exception {
        MainActivity a = startMain();
        type(a, R.id.B);
        deleteFirstResult(a, R.id.tvKetarik);
        type(a, R.id.del_3, R.id.L);
        deleteFirstResult(a, R.id.tvLepasLancar);
        // After both deletions a search for B finds 0 units, so deleted units drop out of the main
        // search.
        type(a, R.id.del_3, R.id.B);
        assertEquals("0", a.tvDataFound.getText().toString());

        // Row 0 is the unit deleted first, and tvNamaPenghutang shows the reason picked: tvKetarik
        // gives "Sudah Ditarik" and tvLepasLancar gives "Lepas Lancar".
        DeletedVehiclesActivity d = openFromDrawer(a, R.id.nav_deleted_data, DeletedVehiclesActivity.class).get();
        assertEquals(View.GONE, d.relNodata.getVisibility());
        assertEquals(2, d.adapter.getItemCount());
        View ditarik = row(d.recyclerview, 0);
        assertEquals("B1234XYZ", text(ditarik, R.id.tvNopol));
        assertEquals("HONDA BEAT", text(ditarik, R.id.tvModel));
        assertEquals("ADIRA FINANCE", text(ditarik, R.id.tvLeasing));
        assertEquals("Sudah Ditarik", text(ditarik, R.id.tvNamaPenghutang));
        assertEquals("2019", text(ditarik, R.id.tvOvd));
        assertEquals("MH1JFZ111KK123456", text(ditarik, R.id.tvNoka));
        assertEquals("Lepas Lancar", text(row(d.recyclerview, 1), R.id.tvNamaPenghutang));

        click(d.imageButtonSearch);
        assertEquals(View.VISIBLE, d.etFilter.getVisibility());
        // The lower-case "l3" still finds L3456VW, so the filter ignores case. "l3x" matches
        // nothing and shows relNodata. Closing the search hides the field and restores both rows.
        d.etFilter.setText("l3");
        assertEquals(1, d.adapter.getItemCount());
        assertEquals("L3456VW", text(row(d.recyclerview, 0), R.id.tvNopol));
        d.etFilter.setText("l3x");
        assertEquals(0, d.adapter.getItemCount());
        assertEquals(View.VISIBLE, d.relNodata.getVisibility());
        click(d.imageButtonSearch);
        assertEquals(View.GONE, d.etFilter.getVisibility());
        assertEquals(2, d.adapter.getItemCount());
    }

    @Test
    public void restoredUnitLeavesTheDeletedListAndIsFoundAgainInTheSearch() throws Exception {
        MainActivity a = startMain();
        type(a, R.id.L);
        deleteFirstResult(a, R.id.tvLelang);
        DeletedVehiclesActivity d = openFromDrawer(a, R.id.nav_deleted_data, DeletedVehiclesActivity.class).get();
        // The tvLelang reason is listed as "Sudah Lelang".
        assertEquals("Sudah Lelang", text(row(d.recyclerview, 0), R.id.tvNamaPenghutang));

        click(row(d.recyclerview, 0).findViewById(R.id.tvBatalHapus));
        // The row is gone only after waiting on the main looper, not right after the click, and
        // the DeletedVehicle store is then empty.
        waitFor(() -> d.adapter.getItemCount() == 0);
        assertEquals(View.VISIBLE, d.relNodata.getVisibility());
        assertEquals(0, Realm.getDefaultInstance().where(DeletedVehicle.class).findAll().size());

        type(a, R.id.del_3, R.id.L);
        assertEquals("1", a.tvDataFound.getText().toString());
        click(row(a.recyclerview, 0).findViewById(R.id.rel));
        // The restored unit's dialog shows the model alone, since no colour was inserted, and "-"
        // for the missing owner.
        assertEquals("L3456VW", a.tvNopolDialog.getText().toString());
        assertEquals("YAMAHA MIO M3", a.tvModelTahunWarnaDialog.getText().toString());
        assertEquals("MANDIRI UTAMA FINANCE - SURABAYA", a.tvLeasingCabangDialog.getText().toString());
        assertEquals("MH3SE8810HJ112233", a.tvNomorRangkaDialog.getText().toString());
        assertEquals("-", a.tvNamaPemilikDialog.getText().toString());
    }
}
