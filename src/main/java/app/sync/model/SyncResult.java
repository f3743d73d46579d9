package app.sync.model;

/**
 * The outcome of one run of DataSyncService, posted sticky on EventBus so MainActivity gets it
 * even when it was not showing when the sync ended. code is the server's status code (202: a full
 * update is needed), 0 when no server reply was read; message is the text meant for the user, null
 * when there is none.
 */
public class SyncResult {
    public boolean success;
    public int code;
    public String message;

    public SyncResult(boolean success, int code, String message) {
        this.success = success;
        this.code = code;
        this.message = message;
    }
}
