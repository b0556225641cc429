/*
 * Combines three callbacks in one Function1 and picks between them by caseId. The four constructor
 * arguments are cast per branch, and invoke's argument carries the value that exists only at call
 * time. Case 0 checks update information against two stored counters, may start an update flow on
 * the given activity, and records the attempt. Case 1 marks a shared boolean ref and hands a
 * destination, its arguments and a back-stack entry to the controller. Every other id reads from a
 * BufferedSource into the given ByteBuffer and publishes the count through a shared int ref.
 */
package app.callbacks5

import android.app.Activity
import android.os.Bundle

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.internal.NavControllerImpl

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.telriro.premiumhelper.PremiumHelper

import io.ktor.client.plugins.a
import io.ktor.client.request.HttpRequestData

import java.net.SocketTimeoutException
import java.nio.ByteBuffer

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.c

import okio.BufferedSource

import timber.log.Timber

class UpdateNavReadFunction(
    val firstArg:Any?,
    val secondArg:Any?,
    val thirdArg:Any?,
    val fourthArg:Any?,
    val caseId:Int,
) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {

        when(caseId){
            0 ->{
                val blockHelper = firstArg as PremiumHelper
                val maxAttempts = secondArg as Int
                val appUpdateManagerImpl = thirdArg as AppUpdateManager
                val phSplashActivity = fourthArg as Activity

                val info = p as AppUpdateInfo

                if (info.b == 2 && info.a(AppUpdateOptions.c(1)) != null) {
                    // The stored version defaults to -1 when nothing was saved, so the first check
                    // counts as new unless info.a is itself -1. A new version bypasses the attempt
                    // limit.
                    val isNewVersion = blockHelper.d.a.getInt("latest_update_version", -1) != info.a
                    val attempts = blockHelper.d.a.getInt("update_attempts", 0)

                    // With maxAttempts 3 and an unchanged version, stored attempts 0, 1 and 2 each
                    // start the flow and raise the count, finally to 3. The next call finds 3 < 3
                    // false and takes the else branch.
                    if (isNewVersion || attempts < maxAttempts) {
                        Timber.tag("PremiumHelper")
                        Timber.a("UpdateManager: starting update flow $info")
                        appUpdateManagerImpl.b(
                            info,
                            phSplashActivity,
                            AppUpdateOptions.c(1)
                        )
                        blockHelper.g()

                        // increment update attempts
                        if (isNewVersion) {
                            // A new version resets the counter to 1, so attempts made for an
                            // earlier version don't count against it.
                            blockHelper.d.j("latest_update_version", info.a)
                            blockHelper.d.j("update_attempts", 1)
                        } else {
                            blockHelper.d.j("update_attempts", attempts + 1)
                        }

                    } else {
                        Timber.tag("PremiumHelper")
                        Timber.a("UpdateManager: max update attempts reached")
                    }
                } else {
                    Timber.tag("PremiumHelper")
                    Timber.a("UpdateManager: no updates available $info")
                }
            }
            1 ->{
                val popRef = firstArg as Ref.BooleanRef
                val navControllerInstance = secondArg as NavControllerImpl
                val navDestination = thirdArg as NavDestination
                val args = fourthArg as Bundle?
                val entry = p as NavBackStackEntry

                // The flag is set before the controller call, so it is already true even if that
                // call throws.
                popRef.element = true

                navControllerInstance.a(navDestination, args, entry, emptyList())
            }
            else ->{
                val readIntRef = firstArg as Ref.IntRef
                val bufferedSource = secondArg as BufferedSource
                val requestData = thirdArg as HttpRequestData
                val callContext = fourthArg as CoroutineContext

                val buffer = p as ByteBuffer
                try {
                    // read returns the number of bytes copied into buffer, or -1 once the source
                    // is exhausted.
                    readIntRef.element = bufferedSource.read(buffer)
                } catch (cause: Throwable) {
                    // Prefer the job's cancellation reason over the read failure
                    val cancellation = runCatching { callContext.c().A() }.getOrNull()
                    // If the cancellation lookup throws or yields null, the original read failure
                    // is kept.
                    val error = cancellation ?: cause
                    // Only a SocketTimeoutException is passed through a together with the request
                    // data before being thrown. Any other error is rethrown unchanged.
                    throw if (error is SocketTimeoutException) a(requestData, error) else error
                }
            }
        }
        return Unit
    }

}
