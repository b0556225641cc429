/*
 * Receives a boolean result for a chosen theme id: on true it returns that id to the caller as the
 * game_theme_id extra and finishes the activity, and on false it shows a long toast and leaves the
 * activity open.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.features.gamethemeselector;

import android.content.Intent;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThemeSelectorResultCallback implements Function1 {
    public final int themeId;
    public final ThemeSelectorActivity activity;

    public ThemeSelectorResultCallback(int themeId, ThemeSelectorActivity activity) {
        this.themeId = themeId;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws if the argument is not a Boolean, and unboxing throws on null.
        invoke(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    public void invoke(boolean hasWords) {
        if (hasWords) {
            Intent intent = new Intent();
            intent.putExtra("game_theme_id", this.themeId);
            // -1 is the value of Activity.RESULT_OK, so the caller sees a successful result
            // carrying the theme id.
            this.activity.setResult(-1, intent);
            this.activity.finish();
            return;
        }
        // The 1 is Toast.LENGTH_LONG, and no result is set here, so the activity stays on screen
        // for another choice.
        Toast.makeText(this.activity, "No words data to use, please select another theme or change grid size", 1).show();
    }
}
