/*
 * Sink that receives SdkError values for reporting.
 */
package com.telriro.proxysdk.domain.logger

import com.telriro.proxysdk.domain.datamodel.SdkError

internal interface ErrorLogger {
    fun log(error: SdkError)
}
