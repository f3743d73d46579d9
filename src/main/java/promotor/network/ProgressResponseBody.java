/*
 * Response body that passes length and type through to the wrapped body and reads its bytes
 * through a ProgressSource, which reports each read to the listener.
 */
package promotor.network;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

    public final ResponseBody responseBody;
    public final ProgressListener listener;

    public BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener listener) {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    /**
     * Static accessors that ProgressSource uses to reach the wrapped body and the listener.
     */
    public static ResponseBody unwrapResponseBody(ProgressResponseBody responseBody) {
        return responseBody.responseBody;
    }

    public static ProgressListener unwrapListener(ProgressResponseBody responseBody) {
        return responseBody.listener;
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public BufferedSource source() {
        // Built once and cached, so repeated source() calls share one stream and one running byte
        // count.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    public final Source wrapSource(Source source) {
        return new ProgressSource(this, source);
    }
}
