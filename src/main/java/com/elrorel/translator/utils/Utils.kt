/*
 * Derives the translator's runtime switches: logging follows the app's debuggable flag, and the
 * proxy switch is read from Configuration.
 */
package com.elrorel.translator.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import com.elrorel.translator.configuration.Configuration

object Utils {
    /**
     * Returns whether the translator should log: only in debuggable builds.
     */
    fun setup(context: Context): Boolean = isLoggingEnabled(context)

    /**
     * Masks the FLAG_DEBUGGABLE bit out of the application flags; any non-zero result means the
     * build is debuggable.
     */
    fun isDebug(context: Context): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    fun isLoggingEnabled(context: Context): Boolean = isDebug(context)

    fun isProxyEnabled(configuration: Configuration): Boolean =
        configuration.getValue(Configuration.isProxyEnabled)
}
