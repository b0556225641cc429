/*
 * Receives the result of translating one word and passes it to a TranslationResultCollector run on
 * the UI thread. The collector also gets the shared results list, counter, fallback response,
 * target list and final callback. Only the result string is forwarded. When that string is null,
 * the collector stores the fallback response instead.
 */
package com.ralnefen.englishdictionary.activities;

import com.ralnefen.englishdictionary.models.WordResponse;
import com.elrorel.translator.TranslationHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class TranslationErrorHandler implements TranslationHelper.TranslationCallback {
    public final DetailActivity.TranslationCallback callback;
    public final AtomicInteger counter;
    public final WordResponse response;
    public final BaseActivity activity;
    public final List targets;
    public final ArrayList words;
    public final int mode;

    /**
     * All handlers of one batch are expected to share arrayList, atomicInteger and list, because
     * the collector completes the batch by comparing the shared count with the target list's size.
     */
    public TranslationErrorHandler(BaseActivity baseActivity, ArrayList arrayList, WordResponse wordResponse, AtomicInteger atomicInteger, List list, DetailActivity.TranslationCallback translationCallback, int i) {
        this.mode = i;
        this.activity = baseActivity;
        this.words = arrayList;
        this.response = wordResponse;
        this.counter = atomicInteger;
        this.targets = list;
        this.callback = translationCallback;
    }

    @Override
    public final void onComplete(String str, Throwable th) {
        // Mode 0 needs a DetailActivity and any other mode a FavDetailActivity, or the cast
        // throws. The mode passed to the collector is 0 or 1 to match.
        switch (this.mode) {
            case 0:
                ((DetailActivity) this.activity).runOnUiThread(new TranslationResultCollector(str, this.words, this.response, this.counter, this.targets, this.callback, 0));
                return;
            default:
                ((FavDetailActivity) this.activity).runOnUiThread(new TranslationResultCollector(str, this.words, this.response, this.counter, this.targets, this.callback, 1));
                return;
        }
    }
}
