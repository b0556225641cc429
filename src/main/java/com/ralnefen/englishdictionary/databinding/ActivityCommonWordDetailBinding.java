/*
 * Implements ViewBinding without fields, and getRoot always hands back null rather than a view.
 */
package com.ralnefen.englishdictionary.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ActivityCommonWordDetailBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }
}
