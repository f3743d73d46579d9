/*
 * Wraps each response body in a ProgressResponseBody that carries the listener, so progress is
 * reported as the body is read rather than when the response arrives. Status and headers come
 * through newBuilder unchanged.
 */
package promotor.network;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;

public class ProgressInterceptor implements Interceptor {

    public ProgressListener mListener;

    public ProgressInterceptor(ProgressListener listener) {
        mListener = listener;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());

        Response.Builder actualResponse = originalResponse.newBuilder();
        actualResponse.body(new ProgressResponseBody(originalResponse.body(), mListener));

        return actualResponse.build();
    }

}
