package com.telriro.proxysdk.domain.security

/**
 * Holds the key alias shared by encryption and decryption.
 */
internal interface SecurityUtil {
    companion object {
        // Alias of the AES key in the Android key store
        const val KEY_NAME = "proxyKey"
    }
}
