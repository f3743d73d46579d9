package com.dalleza.promotor;

import android.app.Application;

import app.util.AppUtils;

/**
 * Hands the application context to AppUtils, whose API clients read the server's base URL from
 * the resources.
 */
public class PromotorApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppUtils.appContext = getApplicationContext();
    }
}
