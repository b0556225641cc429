/*
 * Runs the intro screen: a main-thread Runnable cycles three status messages, fading the text out
 * over 1 s, swapping it, fading it in over 1 s, and reposting itself every 3 s. onCreate then,
 * unless the activity is finishing, removes that Runnable, hides the message and Lottie animation,
 * and shows and unlocks the slide button. Completing the slide goes to ActivityCallbackListener
 * with code 1; if the layout has no slide button, PhUtils.finishIntroAndContinue is called at
 * once. onDestroy removes any Runnable still queued.
 */
package com.ralnefen.englishdictionary.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.ncorti.slidetoact.SlideToActView;
import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.utils.PhUtils;

public class IntroActivity extends AppCompatActivity {
    public SlideToActView slideButton;
    public TextView messageView;
    public LottieAnimationView lottieView;
    public Runnable rotationRunnable;

    /**
     * Shown in order by index, wrapping modulo the array length.
     */
    public final String[] messages = {
            "Preparing advanced word definitions",
            "Preparing synonyms, antonyms & examples",
            "Getting everything ready"};
    /**
     * Bound to the main looper so the Runnable and its animations run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public static final int startIndex = 0;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intro_activity);
        messageView = findViewById(R.id.messageView);
        if (messageView != null) {
            // All three colors are opaque white, so the span color is the same whatever the index.
            final int[] colors = {0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF};
            // A one-element array lets the anonymous classes change the index, since captured
            // locals must be effectively final.
            final int[] colorIndex = {startIndex};
            rotationRunnable = new Runnable() {

                public void run() {
                    // Stops the chain once the view is gone or the activity is finishing.
                    if (messageView == null || isFinishing()) return;
                    ObjectAnimator fadeOut = ObjectAnimator.ofFloat(messageView, "alpha", 1f, 0f);
                    fadeOut.setDuration(1000);
                    fadeOut.setInterpolator(new LinearInterpolator());
                    fadeOut.addListener(new AnimatorListenerAdapter() {
                        public void onAnimationEnd(Animator animation) {
                            if (messageView == null || isFinishing()) return;
                            // The text changes only when the fade-out ends, at zero alpha, so the
                            // swap is not visible.
                            SpannableString spannable = new SpannableString(messages[colorIndex[0]]);
                            spannable.setSpan(
                                    new ForegroundColorSpan(colors[colorIndex[0] % colors.length]),
                                    0,
                                    messages[colorIndex[0]].length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            );
                            messageView.setText(spannable);
                            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(messageView, "alpha", 0f, 1f);
                            fadeIn.setDuration(1000);
                            fadeIn.setInterpolator(new LinearInterpolator());
                            fadeIn.start();
                            // The index moves on after each display: 0, 1, 2, then back to 0.
                            colorIndex[0] = (colorIndex[0] + 1) % messages.length;
                        }
                    });
                    fadeOut.start();
                    // Reposting every 3000 ms with 1000 ms out and 1000 ms in leaves about 1000 ms
                    // at full opacity.
                    handler.postDelayed(this, 3000);
                }
            };
            handler.post(rotationRunnable);
        }
        lottieView = findViewById(R.id.lottieAnimationView);
        slideButton = findViewById(R.id.slideToAct);
        if (slideButton != null) {
            slideButton.setVisibility(View.GONE);
            slideButton.setLocked(true);
            slideButton.setOnSlideCompleteListener(new ActivityCallbackListener(this, 1));
        }
        // A finishing activity skips the switch to the slide button and the continue call.
        if (isFinishing()) return;
        if (rotationRunnable != null) {
            handler.removeCallbacks(rotationRunnable);
            rotationRunnable = null;
        }
        if (messageView != null) {
            messageView.setVisibility(View.INVISIBLE);
        }
        if (lottieView != null) {
            lottieView.cancelAnimation();
            lottieView.setVisibility(View.GONE);
        }
        if (slideButton != null) {
            slideButton.setVisibility(View.VISIBLE);
            slideButton.setLocked(false);
        } else {
            PhUtils.finishIntroAndContinue(this);
        }
    }

    @Override
    public final void onDestroy() {
        // Removes a queued rotation so it cannot run after destruction; the field may already be
        // null if onCreate cleared it.
        if (rotationRunnable != null) {
            handler.removeCallbacks(rotationRunnable);
        }
        super.onDestroy();
    }


}
