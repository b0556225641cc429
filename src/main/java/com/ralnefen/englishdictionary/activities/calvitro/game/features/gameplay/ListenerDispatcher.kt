package com.ralnefen.englishdictionary.activities.calvitro.game.features.gameplay

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.usage.UsageStatsManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.result.ActivityResultCallback
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle

import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.ralnefen.englishdictionary.activities.commonwords.CommonEnglishActivity
import com.ralnefen.englishdictionary.activities.commonwords.CommonTenEnglishActivity
import com.ralnefen.englishdictionary.activities.commonwords.CommonTenWordDetailActivity
import com.ralnefen.englishdictionary.activities.commonwords.CommonWordDetailActivity
import com.ralnefen.englishdictionary.adapters.ConfusedCateAdapter
import com.ralnefen.englishdictionary.adapters.LatestWordsAdapter
import com.ralnefen.englishdictionary.helper.Constant
import com.ralnefen.englishdictionary.helper.TextToSpeechHelper
import com.ralnefen.englishdictionary.interfaces.ItemClickListener
import com.vungle.ads.BannerView
import com.vungle.ads.NativeAd
import com.vungle.ads.VungleBannerView
import com.vungle.ads.internal.ImpressionTracker
import com.vungle.ads.internal.platform.AndroidPlatform
import com.yandex.div.core.view2.BindingContext
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder
import com.yandex.div.core.view2.divs.widgets.DivPagerView
import com.yandex.div.internal.widget.indicator.PagerIndicatorView
import com.yandex.div.internal.widget.tabs.TabTitlesLayoutView
import com.telriro.premiumhelper.ui.splash.SplashScreenConfiguratorImpl33
import com.telriro.premiumhelper.ui.splash.`SplashScreenConfiguratorImpl33$beforeActivityCreate$lambda$9$lambda$8$$inlined$doOnEnd$1`
import com.telriro.premiumhelper.ui.splash.`SplashScreenConfiguratorImpl33$beforeActivityCreate$lambda$9$lambda$8$$inlined$doOnStart$1`
import com.telriro.premiumhelper.ui.splash.WarmSplashActivity
import com.telriro.premiumhelper.util.AnimationsKt

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import io.appmetrica.analytics.impl.G2
import io.appmetrica.analytics.impl.b6
import io.appmetrica.analytics.impl.i2
import io.reactivex.functions.Consumer

import java.util.Locale

/**
 * One listener for many callback interfaces: target is the object each callback acts on and kind
 * picks the branch where an interface serves several targets. Each callback casts target to the
 * type it needs, so a dispatcher built for one target throws ClassCastException in another's
 * callback.
 */
@Suppress("UNCHECKED_CAST")
class ListenerDispatcher(val target: Any, val kind: Int) : Consumer<Any>, LatestWordsAdapter.OnListItemClickListener,
    ImpressionTracker.ImpressionListener, OnSuccessListener<Any>, TabTitlesLayoutView.OnScrollChangedListener,
    DivPagerView.OnItemsUpdatedCallback, OnCompleteListener<Any>,
    ActivityResultCallback<Any>, SplashScreen.OnExitAnimationListener, OnApplyWindowInsetsListener, FunctionWithThrowable<Any?, Any?>,
    ActivationBarrierCallback, ItemClickListener, ConfusedCateAdapter.ItemConfusedClickListener {
        /**
         * Always uses kind 8; bindingContext is not stored.
         */
        constructor(target: DivTabsBinder, bindingContext: BindingContext) : this(target, 8)
    /**
     * Sets the bottom margin of d to the system-bar bottom inset plus a fixed dimension; e.g. a 48
     * px inset and a 16 px dimension give 64 px.
     */
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val warmSplashActivity = target as WarmSplashActivity
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        val binding = warmSplashActivity.d
        if (binding != null) {
            val layoutParams = binding.layoutParams
                ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.MarginLayoutParams")
            val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.bottomMargin =
                insets.bottom + warmSplashActivity.resources.getDimensionPixelSize(2131167003)
            binding.layoutParams = marginLayoutParams
        }

        // CONSUMED stops the insets from reaching child views.
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * Every kind makes the same call, so target must always be a one-argument function.
     */
    override fun accept(value: Any) {
        when(kind){
            0-> {
                val callback = target as (Any?) -> Any?
                callback.invoke(value)
            }
            1->{
                val callback = target as (Any?) -> Any?
                callback.invoke(value)
            }
            else -> {
                val callback = target as (Any?) -> Any?
                callback.invoke(value)
            }
        }
    }

    override fun apply(input: Any?): Any? {
        // input must be a UsageStatsManager; any other type throws ClassCastException.
        return G2.b(target as i2, input as UsageStatsManager)
    }

    override fun onSplashScreenExit(provider: SplashScreenViewProvider) {
        val splashScreenConfiguratorImpl33 = target as SplashScreenConfiguratorImpl33
        val splashView = provider.a()
        // The icon is sized to the larger side of the splash view; a size of zero or less leaves
        // the icon unchanged.
        val maxSize = maxOf(splashView.width, splashView.height)
        val imageSize: Int? = if (maxSize <= 0) null else maxSize
        if (imageSize != null) {
            val size = imageSize
            val iconHolderView = splashScreenConfiguratorImpl33.e.value as ImageView
            val layoutParams = iconHolderView.layoutParams
                ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
            layoutParams.width = size
            layoutParams.height = size
            iconHolderView.layoutParams = layoutParams
        }
        // Timeline: text 1000 ms, then progress bar 500 ms, then a 1000 ms animator with nothing
        // attached that only delays the end, 2500 ms in all.
        val appNameAnimator: ValueAnimator =
            AnimationsKt.a(splashScreenConfiguratorImpl33.f.value as TextView, 0.0f, 1.0f)
                .setDuration(1000);
        appNameAnimator.interpolator = AccelerateDecelerateInterpolator()
        val progressBarAnimator: ValueAnimator =
            AnimationsKt.a(splashScreenConfiguratorImpl33.c.value as ProgressBar, 0.0f, 1.0f)
                .setDuration(500);
        progressBarAnimator.interpolator = AccelerateDecelerateInterpolator()
        val animator1 = AnimatorSet();
        animator1.playSequentially(appNameAnimator, progressBarAnimator);
        val animator2: ValueAnimator =
            ValueAnimator.ofFloat(1f).setDuration(1000);
        val animatorSet = AnimatorSet();
        animatorSet.playSequentially(animator1, animator2);
        // The start listener gets the provider and the end listener gets the configurator.
        animatorSet.addListener(`SplashScreenConfiguratorImpl33$beforeActivityCreate$lambda$9$lambda$8$$inlined$doOnStart$1`(provider));
        animatorSet.addListener(`SplashScreenConfiguratorImpl33$beforeActivityCreate$lambda$9$lambda$8$$inlined$doOnEnd$1`(splashScreenConfiguratorImpl33));
        AnimationsKt.b(animatorSet, splashScreenConfiguratorImpl33.a.lifecycle,
            Lifecycle.Event.ON_STOP
        );
        animatorSet.start()
    }

    override fun c() {
        val divPagerIndicatorView = target as PagerIndicatorView
        // a is called only when b is set.
        val indicatorDrawer = divPagerIndicatorView.b
        if (indicatorDrawer != null){
            divPagerIndicatorView.a(indicatorDrawer)
        }
    }

    /**
     * position, hindi and isSpeaker are ignored for every kind.
     */
    override fun onItemClick(position: Int, english: String?, hindi: String?, isSpeaker: Boolean) {
        when(kind){
            16 -> {
                val commonEnglishActivity = target as CommonEnglishActivity
                val intent: Intent = Intent(
                    commonEnglishActivity,
                    CommonWordDetailActivity::class.java
                )
                // Set before startActivity so the detail screen finds the chosen word in the
                // shared field.
                Constant.selectedWord = english
                commonEnglishActivity.startActivity(intent)
            }
            17 -> {
                val activity = target as CommonTenEnglishActivity
                val intent: Intent = Intent(
                    activity,
                    CommonTenWordDetailActivity::class.java
                )
                Constant.selectedWord = english
                activity.startActivity(intent)
            }
            18 -> {
                val tenWordDetailActivity = target as CommonTenWordDetailActivity
                // Stopping first keeps the new text from overlapping speech already playing; a
                // null english throws.
                TextToSpeechHelper.stop()
                tenWordDetailActivity.speakText(english!!, Locale("en", "US"))
            }
            else -> {
                val wordDetailActivity = target as CommonWordDetailActivity
                TextToSpeechHelper.stop()
                wordDetailActivity.speakText(english!!, Locale("en", "US"))
            }
        }
    }

    /**
     * Only the cast remains, so a wrong target still throws.
     */
    override fun e() {
        // Scroll changes need nothing beyond the binder cast
        target as DivTabsBinder
    }

    /**
     * The callback runs only for an Int equal to 1347566; a non-Int result throws
     * ClassCastException.
     */
    override fun onActivityResult(result: Any) {
        val callback = target as () -> Any?
        if ((result as Int) == 1347566) {
            callback.invoke()
        }
    }

    /**
     * Reports only the success flag; a failed or cancelled task passes false.
     */
    override fun onComplete(task: Task<Any>) {
        val callback = target as (Boolean) -> Any?
        callback.invoke(task.isSuccessful)
    }

    /**
     * Kind 4 and 5 pick the first two target types; every other kind is treated as the third.
     */
    override fun onImpression(view: View?) {
        when(kind){
            4 -> {
                val bannerView = target as BannerView
                BannerView.a(bannerView, view)
            }
            5 -> {
                val nativeAd = target as NativeAd
                NativeAd.d(nativeAd, view)
            }
            else -> {
                val vungleBannerView = target as VungleBannerView
                VungleBannerView.a(vungleBannerView, view)
            }
        }
    }

    override fun onSuccess(result: Any) {
        val androidPlatform = target as AndroidPlatform
        // result must be an AppSetIdInfo.
        AndroidPlatform.b(androidPlatform, result as AppSetIdInfo)
    }

    override fun onWaitFinished() {
        val activationBarrier = target as b6;
        b6.a(activationBarrier)
    }
}
