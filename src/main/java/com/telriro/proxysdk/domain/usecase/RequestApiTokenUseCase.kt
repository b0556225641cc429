/*
 * Gets an API token for the proxy SDK. It reuses a token held in memory or stored encrypted in
 * DataStore, and otherwise asks the server for a new one using an integrity token. invoke and
 * clearToken both run under one Mutex, so a lookup, a network request and the write of the
 * encrypted token never interleave with a clear. While a request runs, the shared
 * CurrentProxyServiceState moves to ISSUE_API_TOKEN and then to API_TOKEN_CREATED or
 * ISSUE_API_TOKEN_ERROR. Failures come back as Result.failure, carrying the server's meta.message
 * when the error body parses.
 */
package com.telriro.proxysdk.domain.usecase

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.telriro.proxysdk.CurrentProxyServiceState
import com.telriro.proxysdk.ProxyServiceState
import com.telriro.proxysdk.data.api.ProxyApiService
import com.telriro.proxysdk.data.model.ApiResponse
import com.telriro.proxysdk.domain.datamodel.SdkError
import com.telriro.proxysdk.domain.logger.FirebaseErrorLogger
import com.telriro.proxysdk.domain.security.SecurityUtilImpl
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class RequestApiTokenUseCase(
    private val provideIntegrityTokenUseCase: ProvideIntegrityTokenUseCase,
    private val apiService: ProxyApiService,
    private val dataStore: DataStore<Preferences>,
    private val securityUtil: SecurityUtilImpl,
    private val errorLogger: FirebaseErrorLogger,
) {

    private val gson: Gson = Gson()

    companion object {
        // Define keys for storing the encrypted data
        private val ciphertextKey = stringPreferencesKey("ciphertext")
        // The IV and the ciphertext are stored as two separate string entries, and getToken
        // decrypts only when both are present.
        private val ivKey = stringPreferencesKey("iv")
    }

    /**
     * Shared by getToken, invoke and clearToken, and read or written only while the mutex is held.
     */
    private var cachedToken: String? = null
    val instanceId = UUID.randomUUID().toString()
    /**
     * Mutex is not reentrant, so getToken, which runs inside the lock, must never try to take it
     * again.
     */
    private val mutex = Mutex()

    // Method to read the token from DataStore
    private suspend fun getToken(): String? {
        // The in-memory copy is used first, so DataStore is read and decrypted only while nothing
        // is cached. A stored entry that can't be decrypted gives no token, so a new one is
        // requested and stored over it.
        return cachedToken ?: try {
            val preferences = dataStore.data.firstOrNull()
            val iv = preferences?.get(ivKey)
            val ciphertext = preferences?.get(ciphertextKey)

            if (iv != null && ciphertext != null) {
                cachedToken = securityUtil.decrypt(iv, ciphertext)
                cachedToken
            } else {
                null
            }
        } catch (e: IOException) {
            errorLogger.log(SdkError.DataStoreError(e.message))
            null // Handle potential errors
        } catch (e: Exception) {
            // Cancellation is rethrown so a cancelled caller is not turned into a missing token,
            // while other failures such as a failed decrypt yield null.
            if (e is CancellationException) throw e
            null
        }
    }

    suspend operator fun invoke(): Result<String> {
        // This default is kept when the error body is empty, fails to parse or has no
        // meta.message.
        var errorMessage = "Unknown error"

        return mutex.withLock {
            // Check if the token is already saved
            getToken()?.let { savedToken ->
                return Result.success(savedToken)
            }

            // When no integrity token is available, the call returns before any state change or
            // network request.
            val integrityToken = provideIntegrityTokenUseCase().getOrNull()
                ?: return Result.failure(
                    Throwable("Failed to provide integrity token")
                )

            CurrentProxyServiceState.updateState(ProxyServiceState.ISSUE_API_TOKEN)

            val response = try {
                // execute() is a blocking call made while the lock is held, so concurrent callers
                // wait and then find the newly cached token.
                apiService.requestToken(integrityToken).execute()
            } catch (e: IOException) {
                CurrentProxyServiceState.updateState(ProxyServiceState.ISSUE_API_TOKEN_ERROR)
                return Result.failure(e)
            }

            // A 2xx status with a null body still takes the error branch.
            if (response.raw().isSuccessful && response.body() != null) {
                val token = response.body()!!.data.token
                CurrentProxyServiceState.updateState(ProxyServiceState.API_TOKEN_CREATED)
                cachedToken = token

                // Encrypt the token
                val (iv, ciphertext) = securityUtil.encrypt(token)
                // Store the encrypted token and IV in DataStore
                dataStore.edit {
                    it[ciphertextKey] = ciphertext
                    it[ivKey] = iv
                }

                return Result.success(token)
            } else {
                CurrentProxyServiceState.updateState(ProxyServiceState.ISSUE_API_TOKEN_ERROR)

                errorLogger.log(
                    SdkError.AuthError(
                        code = response.raw().code
                    )
                )

                try {
                    // let also runs on a null error body, so a missing body is logged as "Empty
                    // error body".
                    response.errorBody()?.string().let { errorJson ->
                        if (errorJson.isNullOrEmpty()) {
                            errorLogger.log(SdkError.ParsingError(errorMessage = "Empty error body"))
                        } else {
                            // Parse the errorJson using Gson
                            val apiResponse = gson.fromJson(errorJson, ApiResponse::class.java)
                            apiResponse?.meta?.message?.let { errorMessage = it }
                        }
                    }
                } catch (e: Exception) {
                    errorLogger.log(
                        SdkError.ParsingError(
                            errorMessage = "Exception during parsing. ${e.message}"
                        )
                    )
                }

                // Using return@withLock here gives the same result as the plain returns in the
                // success path.
                return@withLock Result.failure(
                    Exception(errorMessage)
                )
            }
        }
    }

    suspend fun clearToken() {
        mutex.withLock {
            // Clearing memory and both stored entries means the next invoke must request a new
            // token.
            cachedToken = null
            dataStore.edit {
                it.remove(ciphertextKey)
                it.remove(ivKey)
            }
        }
    }
}
