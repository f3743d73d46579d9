/*
 * Keeps the app's SQLite database of vehicle records and manages the table of vehicles loaded from
 * import files. getInstance hands out one shared helper; opening its database runs onCreate on a
 * new install or onUpgrade from an older version, and both create tables with IF NOT EXISTS and
 * reset a stored database-state flag. Imports go in through saveImportedVehicles, which tags each
 * row with its source file and day. They are read back by prefix search, per-file counts or a
 * total count, and removed by file or by plate. Search and total count return empty results while
 * the session is in offline mode.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.util.Log;

import com.dalleza.promotor.models.ImmutableVehicle;
import com.dalleza.promotor.models.Vehicle;
import com.dalleza.promotor.models.VehicleImported;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import promotor.app.Session;
import app.util.AppLog;
import app.util.ThemeHelper;

public class VehicleDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Raising this number makes the framework call onUpgrade on existing databases, and
     * getInstance compares an open database against it.
     */
    private static final int DB_VERSION = 12;
    public Context context;
    /**
     * Shared helper kept by getInstance; it is replaced whenever its open database reports a
     * version other than DB_VERSION.
     */
    public static VehicleDatabaseHelper instance;
    /**
     * Every CREATE statement here uses IF NOT EXISTS, so onCreate and each upgrade step can run
     * them on a database that may already hold the table. The deleted table mirrors the vehicle
     * columns but has alasan where kendaraan has date.
     */
    public String deletedTableSql = "CREATE TABLE IF NOT EXISTS `deleted` (\n" +
            "\t`nopol`\tTEXT PRIMARY KEY NOT NULL,\n" +
            "\t`model`\tTEXT NOT NULL,\n" +
            "\t`warna`\tTEXT,\n" +
            "\t`nomor_rangka`\tTEXT,\n" +
            "\t`nomor_mesin`\tTEXT,\n" +
            "\t`tahun`\tINTEGER,\n" +
            "\t`leasing`\tTEXT,\n" +
            "\t`cabang`\tTEXT,\n" +
            "\t`nama_penghutang`\tTEXT,\n" +
            "\t`sisa_hutang`\tREAL,\n" +
            "\t`alasan`\tTEXT\n" +
            ");";
    public String kendaraanTableSql = "CREATE TABLE IF NOT EXISTS `kendaraan` (\n" +
            "\t`nopol`\tTEXT PRIMARY KEY NOT NULL,\n" +
            "\t`model`\tTEXT NOT NULL,\n" +
            "\t`warna`\tTEXT,\n" +
            "\t`nomor_rangka`\tTEXT,\n" +
            "\t`nomor_mesin`\tTEXT,\n" +
            "\t`tahun`\tINTEGER,\n" +
            "\t`leasing`\tTEXT,\n" +
            "\t`cabang`\tTEXT,\n" +
            "\t`nama_penghutang`\tTEXT,\n" +
            "\t`sisa_hutang`\tREAL,\n" +
            "\t`date`\tTEXT\n" +
            ");";
    /**
     * Same columns as kendaraan plus a required file column; because nopol is the primary key, a
     * plate sits in only one imported file at a time.
     */
    public String importTableSql = "CREATE TABLE IF NOT EXISTS `kendaraan_import` (\n" +
            "\t`nopol`\tTEXT PRIMARY KEY NOT NULL,\n" +
            "\t`model`\tTEXT NOT NULL,\n" +
            "\t`warna`\tTEXT,\n" +
            "\t`nomor_rangka`\tTEXT,\n" +
            "\t`nomor_mesin`\tTEXT,\n" +
            "\t`tahun`\tINTEGER,\n" +
            "\t`leasing`\tTEXT,\n" +
            "\t`cabang`\tTEXT,\n" +
            "\t`nama_penghutang`\tTEXT,\n" +
            "\t`sisa_hutang`\tREAL,\n" +
            "\t`file`\tTEXT NOT NULL,\n" +
            "\t`date`\tTEXT\n" +
            ");";
    /**
     * One free-text note per plate, keyed by nopol.
     */
    public String noteTableSql = "CREATE TABLE IF NOT EXISTS `note` (\n" +
            "\t`nopol`\tTEXT PRIMARY KEY NOT NULL,\n" +
            "\t`note`\tTEXT\n" +
            ");";


    public VehicleDatabaseHelper(Context context) {
        // Opens the database file named kendaraan_i with the default cursor factory at DB_VERSION.
        super(context, "kendaraan_i", null, DB_VERSION);
        this.context = context;
        Log.e("DB INIT","DATABASE VERSION = " + DB_VERSION);
    }

    /**
     * Returns up to 50 imported rows whose plate, frame number (Noka) or, for any other filterBy,
     * engine number starts with filterWith. filterBy is compared with equals, so it must not be
     * null.
     */
    public List<VehicleImported> searchImportedVehicles(String filterBy, String filterWith, boolean isLoggedIn){
        if(!isLoggedIn){
            return new ArrayList<>();
        }

        // A null filter becomes empty, whose range runs from "" to "{" and so takes the first 50
        // rows whose column is empty or starts with a character sorting below "{".
        filterWith = filterWith == null ? "" : filterWith;
        // Text is compared byte by byte under SQLite's default collation, so the input is
        // uppercased and only matches values whose matching prefix is stored in uppercase.
        filterWith = filterWith.toUpperCase();

        // In offline mode no query runs; a NewDataToast is posted to the main looper so it runs on
        // the UI thread whichever thread called here, and an empty list is returned.
        if(Session.getInstance().isOfflineMode()) {
            Handler handler = new Handler(context.getMainLooper());
            handler.post(new NewDataToast(this));

            return new ArrayList<>();
        }

        List<VehicleImported> list = new ArrayList<>();
        String query;

        if(filterBy.equals("Nopol")) {
            query = "SELECT * FROM kendaraan_import WHERE nopol >= ? AND nopol <= ? LIMIT 50";
            AppLog.log(query);
        }else if(filterBy.equals("Noka")) {
            query = "SELECT * FROM kendaraan_import WHERE nomor_rangka >= ? AND nomor_rangka <= ? LIMIT 50";
        }else {
            query = "SELECT * FROM kendaraan_import WHERE nomor_mesin >= ? AND nomor_mesin <= ? LIMIT 50";
        }

        // The two bounds make a prefix match: for "B12" the range is "B12" to "B12{", which holds
        // "B1234XY" because every digit and uppercase letter sorts below "{", but not "B13".
        Cursor cursor = getReadableDatabase().rawQuery(query, new String[]{filterWith, filterWith + "{"});
        try {
            if (cursor.moveToFirst()) {
                do {
                    String nopol = cursor.getString(cursor.getColumnIndex("nopol"));
                    String noka = cursor.getString(cursor.getColumnIndex("nomor_rangka"));
                    String nosin = cursor.getString(cursor.getColumnIndex("nomor_mesin"));
                    String leasing = cursor.getString(cursor.getColumnIndex("leasing"));


                    Vehicle vehicle = new Vehicle();
                    vehicle.setNopol(nopol);
                    vehicle.setModel(cursor.getString(cursor.getColumnIndex("model")));
                    vehicle.setWarna(cursor.getString(cursor.getColumnIndex("warna")));
                    vehicle.setNomorRangka(noka);
                    vehicle.setNomorMesin(nosin);
                    // tahun is an INTEGER column read as text; SQLite converts it, so 2015 comes
                    // back as "2015".
                    vehicle.setYear(cursor.getString(cursor.getColumnIndex("tahun")));
                    vehicle.setCompany(leasing);
                    vehicle.setCabang(cursor.getString(cursor.getColumnIndex("cabang")));
                    vehicle.setNamaPenghutang(cursor.getString(cursor.getColumnIndex("nama_penghutang")));
                    vehicle.setSisaHutang(cursor.getDouble(cursor.getColumnIndex("sisa_hutang")));
                    // getColumnIndex gives -1 for a column the result lacks, so date is only read
                    // when present.
                    if (cursor.getColumnIndex("date") >= 0)
                        vehicle.setAddedOn(cursor.getString(cursor.getColumnIndex("date")));

                    // The source file name travels with each vehicle so callers can tell which
                    // import it came from.
                    String file = cursor.getString(cursor.getColumnIndex("file"));

                    list.add(new VehicleImported(vehicle, file));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // A failure ends the loop and returns the rows already collected instead of throwing.
            AppLog.log("Error while trying to get kendaraan from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * Writes all vehicles in one transaction, tagged with filename and today's date; returns false
     * and keeps none of them if any insert throws. An empty list commits nothing and returns true.
     */
    public boolean saveImportedVehicles(List<ImmutableVehicle> vehicles, String filename){
        boolean saved = true;
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        sqLiteDatabase.beginTransaction();

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The yyyy-MM-dd string is computed once, so every row of a batch carries the same day
        // even if the save runs past midnight.
        String date = simpleDateFormat.format(calendar.getTime());

        try{
            // One ContentValues is reused; every key is put again on each pass, so no value
            // carries over from the previous vehicle.
            ContentValues values = new ContentValues();

            for(ImmutableVehicle vehicle : vehicles){
                values.put("nopol", vehicle.getNopol());
                values.put("model", vehicle.getModel());
                values.put("warna", vehicle.getWarna());
                values.put("nomor_rangka", vehicle.getNomorRangka());
                values.put("nomor_mesin", vehicle.getNomorMesin());
                values.put("tahun", vehicle.getYear());
                values.put("leasing", vehicle.getCompany());
                values.put("cabang", vehicle.getCabang());
                values.put("nama_penghutang", vehicle.getNamaPenghutang());
                values.put("sisa_hutang", vehicle.getSisaHutang());
                values.put("file", filename);
                values.put("date", date);

                // CONFLICT_REPLACE swaps out an existing row with the same nopol, so re-importing
                // a plate moves it to the newer file and date instead of failing.
                sqLiteDatabase.insertWithOnConflict("kendaraan_import", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }

            sqLiteDatabase.setTransactionSuccessful();
        }catch(Exception e){
            e.printStackTrace();
            saved = false;
        }finally {
            // Ending without setTransactionSuccessful having run rolls back every insert made in
            // this call.
            sqLiteDatabase.endTransaction();
        }

        return saved;
    }

    /**
     * Returns one map per distinct file with keys filename and count; for example, two rows tagged
     * a.xls give filename a.xls and count 2.
     */
    public List<HashMap<String, Object>> getImportedFileGroups(){
        List<HashMap<String, Object>> fileGroups = new ArrayList<>();

        String query = "SELECT file, COUNT(nopol) as count FROM kendaraan_import GROUP BY file";
        Cursor cursor = getReadableDatabase().rawQuery(query, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    HashMap<String, Object> map = new HashMap<>();
                    String file = cursor.getString(cursor.getColumnIndex("file"));
                    int count = cursor.getInt(cursor.getColumnIndex("count"));

                    map.put("filename", file);
                    map.put("count", count);

                    fileGroups.add(map);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // As in the search, an error returns the groups read so far.
            AppLog.log("Error while trying to get file grouping list from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return fileGroups;
    }

    /**
     * Removes every row tagged with filename; a plate later re-imported under another file is
     * kept, because the replace retagged it.
     */
    public void deleteImportedFile(String filename){
        String query = "DELETE FROM kendaraan_import WHERE file = ?";
        getReadableDatabase().execSQL(query, new Object[]{filename});
    }

    /**
     * Deletes by plate alone; nopol is the key, so at most one row goes, whatever file it came
     * from.
     */
    public void deleteImportedVehicle(VehicleImported vehicleImported){
        String query = "DELETE FROM kendaraan_import WHERE nopol = ?";
        getReadableDatabase().execSQL(query, new Object[]{vehicleImported.getNopol()});
    }

    /**
     * Total number of imported rows, or 0 with the same toast as the search while in offline mode.
     */
    public int countImportedVehicles() {
        if(Session.getInstance().isOfflineMode()) {
            Handler handler = new Handler(context.getMainLooper());
            handler.post(new NewDataToast(this));

            return 0;
        }

        SQLiteDatabase sqLiteDatabase = getReadableDatabase();

        Cursor cursor = sqLiteDatabase.rawQuery("select count(nopol) from kendaraan_import", null);
        // count() always yields exactly one row, so moveToFirst needs no check.
        cursor.moveToFirst();

        int count = cursor.getInt(0);
        cursor.close();

        return count;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.e("DB ON_CREATE", "version = " + db.getVersion());

        // kendaraan has to exist before clearVehiclesIfNeeded deletes from it, so it is created
        // first.
        db.execSQL(kendaraanTableSql);

        clearVehiclesIfNeeded(db);

        db.execSQL(deletedTableSql);
        db.execSQL(noteTableSql);
        db.execSQL(importTableSql);

        // Stores false as the database state, as onUpgrade also does after migrating.
        ThemeHelper.saveDatabaseState(context, false);
    }


    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The base SQLiteOpenHelper implementation throws on a downgrade, so opening a database
        // file with a higher version fails here.
        super.onDowngrade(db, oldVersion, newVersion);
        Log.e("ON_UPDGRADE","OLD DATABASE VERSION = " + oldVersion);
        Log.e("ON_UPDGRADE","NEW DATABASE VERSION = " + newVersion);
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.e("DB ON_UPDGRADE","OLD DATABASE VERSION = " + oldVersion);
        Log.e("DB ON_UPDGRADE","NEW DATABASE VERSION = " + newVersion);
        // Steps are cumulative and each checks only oldVersion: from version 5 all three run, from
        // 6 the last two, and from 7 to 11 only the import table is created.
        if (oldVersion < 6) {
            db.execSQL(deletedTableSql);
            db.execSQL(noteTableSql);
            Log.e("DB MIGRATION","< 6");
        }

        // Moving from below 7 empties kendaraan and records it through markVehiclesCleared, the
        // same pair of steps clearVehiclesIfNeeded performs when its flag is set.
        if(oldVersion < 7){
            //Membersihkan semua data kendaraan sebelumnya.
            db.delete("kendaraan", null, null);
            ThemeHelper.markVehiclesCleared(context);
            Log.e("DB MIGRATION","< 7");
        }

        if(oldVersion < 12){
            db.execSQL(importTableSql);
            Log.e("DB MIGRATION","< 12");
        }

        ThemeHelper.saveDatabaseState(context, false);
    }

    /**
     * Mengosongkan tabel kendaraan bila ditandai perlu dibersihkan.
     */
    public final void clearVehiclesIfNeeded(SQLiteDatabase db) {
        // The delete runs only when ThemeHelper reports it is due, and is then recorded with
        // markVehiclesCleared.
        if(ThemeHelper.shouldClearVehicles(context)){
            Log.e("DB ON_CREATE","clearTableKendaraanIfNedded()");
            db.delete("kendaraan", null, null); //Membersihkan semua data kendaraan
            ThemeHelper.markVehiclesCleared(context);
        }
    }

    /**
     * Synchronized so concurrent callers share one helper. Checking an existing instance opens its
     * database; when the reported version differs from DB_VERSION, a new helper replaces it. The
     * application context is stored, so the static field keeps no reference to the caller's
     * Activity or Service.
     */
    public static synchronized VehicleDatabaseHelper getInstance(Context context) {
        if (instance == null || instance.getReadableDatabase().getVersion() != DB_VERSION) { //Jika ada perubahan versi database, instance akan di reset.
            Log.e("DB INIT","instansiasi dbHelper");
            instance = new VehicleDatabaseHelper(context.getApplicationContext());
        } else {
            Log.e("DB INIT","dbHelper tidak diinisaisi");
        }

        return instance;
    }

    public static Context getContext(VehicleDatabaseHelper vehicleDatabaseHelper) {
        return vehicleDatabaseHelper.context;
    }
}
