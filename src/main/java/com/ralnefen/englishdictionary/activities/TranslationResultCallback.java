/*
 * Adapter from TranslationHelper's completion callback to UI-thread work on DetailActivity or
 * FavDetailActivity. The type code picks the activity class and the kind of data stored. Types 0
 * and 2, built with the Consumer constructor, carry a field setter and a DefinitionModel; types 1
 * and 3, built with the String constructor, carry a second string and a UiTaskRunnable. onComplete
 * packs the result together with text, the shared counter and the index into a
 * DefinitionCallbackTask with the same type code, and posts it with runOnUiThread.
 */
package com.ralnefen.englishdictionary.activities;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.englishdictionary.models.DefinitionModel;
import com.elrorel.translator.TranslationHelper;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

public final class TranslationResultCallback implements TranslationHelper.TranslationCallback {
    public final int type;
    public final BaseActivity activity;
    /**
     * Holds either a Consumer or a String, depending on which constructor ran; attachment likewise
     * holds a DefinitionModel or a Runnable.
     */
    public final Object receiver;
    public final Object attachment;
    /**
     * Shared counter handed unchanged to every DefinitionCallbackTask built from this callback.
     */
    public final AtomicInteger callback;
    public final int index;
    public final String text;

    /**
     * For types 1 and 3; the runnable must be a UiTaskRunnable, or onComplete fails on its cast.
     */
    public TranslationResultCallback(BaseActivity baseActivity, String str, String str2, AtomicInteger atomicInteger, int i, Runnable runnable, int i2) {
        this.type = i2;
        this.activity = baseActivity;
        this.text = str;
        this.receiver = str2;
        this.callback = atomicInteger;
        this.index = i;
        this.attachment = runnable;
    }

    /**
     * For types 0 and 2; the consumer and model reach DefinitionCallbackTask unchanged.
     */
    public TranslationResultCallback(BaseActivity baseActivity, Consumer consumer, String str, AtomicInteger atomicInteger, int i, DefinitionModel definitionModel, int i2) {
        this.type = i2;
        this.activity = baseActivity;
        this.receiver = consumer;
        this.text = str;
        this.callback = atomicInteger;
        this.index = i;
        this.attachment = definitionModel;
    }

    @Override // com.elrorel.translator.TranslationHelper.TranslationCallback
    public final void onComplete(String str, Throwable th) {
        switch (this.type) {
            case 0:
                // The activity passed in must be a DetailActivity for types 0 and 1 and a
                // FavDetailActivity for the others, or this cast throws.
                DetailActivity detailActivity = (DetailActivity) this.activity;
                Consumer consumer = (Consumer) this.receiver;
                DefinitionModel definitionModel = (DefinitionModel) this.attachment;
                RecyclerView recyclerView = DetailActivity.searchResultsView;
                detailActivity.runOnUiThread(new DefinitionCallbackTask(detailActivity, str, consumer, this.text, this.callback, this.index, definitionModel, 0));
                return;
            case 1:
                DetailActivity detailActivity2 = (DetailActivity) this.activity;
                String targetText = (String) this.receiver;
                UiTaskRunnable uiTaskRunnable = (UiTaskRunnable) this.attachment;
                RecyclerView recyclerView3 = DetailActivity.searchResultsView;
                detailActivity2.runOnUiThread(new DefinitionCallbackTask(detailActivity2, str, this.text, targetText, this.callback, this.index, uiTaskRunnable, 1));
                return;
            case 2:
                FavDetailActivity favDetailActivity = (FavDetailActivity) this.activity;
                Consumer consumer2 = (Consumer) this.receiver;
                DefinitionModel definitionModel2 = (DefinitionModel) this.attachment;
                RecyclerView recyclerView2 = FavDetailActivity.searchResultsList;
                favDetailActivity.runOnUiThread(new DefinitionCallbackTask(favDetailActivity, str, consumer2, this.text, this.callback, this.index, definitionModel2, 2));
                return;
            // Also catches any code other than 0 to 2, which is treated as type 3.
            default:
                FavDetailActivity favDetailActivity2 = (FavDetailActivity) this.activity;
                String targetText2 = (String) this.receiver;
                UiTaskRunnable uiTaskRunnable2 = (UiTaskRunnable) this.attachment;
                RecyclerView recyclerView4 = FavDetailActivity.searchResultsList;
                favDetailActivity2.runOnUiThread(new DefinitionCallbackTask(favDetailActivity2, str, this.text, targetText2, this.callback, this.index, uiTaskRunnable2, 3));
                return;
        }
    }
}
