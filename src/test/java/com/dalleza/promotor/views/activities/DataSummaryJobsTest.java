/*
 * Tests DataSummaryAcitivty, opened from the main screen's drawer after a paid login. Its counts
 * per leasing and branch are checked against counts built from the stub server's own vehicle CSV,
 * and its filter is checked against that data. Its loading, failure and retry panels are driven by
 * a connection that is dropped without a reply. A reply for a session ended on another device
 * sends the user to LoginActivity.
 */
package com.dalleza.promotor.views.activities;

import static com.dalleza.promotor.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.util.AppUtils;
import com.dalleza.promotor.R;
import com.dalleza.promotor.TestSupport;
import com.dalleza.promotor.api.models.LeasingCabangCounts.LeasingCabangCount;

import java.net.ProxySelector;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import promotor.app.Session;

/** Data summary per leasing and branch (drawer "nav_daftar_leasing"). */
@RunWith(RobolectricTestRunner.class)
public class DataSummaryJobsTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        TestSupport.loginPaid();
        main = TestSupport.startMain();
    }

    /**
     * relLoading hides only once the server reply has been handled, so callers see a filled list.
     */
    private DataSummaryAcitivty openLoaded() throws InterruptedException {
        DataSummaryAcitivty screen = TestSupport.openFromDrawer(main, R.id.nav_daftar_leasing, DataSummaryAcitivty.class).get();
        TestSupport.waitFor(() -> screen.relLoading.getVisibility() == View.GONE);
        return screen;
    }

    /**
     * Keys each row as "leasing/branch". TreeMap sorts the keys, so equality and toString do not
     * depend on the list's order. A repeated key would keep only the last count.
     */
    private static Map<String, Integer> byLeasingAndBranch(List<LeasingCabangCount> counts) {
        Map<String, Integer> map = new TreeMap<>();
        for (LeasingCabangCount count : counts) {
            map.put(count.getLeasing() + "/" + count.getCabang(), count.getJumlah());
        }
        return map;
    }

    @Test
    public void theListHoldsTheServersUnitsCountedPerLeasingAndBranch() throws Exception {
        Map<String, Integer> expected = new TreeMap<>();
        // Rebuilds the expected counts from the CSV the stub server serves. The header line is
        // skipped, columns 6 and 7 form the key, and each line adds 1. With limit -1, split keeps
        // empty trailing cells, so those column indexes stay in range.
        List<String> lines = Files.readAllLines(Paths.get("stubs/server/vehicles.csv"));
        for (String line : lines.subList(1, lines.size())) {
            String[] cells = line.split(",", -1);
            expected.merge(cells[6] + "/" + cells[7], 1, Integer::sum);
        }
        DataSummaryAcitivty screen = openLoaded();
        assertEquals(View.GONE, screen.relFail.getVisibility());
        assertEquals(expected, byLeasingAndBranch(screen.filteredLeasingCabangCounts));
        assertEquals(expected.size(), screen.adapter.getItemCount());
        // The first bound row must show the first filtered entry's branch and its count as text.
        View row = screen.recyclerView.getChildAt(0);
        LeasingCabangCount first = screen.filteredLeasingCabangCounts.get(0);
        assertEquals(first.getCabang(), MainScreen.text(row, R.id.tvCabang));
        assertEquals(String.valueOf(first.getJumlah()), MainScreen.text(row, R.id.tvJumlah));
    }

    @Test
    public void theFilterMatchesLeasingBranchOrBothIgnoringCase() throws Exception {
        DataSummaryAcitivty screen = openLoaded();
        int all = screen.adapter.getItemCount();
        // Mixed case still matches, and a query that runs from the leasing name into the start of
        // a branch name matches that single row.
        screen.etFilter.setText("jakarta TIMUR");
        assertEquals("{ADIRA FINANCE/JAKARTA TIMUR=1, WOM FINANCE/JAKARTA TIMUR=1}",
                byLeasingAndBranch(screen.filteredLeasingCabangCounts).toString());
        screen.etFilter.setText("fif group bog");
        assertEquals("{FIF GROUP/BOGOR=1}", byLeasingAndBranch(screen.filteredLeasingCabangCounts).toString());
        screen.etFilter.setText("adira");
        assertEquals(3, screen.adapter.getItemCount());
        // Clearing the filter brings back every row counted before filtering.
        screen.etFilter.setText("");
        assertEquals(all, screen.adapter.getItemCount());
    }

    @Test
    public void aServerThatDropsTheConnectionShowsRetryAndRetryReloads() throws Exception {
        // A listening socket on a free port stands in for a bad host. The 10 s accept timeout
        // makes the test fail rather than hang, and try-with-resources closes the socket.
        try (ServerSocket down = new ServerSocket(0)) {
            down.setSoTimeout(10000);
            // The app's next connection goes through a host that accepts and then drops it.
            TestSupport.sendRequestsTo(down.getLocalPort());
            DataSummaryAcitivty screen = TestSupport.openFromDrawer(main, R.id.nav_daftar_leasing, DataSummaryAcitivty.class).get();
            // Accepting and at once closing drops the screen's request with no reply. The screen
            // still shows loading until the failure is handled on the main looper.
            down.accept().close();
            assertEquals(View.VISIBLE, screen.relLoading.getVisibility());
            assertEquals(View.GONE, screen.relFail.getVisibility());

            TestSupport.waitFor(() -> screen.relFail.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, screen.relLoading.getVisibility());
            assertEquals(0, screen.adapter.getItemCount());

            // Restoring the direct selector lets the retry reach the stub server.
            ProxySelector.setDefault(TestSupport.DIRECT);
            click(screen.tvRetry);
            assertEquals(View.VISIBLE, screen.relLoading.getVisibility());
            assertEquals(View.GONE, screen.relFail.getVisibility());
            TestSupport.waitFor(() -> screen.relLoading.getVisibility() == View.GONE);
            assertEquals(View.GONE, screen.relFail.getVisibility());
            assertTrue(screen.adapter.getItemCount() > 0);
        }
    }

    @Test
    public void aReplyForASessionEndedElsewhereSendsToLoginAndCloses() throws Exception {
        // The same account signs in on another device, which ends this device's session.
        AppUtils.createApi().login(TestSupport.PAID_USER, TestSupport.PAID_PASSWORD, "0ther0device", "test").execute();
        DataSummaryAcitivty screen = TestSupport.openFromDrawer(main, R.id.nav_daftar_leasing, DataSummaryAcitivty.class).get();
        // The screen finishes by itself after the reply. The login intent must carry exactly
        // NEW_TASK and CLEAR_TASK, the session's user is cleared, and no rows are shown.
        TestSupport.waitFor(screen::isFinishing);
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertNull(Session.getInstance().getUser());
        assertEquals(0, screen.adapter.getItemCount());
    }
}
