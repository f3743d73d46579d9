/*
 * Loader callbacks for the main screen's vehicle search; only loader id 88 is accepted, and any
 * other id throws UnsupportedOperationException. onCreateLoader builds a CursorLoader over
 * VehicleEntry.VEHICLE_URI that range-matches the unmasked tvNopol text against the column chosen
 * by the activity's search type. The finish callback swaps the resulting cursor into the
 * activity's vehicle adapter, and the reset callback swaps in null.
 */
package app.ui.listeners;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.dalleza.promotor.views.activities.MainActivity2;
import com.dalleza.promotor.views.adapters.VehicleListCursorAdapter;

import promotor.provider.MotorContract.VehicleEntry;
import app.util.AppUtils;

public class VehicleLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {
    public final MainActivity2 activity;

    public VehicleLoaderCallbacks(MainActivity2 mainActivity2) {
        activity = mainActivity2;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case 88:
                String nopol = activity.tvNopol.getText().toString();
                // Noka and Nosin search the frame or engine number column the same way.
                String searchType = MainActivity2.getSearchType(activity);
                // Noka picks nomor_rangka, and any other non-Nopol type, not only Nosin, falls
                // through to nomor_mesin. These searches pass the bounds as selection arguments.
                if (!searchType.equals("Nopol")) return new CursorLoader(activity, VehicleEntry.VEHICLE_URI, VehicleListCursorAdapter.projection,
                        searchType.equals("Noka") ? "nomor_rangka >= ? AND nomor_rangka <= ?" : "nomor_mesin >= ? AND nomor_mesin <= ?",
                        new String[]{AppUtils.unmaskValue(nopol), AppUtils.unmaskValue(nopol) + "{"}, null);
                // The Nopol case writes the same two bounds straight into the selection text and
                // passes no selection arguments.
                return new CursorLoader(activity, VehicleEntry.VEHICLE_URI,
                        VehicleListCursorAdapter.projection, "nopol >= '" + AppUtils.unmaskValue(nopol) + "' AND nopol <= '" + AppUtils.unmaskValue(nopol) + "{'", null, null);
            default:
                throw new UnsupportedOperationException("Unknown loader id: " + id);
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        switch (loader.getId()) {
            case 88:
                // The adapter takes the loader's new cursor.
                MainActivity2.getVehicleAdapter(activity).swapCursor(data);
                break;
            default:
                throw new UnsupportedOperationException("Unknown loader id: " + loader.getId());
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        switch (loader.getId()) {
            case 88:
                // On reset the adapter gets null, so it stops using the cursor the loader is
                // releasing.
                MainActivity2.getVehicleAdapter(activity).swapCursor(null);
                break;
            default:
                throw new UnsupportedOperationException("Unknown loader id: " + loader.getId());
        }
    }
}
