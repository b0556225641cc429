/*
 * Encrypts and decrypts strings with AES-GCM using one Android key store key under the alias
 * KEY_NAME. encrypt creates that key on first use and returns the provider-chosen IV and cipher
 * text, both Base64. decrypt only looks the key up, so it returns null before any encrypt has run,
 * and it needs the IV returned alongside its cipher text.
 */
package com.telriro.proxysdk.domain.security

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import android.util.Log

import java.nio.charset.Charset
import java.security.KeyStore

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

internal class SecurityUtilImpl : SecurityUtil {
    private val charset = charset("UTF-8")
    /**
     * Loaded on first use; load(null) must run before the Android key store can be read.
     */
    private val keyStore by lazy {
        with(KeyStore.getInstance("AndroidKeyStore")) {
            load(null)
            this
        }
    }

    /** Encrypts [text] and returns the Base64 IV and the Base64 cipher text. */
    fun encrypt(text: String): Pair<String, String> {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")

        val secretKey = getOrCreateKey()
        // No IV is passed, so the provider generates a fresh one for each call, read back below
        // from cipher.iv.
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        // For GCM the output has the authentication tag appended after the encrypted bytes.
        val cipherText = cipher.doFinal(text.toByteArray(charset))
        val iv = cipher.iv.encodeBase64()

        return iv to cipherText.encodeBase64()
    }

    fun decrypt(
        iv: String,
        cipherText: String
    ): String? {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val key =
            keyStore.getEntry(SecurityUtil.KEY_NAME, null).let { if (it is KeyStore.SecretKeyEntry) it.secretKey else null }
        if (key == null) {
            Log.e("SecurityUtil", "Key not found: " + SecurityUtil.KEY_NAME)
            return null
        }
        // The 128-bit tag length must match encryption; doFinal throws if the cipher text or IV
        // was altered or the key differs.
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, iv.decodeBase64()))
        return String(
            cipher
                .doFinal(
                    cipherText
                        .decodeBase64()
                ),
            charset
        )
    }

    private fun getOrCreateKey(): SecretKey {
        val secretKey = keyStore.getEntry(SecurityUtil.KEY_NAME, null).let { if (it is KeyStore.SecretKeyEntry) it.secretKey else null }

        if (secretKey != null) { return secretKey }

        val keyGenParams = KeyGenParameterSpec
            .Builder(
                SecurityUtil.KEY_NAME,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
            )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .build()

        return KeyGenerator
            .getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
            .apply { init(keyGenParams) }
            .generateKey()
    }

    private fun ByteArray.encodeBase64(): String = Base64.encodeToString(this, Base64.NO_WRAP)

    private fun String.decodeBase64(): ByteArray = Base64.decode(this, Base64.NO_WRAP)

}
