/*
 * Runs a subclass's work on one shared background thread, then runs its follow-up on the
 * activity's UI thread.
 */
package com.ralnefen.englishdictionary.helper

import android.app.Activity
import java.util.concurrent.Executors

/**
 * All tasks share this one thread, so they run one at a time, in the order execute was called.
 */
private val backgroundExecutor = Executors.newSingleThreadExecutor()

/** Runs doInBackground off the main thread, then onPostExecute on the activity's UI thread. */
abstract class BackgroundTask(private val activity: Activity) {
    abstract fun doInBackground()

    abstract fun onPostExecute()

    fun execute() {
        backgroundExecutor.execute {
            doInBackground()
            activity.runOnUiThread { onPostExecute() }
        }
    }
}
