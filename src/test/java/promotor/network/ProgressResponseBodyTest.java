/*
 * Wraps a 20000-byte body in ProgressResponseBody, reads it fully while recording every progress
 * callback, and checks that all bytes pass through, that the last report gives the full count and
 * length with done set, and that no earlier report is done.
 */
package promotor.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;

public class ProgressResponseBodyTest {

    @Test
    public void reportsBytesReadAndDoneOnTheLastRead() throws Exception {
        byte[] data = new byte[20000];
        List<long[]> reports = new ArrayList<>();
        // Each report is stored as {bytesRead, contentLength, 1 for done or 0}.
        ResponseBody body = new ProgressResponseBody(
                ResponseBody.create(MediaType.parse("application/octet-stream"), data),
                (bytesRead, contentLength, done) -> reports.add(new long[] {bytesRead, contentLength, done ? 1 : 0}));

        // bytes() reads the body to its end, which drives every callback before the checks below.
        assertEquals(data.length, body.bytes().length);

        long[] last = reports.get(reports.size() - 1);
        assertEquals(data.length, last[0]);
        assertEquals(data.length, last[1]);
        assertEquals(1, last[2]);
        assertTrue(reports.size() > 1);
        for (int i = 0; i < reports.size() - 1; i++) {
            assertEquals(0, reports.get(i)[2]);
        }
    }
}
