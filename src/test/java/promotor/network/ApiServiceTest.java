package promotor.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;

import app.database.DatabaseHelper;
import app.util.AppUtils;
import com.dalleza.promotor.api.models.BaseApiResponseModel;
import com.dalleza.promotor.api.models.SyncApiResponseModel2;
import com.dalleza.promotor.models.Vehicle;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.ResponseBody;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's API client against the stub server, which the test run starts with
 * src/test/resources/stub-server/users.json (a paid account).
 */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {

    private static final String USERNAME = "premium";
    private static final String PASSWORD = "rahasia7";

    private Context context;
    private String deviceId;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e31");
        deviceId = AppUtils.getDeviceIdentifier(context);
    }

    private BaseApiResponseModel login(String password) throws IOException {
        return AppUtils.createApi().login(USERNAME, password, deviceId, "apikey").execute().body();
    }

    private String token() throws IOException {
        return login(PASSWORD).getUser().getToken();
    }

    @Test
    public void loginReturnsTheUserWithAToken() throws IOException {
        BaseApiResponseModel reply = login(PASSWORD);

        assertEquals(200, reply.getStatus().getCode());
        assertEquals(USERNAME, reply.getUser().getUsername());
        assertFalse(reply.getUser().getToken().trim().isEmpty());
        assertTrue(reply.getUser().isLoggedIn());
        assertTrue(reply.getUser().isActive());
    }

    @Test
    public void wrongPasswordIsRefused() throws IOException {
        BaseApiResponseModel reply = login("salah");

        assertEquals(401, reply.getStatus().getCode());
        assertNull(reply.getUser());
    }

    @Test
    public void checkAuthAcceptsTheTokenOfThisDevice() throws IOException {
        String token = token();

        BaseApiResponseModel reply = AppUtils.createApi().checkAuth(token, deviceId).execute().body();

        assertEquals(200, reply.getStatus().getCode());
        assertEquals(token, reply.getUser().getToken());
        assertEquals("premium", reply.getUser().getPaket());
    }

    @Test
    public void syncFileDownloadsWithProgressAndOpensAsTheVehicleDatabase() throws IOException {
        SyncApiResponseModel2 sync = AppUtils.createApi().syncDatabase(token(), deviceId).execute().body();
        assertEquals(200, sync.getStatus().getCode());
        assertFalse(sync.getVersionCode().isEmpty());

        List<long[]> reports = new ArrayList<>();
        ResponseBody body = AppUtils.createApiWithInterceptor(
                (bytesRead, contentLength, done) -> reports.add(new long[] {bytesRead, contentLength, done ? 1 : 0}))
                .downloadUrl(sync.getFileUrl()).execute().body();
        File download = new File(context.getCacheDir(), "download");
        try (InputStream in = body.byteStream()) {
            Files.copy(in, download.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        long[] last = reports.get(reports.size() - 1);
        assertEquals(download.length(), last[0]);
        assertEquals(download.length(), last[1]);
        assertEquals(1, last[2]);

        File dbFile = context.getDatabasePath("kendaraan");
        dbFile.getParentFile().mkdirs();
        if (sync.getFileUrl().contains(".zip")) {
            try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(download.toPath()))) {
                ZipEntry entry = zip.getNextEntry();
                assertEquals("kendaraan", entry.getName());
                Files.copy(zip, dbFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } else {
            Files.copy(download.toPath(), dbFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }

        SQLiteDatabase db = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery("SELECT nopol, model, warna, nomor_rangka, nomor_mesin, tahun, leasing,"
                + " cabang, nama_penghutang, sisa_hutang, date FROM kendaraan", null)) {
            assertEquals(11, db.getVersion());
            assertTrue(cursor.getCount() > 0);
        } finally {
            db.close();
        }

        // The app's search: the typed prefix is unmasked, rows come back in shown form, leasing decoded.
        DatabaseHelper.instance = null;
        List<String> found = new ArrayList<>();
        for (Vehicle v : DatabaseHelper.getInstance(context).searchVehicles("Nopol", AppUtils.unmaskValue("B12"))) {
            if (!v.isAddedByUser()) {
                found.add(v.getNopol() + " " + v.getCompany());
            }
        }
        assertEquals(Arrays.asList("B1234XYZ ADIRA FINANCE", "B1299ABC FIF GROUP"), found);
    }
}
