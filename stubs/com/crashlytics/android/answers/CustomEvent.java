// Stand-in for com.crashlytics.android.answers.CustomEvent (Fabric Answers analytics).
package com.crashlytics.android.answers;

/** A named analytics event. */
public class CustomEvent {
    private final String eventName;

    public CustomEvent(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public String toString() {
        return "CustomEvent{eventName=" + eventName + "}";
    }
}
