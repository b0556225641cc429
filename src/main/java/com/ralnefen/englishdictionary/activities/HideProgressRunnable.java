/*
 * Runnable that hides the AskAi progress bar reached through an AskAi$8 request callback. Both
 * branches of the switch do the same thing, so the type value does not change what happens. It
 * changes a view, so it has to run on the UI thread.
 */
package com.ralnefen.englishdictionary.activities;

import android.view.View;

public final class HideProgressRunnable implements Runnable {
    public final int type;
    public final AskAi$8 requestCallback;

    public HideProgressRunnable(AskAi$8 requestCallback, int i) {
        this.type = i;
        this.requestCallback = requestCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                this.requestCallback.askAi.progressBar.setVisibility(View.GONE);
                return;
            default:
                this.requestCallback.askAi.progressBar.setVisibility(View.GONE);
                return;
        }
    }
}
