/*
 * Init outcome: loading, success carrying a value, or error carrying an exception.
 */
package com.telriro.proxysdk.domain.datamodel

internal sealed interface InitResult<T> {
    class Loading<T> : InitResult<T>
    data class Success<T>(val value: T) : InitResult<T>
    data class Error<T>(val error: Exception) : InitResult<T>
}
