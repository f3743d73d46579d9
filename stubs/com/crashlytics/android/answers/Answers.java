// Stand-in for com.crashlytics.android.answers.Answers (Fabric Answers analytics): events go to the log, there is no analytics service here.
package com.crashlytics.android.answers;

import android.util.Log;

/** Records analytics events by writing each one to the log under the tag "Answers". */
public class Answers {
    private static Answers instance;

    public static synchronized Answers getInstance() {
        if (instance == null) {
            instance = new Answers();
        }
        return instance;
    }

    public void logCustom(CustomEvent event) {
        Log.i("Answers", "Logged custom event: " + event);
    }
}
