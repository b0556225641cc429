/*
 * Serves two buttons with one listener type, chosen by an action code fixed at construction: code
 * 0 passes the activity's lifecycle scope and a new GameOverActivity$onCreate$5$1 to BuildersKt.c,
 * and any other code calls onBackPressed on the activity.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.features.gameover;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;

public final class GameOverButtonClickListener implements View.OnClickListener {
    public final int action;
    public final GameOverActivity activity;

    public GameOverButtonClickListener(GameOverActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {

        switch (action) {
            case 0:
                BuildersKt.c(
                        LifecycleOwnerKt.getLifecycleScope(activity),
                        null,
                        null,
                        new GameOverActivity$onCreate$5$1(this.activity, null),
                        3
                );
                return;
            // Every code except 0, such as 1 or -1, lands here and acts as a back press.
            default:
                activity.onBackPressed();
                return;
        }
    }
}
