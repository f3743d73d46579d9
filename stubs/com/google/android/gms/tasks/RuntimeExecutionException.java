// Stand-in for com.google.android.gms.tasks.RuntimeExecutionException (Play services tasks).
package com.google.android.gms.tasks;

/** Thrown when the result of a failed task is asked for; the cause is the task's failure. */
public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
