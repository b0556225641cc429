/*
 * A ViewBinding that stores no views, so its getRoot method returns null to callers.
 */
package com.telriro.premiumhelper.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class PhNativeAdShimmerWrapperBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }
}
