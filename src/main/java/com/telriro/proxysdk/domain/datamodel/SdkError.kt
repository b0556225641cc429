package com.telriro.proxysdk.domain.datamodel

/**
 * Sealed class representing various errors in the SDK.
 *
 * Each subclass carries a message that can be used for logging.
 */
sealed class SdkError(val message: String) {
    /**
     * Proxy error.
     *
     * @property code Error code.
     */
    data class ProxyError(val code: Int) : SdkError(code.toString()) {
        /**
         * message holds the code as text, e.g. code 403 logs "Proxy error with code 403".
         */
        override fun toString() = "Proxy error with code $message"
    }

    /**
     * Authentication error.
     *
     * @property code Error code.
     */
    data class AuthError(val code: Int) : SdkError(code.toString()) {
        override fun toString() = "Auth error with code $message"
    }

    /**
     * Failed to parse a response.
     */
    data class ParsingError(val errorMessage: String) : SdkError(errorMessage)

    /**
     * Failed to provide the data store.
     *
     * @property detail Optional detailed description of the error.
     */
    data class DataStoreError(val detail: String?) :
        SdkError(detail ?: "Failed to provide data store") {
        /**
         * Without detail, message falls back to the default text passed above.
         */
        override fun toString() = "Data store error. $message"
    }

    /**
     * Failed to get integrity token.
     *
     * @property detail Optional detailed description of the error.
     */
    data class IntegrityError(val detail: String?) :
        SdkError(detail ?: "Failed to request integrity token") {

        /**
         * With a null detail this reads "Integrity token creation error. Failed to request
         * integrity token".
         */
        override fun toString(): String {
            return "Integrity token creation error. $message"
        }
    }
}
