/*
 * Drives two fun screens under Robolectric. The first is the word-guessing screen, which colours a
 * tapped definition by whether it is the word's own sense. The second is the fun-and-learn screen
 * in each of its three modes: it shows a question, offers the answer only after a timer, then
 * loads the next question. Both screens show progressDialog while loading, so every check first
 * waits through waitFor until it hides.
 */
package com.ralnefen.englishdictionary.games

import android.content.Intent
import android.view.View
import java.util.concurrent.TimeUnit
import androidx.core.content.ContextCompat
import com.ralnefen.englishdictionary.R
import com.ralnefen.englishdictionary.activities.calvitro.FunandLeadnQuizActivity
import com.ralnefen.englishdictionary.activities.calvitro.WordGuessingActivity
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FunZoneTest {

    /**
     * Polls up to 500 times: run what is queued on the main looper, check the condition, then
     * sleep 10 ms of real time so work not driven by the looper can advance. That is about five
     * seconds of sleeping before the test fails naming the step.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(500) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    @Test
    fun wordGuessingMarksTheRightDefinitionGreenAndAWrongOneRed() {
        val activity = Robolectric.buildActivity(WordGuessingActivity::class.java).setup().get()
        val b = activity.binding!!
        val options = listOf(b.firstOptionLayout to b.firstOptionText, b.secondOptionLayout to b.secondOptionText,
            b.thirdOptionLayout to b.thirdOptionText, b.fourthOptionLayout to b.fourthOptionText)
        val green = ContextCompat.getColor(activity, R.color.green)
        val red = ContextCompat.getColor(activity, R.color.red)

        waitFor("a word") { !activity.progressDialog!!.isShowing }
        // The correct sense is read from the screen's own state, so the test need not know which
        // word was drawn.
        val right = activity.correctDefinition!!.definition
        // The word's own sense is one of the four choices
        val (rightLayout, rightText) = options.first { it.second.text.toString() == right }
        rightLayout.performClick()
        assertEquals(green, rightText.currentTextColor)

        // Next word: a wrong choice turns red, and later taps are not judged
        b.firstActionText.performClick()
        waitFor("the next word") { !activity.progressDialog!!.isShowing }
        val (wrongLayout, wrongText) = options.first { it.second.text.toString() != activity.correctDefinition!!.definition }
        wrongLayout.performClick()
        assertEquals(red, wrongText.currentTextColor)
        // The round was already judged red, so tapping the right option now leaves its text black
        // rather than green.
        val (otherLayout, otherText) = options.first { it.second.text.toString() == activity.correctDefinition!!.definition }
        otherLayout.performClick()
        assertEquals(ContextCompat.getColor(activity, R.color.black), otherText.currentTextColor)
    }

    @Test
    fun eachFunAndLearnModeShowsAQuestionThenItsAnswerAndTheNextQuestion() {
        val titles = listOf(R.string.brain_teasers, R.string.riddles, R.string.who_am_i)
        // from values 0, 1 and 2 pick brain teasers, riddles and who am I, in the order of titles.
        for (from in 0..2) {
            val intent = Intent(RuntimeEnvironment.getApplication(), FunandLeadnQuizActivity::class.java).putExtra("from", from)
            val activity = Robolectric.buildActivity(FunandLeadnQuizActivity::class.java, intent).setup().get()
            val b = activity.binding!!
            assertEquals(activity.getString(titles[from]), b.titleText.text.toString())
            waitFor("a question") { !activity.progressDialog!!.isShowing }
            assertTrue(b.questionText.text.isNotEmpty())
            // The answer text is filled in together with the question but kept GONE until
            // viewAnswerButton is tapped.
            assertEquals(activity.model!!.answer, b.answerText.text.toString())
            assertEquals(View.GONE, b.answerText.visibility)
            assertEquals(View.GONE, b.viewAnswerButton.visibility)

            // The answer and the next question are offered once the 20-second timer ends
            ShadowLooper.idleMainLooper(21, TimeUnit.SECONDS)
            assertEquals(View.VISIBLE, b.viewAnswerButton.visibility)
            assertEquals(View.VISIBLE, b.nextButton.visibility)
            b.viewAnswerButton.performClick()
            assertEquals(View.VISIBLE, b.answerText.visibility)

            b.nextButton.performClick()
            // Next hides itself at once, and the answer shown for the old question is hidden again
            // for the new one.
            assertEquals(View.GONE, b.nextButton.visibility)
            waitFor("the next question") { !activity.progressDialog!!.isShowing }
            assertEquals(View.GONE, b.answerText.visibility)
            assertEquals(activity.model!!.question, b.questionText.text.toString())
            activity.finish()
        }
    }
}
