/*
 * Glide listener for the emblem image that showQuestion loads. It writes straight to the
 * activity's public fields. Each image load gets its own listener.
 */
package com.ralnefen.englishdictionary.activities.geoquiz;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Image listener. Both outcomes hide the spinner and unlock the options. onLoadFailed also shows the loading
 * dialog and sets isLoading, so the following tap only shows the dialog.
 */
class EmblemQuizActivity$2 implements RequestListener<Drawable> {
    /**
     * Keeps the activity so both callbacks can reach its views and flags.
     */
    public EmblemQuizActivity$2(EmblemQuizActivity ref) {
        this.activity = ref;
    }

    /**
     * Returning false lets Glide go on and place the image in questionImage as usual.
     */
    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.activity.progressBar.setVisibility(View.GONE);
        this.activity.optionLayout1.setClickable(true);
        this.activity.optionLayout2.setClickable(true);
        this.activity.optionLayout3.setClickable(true);
        this.activity.optionLayout4.setClickable(true);
        this.activity.isLoading = false;
        return false;
    }

    /**
     * Returning false here also leaves failure handling to Glide.
     */
    @Override
    public final boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        this.activity.progressBar.setVisibility(View.GONE);
        this.activity.optionLayout1.setClickable(true);
        this.activity.optionLayout2.setClickable(true);
        this.activity.optionLayout3.setClickable(true);
        this.activity.optionLayout4.setClickable(true);
        this.activity.loadingDialog.show();
        // The helper thread closes the dialog after 2 s. isLoading stays true until
        // nextQuestionTask or a later successful load resets it.
        this.activity.isLoading = true;
        (new Thread(new EmblemQuizActivity$2$1(this))).start();
        return false;
    }

    public final EmblemQuizActivity activity;
}
