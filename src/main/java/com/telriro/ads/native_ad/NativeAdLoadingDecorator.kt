/*
 * Base for a view's loading indicator, started and stopped around each native ad load.
 */
package com.telriro.ads.native_ad

import android.view.View

public abstract class NativeAdLoadingDecorator(
    public val sourceView: View,
    public val wrappedView: View
) {
    public abstract fun startLoading()
    public abstract fun stopLoading()
}
