/*
 * Wraps the Play Integrity prepare call in a cold flow that emits Loading first and then one
 * Success carrying the token provider, or one Error carrying the exception. Each collector reruns
 * the whole block, so every collection sends a new prepareIntegrityToken request. Each run moves
 * the shared CurrentProxyServiceState to INITIALIZING and then to INITIALIZED or ERROR.
 */
package com.telriro.proxysdk.domain.usecase

import com.google.android.play.core.integrity.StandardIntegrityManager
import com.telriro.proxysdk.CurrentProxyServiceState
import com.telriro.proxysdk.ProxyServiceState
import com.telriro.proxysdk.domain.datamodel.InitResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal class InitStandardIntegrityManagerUseCase(
    private val integrityManager: StandardIntegrityManager,
    private val cloudProjectNumber: Long
) {

    val initStateFlow: Flow<InitResult<StandardIntegrityManager.StandardIntegrityTokenProvider>> = flow {
        CurrentProxyServiceState.updateState(ProxyServiceState.INITIALIZING)
        emit(InitResult.Loading())

        // Suspends until one of the Task listeners resumes the continuation, so the flow emits
        // nothing more until the prepare call settles.
        val providerResult = suspendCancellableCoroutine { continuation ->
            integrityManager
                .prepareIntegrityToken(
                    StandardIntegrityManager.PrepareIntegrityTokenRequest.builder()
                        .setCloudProjectNumber(cloudProjectNumber)
                        .build()
                )
                .addOnSuccessListener { provider ->
                    CurrentProxyServiceState.updateState(ProxyServiceState.INITIALIZED)
                    continuation.resume(InitResult.Success(provider))
                }
                .addOnFailureListener { exception ->
                    CurrentProxyServiceState.updateState(ProxyServiceState.ERROR)
                    continuation.resume(InitResult.Error(exception))
                }
        }

        emit(providerResult)
    }
}
