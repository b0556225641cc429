package com.ralnefen.englishdictionary.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the close button, play-again button, score text and message text.
 */
public final class ActivityGameOverBinding implements ViewBinding {

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final Button playAgainButton;

    @NonNull
    public final TextView messageText;

    /**
     * scoreText and messageText are both TextView, so passing them in the wrong order compiles but
     * swaps what each field shows.
     */
    public ActivityGameOverBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageButton closeButton,
            @NonNull TextView scoreText,
            @NonNull Button playAgainButton,
            @NonNull TextView messageText
    ) {
        this.closeButton = closeButton;
        this.scoreText = scoreText;
        this.playAgainButton = playAgainButton;
        this.messageText = messageText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
