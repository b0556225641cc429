/*
 * Sends info, debug and error messages to Logcat at the matching priorities, and drops all of them
 * while enabled is false.
 */
package com.elrorel.translator.utils

import android.util.Log

/**
 * The translator's log; writes to Logcat only while enabled.
 */
object Logger {
    /**
     * Volatile, so a value set on one thread is seen by calls to log on any other thread.
     */
    @Volatile
    var enabled: Boolean = false

    fun log(tag: String, message: String) {
        if (enabled) Log.i(tag, message)
    }

    fun debug(tag: String, message: String) {
        if (enabled) Log.d(tag, message)
    }

    fun error(tag: String, message: String) {
        if (enabled) Log.e(tag, message)
    }
}
