/*
 * Reacts to a view click by handing BuildersKt.c the held activity's lifecycle scope together with
 * a new GameHistoryActivity$onCreate$2$1 built for that same activity.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.features.gamehistory;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;

public final class GameHistoryClearClickListener implements View.OnClickListener {
    public final GameHistoryActivity activity;

    public GameHistoryClearClickListener(GameHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A new block object is made on every click, so repeated taps each pass their own
        // instance.
        BuildersKt.c(
                LifecycleOwnerKt.getLifecycleScope(activity),
                null,
                null,
                new GameHistoryActivity$onCreate$2$1(activity, null),
                3
        );
    }
}
