/*
 * Turns the init flow into a one-shot token fetch that waits for the first settled init result,
 * requests a Standard Integrity token from the provider and returns the token string as a Result.
 * An init error is passed through as a failure. A request failure is sent to the error logger and
 * also returned as a failure. The shared service state is updated at each stage.
 */
package com.telriro.proxysdk.domain.usecase

import com.google.android.play.core.integrity.StandardIntegrityManager
import com.telriro.proxysdk.CurrentProxyServiceState
import com.telriro.proxysdk.ProxyServiceState
import com.telriro.proxysdk.domain.datamodel.InitResult
import com.telriro.proxysdk.domain.datamodel.SdkError
import com.telriro.proxysdk.domain.logger.ErrorLogger
import com.telriro.proxysdk.domain.logger.FirebaseErrorLogger
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal class ProvideIntegrityTokenUseCase(
    private val initStandardIntegrityManagerUseCase: InitStandardIntegrityManagerUseCase,
    errorLogger: FirebaseErrorLogger
) {

    /**
     * Typed as the ErrorLogger interface, so only its log method is reached from this class.
     */
    private val errorLogger: ErrorLogger = errorLogger

    /**
     * Every call collects the cold init flow again, so each token fetch also repeats the prepare
     * step before it requests a token.
     */
    suspend operator fun invoke(): Result<String> {
        // Waits for the first init result that is no longer loading
        return when (val integrityTokenResponse =
            initStandardIntegrityManagerUseCase.initStateFlow.first { it !is InitResult.Loading }) {
            is InitResult.Success -> {
                val requestTokenTask = integrityTokenResponse.value
                    .request(StandardIntegrityManager.StandardIntegrityTokenRequest.builder().build())

                // Set after the request task is started but before its listeners are attached.
                CurrentProxyServiceState.updateState(ProxyServiceState.ISSUE_INTEGRITY_TOKEN)

                suspendCancellableCoroutine { continuation ->
                    requestTokenTask
                        .addOnSuccessListener { tokenResponse ->
                            CurrentProxyServiceState.updateState(ProxyServiceState.INTEGRITY_TOKEN_CREATED)
                            continuation.resume(Result.success(tokenResponse.token()))
                        }
                        .addOnFailureListener { exception ->
                            CurrentProxyServiceState.updateState(ProxyServiceState.ISSUE_INTEGRITY_TOKEN_ERROR)
                            errorLogger.log(SdkError.IntegrityError(exception.message))
                            continuation.resume(Result.failure(exception))
                        }
                }
            }

            is InitResult.Error -> Result.failure(integrityTokenResponse.error)

            else -> Result.failure(Exception("Failed to initialize integrity token provider"))
        }
    }
}
