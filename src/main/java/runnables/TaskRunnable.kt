package runnables

import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.util.Log
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.core.content.res.ResourcesCompat
import androidx.core.util.Consumer
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.room.TransactionExecutor
import androidx.work.impl.ExecutionListener
import androidx.work.impl.Processor
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.background.greedy.TimeLimiter
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.utils.WorkForegroundRunnable
import androidx.work.impl.utils.futures.SettableFuture
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.h2
import com.applovin.impl.adview.a_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.nativeAd.b
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.perf.config.DeviceCacheManager
import com.ralnefen.englishdictionary.activities.calvitro.game.commons.bundleFrom
import com.ralnefen.englishdictionary.activities.calvitro.game.features.gameover.GameOverActivity
import com.ralnefen.englishdictionary.activities.calvitro.game.features.gameplay.GamePlayActivity
import com.ralnefen.englishdictionary.activities.calvitro.game.features.gameplay.GamePlayViewModel
import com.ralnefen.englishdictionary.helper.DictionaryFileDownloader
import com.ralnefen.englishdictionary.helper.WordOfDayGenerator
import com.vungle.ads.VungleError
import com.vungle.ads.internal.BannerAdImpl
import com.vungle.ads.internal.`BannerAdImpl$adPlayCallback$1`
import com.vungle.ads.internal.VungleInitializer
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.load.`BaseAdLoader$assetDownloadListener$1`
import com.vungle.ads.internal.network.TpatSender
import com.vungle.ads.internal.persistence.FilePreferences
import com.vungle.ads.internal.platform.AndroidPlatform
import com.vungle.ads.internal.session.UnclosedAdDetector

/** Runs one of several tasks, chosen by [caseId], on the two captured objects. */
class TaskRunnable(
         val caseId: Int,
         val context: Any?,
         val args: Any?,
) : Runnable {
    /**
     * Each case casts both captured objects to the types it needs; a mismatch throws
     * ClassCastException out of run().
     */
    override fun run() {
            when (caseId) {
                0 -> {
                    val preferences: FilePreferences = context as FilePreferences
                    FilePreferences.a(preferences, args as HashMap<String, Any?>)
                }

                1 -> {
                    val activity: ComponentActivity = context as ComponentActivity
                    activity.addObserverForBackInvoker(args as OnBackPressedDispatcher)
                }

                2 -> {
                    val context: ResourcesCompat.FontCallback = context as ResourcesCompat.FontCallback
                    context.c(args as Typeface)
                }

                3 -> {
                    val queue: DispatchQueue = context as DispatchQueue
                    val runnable: Runnable = args as Runnable
                    // A full queue makes run() throw instead of dropping the runnable, and
                    // queue.a() is reached only after a successful offer.
                    if (!queue.c.offer(runnable)) {
                        throw IllegalStateException("cannot enqueue any more runnables")
                    }
                    queue.a()
                }

                4 -> {
                    val command: Runnable = context as Runnable
                    val executor: TransactionExecutor = args as TransactionExecutor
                    // executor.a() runs even when command throws; the exception is still rethrown
                    // afterwards.
                    try {
                        command.run()
                    } finally {
                        executor.a()
                    }
                }

                5 -> {
                    val processor: Processor = context as Processor
                    val id: WorkGenerationalId = args as WorkGenerationalId
                    // Every listener gets the same id and false, called while the lock on
                    // processor.k is held.
                    synchronized(processor.k) {
                        for (value in processor.j) {
                            val it: ExecutionListener = value as ExecutionListener
                            it.c(id, false)
                        }
                    }
                }

                6 -> {
                    val wrapper: WorkerWrapper = context as WorkerWrapper
                    val innerFuture: ListenableFuture<*> = args as ListenableFuture<*>
                    // The inner future is cancelled, with interruption, only if wrapper.r is
                    // already cancelled; otherwise nothing happens.
                    if (wrapper.r.isCancelled) {
                        innerFuture.cancel(true)
                    }
                }

                7 -> {
                    val limiter: TimeLimiter = context as TimeLimiter
                    val id: StartStopToken = args as StartStopToken
                    limiter.b.a(id, 3)
                }

                8 -> {
                    val listeners: List<ConstraintListener<Any?>> = context as List<ConstraintListener<Any?>>
                    val tracker: ConstraintTracker<Any?> = args as ConstraintTracker<Any?>
                    // All listeners receive the same tracker.e value, in list order.
                    for (listener in listeners) {
                        listener.a(tracker.e)
                    }
                }

                9 -> {
                    val runnable: WorkForegroundRunnable = context as WorkForegroundRunnable
                    val future: SettableFuture<Any?> = args as SettableFuture<Any?>
                    // A cancelled runnable.b cancels the future instead of requesting foreground
                    // info.
                    if (!runnable.b.isCancelled) {
                        val value = runnable.e.getForegroundInfoAsync()
                        future.k(value)
                    } else {
                        future.cancel(true)
                    }
                }

                10 -> {
                    val targetFragmentClass: String = context as String
                    val violation: Violation = args as Violation
                    val message: String = "Policy violation with PENALTY_DEATH in $targetFragmentClass"
                    Log.e("FragmentStrictMode", message, violation)
                    // The violation is logged and then rethrown, so this case always ends run()
                    // with that exception.
                    throw violation
                }

                // Cases 11 to 18 and 24 onward only forward both objects to the named static
                // helper.
                11 -> {
                    AppLovinFullscreenActivity.c(context as AppLovinFullscreenActivity, args as Long)
                }

                12 -> {
                    AppLovinFullscreenActivity.a(context as AppLovinFullscreenActivity, args as h2)
                }

                13 -> {
                    a_2.a(context as a_2, args as MotionEvent)
                }

                14 -> {
                    a_2.t(context as a_2, args as WebView)
                }

                15 -> {
                    a_2.p(context as a_2, args as AppLovinAd)
                }

                16 -> {
                    b.e(context as b, args as AppLovinNativeAdImpl)
                }

                17 -> {
                    val view: ImageView = context as ImageView
                    val bitmap: Bitmap = args as Bitmap
                    ImageViewUtils.b(view, bitmap)
                }

                18 -> {
                    AppLovinAdapterAdViewListener.a(context as AppLovinAdapterAdViewListener, args as AppLovinAd)
                }

                19 -> {
                    val service: JobInfoSchedulerService = context as JobInfoSchedulerService
                    val jobParameters: JobParameters = args as JobParameters
                    // false tells the system not to reschedule this job.
                    service.jobFinished(jobParameters, false)
                }

                20 -> {
                    val cacheManager: DeviceCacheManager = context as DeviceCacheManager
                    val context: Context? = args as Context?
                    if (cacheManager.a == null && context != null) {
                        cacheManager.a = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                    }
                }

                21 -> {
                    val activity: GamePlayActivity = context as GamePlayActivity
                    val it: GamePlayViewModel.Finished = args as GamePlayViewModel.Finished
                    // The extra key is the game-over activity's fully qualified class name, so the
                    // receiving side must read it under that same key.
                    val intentID: String =
                        "com.ralnefen.englishdictionary.activities.calvitro.game.features.gameover.GameOverActivity"
                    val intent: Intent = Intent(activity, GameOverActivity::class.java)
                    val gameData = it.gameData
                    // With no game data, bundleFrom receives a null id.
                    val gameOverBundle = bundleFrom(intentID, gameData?.id)
                    intent.putExtras(gameOverBundle)
                    activity.startActivity(intent)
                    // Finishing after starting the next activity keeps Back from returning to the
                    // finished game.
                    activity.finish()
                }

                22 -> {
                    val listener: DictionaryFileDownloader.Listener = context as DictionaryFileDownloader.Listener
                    val word: String = args as String
                    listener.onError(word)
                }

                23 -> {
                    val context: Context = context as Context
                    val callback: Runnable? = args as Runnable?
                    WordOfDayGenerator.generate(context)
                    if (callback != null) {
                        WordOfDayGenerator.handler.post(callback)
                    }
                }

                24 -> {
                    `BannerAdImpl$adPlayCallback$1`.e(context as BannerAdImpl, args as VungleError)
                }

                25 -> {
                    VungleInitializer.a(context as VungleInitializer, args as VungleError)
                }

                26 -> {
                    `BaseAdLoader$assetDownloadListener$1`.b(context as BaseAdLoader, args as DownloadRequest)
                }

                27 -> {
                    TpatSender.a(context as TpatSender, args as String)
                }

                28 -> {
                    AndroidPlatform.a(context as AndroidPlatform, args as Consumer<*>)
                }

                else -> {
                    // Every caseId not matched above, including negatives, lands here.
                    UnclosedAdDetector.c(context as UnclosedAdDetector, args as String)
                }
            }
        return Unit
    }
}
