/*
 * Bundles an ad's root view, its binder and an optional loading decorator.
 */
package com.telriro.ads.native_ad

import android.view.View

public class PhNativeAdView(
    public val view: View, public val viewBinder: PhNativeAdViewBinder,
    public val loadingDecorator: NativeAdLoadingDecorator?
)
