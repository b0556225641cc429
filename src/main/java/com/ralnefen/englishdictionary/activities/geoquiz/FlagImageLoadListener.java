/*
 * Glide listener for the flag image in FlagQuizActivity that ends the loading state whichever way
 * the load finishes. On success it hides loadingProgress, clears imageLoadFailed and re-enables
 * the four options that were disabled after the previous answer. On failure it does the same but
 * sets imageLoadFailed, so the activity's onClick shows waitDialog instead of scoring a tap. It
 * also shows that dialog now and starts a DismissDialogRunnable thread that closes it after two
 * seconds.
 */
package com.ralnefen.englishdictionary.activities.geoquiz;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class FlagImageLoadListener implements RequestListener<Drawable> {
    public final FlagQuizActivity activity;

    public FlagImageLoadListener(FlagQuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        activity.loadingProgress.setVisibility(View.GONE);
        activity.imageLoadFailed = false;
        activity.optionOneLayout.setClickable(true);
        activity.optionTwoLayout.setClickable(true);
        activity.optionThreeLayout.setClickable(true);
        activity.optionFourLayout.setClickable(true);
        // Returning false lets Glide go on to set the loaded image on the target.
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        activity.loadingProgress.setVisibility(View.GONE);
        activity.optionOneLayout.setClickable(true);
        activity.optionTwoLayout.setClickable(true);
        activity.optionThreeLayout.setClickable(true);
        activity.optionFourLayout.setClickable(true);
        activity.waitDialog.show();
        activity.imageLoadFailed = true;
        new Thread(new DismissDialogRunnable(this)).start();
        return false;
    }
}
