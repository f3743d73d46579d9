/*
 * Counts bytes as they pass through the wrapped source and reports the running total after every
 * read.
 */
package promotor.network;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

import java.io.IOException;

public class ProgressSource extends ForwardingSource {

    public long totalBytesRead = 0;

    public final ProgressResponseBody responseBody;

    public ProgressSource(ProgressResponseBody responseBody, Source source) {
        super(source);
        this.responseBody = responseBody;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long bytesRead = super.read(sink, byteCount);

        // The end-of-stream -1 is not added: reads of 8192, 4000, then -1 report totals of 8192,
        // 12192 and 12192, the last with done true.
        totalBytesRead += bytesRead != -1 ? bytesRead : 0;

        ProgressResponseBody.unwrapListener(responseBody).onProgress(totalBytesRead,
                ProgressResponseBody.unwrapResponseBody(responseBody).contentLength(), bytesRead == -1);
        return bytesRead;
    }
}
