package app.callbacks

import android.content.Intent
import android.location.LocationManager
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.os.CancellationSignal
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.fragment.app.SpecialEffectsController
import app.callbacks5.MultiActionFunction
import app.callbacks5.UpdateNavReadFunction
import com.applovin.impl.sdk.c
import com.applovin.impl.sdk.d
import com.applovin.impl.v4
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.common.graph.EndpointPair
import com.google.common.graph.Network
import com.google.common.graph.ValueGraph
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.RemoteConfigRegistrar
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents
import com.ralnefen.englishdictionary.activities.calvitro.game.features.gameplay.WordListTransformer
import com.ralnefen.englishdictionary.activities.calvitro.game.features.gameplay.GameDataHandler
import com.ralnefen.englishdictionary.activities.calvitro.game.features.gameplay.GameDataCreator2
import com.ralnefen.englishdictionary.activities.calvitro.game.model.Word
import com.ralnefen.englishdictionary.activities.qouts.QoutFavActivity
import com.ralnefen.englishdictionary.adapters.FavQuotesAdapter
import com.ralnefen.englishdictionary.utils.PhUtils
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.location.impl.u_2
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import okhttp3.EventListener
import java.util.concurrent.Callable

/**
 * Shared callback object; [caseId] selects which behaviour runs on [target].
 */
@Suppress("UNCHECKED_CAST")
class DispatchingListener(
    val target: Any,
    val caseId: Int,
) : FavQuotesAdapter.ListItemClickListener,
    ActivityResultCallback<Any?>,
    OnSuccessListener<Any?>,
    FunctionWithThrowable<Any?, Any?>,
    EventListener.Factory,
    InputConnectionCompat.OnCommitContentListener,
    CancellationSignal.OnCancelListener,
    androidx.arch.core.util.Function<Any?, Any?>,
    c.b,
    SynchronizationGuard.CriticalSection<Any?>,
    AccessibilityViewCommand,
    com.google.common.base.Function<Any?, Any?>,
    ComponentFactory<Any?>,
    Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>,
    Transformer<Any?, Any?>,
    Consumer<Any?>,
    io.reactivex.functions.Function<Any?, Any?> {

    override fun a(event: c.a_2) {
        d.b(target as d, event) }

    override fun accept(t: Any?) {
        val handler = target as GameDataHandler
        handler.invoke(t) }

    /**
     * Any caseId not listed here, including unexpected ones, falls through to the GameDataCreator2
     * branch. A target of the wrong type throws ClassCastException.
     */
    override fun apply(p0: Any?): Any? {
        when (caseId) {
            4    -> return u_2.a(target as u_2, p0 as LocationManager)
            8    -> return com.applovin.impl.sdk.ad.b.z(target as com.applovin.impl.sdk.ad.d, p0 as v4)
            15   -> return (target as Network<Any?, Any?>).j(p0)
            16   -> {
                val pair = p0 as EndpointPair<Any?>
                // The !! throws NullPointerException when h returns null for the pair.
                return (target as ValueGraph<Any?, Any?>).h(pair.b, pair.c)!!
            }

            24   -> {
                val event = p0 as SessionEvent
                val encoded = SessionEvents.b.b(event)
                Log.d("FirebaseSessions", "Session Event Type: " + event.a.name)
                return encoded.toByteArray(Charsets.b)
            }

            // The result must be a String, or the cast throws.
            26   -> return (target as Function1<Any?, Any?>).invoke(p0) as String
            27   -> {
                val transformer = target as WordListTransformer
                return transformer.invoke(p0) as Word
            }

            28   -> {
                val transformer = target as WordListTransformer
                return transformer.invoke(p0) as ObservableSource<*>
            }

            else -> {
                val creator = target as GameDataCreator2
                return creator.invoke(p0) as ObservableSource<*>
            }
        }
    }

    /**
     * Case 17 hands back target itself and never reads the container.
     */
    override fun c(container: ComponentContainer): Any? {
        return when (caseId) {
            17   -> target

            else -> RemoteConfigRegistrar.a(target as Qualified<*>, container)
        }
    }

    /**
     * Returns false and changes nothing while handle.g is false; otherwise it always moves the
     * sheet to a new state and returns true.
     */
    override fun d(view: View): Boolean {
        val handle = target as BottomSheetDragHandleView
        if (!handle.g) return false
        val behavior = handle.e
        val skipHalfExpanded = behavior.c_3
        // Example: with skipHalfExpanded false, state 4 goes to 6 and state 3 goes to 6; with it
        // true, 4 goes to 3 and 3 goes to 4. Any other state, including 6, goes to 3 when handle.h
        // is true, else to 4.
        val state = behavior.M
        // States: 3 expanded, 4 collapsed, 6 half-expanded
        behavior.f(
            if (state == 4) if (skipHalfExpanded) 3 else 6 else if (state == 3) if (skipHalfExpanded)
                4 else 6 else if (handle.h) 3 else 4
        )
        return true
    }

    override fun e(provider: Provider<Any?>) {
        when (caseId) {
            18   -> {
                val proxy = target as CrashlyticsNativeComponentDeferredProxy
                Logger.a.b("Crashlytics native component now available.", null as Throwable?)
                // provider.get() is only called once the deferred component is available, so the
                // proxy is filled in at that point.
                proxy.b.set(provider.get() as CrashlyticsNativeComponent)
            }

            else -> {
                val listener = target as CrashlyticsRemoteConfigListener
                (provider.get() as FirebaseRemoteConfigInterop).a(listener)
                Logger.a.b("Registering RemoteConfig Rollouts subscriber", null as Throwable?)
            }
        }
    }

    /**
     * Cases 12 and the default return null; only cases 10 and 11 return a value.
     */
    override fun execute(): Any? {
        when (caseId) {
            10   -> return (target as ClientHealthMetricsStore).c()
            11   -> return (target as EventStore).s()
            12   -> {
                (target as Uploader).i.a()
                return null
            }
            else -> {
                val initializer = target as WorkInitializer
                // Calls a with 1 once for each context returned by L(); an empty result schedules
                // nothing.
                for (context in initializer.b.L()) {
                    initializer.c.a(context, 1)
                }
                return null
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        // The granted-permissions map is not used.
    }

    override fun onCancel() {
        val operation = target as SpecialEffectsController.Operation
        operation.a()
    }

    override fun onSuccess(result: Any?) {
        when (caseId) {
            2    -> (target as MultiActionFunction).invoke(result)
            else -> (target as UpdateNavReadFunction).invoke(result)
        }
    }

    /**
     * The incoming result is ignored; the task is already complete and holds target.
     */
    override fun then(result: Any?): Task<Any?> {
        val response = target as ConfigFetchHandler.FetchResponse
        return Tasks.forResult<Any?>(response)
    }

    /**
     * Case 20 returns the callable's own task, so the chain waits on it. Every other case runs the
     * Runnable right away and returns a completed task with a null result.
     */
    override fun then(task: Task<Any?>): Any? {
        when (caseId) {
            20   -> return (target as Callable<*>).call() as Task<*>
            else -> {
                (target as Runnable).run()
                return Tasks.forResult<Any?>(null)
            }
        }
    }

    override fun handleShareOrFavorite(quote: String, action: String) {
        val activity = target as QoutFavActivity
        // Action strings must match exactly; any value other than "share" or "fav" does nothing.
        if (action == "share") {
            val intent: Intent = Intent("android.intent.action.SEND")
            intent.setType("text/plain")
            intent.putExtra("android.intent.extra.SUBJECT", "Share Quote")
            intent.putExtra("android.intent.extra.TEXT", quote)
            PhUtils.restorePremium()
            activity.startActivity(
                Intent.createChooser(intent, "Share Text")
            )
        } else if (action == "fav") {
            activity.dbManager!!.open()
            // Deletes every row whose word equals the quote, then reloads so the list drops it.
            activity.dbManager!!.db.delete(
                "tbl_qouthistory", "word = ? ",
                arrayOf(quote)
            )
            activity.dbManager!!.close()
            activity.loadFavorites()
        }
    }
}
