/*
 * Adds one translated word, or its original response when the text is null, to a results list
 * shared across a batch. Once the shared counter equals the number of targets, it passes the whole
 * list to the callback. Both mode branches do the same work. Results are added in the order the
 * runs finish, so they need not follow the order of the targets.
 */
package com.ralnefen.englishdictionary.activities;

import com.ralnefen.englishdictionary.models.WordResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class TranslationResultCollector implements Runnable {
    public final AtomicInteger counter;
    public final DetailActivity.TranslationCallback callback;
    public final ArrayList results;
    public final WordResponse fallbackResponse;
    public final List targets;
    public final String text;
    public final int mode;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                if (this.text != null) {
                    this.results.add(new WordResponse(this.text));
                } else {
                    this.results.add(this.fallbackResponse);
                }
                // For example, with three targets, the third run to finish brings the counter to 3
                // and delivers all three results in one call. The earlier runs only add their
                // result.
                if (this.counter.incrementAndGet() == this.targets.size()) {
                    this.callback.onTranslationResult(this.results);
                }
                return;
            default:
                if (this.text != null) {
                    this.results.add(new WordResponse(this.text));
                } else {
                    this.results.add(this.fallbackResponse);
                }
                if (this.counter.incrementAndGet() == this.targets.size()) {
                    this.callback.onTranslationResult(this.results);
                }
                return;
        }
    }

    /**
     * str is the translated text and may be null. wordResponse is what gets stored in that case.
     * arrayList and atomicInteger must be the same objects for every collector of a batch.
     */
    public TranslationResultCollector(String str, ArrayList arrayList, WordResponse wordResponse, AtomicInteger atomicInteger, List list, DetailActivity.TranslationCallback translationCallback, int i) {
        this.mode = i;
        this.text = str;
        this.results = arrayList;
        this.fallbackResponse = wordResponse;
        this.counter = atomicInteger;
        this.targets = list;
        this.callback = translationCallback;
    }
}
