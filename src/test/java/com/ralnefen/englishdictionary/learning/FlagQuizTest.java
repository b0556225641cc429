/*
 * Plays the flag quiz with its flag images fetched from the file host in StorageCdn.baseUrl, which
 * here points at StandInServer's address. Ten right answers lead to QuizResult. A tap on next
 * during the pause after an answer skips no question. Without that address the image fails and the
 * answer is held back. noHost resets baseUrl after each test so one test's address is not seen by
 * the next.
 */
package com.ralnefen.englishdictionary.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralnefen.englishdictionary.StandInServer;
import com.ralnefen.englishdictionary.activities.geoquiz.FlagQuizActivity;
import com.ralnefen.englishdictionary.activities.quiz.QuizResult;
import com.ralnefen.englishdictionary.helper.Constant;
import com.ralnefen.englishdictionary.helper.StorageCdn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FlagQuizTest {

    @After
    public void noHost() {
        StorageCdn.baseUrl = "";
    }

    static View option(FlagQuizActivity quiz) {
        // Finds which of the four option views shows the current question's correct answer; if
        // none does, the test fails naming that answer.
        String answer = quiz.sessionQuestions.get(quiz.questionIndex).correctAnswer;
        TextView[] texts = {quiz.optionOneText, quiz.optionTwoText, quiz.optionThreeText, quiz.optionFourText};
        View[] options = {quiz.optionOneLayout, quiz.optionTwoLayout, quiz.optionThreeLayout, quiz.optionFourLayout};
        for (int i = 0; i < 4; i++) if (texts[i].getText().toString().equals(answer)) return options[i];
        throw new AssertionError(answer);
    }

    @Test
    public void flagsLoadFromTheFileHostAndTenRightAnswersScoreTen() throws Exception {
        StorageCdn.baseUrl = StandInServer.get().url() + "files/";
        FlagQuizActivity quiz = Robolectric.buildActivity(FlagQuizActivity.class, new Intent().putExtra("level", 6)).setup().get();
        for (int i = 0; i < 10; i++) {
            // Each question waits for its flag to load, marked by the progress view going GONE,
            // before it is answered.
            StandInServer.waitFor(() -> quiz.loadingProgress.getVisibility() == View.GONE);
            assertFalse(quiz.imageLoadFailed);
            option(quiz).performClick();
            // Two seconds on the looper clock cover the pause after an answer, after which the
            // next question shows.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        }
        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(QuizResult.class.getName(), result.getComponent().getClassName());
        // The count of right answers is read from Constant.soundVolume: 10 of 10.
        assertEquals(10, Constant.soundVolume);
    }

    @Test
    public void nextDuringTheAnswerPauseSkipsNoQuestion() throws Exception {
        StorageCdn.baseUrl = StandInServer.get().url() + "files/";
        FlagQuizActivity quiz = Robolectric.buildActivity(FlagQuizActivity.class, new Intent().putExtra("level", 6)).setup().get();
        StandInServer.waitFor(() -> quiz.loadingProgress.getVisibility() == View.GONE);
        assertEquals("1/10", quiz.questionCounter.getText().toString());
        option(quiz).performClick();
        quiz.nextButton.performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Index 1 means the pause's own advance and the tap together moved on one question, not
        // two.
        assertEquals(1, quiz.questionIndex);
    }

    @Test
    public void withoutTheHostAnImageFailsAndATapOnlyShowsTheWaitDialog() throws Exception {
        FlagQuizActivity quiz = Robolectric.buildActivity(FlagQuizActivity.class, new Intent().putExtra("level", 4)).setup().get();
        StandInServer.waitFor(() -> quiz.imageLoadFailed);
        assertTrue(quiz.imageLoadFailed);
        option(quiz).performClick();
        // The answer is not taken while the flag has failed: the wait dialog shows and the index
        // stays at 0.
        assertTrue(quiz.waitDialog.isShowing());
        assertEquals(0, quiz.questionIndex);
    }
}
