/*
 * Plays the letter-unscramble quiz in QuizReward by tapping letter tiles into answer slots. It
 * checks scoring through the started QuizResultActivity and checks that clearing a slot returns
 * its letter.
 */
package com.ralnefen.englishdictionary.learning;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.activities.LevelsActivity;
import com.ralnefen.englishdictionary.activities.QuizResultActivity;
import com.ralnefen.englishdictionary.activities.QuizReward;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UnscrambleTest {

    /** Taps the letter tiles in the word's order. */
    static void spell(QuizReward quiz) {
        // For each letter of currentWord, the first enabled tile with that letter is clicked. Used
        // tiles are expected to be disabled, so a repeated letter goes to the next matching tile.
        for (char c : quiz.currentWord.toCharArray()) {
            for (int i = 0; i < quiz.optionsLayout.getChildCount(); i++) {
                TextView tile = (TextView) quiz.optionsLayout.getChildAt(i);
                if (tile.isEnabled() && tile.getText().toString().equals(String.valueOf(c))) {
                    tile.performClick();
                    break;
                }
            }
        }
    }

    @Test
    public void everyRightWordCountsIncludingTheLast() {
        LevelsActivity levels = Robolectric.buildActivity(LevelsActivity.class).setup().get();
        // level_one's Intent is passed on unchanged, so its extras pick the ten six-letter words
        // checked below.
        levels.findViewById(R.id.level_one).performClick();
        Intent start = shadowOf(levels).getNextStartedActivity();
        QuizReward quiz = Robolectric.buildActivity(QuizReward.class, start).setup().get();
        assertEquals(10, quiz.words.size());
        for (int i = 0; i < 10; i++) {
            assertEquals(6, quiz.currentWord.length());
            spell(quiz);
            quiz.submitButton.performClick();
            // One second of fake time lets the submitted word be handled and the next one load;
            // the result text must count all ten words, the last included.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(QuizResultActivity.class.getName(), result.getComponent().getClassName());
        QuizResultActivity score = Robolectric.buildActivity(QuizResultActivity.class, result).setup().get();
        assertEquals("Score: 10/ 10", ((TextView) score.findViewById(R.id.scoreText)).getText().toString());
    }

    @Test
    public void aClearedSlotGivesItsLetterBack() {
        // Built directly with id 2. Tapping the first tile and then the first slot must undo the
        // move: selectedCount 0, the tile enabled again and the slot blank.
        QuizReward quiz = Robolectric.buildActivity(QuizReward.class, new Intent().putExtra("id", 2)).setup().get();
        TextView tile = (TextView) quiz.optionsLayout.getChildAt(0);
        tile.performClick();
        View slot = quiz.answerViews.get(0);
        slot.performClick();
        assertEquals(0, quiz.selectedCount);
        assertEquals(true, tile.isEnabled());
        assertEquals("", quiz.answerViews.get(0).getText().toString());
    }
}
