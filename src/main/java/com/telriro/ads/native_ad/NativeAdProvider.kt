/*
 * Ad network backend that builds a view for a view type, then suspends while loading an ad into
 * that view.
 */
package com.telriro.ads.native_ad

public abstract class NativeAdProvider {
    public abstract suspend fun loadAd(
        adUnitId: String, nativeAdView: PhNativeAdView,
        callback: WrappedNativeAdCallback?
    )

    public abstract fun createNativeAdView(viewType: NativeAdViewType): PhNativeAdView
}
