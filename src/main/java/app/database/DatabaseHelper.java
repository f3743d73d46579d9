/*
 * Stores vehicle records in an SQLite database and merges them with Realm-held matches for
 * searches. getInstance hands out one helper and rebuilds it when the open database's version
 * differs from 11; the create and upgrade paths set up the kendaraan, deleted and note tables and
 * record state through ThemeHelper. Reads return nopol, nomor_rangka and nomor_mesin through
 * maskValue and decode leasing; writes unmask them and encode leasing. In offline mode, searches
 * and counts return empty results and post a toast to the main looper.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.dalleza.promotor.models.Vehicle;
import promotor.app.Session;
import app.util.AppLog;
import app.util.AppUtils;
import app.util.ThemeHelper;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "kendaraan";
    private static final int DATABASE_VERSION = 11;
    public static DatabaseHelper instance;
    /**
     * Used for ThemeHelper calls and to reach the main looper; the toast runnables read it through
     * contextOf.
     */
    public Context context;

    public String createVehicleTableSql = "CREATE TABLE IF NOT EXISTS `kendaraan` (\n\t`nopol`\tTEXT PRIMARY KEY NOT NULL,\n\t`model`\tTEXT NOT NULL,\n\t`warna`\tTEXT,\n\t`nomor_rangka`\tTEXT,\n\t`nomor_mesin`\tTEXT,\n\t`tahun`\tINTEGER,\n\t`leasing`\tTEXT,\n\t`cabang`\tTEXT,\n\t`nama_penghutang`\tTEXT,\n\t`sisa_hutang`\tREAL,\n\t`date`\tTEXT\n);";

    public String createDeletedTableSql = "CREATE TABLE IF NOT EXISTS `deleted` (\n\t`nopol`\tTEXT PRIMARY KEY NOT NULL,\n\t`model`\tTEXT NOT NULL,\n\t`warna`\tTEXT,\n\t`nomor_rangka`\tTEXT,\n\t`nomor_mesin`\tTEXT,\n\t`tahun`\tINTEGER,\n\t`leasing`\tTEXT,\n\t`cabang`\tTEXT,\n\t`nama_penghutang`\tTEXT,\n\t`sisa_hutang`\tREAL,\n\t`alasan`\tTEXT\n);";

    public String createNoteTableSql = "CREATE TABLE IF NOT EXISTS `note` (\n\t`nopol`\tTEXT PRIMARY KEY NOT NULL,\n\t`note`\tTEXT\n);";

    /**
     * Synchronized so that concurrent first calls build one helper. The check opens the database,
     * which may run onCreate or onUpgrade first; a new helper keeps only the application context.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null || instance.getReadableDatabase().getVersion() != DATABASE_VERSION) {
            Log.e("DB INIT", "instansiasi dbHelper");
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        else {
            Log.e("DB INIT", "dbHelper tidak diinisaisi");
        }
        return instance;
    }

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
        Log.e("DB INIT", "DATABASE VERSION = 11");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.e("DB ON_CREATE", "version = " + db.getVersion());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            db.disableWriteAheadLogging();
        }
        db.execSQL(createVehicleTableSql);
        // Runs once kendaraan exists, before the other two tables are created.
        clearVehicleTableIfNeeded(db);
        db.execSQL(createDeletedTableSql);
        db.execSQL(createNoteTableSql);
        ThemeHelper.saveDatabaseState(this.context, false);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        // Repeated on every open for API 28 and newer, before the base hook, so the connection
        // keeps rollback journaling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            db.disableWriteAheadLogging();
        }
        super.onOpen(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.e("DB ON_UPDGRADE", "OLD DATABASE VERSION = " + oldVersion);
        Log.e("DB ON_UPDGRADE", "NEW DATABASE VERSION = " + newVersion);
        // Steps stack by stored version: from 5 both blocks run, from 6 only the wipe runs, and
        // from 7 through 10 only the state reset below runs.
        if (oldVersion < 6) {
            db.execSQL(createDeletedTableSql);
            db.execSQL(createNoteTableSql);
            Log.e("DB MIGRATION", "< 6");
        }
        if (oldVersion < 7) {
            db.delete("kendaraan", null, null);
            ThemeHelper.markVehiclesCleared(this.context);
            Log.e("DB MIGRATION", "< 7");
        }
        ThemeHelper.saveDatabaseState(this.context, false);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The base implementation throws SQLiteException, so a file stamped above version 11 fails
        // to open.
        super.onDowngrade(db, oldVersion, newVersion);
        Log.e("ON_UPDGRADE", "OLD DATABASE VERSION = " + oldVersion);
        Log.e("ON_UPDGRADE", "NEW DATABASE VERSION = " + newVersion);
    }

    /**
     * Acts on the db passed in, so it works inside onCreate without reopening; the delete only
     * happens when ThemeHelper says so.
     */
    public final void clearVehicleTableIfNeeded(SQLiteDatabase db) {
        if (ThemeHelper.shouldClearVehicles(this.context)) {
            Log.e("DB ON_CREATE", "clearTableKendaraanIfNedded()");
            db.delete("kendaraan", null, null);
            ThemeHelper.markVehiclesCleared(this.context);
        }
    }

    /**
     * Unconditional form of clearVehicleTableIfNeeded; getReadableDatabase normally returns the
     * writable connection, so the delete goes through.
     */
    public void clearVehicles() {
        getReadableDatabase().delete("kendaraan", null, null);
        ThemeHelper.markVehiclesCleared(this.context);
    }

    /**
     * "Nopol" searches nopol, "Noka" searches nomor_rangka, and any other value searches
     * nomor_mesin. For "Nopol" the Realm matches come first, flagged as user-added, then up to 50
     * SQLite rows, so the list can exceed 50. Posting the toast through a Handler lets this method
     * run on any thread.
     */
    public List<Vehicle> searchVehicles(String criteria, String keyword) {
        if (Session.getInstance().isOfflineMode()) {
            new Handler(this.context.getMainLooper()).post(new PreparingDataToast(this));
            return new ArrayList<>();
        }
        List<Vehicle> searchVehicles = new ArrayList<>();
        if (criteria.equals("Nopol")) {
            RealmResults<com.dalleza.promotor.db.models.Vehicle> rVehicles = VehicleRealmStore.queryVehiclesByNopol(AppUtils.maskValue(keyword));
            if (rVehicles != null && rVehicles.size() > 0) {
                for (com.dalleza.promotor.db.models.Vehicle vehicleModel : rVehicles) {
                    Vehicle vehicle = Vehicle.fromRealm(vehicleModel);
                    vehicle.setNopol(vehicleModel.getNopol());
                    vehicle.setModel(vehicleModel.getModel());
                    vehicle.setWarna(vehicleModel.getWarna());
                    vehicle.setYear(vehicleModel.getYear());
                    vehicle.setCompany(vehicleModel.getCompany());
                    vehicle.setCabang(vehicleModel.getCabang());
                    vehicle.setNamaPenghutang(vehicleModel.getNamaPenghutang());
                    vehicle.setAddedByUser(true);
                    searchVehicles.add(vehicle);
                }
            }
        }
        SQLiteDatabase db = getReadableDatabase();
        // Prefix match: values from the keyword up to the keyword followed by '{'
        String sql = criteria.equals("Nopol") ? "SELECT * FROM kendaraan WHERE nopol >= ? AND nopol <= ? LIMIT 50" : criteria.equals("Noka") ? "SELECT * FROM kendaraan WHERE nomor_rangka >= ? AND nomor_rangka <= ? LIMIT 50" : "SELECT * FROM kendaraan WHERE nomor_mesin >= ? AND nomor_mesin <= ? LIMIT 50";
        // The range uses the keyword as passed, while the Realm query got maskValue(keyword). With
        // keyword B12 the bounds are B12 and B12{: B123 and B12XY match, but B13 does not, since 3
        // sorts after 2.
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(keyword), keyword + "{"});
        try {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        String nopol = AppUtils.maskValue(cursor.getString(cursor.getColumnIndex("nopol")));
                        String noka = AppUtils.maskValue(cursor.getString(cursor.getColumnIndex("nomor_rangka")));
                        String nosin = AppUtils.maskValue(cursor.getString(cursor.getColumnIndex("nomor_mesin")));
                        // leasing is decoded with shiftCodeBackward, keyed on the masked nopol.
                        String company = AppUtils.shiftCodeBackward(nopol, cursor.getString(cursor.getColumnIndex("leasing")));
                        Vehicle vehicle = new Vehicle();
                        vehicle.setNopol(nopol);
                        vehicle.setModel(cursor.getString(cursor.getColumnIndex("model")));
                        vehicle.setWarna(cursor.getString(cursor.getColumnIndex("warna")));
                        vehicle.setNomorRangka(noka);
                        vehicle.setNomorMesin(nosin);
                        vehicle.setYear(cursor.getString(cursor.getColumnIndex("tahun")));
                        vehicle.setCompany(company);
                        vehicle.setCabang(cursor.getString(cursor.getColumnIndex("cabang")));
                        vehicle.setNamaPenghutang(cursor.getString(cursor.getColumnIndex("nama_penghutang")));
                        vehicle.setSisaHutang(cursor.getDouble(cursor.getColumnIndex("sisa_hutang")));
                        // date is read only if the result has that column; the other columns are
                        // looked up without a check.
                        int dateAddedColumnIndex = cursor.getColumnIndex("date");
                        if (dateAddedColumnIndex >= 0) {
                            vehicle.setAddedOn(cursor.getString(dateAddedColumnIndex));
                        }
                        searchVehicles.add(vehicle);
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                // A mid-loop failure is logged and swallowed, so rows added before it are still
                // returned; a failing rawQuery sits outside this try and propagates.
                AppLog.log("Error while trying to get kendaraan from database");
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
            return searchVehicles;
        } finally {
            // The isClosed check skips a second close after the catch has already closed the
            // cursor.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Reads VehicleRealmStore.listDeletedVehicles for nopol; no SQLite table is queried.
     */
    public List<Vehicle> queryVehicles(String nopol) {
        return VehicleRealmStore.listDeletedVehicles(nopol);
    }

    /**
     * INSERT OR REPLACE on the nopol key overwrites any row with the same unmasked nopol and
     * leaves its date NULL, since date is not in the column list. leasing is encoded with
     * shiftCodeForward, keyed on the nopol as the caller holds it.
     */
    public void insertVehicle(Vehicle vehicle) {
        SQLiteDatabase db = getReadableDatabase();
        String sql = "INSERT OR REPLACE INTO kendaraan (nopol, model, warna, nomor_rangka, nomor_mesin, tahun, leasing, cabang, nama_penghutang, sisa_hutang) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        db.execSQL(sql, new Object[]{String.valueOf(AppUtils.unmaskValue(vehicle.getNopol())), String.valueOf(vehicle.getModel()), vehicle.getWarna(), AppUtils.unmaskValue(vehicle.getNomorRangka()), AppUtils.unmaskValue(vehicle.getNomorMesin()), vehicle.getYear(), AppUtils.shiftCodeForward(vehicle.getNopol(), vehicle.getCompany()), vehicle.getCabang(), vehicle.getNamaPenghutang(), vehicle.getSisaHutang()});
    }

    /**
     * Takes the nopol out of the Realm deleted store before reinserting, so a restored vehicle is
     * no longer listed there.
     */
    public void replaceVehicle(Vehicle vehicle) {
        VehicleRealmStore.removeDeletedVehicle(vehicle.getNopol());
        insertVehicle(vehicle);
    }

    /**
     * The SQLite delete runs first; if the Realm archive call then throws, the row is already
     * gone.
     */
    public void archiveVehicle(Vehicle vehicle, String reason) {
        SQLiteDatabase db = getReadableDatabase();
        String sql = "DELETE FROM kendaraan WHERE nopol = ?";
        db.execSQL(sql, new Object[]{String.valueOf(AppUtils.unmaskValue(vehicle.getNopol()))});
        VehicleRealmStore.archiveVehicle(vehicle, reason);
    }

    public void deleteVehicle(Vehicle vehicle) {
        SQLiteDatabase db = getReadableDatabase();
        String sql = "DELETE FROM kendaraan WHERE nopol = ?";
        db.execSQL(sql, new Object[]{String.valueOf(AppUtils.unmaskValue(vehicle.getNopol()))});
    }

    /**
     * Deletes the nopol as given, without unmaskValue, unlike deleteVehicle.
     */
    public void deleteByNopol(String nopol) {
        SQLiteDatabase db = getReadableDatabase();
        db.execSQL("DELETE FROM kendaraan WHERE nopol = ?", new Object[]{String.valueOf(nopol)});
    }

    /**
     * Offline mode returns 0, the same as an empty table, and posts a different toast from
     * searchVehicles. count(nopol) counts every row because nopol is NOT NULL.
     */
    public int getVehicleCount() {
        if (Session.getInstance().isOfflineMode()) {
            new Handler(this.context.getMainLooper()).post(new PreparingNewDataToast(this));
            return 0;
        }
        SQLiteDatabase db = getReadableDatabase();
        Cursor countCursor = db.rawQuery("select count(nopol) from kendaraan", null);
        countCursor.moveToFirst();
        int count = countCursor.getInt(0);
        countCursor.close();
        return count;
    }

    public static Context contextOf(DatabaseHelper databaseHelper) {
        return databaseHelper.context;
    }
}
