package com.ralnefen.englishdictionary.helper

import android.app.Activity
import java.util.concurrent.Executors

/** Runs doInBackground off the main thread, then onPostExecute on the activity's UI thread. */
abstract class BackgroundTask(private val activity: Activity) {
    abstract fun doInBackground()

    abstract fun onPostExecute()

    fun execute() {
        executor.execute {
            doInBackground()
            activity.runOnUiThread { onPostExecute() }
        }
    }

    companion object {
        private val executor = Executors.newSingleThreadExecutor()
    }
}
