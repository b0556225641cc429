package com.telriro.proxysdk.domain.datamodel

/**
 * Initialization state: still loading, done with a value, or failed.
 */
sealed interface InitResult<T> {
    internal class Loading<T> : InitResult<T>
    internal data class Success<T>(val value: T) : InitResult<T>
    internal data class Error<T>(val error: Exception) : InitResult<T>
}
