package com.dalleza.promotor.api.models;

/**
 * sync_database.php. Code 200: download fileUrl (an absolute URL; a zip archive when it contains
 * ".zip") and keep versionCode, which later goes back as lastVersionCode. Code 202: a full update
 * is needed (message says so); other codes: the sync failed, message says why.
 */
public class SyncApiResponseModel extends BaseApiResponseModel {

    public String fileUrl;
    public String versionCode;

    public String getFileUrl() {
        return fileUrl;
    }

    public String getVersionCode() {
        return versionCode;
    }
}
