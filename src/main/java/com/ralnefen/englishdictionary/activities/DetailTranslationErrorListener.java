/*
 * Takes a translation result and posts, on the UI thread, a runnable built from the activity, the
 * result string and the stored word. The error argument is not passed on.
 */
package com.ralnefen.englishdictionary.activities;

import com.elrorel.translator.TranslationHelper;

public final class DetailTranslationErrorListener implements TranslationHelper.TranslationCallback {
    public final DetailActivity activity;
    public final String word;

    @Override
    public final void onComplete(String str, Throwable th) {
        this.activity.runOnUiThread(new androidx.work.impl.b(this.activity, str, this.word, 25));
    }

    public DetailTranslationErrorListener(DetailActivity detailActivity, String str) {
        this.activity = detailActivity;
        this.word = str;
    }
}
