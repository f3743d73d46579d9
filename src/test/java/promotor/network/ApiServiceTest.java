/*
 * Logs in with the paid test account, checks the returned user, then checks that checkAuth with
 * that token and the same device id gives back a user with the same token and the premium package.
 */
package promotor.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.util.AppUtils;
import com.dalleza.promotor.TestSupport;
import com.dalleza.promotor.api.models.BaseApiResponseModel;
import com.dalleza.promotor.models.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's API client against the stub server, which the test run starts with
 * src/test/resources/stub-server/users.json (a paid account). The sync download: SyncJobsTest.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {

    @Test
    public void loginGivesTheUserWithATokenThatCheckAuthAccepts() throws Exception {
        TestSupport.reset();
        // The one device id is passed to both the login and the checkAuth call.
        String deviceId = AppUtils.getDeviceIdentifier(TestSupport.app());

        // The call is executed and its body read before any assert runs.
        BaseApiResponseModel login = AppUtils.createApi()
                .login(TestSupport.PAID_USER, TestSupport.PAID_PASSWORD, deviceId, "apikey").execute().body();
        // This is the code carried in the response body's status.
        assertEquals(200, login.getStatus().getCode());
        User user = login.getUser();
        assertEquals(TestSupport.PAID_USER, user.getUsername());
        // trim() makes a token of only spaces fail as empty.
        assertFalse(user.getToken().trim().isEmpty());
        assertTrue(user.isLoggedIn());
        assertTrue(user.isActive());

        // A second client is built here, so only the token and device id tie this call to the
        // login.
        BaseApiResponseModel auth = AppUtils.createApi().checkAuth(user.getToken(), deviceId).execute().body();
        assertEquals(200, auth.getStatus().getCode());
        assertEquals(user.getToken(), auth.getUser().getToken());
        assertEquals("premium", auth.getUser().getPaket());
    }
}
