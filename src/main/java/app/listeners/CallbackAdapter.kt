/*
 * Routes callbacks from several libraries to static handlers, chosen by an integer kind and fed
 * the three captured values. The class implements many single-method interfaces, so one instance
 * serves as a paid-ad listener, a consent listener, a translation callback, a transport critical
 * section, a task continuation or a rollouts success listener. Within each method, kind picks the
 * branch, and the captured values are cast to the types that branch expects. A wrong kind for the
 * captured types therefore fails with ClassCastException on first use. Methods with no when block
 * ignore kind entirely.
 */
package app.listeners

import android.app.Activity
import android.app.ActivityManager
import android.util.Log
import androidx.work.impl.d
import app.callbacks4.MultiCallback
import app.remoteconfig.rollouts.RolloutsStateNotifier
import com.applovin.impl.d2
import com.applovin.impl.j2
import com.applovin.impl.k2
import com.applovin.impl.m
import com.applovin.impl.o
import com.applovin.impl.p
import com.applovin.impl.sdk.k
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.BaseAdView
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.installations.InstallationTokenResult
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber
import com.ralnefen.englishdictionary.activities.DetailActivity
import com.ralnefen.englishdictionary.activities.FavDetailActivity
import com.ralnefen.englishdictionary.models.DefinitionModel
import com.elrorel.translator.TranslationHelper
import com.telriro.ads.AdType
import com.telriro.ads.PaidImpressionData
import com.telriro.ads.banner.admob.AdMobBannerProvider
import com.telriro.ads.fullscreen.interstitial.admob.AdMobInterstitialProvider
import com.telriro.ads.fullscreen.rewarded.admob.AdMobRewardedProvider
import com.telriro.ads.native_ad.admob.AdMobNativeAdProvider
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.screenshot.impl.a0
import io.appmetrica.analytics.screenshot.impl.d0
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/** Shared callback implementation holding three captured values; [kind] selects which variant runs. */
class CallbackAdapter(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : OnPaidEventListener,
    FunctionWithThrowable<ActivityManager, Any?>,
    k2.a_2,
    ConsentInformation.OnConsentInfoUpdateSuccessListener,
    UserMessagingPlatform.OnConsentFormLoadFailureListener,
    Continuation<Any?, Any?>,
    TranslationHelper.TranslationCallback,
    SynchronizationGuard.CriticalSection<Any?>,
    OnSuccessListener<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun a(source: d2, target: j2) {
        // Kind 3 forwards the captured o, k and m with both arguments to o.d; every other kind
        // treats the captures as p, a list and k and forwards to p.a.
        when (kind) {
            3 -> {
                o.d(first as o, second as k, third as m, source, target)
                return
            }
            else -> {
                p.a(first as p, second as List<Nothing>, third as k, source, target)
                return
            }
        }
    }

    override fun apply(input: ActivityManager): Any? {
        // Kind is ignored here, so every instance used as this function forwards the three
        // captures and the ActivityManager to a0.a and returns that call's result unchanged.
        return a0.a(first as d0, second as a0, third as io.appmetrica.analytics.screenshot.impl.m, input)
    }

    /**
     * The error argument is never read; only the text and both models are handed on.
     */
    override fun b(text: String?, error: Throwable?) {
        when (kind) {
            10 -> {
                val activity: Activity = first as DetailActivity
                val model = second as DefinitionModel
                val model1 = third as DefinitionModel
                // runOnUiThread runs the runnable at once when already on the main thread and
                // posts it otherwise, so the work built by d always lands on the activity's UI
                // thread.
                activity.runOnUiThread(d(activity, text, model, model1, 12))
                return
            }
            else -> {
                val activity: Activity = first as FavDetailActivity
                val model = second as DefinitionModel
                val model1 = third as DefinitionModel
                // This branch differs from kind 10 only in the activity type and the trailing
                // argument, 13 instead of 12.
                activity.runOnUiThread(d(activity, text, model, model1, 13))
                return
            }
        }
    }

    /**
     * Runs inside a synchronization guard, so both scheduler calls happen as one unit; the null
     * return only satisfies the generic result type.
     */
    override fun execute(): Any? {
        val scheduler = first as DefaultScheduler
        val context = second as TransportContext
        val event = third as EventInternal
        scheduler.d.e1(context, event)
        // The second call comes after the first and passes the context with the constant 1.
        scheduler.a.a(context, 1)
        return null
    }

    override fun onConsentFormLoadFailure(formError: FormError) {
        // Both the FormError captured when the listener was created and the one reported now are
        // passed on, so the handler can see each of them.
        com.applovin.impl.privacy.cmp.a_2.d(
            first as com.applovin.impl.privacy.cmp.a_2,
            second as com.applovin.impl.privacy.cmp.a_2.a_3,
            third as FormError,
            formError
        )
    }

    override fun onConsentInfoUpdateSuccess() {
        // Uses the captured Activity, not a parameter, because the success callback itself carries
        // no arguments.
        com.applovin.impl.privacy.cmp.a_2.c(
            first as com.applovin.impl.privacy.cmp.a_2,
            second as Activity,
            third as com.applovin.impl.privacy.cmp.a_2.a_3
        )
    }

    override fun onPaidEvent(value: AdValue) {
        // Each branch builds paid-impression data from the ad unit id, a fixed AdType, the
        // reported value and the mediation adapter class name, then hands it to the provider; kind
        // 0 means banner, 1 native, 12 interstitial, and anything else rewarded.
        when (kind) {
            0 -> {
                val adUnitId = first as String
                val adView: BaseAdView = second as AdView
                val provider = third as AdMobBannerProvider
                val type = AdType.BANNER
                val responseInfo: ResponseInfo? = adView.responseInfo
                // A missing response info gives a null adapter class name rather than skipping the
                // event.
                val adapterClassName = responseInfo?.mediationAdapterClassName
                val data = PaidImpressionData.Companion.a(adUnitId, type, value, adapterClassName)
                // Banner and native providers receive the data through field b, while interstitial
                // and rewarded providers use field f.
                provider.b.m(data)
                return
            }
            1 -> {
                val adUnitId = first as String
                val nativeAd = second as NativeAd
                val provider = third as AdMobNativeAdProvider
                val type = AdType.NATIVE
                val responseInfo: ResponseInfo? = nativeAd.responseInfo
                val adapterClassName = responseInfo?.mediationAdapterClassName
                val data = PaidImpressionData.Companion.a(adUnitId, type, value, adapterClassName)
                provider.b.m(data)
                return
            }
            12 -> {
                val adUnitId = first as String
                val interstitialAd = second as InterstitialAd
                val provider = third as AdMobInterstitialProvider
                val type = AdType.INTERSTITIAL
                // Unlike the banner and native branches, responseInfo is read here without a
                // null-safe call.
                val mediationAdapterClassName = interstitialAd.responseInfo.mediationAdapterClassName
                val data = PaidImpressionData.Companion.a(adUnitId, type, value, mediationAdapterClassName)
                provider.f.m(data)
                return
            }
            else -> {
                val adUnitId = first as String
                val rewardedAd = second as RewardedAd
                val provider = third as AdMobRewardedProvider
                val type = AdType.REWARDED
                val mediationAdapterClassName = rewardedAd.responseInfo.mediationAdapterClassName
                val data = PaidImpressionData.Companion.a(adUnitId, type, value, mediationAdapterClassName)
                provider.f.m(data)
                return
            }
        }
    }

    /**
     * The result parameter is ignored; the container is read from the captured task instead.
     */
    override fun onSuccess(result: Any?) {
        val handler = first as RolloutsStateSubscriptionsHandler
        val activeTask = second as Task<*>
        val subscriber = third as RolloutsStateSubscriber
        try {
            // A null container publishes nothing and returns quietly.
            val container = activeTask.result as ConfigContainer?
            if (container != null) {
                val state: RolloutsState = handler.b.a(container)
                // The subscriber is notified on the handler's executor rather than on the calling
                // thread.
                handler.c.execute(RolloutsStateNotifier(subscriber, state, 1))
                return
            }
            return
        } catch (e: FirebaseRemoteConfigException) {
            // A conversion failure is only logged, so this listener stays registered and later
            // updates still reach the subscriber.
            Log.w(
                "FirebaseRemoteConfig",
                "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.",
                e
            )
            return
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        // Kind 7 forwards one task's outcome into a shared completion source, kind 8 decides
        // whether a fetched config must be stored, and any other kind opens the realtime HTTP
        // connection.
        when (kind) {
            7 -> {
                val source = first as TaskCompletionSource<Any?>
                val done = second as AtomicBoolean
                val cancellation = third as CancellationTokenSource
                if (task.isSuccessful) {
                    // trySet calls are used because the completion source may already have been
                    // completed by another task; those later outcomes are simply dropped.
                    source.trySetResult(task.result)
                } else if (task.exception != null) {
                    source.trySetException(task.exception!!)
                } else if (done.getAndSet(true)) {
                    cancellation.cancel()
                }
                return Tasks.forResult(null)
            }
            8 -> {
                val config = first as FirebaseRemoteConfig
                val fetchedTask = second as Task<*>
                val activatedTask = third as Task<*>
                val outcome: Task<*>
                // A failed fetch or a null fetched result yields false immediately.
                if (fetchedTask.isSuccessful && fetchedTask.result != null) {
                    val fetched = fetchedTask.result as ConfigContainer
                    if (activatedTask.isSuccessful) {
                        val activated = activatedTask.result as ConfigContainer?
                        if (activated != null && fetched.c == activated.c) {
                            return Tasks.forResult(false)
                        }
                    }
                    val cacheClient: ConfigCacheClient = config.d
                    val executor: Executor = cacheClient.a
                    // The first two stages run on the cache client's own executor, and only the
                    // final continuation moves to config.b.
                    outcome = Tasks.call(executor, com.google.common.cache.a_2(2, cacheClient, fetched))
                        .onSuccessTask(executor, MultiCallback(8, cacheClient, fetched))
                        .continueWith(config.b, com.google.firebase.remoteconfig.a_2(config))
                } else {
                    outcome = Tasks.forResult(false)
                }
                return outcome
            }
            else -> {
                val client = first as ConfigRealtimeHttpClient
                val tokenTask = second as Task<*>
                val idTask = third as Task<*>
                val outcome: Task<*>
                // The token task is checked before the id task, so when both failed the caller
                // sees the token message.
                if (!tokenTask.isSuccessful) {
                    outcome = Tasks.forException<HttpURLConnection>(
                        FirebaseRemoteConfigClientException(
                            "Firebase Installations failed to get installation auth token for config update listener connection.",
                            tokenTask.exception
                        )
                    )
                } else if (!idTask.isSuccessful) {
                    outcome = Tasks.forException<HttpURLConnection>(
                        FirebaseRemoteConfigClientException(
                            "Firebase Installations failed to get installation ID for config update listener connection.",
                            idTask.exception
                        )
                    )
                } else {
                    var url: URL? = null
                    val connection: HttpURLConnection
                    try {
                        try {
                            url = URL(client.c(client.n))
                        } catch (e: MalformedURLException) {
                            Log.e("FirebaseRemoteConfig", "URL is malformed")
                        }
                        // Opening the connection and applying headers share one IOException
                        // handler, so either failure becomes the same stream-connection exception.
                        connection = url!!.openConnection() as HttpURLConnection
                        val token = (tokenTask.result as InstallationTokenResult).a()
                        client.i(connection, idTask.result as String, token)
                    } catch (e: IOException) {
                        return Tasks.forException<HttpURLConnection>(
                            FirebaseRemoteConfigClientException("Failed to open HTTP stream connection", e)
                        )
                    }
                    // The connection is returned as a successful task for the caller to continue
                    // with.
                    outcome = Tasks.forResult(connection)
                }
                return outcome
            }
        }
    }
}
