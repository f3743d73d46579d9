/*
 * Callback that receives the cumulative bytes read, the total length and an end-of-body flag.
 */
package promotor.network;

public interface ProgressListener {
    void onProgress(long bytesRead, long contentLength, boolean done);
}
