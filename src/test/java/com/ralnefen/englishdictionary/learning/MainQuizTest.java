/*
 * Plays rounds of PlayQuizActivity under Robolectric. Answers are picked by matching option texts
 * against the current question's correctAnswer, and the fake clock is advanced so feedback delays
 * and question timers run. Each test checks what the round leaves behind: the started QuizResult
 * Intent, the counters in Constant, the saved total score or which options stay visible.
 */
package com.ralnefen.englishdictionary.learning;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.ralnefen.englishdictionary.activities.quiz.PlayQuizActivity;
import com.ralnefen.englishdictionary.activities.quiz.QuizResult;
import com.ralnefen.englishdictionary.helper.Constant;
import com.ralnefen.englishdictionary.models.ReadTestQuizModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainQuizTest {

    /**
     * Returns the first option layout whose trimmed text equals correctAnswer, ignoring case, when
     * right is true, or the first whose text differs when right is false. The two arrays share the
     * A–D order, so index i pairs a text with its layout. Throws AssertionError if no option
     * qualifies.
     */
    static View option(PlayQuizActivity quiz, boolean right) {
        String correct = ((ReadTestQuizModel) PlayQuizActivity.questions.get(quiz.questionIndex)).correctAnswer.trim();
        TextView[] texts = {quiz.optionAText, quiz.optionBText, quiz.optionCText, quiz.optionDText};
        View[] options = {quiz.optionALayout, quiz.optionBLayout, quiz.optionCLayout, quiz.optionDLayout};
        for (int i = 0; i < 4; i++) {
            if (texts[i].getText().toString().trim().equalsIgnoreCase(correct) == right) return options[i];
        }
        throw new AssertionError();
    }

    @Test
    public void tenQuestionsAreScoredAndTheResultShowsTheCounts() {
        PlayQuizActivity quiz = Robolectric.buildActivity(PlayQuizActivity.class).setup().get();
        assertEquals(10, PlayQuizActivity.questions.size());
        for (int i = 0; i < 10; i++) {
            // Three wrong answers first (-2 each), then seven right ones (+5 each).
            option(quiz, i >= 3).performClick();
            // Two seconds of fake time let the answer's feedback finish and the next question load
            // before the next pick reads questionIndex.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        }
        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(QuizResult.class.getName(), result.getComponent().getClassName());
        assertEquals(7, Constant.soundVolume);
        assertEquals(3, Constant.vibrationLevel);
        // The saved "total_score" is 7 × 5 − 3 × 2 = 35 − 6 = 29. The asserted 7 and 3 in Constant
        // equal the right and wrong counts of this run.
        assertEquals(29, PreferenceManager.getDefaultSharedPreferences(quiz).getInt("total_score", 0));
        assertEquals(10, ((ArrayList<?>) result.getSerializableExtra("questionlist")).size());
    }

    @Test
    public void unansweredQuestionsTimeOutAndTheRoundStillEnds() {
        PlayQuizActivity quiz = Robolectric.buildActivity(PlayQuizActivity.class).setup().get();
        for (int i = 0; i < 10; i++) {
            // Ten idle steps of 21 seconds each, with no taps, must still start QuizResult, and
            // both counters stay 0 because nothing was answered.
            ShadowLooper.idleMainLooper(21, TimeUnit.SECONDS);
        }
        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(QuizResult.class.getName(), result.getComponent().getClassName());
        assertEquals(0, Constant.soundVolume);
        assertEquals(0, Constant.vibrationLevel);
    }

    @Test
    public void pausingTwiceInOneQuestionLeavesOneClock() {
        org.robolectric.android.controller.ActivityController<PlayQuizActivity> screen =
                Robolectric.buildActivity(PlayQuizActivity.class).setup();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // Five seconds into the first question the screen is paused and resumed twice. After 21
        // more seconds questionIndex must be exactly 1, so a second clock left running would show
        // up as a higher index.
        screen.pause().resume().pause().resume();
        ShadowLooper.idleMainLooper(21, TimeUnit.SECONDS);
        assertEquals(1, screen.get().questionIndex);
    }

    @Test
    public void fiftyFiftyKeepsTheAnswerAndOneOtherOption() {
        PlayQuizActivity quiz = Robolectric.buildActivity(PlayQuizActivity.class).setup().get();
        // The click on backButton must leave exactly two of the four options visible, the correct
        // one among them.
        quiz.backButton.performClick();
        int shown = 0;
        for (View v : new View[]{quiz.optionALayout, quiz.optionBLayout, quiz.optionCLayout, quiz.optionDLayout}) {
            if (v.getVisibility() == View.VISIBLE) shown++;
        }
        assertEquals(2, shown);
        assertEquals(View.VISIBLE, option(quiz, true).getVisibility());
    }
}
