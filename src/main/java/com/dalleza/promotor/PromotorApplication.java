package com.dalleza.promotor;

import android.app.Application;

/**
 * Keeps the running application at hand for code without a Context of its own: AppUtils reads the
 * API base URL from its resources.
 */
public class PromotorApplication extends Application {

    public static PromotorApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
