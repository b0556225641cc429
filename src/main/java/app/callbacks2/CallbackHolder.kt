package app.callbacks2

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible

import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.common.cache.ClientDelegateLambda
import com.google.firebase.installations.InstallationTokenResult
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.ralnefen.englishdictionary.R
import com.ralnefen.englishdictionary.helper.StatusBarUiHelper
import com.telriro.ads.native_ad.PhNativeAdView
import com.telriro.ads.native_ad.WrapCallback
import com.telriro.ads.native_ad.admob.AdMobNativeAd
import com.telriro.ads.native_ad.admob.AdMobNativeAdProvider

import app.callbacks.DispatchingListener
import app.callbacks4.MultiCallback
import app.listeners.CallbackAdapter

import java.util.Date
import java.util.HashMap

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

import timber.log.Timber

// Shared holder for several callbacks; which of the five values is used depends on the callback invoked.
class CallbackHolder(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?
) : NativeAd.OnNativeAdLoadedListener,
    Continuation<Any?, Any?>,
    OnApplyWindowInsetsListener {

    /**
     * Expects first to fifth to hold the activity, two FrameLayout params and two views in that
     * order. A holder built for another callback fails here with ClassCastException.
     */
    override fun onApplyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val baseActivity = first as AppCompatActivity
        val statusBarParams = second as FrameLayout.LayoutParams
        val bottomNavParams = third as FrameLayout.LayoutParams
        val statusContainer = fourth as View
        val bottomNavMargin = fifth as View

        // 7 = status bars, navigation bars and caption bar
        val insets = windowInsets.getInsets(7)
        var statusBarHeight = insets.top
        // A zero or negative top inset falls back to the height reported by StatusBarUiHelper, so
        // the status spacer is not collapsed by a missing inset.
        if (statusBarHeight <= 0) {
            statusBarHeight = StatusBarUiHelper.getStatusBarHeight(baseActivity)
        }
        statusBarParams.height = statusBarHeight
        // The top margin matches the status spacer height, so this view starts below it. The
        // bottom margin keeps it clear of the bottom inset.
        bottomNavParams.topMargin = statusBarHeight
        bottomNavParams.bottomMargin = insets.bottom
        statusContainer.layoutParams = statusBarParams
        bottomNavMargin.layoutParams = bottomNavParams
        // Returning CONSUMED stops child views from receiving these insets, so the same space is
        // not added twice further down.
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * Expects first to fifth to hold the ad view, the provider, the wrap callback, the
     * continuation and a String. Each asset view is looked up by the binder's id. A view absent
     * from the layout is skipped, and its slot on NativeAdView stays unset.
     */
    override fun onNativeAdLoaded(ad: NativeAd) {
        val phNativeAd = first as PhNativeAdView
        val admobProvider = second as AdMobNativeAdProvider
        val wrap = third as WrapCallback
        val cont = fourth as CancellableContinuation<AdMobNativeAd>
        val unit = fifth as String

        Timber.d("[NativeAdManager] AdMob onAdLoaded")
        val ph = AdMobNativeAd(phNativeAd, ad)
        ad.setOnPaidEventListener(CallbackAdapter(unit, ad, admobProvider, 1))

        val binder = phNativeAd.viewBinder
        val nativeAdView = phNativeAd.view.findViewById<View>(R.id.ph_admob_native_ad_content) as NativeAdView

        val headlineView = nativeAdView.findViewById<TextView?>(binder.headlineViewId)
        if (headlineView != null) {
            headlineView.text = ad.headline
            nativeAdView.headlineView = headlineView
        }

        val bodyView = nativeAdView.findViewById<TextView?>(binder.bodyViewId)
        if (bodyView != null) {
            bodyView.text = ad.body
            nativeAdView.bodyView = bodyView
        }

        val ratingBar = nativeAdView.findViewById<RatingBar?>(binder.ratingBarId)
        if (ratingBar != null) {
            // A missing star rating becomes 0 and hides the bar. A rating of 4.5 shows the bar
            // filled to 4.5.
            val rating = ad.starRating?.toFloat() ?: 0f
            if (rating > 0) {
                ratingBar.isVisible = true
                ratingBar.rating = rating
                nativeAdView.starRatingView = ratingBar
            } else {
                ratingBar.isVisible = false
            }
        }

        // The icon view is shown only when the ad carries an icon. Otherwise its visibility is
        // left as the layout set it.
        ad.icon?.let {
            val iconView: ImageView = nativeAdView.findViewById(binder.iconViewId)
            iconView.isVisible = true
            iconView.setImageDrawable(it.drawable)
            nativeAdView.iconView = iconView
        }

        val mediaView = nativeAdView.findViewById<MediaView?>(binder.mediaViewId)
        if (mediaView != null) {
            if (ad.mediaContent != null) {
                mediaView.isVisible = true
                mediaView.setMediaContent(ad.mediaContent)
                nativeAdView.mediaView = mediaView
            } else {
                mediaView.isVisible = false
            }
        }

        val ctaButton = nativeAdView.findViewById<Button?>(binder.callToActionViewId)
        if (ctaButton != null) {
            if (ad.callToAction != null) {
                ctaButton.isVisible = true
                ctaButton.text = ad.callToAction
                nativeAdView.callToActionView = ctaButton
            } else {
                ctaButton.isVisible = false
            }
        }

        // Set the native ad on the NativeAdView to complete setup
        nativeAdView.setNativeAd(ad)

        // The same AdMobNativeAd is handed to the wrap callback first and only then resumes the
        // coroutine. A second resume on the continuation throws IllegalStateException.
        wrap.onLoadingCompleted(ph)
        cont.resume(ph)
    }

    /**
     * Both Installations tasks must have succeeded before a fetch is attempted. The ID task is
     * checked first, so its error is reported when both failed.
     */
    override fun then(task: Task<Any?>): Any? {
        val handler = first as ConfigFetchHandler
        val installationIdTask = second as Task<String>
        val installationTokenTask = third as Task<InstallationTokenResult>
        val fetchTime = fourth as Date
        val customSignals = fifth as HashMap<String, String>

        return if (!installationIdTask.isSuccessful) {
            Tasks.forException<ConfigFetchHandler.FetchResponse>(
                FirebaseRemoteConfigClientException(
                    "Firebase Installations failed to get installation ID for fetch.",
                    installationIdTask.exception
                )
            )
        } else if (!installationTokenTask.isSuccessful) {
            Tasks.forException<ConfigFetchHandler.FetchResponse>(
                FirebaseRemoteConfigClientException(
                    "Firebase Installations failed to get installation auth token for fetch.",
                    installationTokenTask.exception
                )
            )
        } else {
            val firebaseInstallationId = installationIdTask.result
            val firebaseInstallationAuthToken = installationTokenTask.result.token

            try {
                val fetchResponse = handler.fetchFromBackend(
                    firebaseInstallationId,
                    firebaseInstallationAuthToken,
                    fetchTime,
                    customSignals
                )

                // Only a response with status 0 goes through the cache write. Any other status is
                // returned unchanged.
                if (fetchResponse.status != 0) {
                    Tasks.forResult(fetchResponse)
                } else {
                    // Freshly fetched configs are written to the cache before the response is passed on
                    val cacheClient = handler.fetchedConfigsCache
                    val fetchedConfigs = fetchResponse.fetchedConfigs
                    val executor = cacheClient.executor
                    // The two cache steps run on the cache client's executor, and the last step
                    // runs on the handler's executor. If an earlier step fails, the later
                    // onSuccessTask steps are skipped and the returned task fails with that error.
                    Tasks.call(executor, ClientDelegateLambda(2, cacheClient, fetchedConfigs))
                        .onSuccessTask(executor, MultiCallback(8, cacheClient, fetchedConfigs))
                        .onSuccessTask(handler.executor, DispatchingListener(fetchResponse, 23))
                }
            } catch (ex: FirebaseRemoteConfigException) {
                // A fetch error becomes a failed task instead of an exception thrown out of then,
                // so callers handle one failure path.
                Tasks.forException(ex)
            }
        }
    }
}
