// Stand-in for com.google.android.gms.tasks.Task (Play services tasks): a finished task whose listeners run on the main thread.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * The outcome of a finished operation: success, or the exception it failed with.
 */
public class Task<TResult> {
    private final Exception exception;

    /** A finished task; a null failure means it succeeded. */
    public Task(Exception failure) {
        this.exception = failure;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    /** The failure, or null when the task succeeded. */
    public Exception getException() {
        return exception;
    }

    /** Posts the listener to the main thread, where it is told this task's outcome. */
    public Task<TResult> addOnCompleteListener(final OnCompleteListener<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(Task.this);
            }
        });
        return this;
    }
}
