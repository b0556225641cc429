/*
 * Counts down 20 seconds in one-second ticks for a question on FunandLeadnQuizActivity. On each
 * tick it moves the progress bar to the seconds left, and at the end it shows and enables the View
 * Answer and Next buttons.
 */
package com.ralnefen.englishdictionary.activities.calvitro

import android.os.CountDownTimer
import android.view.View

class QuizTimer(private val activity: FunandLeadnQuizActivity) : CountDownTimer(20000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 19,999 ms left reads as 19 seconds.
        val secondsRemaining = (millisUntilFinished / 1000).toInt()
        activity.binding!!.progressIndicator.setCurrentProgress(secondsRemaining.toDouble())
    }


    override fun onFinish() {

        activity.binding!!.progressIndicator.setCurrentProgress(0.0)
        activity.binding!!.viewAnswerButton.visibility = View.VISIBLE
        activity.binding!!.nextButton.visibility = View.VISIBLE
        activity.binding!!.viewAnswerButton.isClickable = true
        activity.binding!!.nextButton.isClickable = true
        activity.binding!!.viewAnswerText.text = "View Answer"
        activity.binding!!.nextText.text = "Next Question"
    }
}
