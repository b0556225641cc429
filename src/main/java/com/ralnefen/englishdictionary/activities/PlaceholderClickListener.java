/*
 * Click listener that ignores every click, for views that need a listener but take no action.
 */
package com.ralnefen.englishdictionary.activities;

import android.view.View;

public final class PlaceholderClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // No action.
    }
}
