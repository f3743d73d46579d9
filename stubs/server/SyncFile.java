// Stand-in for the company server's sync file: the SQLite "kendaraan" database the app downloads.
package server;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Writes the vehicles into a database with app.database.DatabaseHelper's schema and version (11),
 * rollback journal, values stored the way the app reads them back: nopol, nomor_rangka and
 * nomor_mesin in stored form (unmask), leasing shifted with the plate as key.
 */
public class SyncFile {

    /** The app's AppConstants.codeValues: digits and letters are moved by these in stored form. */
    public static final int[] CODE_VALUES = {8, 9};

    public static final int USER_VERSION = 11;

    public static final String CREATE_KENDARAAN = "CREATE TABLE IF NOT EXISTS `kendaraan` (\n\t`nopol`\tTEXT PRIMARY KEY NOT NULL,\n\t`model`\tTEXT NOT NULL,\n\t`warna`\tTEXT,\n\t`nomor_rangka`\tTEXT,\n\t`nomor_mesin`\tTEXT,\n\t`tahun`\tINTEGER,\n\t`leasing`\tTEXT,\n\t`cabang`\tTEXT,\n\t`nama_penghutang`\tTEXT,\n\t`sisa_hutang`\tREAL,\n\t`date`\tTEXT\n);";
    public static final String CREATE_DELETED = "CREATE TABLE IF NOT EXISTS `deleted` (\n\t`nopol`\tTEXT PRIMARY KEY NOT NULL,\n\t`model`\tTEXT NOT NULL,\n\t`warna`\tTEXT,\n\t`nomor_rangka`\tTEXT,\n\t`nomor_mesin`\tTEXT,\n\t`tahun`\tINTEGER,\n\t`leasing`\tTEXT,\n\t`cabang`\tTEXT,\n\t`nama_penghutang`\tTEXT,\n\t`sisa_hutang`\tREAL,\n\t`alasan`\tTEXT\n);";
    public static final String CREATE_NOTE = "CREATE TABLE IF NOT EXISTS `note` (\n\t`nopol`\tTEXT PRIMARY KEY NOT NULL,\n\t`note`\tTEXT\n);";

    /**
     * Writes dbFile (replacing it) and, beside it, dbFile + ".zip" holding it as the root entry
     * "kendaraan".
     */
    public static void build(List<StubServer.Vehicle> vehicles, File dbFile) throws IOException, SQLException {
        dbFile.getParentFile().mkdirs();
        Files.deleteIfExists(dbFile.toPath());
        try (Connection db = DriverManager.getConnection("jdbc:sqlite:" + dbFile.getAbsolutePath())) {
            try (Statement st = db.createStatement()) {
                st.execute("PRAGMA journal_mode=DELETE");
                st.execute(CREATE_KENDARAAN);
                st.execute(CREATE_DELETED);
                st.execute(CREATE_NOTE);
            }
            db.setAutoCommit(false);
            String sql = "INSERT OR REPLACE INTO kendaraan (nopol, model, warna, nomor_rangka, nomor_mesin, tahun, leasing, cabang, nama_penghutang, sisa_hutang, date) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            try (PreparedStatement insert = db.prepareStatement(sql)) {
                for (StubServer.Vehicle v : vehicles) {
                    insert.setString(1, unmaskValue(v.nopol));
                    insert.setString(2, v.model);
                    insert.setString(3, v.warna);
                    insert.setString(4, unmaskValue(v.nomorRangka));
                    insert.setString(5, unmaskValue(v.nomorMesin));
                    insert.setString(6, v.tahun);
                    insert.setString(7, shiftCodeForward(v.nopol, v.leasing));
                    insert.setString(8, v.cabang);
                    insert.setString(9, v.namaPenghutang);
                    insert.setDouble(10, v.sisaHutang);
                    insert.setString(11, v.addedOn);
                    insert.addBatch();
                }
                insert.executeBatch();
            }
            db.commit();
            db.setAutoCommit(true);
            try (Statement st = db.createStatement()) {
                st.execute("PRAGMA user_version = " + USER_VERSION);
            }
        }
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(dbFile.getPath() + ".zip"))) {
            zip.putNextEntry(new ZipEntry("kendaraan"));
            Files.copy(dbFile.toPath(), zip);
            zip.closeEntry();
        }
    }

    /** Shown form to stored form: digit d becomes (d + 8) mod 10, a letter moves 9 on (case kept). */
    public static String unmaskValue(String value) {
        return shift(value, CODE_VALUES[0], CODE_VALUES[1]);
    }

    /** Key k = sum of the plate's characters mod 26; digits and letters of text move k on. */
    public static String shiftCodeForward(String nopol, String text) {
        int k = 0;
        for (char c : nopol.toCharArray()) {
            k += c;
        }
        return shift(text, k % 26, k % 26);
    }

    /** Digits move digitShift on (mod 10), letters letterShift on (mod 26, case kept), the rest stays; null stays null. */
    private static String shift(String value, int digitShift, int letterShift) {
        if (value == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(value.length());
        for (char c : value.toCharArray()) {
            if (c >= '0' && c <= '9') {
                out.append((char) ('0' + (c - '0' + digitShift) % 10));
            } else if (c >= 'A' && c <= 'Z') {
                out.append((char) ('A' + (c - 'A' + letterShift) % 26));
            } else if (c >= 'a' && c <= 'z') {
                out.append((char) ('a' + (c - 'a' + letterShift) % 26));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }
}
