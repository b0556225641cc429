/*
 * Uncaught-exception handler bound to one BaseActivity. It remembers whichever default handler
 * existed when it was constructed. On a crash it logs, finishes the activity and then hands the
 * exception to that earlier handler.
 */
package com.ralnefen.englishdictionary.activities;

import android.app.Activity;
import android.util.Log;

/**
 * Logs the exception, finishes the activity and passes the exception on to the previous default handler.
 */
public final class CrashLogHandler implements Thread.UncaughtExceptionHandler {
    public final BaseActivity activity;
    private final Thread.UncaughtExceptionHandler previousHandler;

    public CrashLogHandler(BaseActivity activity) {
        this.activity = activity;
        // Captured once, at construction; if no default handler was set, the exception stops here
        // after logging.
        this.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable th) {
        int i = BaseActivity.DEFAULT_INDEX;
        Activity activity = this.activity;
        // Index 2 is a frame of the handling thread's own stack, past getStackTrace and this
        // method, not a frame from th; it is appended to the log tag.
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[2];
        Log.e("Error" + stackTraceElement, String.valueOf(th.getLocalizedMessage()));
        // The activity is finished before the exception is handed on.
        activity.finish();
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, th);
        }
    }
}
