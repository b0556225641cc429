/*
 * Follows the geo quiz from its menu, through the continent list, into a capital quiz round, then
 * scores it and opens the result and review screens. It also checks the capital quiz hint. tapEach
 * taps every clickable view of a screen and returns the screens started, which the test picks from
 * by position. Scores are read back from Constant: soundVolume holds the right answers and
 * vibrationLevel the wrong ones.
 */
package com.ralnefen.englishdictionary.learning;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.activities.geoquiz.CapitalQuizActivity;
import com.ralnefen.englishdictionary.activities.geoquiz.ContinentActivity;
import com.ralnefen.englishdictionary.activities.geoquiz.QuizActivity;
import com.ralnefen.englishdictionary.activities.quiz.QuizResult;
import com.ralnefen.englishdictionary.activities.quiz.ReviewActivity;
import com.ralnefen.englishdictionary.helper.Constant;
import com.ralnefen.englishdictionary.models.ReadTestQuizModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GeoQuizTest {

    /**
     * Finds the option view whose text equals the given answer, failing the test with that answer
     * if none matches.
     */
    static View optionWith(CapitalQuizActivity quiz, String answer) {
        TextView[] texts = {quiz.optionText1, quiz.optionText2, quiz.optionText3, quiz.optionText4};
        View[] options = {quiz.optionLayout1, quiz.optionLayout2, quiz.optionLayout3, quiz.optionLayout4};
        for (int i = 0; i < 4; i++) {
            if (texts[i].getText().toString().equals(answer)) return options[i];
        }
        throw new AssertionError("no option " + answer);
    }

    /** Taps every clickable view of the screen, as a user may, and returns the screens started. */
    static List<Intent> tapEach(Activity screen) {
        List<View> views = new ArrayList<>();
        views.add(screen.findViewById(android.R.id.content));
        // A breadth-first walk: children are appended to the same list the index runs over, so the
        // loop ends once every view in the tree has been visited once.
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (view instanceof ViewGroup) {
                for (int c = 0; c < ((ViewGroup) view).getChildCount(); c++) views.add(((ViewGroup) view).getChildAt(c));
            }
            // Views are tapped in that order, parents before children, which fixes the order in
            // which screens are started.
            if (view.isClickable()) view.performClick();
        }
        List<Intent> started = new ArrayList<>();
        // The latest start comes first; the list keeps the order of the taps.
        for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) started.add(0, next);
        return started;
    }

    @Test
    public void capitalRoundScoresRightAndWrongAnswersAndShowsTheReview() {
        // The geo quiz menu opens the continents for the flag, emblem and capital quizzes; every
        // continent opens the chosen quiz.
        QuizActivity menu = Robolectric.buildActivity(QuizActivity.class).setup().get();
        List<Intent> continents = tapEach(menu);
        // The menu starts three continent lists; the first, for capitals, carries check 3.
        assertEquals(3, continents.size());
        Intent capitals = continents.get(0);
        assertEquals(ContinentActivity.class.getName(), capitals.getComponent().getClassName());
        assertEquals(3, capitals.getIntExtra("check", 0));
        ContinentActivity continent = Robolectric.buildActivity(ContinentActivity.class, capitals).setup().get();
        List<Intent> quizzes = tapEach(continent);
        // The continent list starts six quiz levels, and position 3 is level 4.
        assertEquals(6, quizzes.size());
        // South America: the whole pool, in file order.
        Intent level = quizzes.get(3);
        assertEquals(CapitalQuizActivity.class.getName(), level.getComponent().getClassName());
        assertEquals(4, level.getIntExtra("level", 0));
        CapitalQuizActivity quiz = Robolectric.buildActivity(CapitalQuizActivity.class, level).setup().get();
        for (int i = 0; i < 10; i++) {
            ReadTestQuizModel question = (ReadTestQuizModel) quiz.quizQuestions.get(quiz.questionIndex);
            assertEquals("What is the Capital of " + question.question + " ?", quiz.questionText.getText().toString());
            String correct = question.correctAnswer;
            String pick = correct;
            // For the first three questions the loop keeps the last option that differs from the
            // correct one, so a wrong answer is always picked; the other seven questions are
            // answered right.
            if (i < 3) {
                for (String other : new String[]{question.answerA, question.answerB, question.answerC, question.answerD}) {
                    if (!other.equals(correct)) pick = other;
                }
            }
            optionWith(quiz, pick).performClick();
            // Two seconds on the looper clock pass the pause before the next question.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        }
        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(QuizResult.class.getName(), result.getComponent().getClassName());
        // The 7 right and 3 wrong answers picked above are read back from soundVolume and
        // vibrationLevel.
        assertEquals(7, Constant.soundVolume);
        assertEquals(3, Constant.vibrationLevel);
        // All ten questions go to the result screen, which shows the right count, 7, and hands the
        // questions on to the review with one row each.
        assertEquals(10, ((ArrayList<?>) result.getSerializableExtra("questionlist")).size());

        QuizResult screen = Robolectric.buildActivity(QuizResult.class, result).setup().get();
        assertEquals("7", ((TextView) screen.findViewById(R.id.correctan)).getText().toString());
        screen.findViewById(R.id.btn_review).performClick();
        ReviewActivity review = Robolectric.buildActivity(ReviewActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals(10, ((android.widget.LinearLayout) review.findViewById(R.id.review_container)).getChildCount());
    }

    @Test
    public void capitalHintLeavesTheAnswerAndOneOtherOption() {
        CapitalQuizActivity quiz = Robolectric.buildActivity(CapitalQuizActivity.class, new Intent().putExtra("level", 6)).setup().get();
        String correct = ((ReadTestQuizModel) quiz.quizQuestions.get(0)).correctAnswer;
        // The hint hides two wrong options of the first question, leaving two shown, and one of
        // those is the correct answer.
        quiz.findViewById(R.id.imgHint).performClick();
        int shown = 0;
        for (View option : new View[]{quiz.optionLayout1, quiz.optionLayout2, quiz.optionLayout3, quiz.optionLayout4}) {
            if (option.getVisibility() == View.VISIBLE) shown++;
        }
        assertEquals(2, shown);
        assertEquals(View.VISIBLE, optionWith(quiz, correct).getVisibility());
    }
}
