/*
 * Bundles many single-method callbacks into one class whose two untyped slots, first and second,
 * carry the values each callback needs, while kind picks a branch where a method has several. Each
 * method casts first and second to the types its branch expects, so the caller must pair kind with
 * matching values or the casts throw ClassCastException. The class keeps no state of its own, and
 * every effect lands on the captured objects. Its callbacks range from preference clicks to
 * remote-config continuations and window-inset handling.
 */
package app.callbacks4

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.core.os.CancellationSignal
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.preference.Preference
import androidx.transition.Transition

import com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter
import com.applovin.mediation.adapters.GoogleMediationAdapter
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.google.firebase.remoteconfig.internal.ConfigSharedPrefsClient
import com.yandex.div.core.expression.ExpressionsRuntimeProvider
import com.yandex.div.core.view2.errors.ErrorCollector
import com.yandex.div.evaluable.StoredValueProvider
import com.telriro.premium.PremiumActivity
import com.telriro.premiumhelper.Analytics
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.ui.preferences.PremiumPreference
import com.telriro.premiumhelper.ui.preferences.common.OpenSettingsPreference
import com.telriro.premiumhelper.ui.preferences.common.PremiumSupportPreference
import com.telriro.premiumhelper.ui.preferences.common.SafeClickPreference
import com.telriro.premiumhelper.ui.settings.PHSettingsActivity
import com.telriro.premiumhelper.ui.settings.Settings

import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import io.appmetrica.analytics.impl.J9
import io.appmetrica.analytics.impl.We

import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.Date

import timber.log.Timber

/**
 * The methods check kind values 0 to 2, 4, 6, 9, 10 and 13, and any other value reaches the else
 * branch of a method that checks it. create, get, onCancel, onWaitFinished and then(Void) ignore
 * kind.
 */
@Suppress("MemberVisibilityCanBePrivate")
class MultiCallback(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Preference.OnPreferenceClickListener,
    CancellationSignal.OnCancelListener,
    OnUserEarnedRewardListener,
    SynchronizationGuard.CriticalSection<Any?>,
    SuccessContinuation<Void, ConfigContainer>,
    Continuation<Any?, Any?>,
    StoredValueProvider,
    OnApplyWindowInsetsListener,
    ActivationBarrierCallback,
    ComponentFactory<Any?> {

    // preference = PremiumSupportPreference
    constructor(context: Context, preference: PremiumSupportPreference) : this(
        kind = 1,
        first = preference,
        second = context
    )

    override fun onPreferenceClick(preference: Preference): Boolean {
        return when (kind) {
            0 -> {
                // The builder keeps its default a unless the preference's P is non-null.
                val openSettingsPreference = first as OpenSettingsPreference
                val context = second as Context
                val builder = Settings.Config.Builder()
                val preferenceValue = openSettingsPreference.P
                if (preferenceValue != null) {
                    builder.a = preferenceValue
                }
                val config = builder.a()
                val intent = Intent(context, PHSettingsActivity::class.java)
                intent.putExtras(config.a())
                context.startActivity(intent)
                true
            }

            1 -> {
                val context = second as Context
                val premiumSupportPreference = first as PremiumSupportPreference
                PremiumHelper.Companion.a().H
                // Both addresses go to E.e only when the context is an activity; either way the
                // click reports handled.
                val email = premiumSupportPreference.S
                val secondaryEmail = premiumSupportPreference.T
                val activity = context as? Activity
                if (activity != null) {
                    PremiumHelper.Companion.a().E.e(activity, email, secondaryEmail)
                }
                true
            }

            2 -> {
                val safePreference = first as SafeClickPreference
                val listener = second as Preference.OnPreferenceClickListener
                var allowed = false
                // Accepts the click only if at least 1500 ms have passed since N. With N at 10000,
                // a click at 11200 (gap 1200) is denied and returns false with N unchanged. A
                // click at 11600 (gap 1600) stamps N and returns the wrapped listener's result.
                if (System.currentTimeMillis() - safePreference.N >= 1500L) {
                    // N is stamped before delegating, so the window restarts even if the wrapped
                    // listener throws.
                    safePreference.N = System.currentTimeMillis()
                    Timber.Forest.a("Preference click interval is ok, click allowed & lastClickTime updated.")
                    allowed = listener.onPreferenceClick(safePreference)
                } else {
                    Timber.Forest.a("Preference click is less than 1 seconds from the last click. Click denied.")
                }
                allowed
            }

            else -> {
                val premiumPreference = first as PremiumPreference
                val context = second as Context
                var handled = false
                // Returns true whenever D() is true, even if the context is not an activity and no
                // call is made. The string passed to j is the PREFERENCE source's string form, an
                // underscore, then l.
                if (premiumPreference.D()) {
                    if (context is Activity) {
                        val helper = PremiumHelper.Companion.a()
                        val source = Analytics.CommonSources.PREFERENCE
                        PremiumHelper.j(helper, source.toString() + "_" + premiumPreference.l)
                    }
                    handled = true
                }
                handled
            }
        }
    }

    /**
     * The component's own factory runs inside a trace section named by tag. finally ends the
     * section even if the factory throws, keeping begin and end paired on this thread.
     */
    override fun create(container: ComponentContainer): Any? {
        val tag = first as String
        val component = second as Component<*>
        try {
            Trace.beginSection(tag)
            return component.getFactory().create(container)
        } finally {
            Trace.endSection()
        }
    }

    override fun get(s: String): Any? {
        val expressionResolver = first as ExpressionsRuntimeProvider
        val errorCollector = second as ErrorCollector

        // Yields null when e.a returns null for the name, otherwise b() of its result.
        return expressionResolver.e.a(s, errorCollector)?.b()
    }

    override fun execute(): Any? {
        return when (kind) {
            // Both branches return null, so the guard's result carries nothing. Kind 6 hands the
            // whole batch to uploader.c.l in one call.
            6 -> {
                val uploader = first as Uploader

                @Suppress("UNCHECKED_CAST")
                val iterable = second as Iterable<PersistedEvent>
                uploader.c.l(iterable)
                null
            }
            else -> {
                val uploader = first as Uploader

                @Suppress("UNCHECKED_CAST")
                val eventDropped = second as HashMap<String, Int>
                // Makes one call per entry with its count, the INVALID_PAYLOD reason and its key;
                // an empty map makes none.
                for ((key, value) in eventDropped.entries) {
                    uploader.i.d(value, LogEventDropped.Reason.INVALID_PAYLOD, key)
                }
                null
            }
        }
    }

    override fun onCancel() {
        val transition = first as Transition
        val onStart = second as androidx.fragment.app.a_2

        // Cancels the transition before calling run() on the second value.
        transition.cancel()
        onStart.run()
    }

    override fun onUserEarnedReward(item: RewardItem) {
        // Kind 4 routes the reward to the ad manager adapter's static a, and any other kind to the
        // plain mediation adapter's. Both receive the adapter, the placement id and the reward
        // item.
        if(kind == 4) {
            val adapter = first as GoogleAdManagerMediationAdapter
            val placementId = second as String
            GoogleAdManagerMediationAdapter.a(adapter, placementId, item)
        } else {
            val adapter = first as GoogleMediationAdapter
            val placementId = second as String
            GoogleMediationAdapter.a(adapter, placementId, item)
        }
    }

    override fun onWaitFinished() {
        val wh = first as We
        val payload = second as J9

        We.a(wh, payload)
    }

    override fun then(voidTask: Void?): Task<ConfigContainer> {
        val cacheClient = first as ConfigCacheClient
        val containerToCache = second as ConfigContainer
        // The void input is ignored. Under the cache client's lock, c becomes a completed task
        // holding the container, and a second completed task with the same container continues the
        // chain.
        return synchronized(cacheClient) {
            cacheClient.c = Tasks.forResult<ConfigContainer>(containerToCache)
            Tasks.forResult<ConfigContainer>(containerToCache)
        }
    }

    override fun then(result: Task<Any?>): Any? {
        when (kind) {
            9 -> {
                val handler = first as ConfigFetchHandler
                @Suppress("UNCHECKED_CAST")
                val eTagHeaders = second as HashMap<String, String>
                @Suppress("UNCHECKED_CAST")
                return handler.b(result as Task<ConfigContainer>, 0L, eTagHeaders)
            }

            10 -> {
                val handler = first as ConfigFetchHandler
                val currentTime = second as Date
                // Records the outcome in shared preferences under prefsClient.b's lock. Success
                // writes status -1 and the given time, a throttling failure writes 2, and any
                // other exception writes 1. An unsuccessful task with a null exception writes
                // nothing. The task is returned unchanged, so later steps see the same result.
                if (result.isSuccessful) {
                    val prefsClient = handler.h
                    synchronized(prefsClient.b) {
                        prefsClient.a.edit().putInt("last_fetch_status", -1)
                            .putLong("last_fetch_time_in_millis", currentTime.time).apply()
                    }
                } else {
                    val exception = result.exception
                    if (exception != null) {
                        if (exception is FirebaseRemoteConfigFetchThrottledException) {
                            val prefsClient = handler.h
                            synchronized(prefsClient.b) {
                                prefsClient.a.edit().putInt("last_fetch_status", 2).apply()
                            }
                        } else {
                            val prefsClient = handler.h
                            synchronized(prefsClient.b) {
                                prefsClient.a.edit().putInt("last_fetch_status", 1).apply()
                            }
                        }
                    }
                }
                return result
            }

            else -> {
                val configHttpClient = first as ConfigRealtimeHttpClient
                val connectionSuccess = second as Task<*>
                val clock = configHttpClient.p
                var inputStream: InputStream? = null
                var errorStream: InputStream? = null
                var responseCode: Int? = null
                try {
                    // Turns a failed connection task into an IOException so it takes the same
                    // catch path as stream errors.
                    if (!connectionSuccess.isSuccessful) {
                        throw IOException(connectionSuccess.exception)
                    }
                    configHttpClient.f = connectionSuccess.result as HttpURLConnection
                    inputStream = configHttpClient.f.inputStream
                    errorStream = configHttpClient.f.errorStream
                    responseCode = configHttpClient.f.responseCode
                    // Only a 200 response sets c to 8, calls q.e, and builds g from the connection
                    // before calling g.c(). Other codes go straight to finally.
                    if (responseCode == 200) {
                        synchronized(configHttpClient) {
                            configHttpClient.c = 8
                        }
                        configHttpClient.q.e(0, ConfigSharedPrefsClient.f)
                        configHttpClient.g = configHttpClient.j(configHttpClient.f)
                        configHttpClient.g.c()
                    }
                } catch (e: IOException) {
                    // When e is set the exception is not logged and c becomes 8; otherwise it is
                    // logged at debug level.
                    if (configHttpClient.e) {
                        synchronized(configHttpClient) {
                            configHttpClient.c = 8
                        }
                    } else {
                        Log.d(
                            "FirebaseRemoteConfig",
                            "Exception connecting to real-time RC backend. Retrying the connection...",
                            e
                        )
                    }
                } finally {
                    // Runs on every path: the streams go to b, the b flag is cleared under the
                    // lock, then the outcome is classified.
                    configHttpClient.b(inputStream, errorStream)
                    synchronized(configHttpClient) {
                        configHttpClient.b = false
                    }
                    // Failure means e is false and either no code was read or d returns true for
                    // it. With e false and code 403, if d(403) is false, this is false and the
                    // next branch reports 403 using f's text from the error stream.
                    val connectionFailed = !(configHttpClient.e ||
                        responseCode != null && !ConfigRealtimeHttpClient.d(responseCode))
                    if (connectionFailed) {
                        configHttpClient.k(Date(clock.currentTimeMillis()))
                    }
                    // A non-200 code not classed as a failure is reported through g; every other
                    // outcome, 200 included, goes to h().
                    if (!connectionFailed && responseCode != null && responseCode != 200) {
                        val message = String.format(
                            "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                            responseCode
                        )
                        val errorMessage = if (responseCode == 403)
                            ConfigRealtimeHttpClient.f(configHttpClient.f.errorStream) else message
                        // error code UNKNOWN
                        configHttpClient.g(FirebaseRemoteConfigServerException(responseCode, errorMessage, 0))
                    } else {
                        configHttpClient.h()
                    }
                }
                // These resets run only if no exception other than IOException left the try, since
                // any other one propagates after finally.
                configHttpClient.f = null
                configHttpClient.g = null
                return Tasks.forResult(null)
            }
        }
    }

    override fun onApplyWindowInsets(
        view: View,
        compat: WindowInsetsCompat
    ): WindowInsetsCompat {
        val settingsBtn = first as View
        return when (kind) {
            13 -> {
                val activity = second as PremiumActivity

                val systemWindowsInsets = compat.getInsets(
                    WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
                )
                val layoutParams = settingsBtn.layoutParams as ViewGroup.MarginLayoutParams
                val toolbarHeight =
                    activity.resources.getDimensionPixelSize(R.dimen.title_bar_size)
                // The margin clears both the top inset and the title bar; a 63 px inset plus a 56
                // px title_bar_size gives 119 px.
                layoutParams.topMargin = systemWindowsInsets.top + toolbarHeight

                // Reassigning the params makes the changed margin take effect.
                settingsBtn.layoutParams = layoutParams

                // Returning CONSUMED stops these insets from reaching child views.
                WindowInsetsCompat.CONSUMED
            }

            else -> {
                val scrollView = second as View

                val insets = compat.getInsets(
                    WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
                )

                // The top inset replaces the first view's top padding and the bottom inset the
                // second view's bottom padding; other sides keep their values.
                settingsBtn.setPadding(
                    settingsBtn.paddingLeft,
                    insets.top,
                    settingsBtn.paddingRight,
                    settingsBtn.paddingBottom
                )

                scrollView.setPadding(
                    scrollView.paddingLeft,
                    scrollView.paddingTop,
                    scrollView.paddingRight,
                    insets.bottom
                )

                WindowInsetsCompat.CONSUMED
            }
        }
    }
}
