/*
 * Reports SdkError values to Crashlytics as non-fatal exceptions built from their text.
 */
package com.telriro.proxysdk.domain.logger

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telriro.proxysdk.domain.datamodel.SdkError

internal class FirebaseErrorLogger : ErrorLogger {

    private val crashlytics = FirebaseCrashlytics.getInstance()

    override fun log(error: SdkError) {
        // The subclass's toString text becomes the exception message.
        val exception = Exception(error.toString())
        crashlytics.recordException(exception)
    }
}
