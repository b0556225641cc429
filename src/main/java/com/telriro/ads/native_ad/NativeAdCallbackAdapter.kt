package com.telriro.ads.native_ad

/**
 * Adapter for [NativeAdCallbacks]
 *
 * Override those of the methods you want to receive.
 */
public open class NativeAdCallbackAdapter : NativeAdCallbacks
