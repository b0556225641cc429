/*
 * Handles the completion of one translation in a batch, storing the translated text or a fallback,
 * and when the shared counter reaches the batch total it moves the owning detail screen on. The
 * mode picks the branch. Modes 0 and 2 pass a value to a per-field consumer and then record a
 * finished definition on DetailActivity or FavDetailActivity. Mode 1 and any other mode write a
 * label into a map and then run a completion runnable. All tasks of one batch share the same
 * counter, so only the task that brings it to the total starts the next step.
 */
package com.ralnefen.englishdictionary.activities;

import com.ralnefen.englishdictionary.models.DefinitionModel;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

public final class DefinitionCallbackTask implements Runnable {
    /**
     * Shared by all tasks of a batch. incrementAndGet is atomic and returns a distinct value on
     * each call, so at most one task sees the value equal to total.
     */
    public final AtomicInteger counter;
    public final String key;
    public final Object payload;
    public final String text;
    public final Object target;
    public final int total;
    public final BaseActivity activity;
    public final int mode;

    @Override
    public final void run() {
        // Mode 0 needs the first constructor and a DetailActivity, and mode 2 needs the first
        // constructor and a FavDetailActivity. Mode 1 and other values need the second
        // constructor. With any other pairing the casts below throw ClassCastException.
        switch (this.mode) {
            case 0:
                DetailActivity detailActivity = (DetailActivity) this.activity;
                Consumer consumer = (Consumer) this.target;
                DefinitionModel definitionModel = (DefinitionModel) this.payload;
                // A null text falls back to key, which the first constructor fills from its second
                // string. The consumer therefore always gets a value, even when the translation
                // produced nothing.
                if (this.text != null) {
                    consumer.accept(this.text);
                } else {
                    consumer.accept(this.key);
                }
                // With total 3, the first two callbacks to finish only pass on their text. The
                // third brings the counter to 3, appends the definition, advances translationIndex
                // and calls translateDefinitions.
                if (this.counter.incrementAndGet() == this.total) {
                    detailActivity.translatedDefinitions.add(definitionModel);
                    detailActivity.translationIndex++;
                    detailActivity.translateDefinitions();
                }
                return;
            case 1:
                DetailActivity detailActivity2 = (DetailActivity) this.activity;
                String str = (String) this.target;
                UiTaskRunnable uiTaskRunnable = (UiTaskRunnable) this.payload;
                if (this.text != null) {
                    // The entry goes under key, and its value is the translated text, or the
                    // fallback from target when the text is null.
                    detailActivity2.labelOverrides.put(this.key, this.text);
                } else {
                    detailActivity2.labelOverrides.put(this.key, str);
                }
                if (this.counter.incrementAndGet() == this.total) {
                    uiTaskRunnable.run();
                }
                return;
            case 2:
                FavDetailActivity favDetailActivity = (FavDetailActivity) this.activity;
                Consumer consumer2 = (Consumer) this.target;
                DefinitionModel definitionModel2 = (DefinitionModel) this.payload;
                if (this.text != null) {
                    consumer2.accept(this.text);
                } else {
                    consumer2.accept(this.key);
                }
                // Same rule as mode 0, but on FavDetailActivity, where definitionIndex advances
                // and translateDefinitionFields runs.
                if (this.counter.incrementAndGet() == this.total) {
                    favDetailActivity.translatedDefinitions.add(definitionModel2);
                    favDetailActivity.definitionIndex++;
                    favDetailActivity.translateDefinitionFields();
                }
                return;
            default:
                FavDetailActivity favDetailActivity2 = (FavDetailActivity) this.activity;
                String str2 = (String) this.target;
                UiTaskRunnable uiTaskRunnable2 = (UiTaskRunnable) this.payload;
                if (this.text != null) {
                    favDetailActivity2.translatedLabels.put(this.key, this.text);
                } else {
                    favDetailActivity2.translatedLabels.put(this.key, str2);
                }
                if (this.counter.incrementAndGet() == this.total) {
                    uiTaskRunnable2.run();
                }
                return;
        }
    }

    /**
     * Constructor for modes 0 and 2. str is the translated text and may be null. consumer receives
     * the value, str2 is the fallback, i is the batch size and definitionModel is recorded once
     * the batch is done.
     */
    public DefinitionCallbackTask(BaseActivity baseActivity, String str, Consumer consumer, String str2, AtomicInteger atomicInteger, int i, DefinitionModel definitionModel, int i2) {
        this.mode = i2;
        this.activity = baseActivity;
        this.text = str;
        this.target = consumer;
        this.key = str2;
        this.counter = atomicInteger;
        this.total = i;
        this.payload = definitionModel;
    }

    /**
     * Constructor for mode 1 and other modes. str is the translated text, str2 the map key, str3
     * the fallback value and i the batch size. run casts payload to UiTaskRunnable, so the
     * runnable passed in must be one.
     */
    public DefinitionCallbackTask(BaseActivity baseActivity, String str, String str2, String str3, AtomicInteger atomicInteger, int i, Runnable runnable, int i2) {
        this.mode = i2;
        this.activity = baseActivity;
        this.text = str;
        this.key = str2;
        this.target = str3;
        this.counter = atomicInteger;
        this.total = i;
        this.payload = runnable;
    }
}
