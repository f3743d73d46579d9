package promotor.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import app.database.DatabaseHelper;
import promotor.provider.MotorContract.VehicleEntry;

/**
 * Serves MotorContract.VehicleEntry.VEHICLE_URI: the vehicle search of MainActivity2
 * (VehicleLoaderCallbacks) reads DatabaseHelper's kendaraan table through it. Read-only.
 */
public class MotorProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Rows of the kendaraan table, with the caller's projection, selection and order.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (!VehicleEntry.VEHICLE_URI.equals(uri)) {
            throw new IllegalArgumentException("Unknown uri: " + uri);
        }
        return DatabaseHelper.getInstance(getContext()).getReadableDatabase()
                .query("kendaraan", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        if (!VehicleEntry.VEHICLE_URI.equals(uri)) {
            throw new IllegalArgumentException("Unknown uri: " + uri);
        }
        return VehicleEntry.CONTENT_TYPE_DIR;
    }

    // The vehicle table is written only by the sync and DatabaseHelper, never through here.
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Read-only: " + uri);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Read-only: " + uri);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Read-only: " + uri);
    }
}
