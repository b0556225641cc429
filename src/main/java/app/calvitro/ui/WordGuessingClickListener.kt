/*
 * Runs a four-option word quiz screen by turning button and option taps into state changes on the
 * owning WordGuessingActivity. Each listener is built with a choice code, and onClick uses that
 * code to pick one branch. The selection branches store the tapped option's position in
 * answerCount and its text in selectedAnswer. The submit branch reads those two fields together
 * with correctDefinition, paints the option backgrounds and locks the options. The next branch
 * hands control back to the activity's loadQuestion, so a question runs as select, submit, then
 * next.
 */
package app.calvitro.ui

import android.view.View
import com.ralnefen.englishdictionary.activities.calvitro.WordGuessingActivity
import com.ralnefen.englishdictionary.helper.Constants
import org.reactivestreams.a_2

/**
 * The activity is held as a constructor property so that every branch can reach its binding and
 * its quiz fields, and one listener is attached per view, with choice fixed for the life of that
 * listener.
 */
class WordGuessingClickListener(val activity: WordGuessingActivity, val choice: Int) : View.OnClickListener {

    /**
     * The tapped view v is never read, and only choice decides what happens.
     */
    override fun onClick(v: View?) {
        when (choice) {
            FINISH_ACTIVITY_CHOICE -> {
                activity.finish()
            }

            // Grading compares the option at the chosen position against the correct definition,
            // then marks the right option and disables all four options.
            SUBMIT_BUTTON_CHOICE -> {
                // binding is dereferenced with !!, so a tap that arrives while binding is null
                // throws a NullPointerException instead of grading.
                with(activity.binding!!) {
                    // An empty selection shows the toast and returns before grading, so the
                    // options stay clickable and the check button stays.
                    if (activity.selectedAnswer.isEmpty()) {
                        Constants.showToast(activity, "Please select one answer")
                        return
                    } else {
                        // Next is shown and check is hidden only after a non-empty selection, so a
                        // question cannot be graded twice through the check button.
                        nextButton.visibility = View.VISIBLE
                        checkButton.visibility = View.GONE
                        // Trimming with it <= ' ' strips leading and trailing characters up to the
                        // space code, such as tabs and newlines, so a definition of "  swift \n"
                        // is compared as "swift".
                        val correctWordDef = activity.correctDefinition!!.def.trim { it <= ' ' }
                        // answerCount is set to 0 to 3 by the selection branches below, so despite
                        // its name this holds the position of the option the user picked.
                        val correctIndex = activity.answerCount


                        // When the picked text matches while ignoring case, only the picked option
                        // gets the correct background and the other three are reset to default.
                        if (correctIndex == 0) {
                            if (option1Text.text.toString().trim { it <= ' ' }.equals(correctWordDef, ignoreCase = true)) {
                                a_2.b(activity, OPTION_TEXT_COLOR, option1Text)
                                option1Layout.setBackgroundResource(BACKGROUND_CORRECT)
                                option2Layout.setBackgroundResource(BACKGROUND_DEFAULT)
                                option3Layout.setBackgroundResource(BACKGROUND_DEFAULT)
                                option4Layout.setBackgroundResource(BACKGROUND_DEFAULT)


                            } else {
                                // When the pick is wrong, the picked option gets the wrong
                                // background and the other three are checked in order with
                                // case-sensitive equality, and the first match is marked correct.
                                // For example, if option 1 is picked and the definition sits in
                                // option 3, option 1 shows wrong, option 3 shows correct, and
                                // options 2 and 4 show default. If none match, no option is marked
                                // correct.
                                option1Layout.setBackgroundResource(BACKGROUND_WRONG)
                                a_2.b(activity, OPTION_TEXT_COLOR, option1Text)
                                if (option2Text.text.toString().trim { it <= ' ' } == correctWordDef) {
                                    a_2.b(activity, OPTION_TEXT_COLOR, option2Text)
                                    option2Layout.setBackgroundResource(BACKGROUND_CORRECT)
                                    option3Layout.setBackgroundResource(BACKGROUND_DEFAULT)
                                    option4Layout.setBackgroundResource(BACKGROUND_DEFAULT)
                                } else if (option3Text.text.toString().trim { it <= ' ' } == correctWordDef) {
                                    a_2.b(activity, OPTION_TEXT_COLOR, option3Text)
                                    option3Layout.setBackgroundResource(BACKGROUND_CORRECT)
                                    option2Layout.setBackgroundResource(BACKGROUND_DEFAULT)
                                    option4Layout.setBackgroundResource(BACKGROUND_DEFAULT)
                                } else if (option4Text.text.toString().trim { it <= ' ' } == correctWordDef) {
                                    a_2.b(activity, OPTION_TEXT_COLOR, option4Text)
                                    option4Layout.setBackgroundResource(BACKGROUND_CORRECT)
                                    option2Layout.setBackgroundResource(BACKGROUND_DEFAULT)
                                    option3Layout.setBackgroundResource(BACKGROUND_DEFAULT)
                                }


                            }
                        } else if (correctIndex == 1) {
                            if (option2Text.text.toString().trim { it <= ' ' }.equals(correctWordDef, ignoreCase = true)) {
                                a_2.b(activity, OPTION_TEXT_COLOR, option2Text)
                                option2Layout.setBackgroundResource(BACKGROUND_CORRECT)
                                option1Layout.setBackgroundResource(BACKGROUND_DEFAULT)
                                option3Layout.setBackgroundResource(BACKGROUND_DEFAULT)
                                option4Layout.setBackgroundResource(BACKGROUND_DEFAULT)
                            } else {
                                option2Layout.setBackgroundResource(BACKGROUND_WRONG)
                                a_2.b(activity, OPTION_TEXT_COLOR, option2Text)
                                if (option1Text.text.toString().trim { it <= ' ' } == correctWordDef) {
                                    a_2.b(activity, OPTION_TEXT_COLOR, option1Text)
                                    option1Layout.setBackgroundResource(BACKGROUND_CORRECT)
                                    option3Layout.setBackgroundResource(BACKGROUND_DEFAULT)
                                    option4Layout.setBackgroundResource(BACKGROUND_DEFAULT)
                                } else if (option3Text.text.toString().trim { it <= ' ' } == correctWordDef) {
                                    a_2.b(activity, OPTION_TEXT_COLOR, option3Text)
                                    option3Layout.setBackgroundResource(BACKGROUND_CORRECT)
                                    option1Layout.setBackgroundResource(BACKGROUND_DEFAULT)
                                    option4Layout.setBackgroundResource(BACKGROUND_DEFAULT)
                                } else if (option4Text.text.toString().trim { it <= ' ' } == correctWordDef) {
                                    a_2.b(activity, OPTION_TEXT_COLOR, option4Text)
                                    option4Layout.setBackgroundResource(BACKGROUND_CORRECT)
                                    option1Layout.setBackgroundResource(BACKGROUND_DEFAULT)
                                    option3Layout.setBackgroundResource(BACKGROUND_DEFAULT)
                                }
                            }
                        } else if (correctIndex == 2) {
                            if (option3Text.text.toString().trim { it <= ' ' }.equals(correctWordDef, ignoreCase = true)) {
                                a_2.b(activity, OPTION_TEXT_COLOR, option3Text)
                                option3Layout.setBackgroundResource(BACKGROUND_CORRECT)
                                option1Layout.setBackgroundResource(BACKGROUND_DEFAULT)
                                option2Layout.setBackgroundResource(BACKGROUND_DEFAULT)
                                option4Layout.setBackgroundResource(BACKGROUND_DEFAULT)
                            } else {
                                option3Layout.setBackgroundResource(BACKGROUND_WRONG)
                                a_2.b(activity, OPTION_TEXT_COLOR, option3Text)
                                if (option1Text.text.toString().trim { it <= ' ' } == correctWordDef) {
                                    a_2.b(activity, OPTION_TEXT_COLOR, option1Text)
                                    option1Layout.setBackgroundResource(BACKGROUND_CORRECT)
                                    option2Layout.setBackgroundResource(BACKGROUND_DEFAULT)
                                    option4Layout.setBackgroundResource(BACKGROUND_DEFAULT)
                                } else if (option2Text.text.toString().trim { it <= ' ' } == correctWordDef) {
                                    a_2.b(activity, OPTION_TEXT_COLOR, option2Text)
                                    option2Layout.setBackgroundResource(BACKGROUND_CORRECT)
                                    option1Layout.setBackgroundResource(BACKGROUND_DEFAULT)
                                    option4Layout.setBackgroundResource(BACKGROUND_DEFAULT)
                                } else if (option4Text.text.toString().trim { it <= ' ' } == correctWordDef) {
                                    a_2.b(activity, OPTION_TEXT_COLOR, option4Text)
                                    option4Layout.setBackgroundResource(BACKGROUND_CORRECT)
                                    option1Layout.setBackgroundResource(BACKGROUND_DEFAULT)
                                    option2Layout.setBackgroundResource(BACKGROUND_DEFAULT)
                                }
                            }
                        } else if (correctIndex == 3) {
                            if (option4Text.text.toString().trim { it <= ' ' }.equals(correctWordDef, ignoreCase = true)) {
                                a_2.b(activity, OPTION_TEXT_COLOR, option4Text)
                                option4Layout.setBackgroundResource(BACKGROUND_CORRECT)
                                option1Layout.setBackgroundResource(BACKGROUND_DEFAULT)
                                option2Layout.setBackgroundResource(BACKGROUND_DEFAULT)
                                option3Layout.setBackgroundResource(BACKGROUND_DEFAULT)
                            } else {
                                a_2.b(activity, OPTION_TEXT_COLOR, option4Text)
                                option4Layout.setBackgroundResource(BACKGROUND_WRONG)
                                if (option1Text.text.toString().trim { it <= ' ' } == correctWordDef) {
                                    a_2.b(activity, OPTION_TEXT_COLOR, option1Text)
                                    option1Layout.setBackgroundResource(BACKGROUND_CORRECT)
                                    option2Layout.setBackgroundResource(BACKGROUND_DEFAULT)
                                    option3Layout.setBackgroundResource(BACKGROUND_DEFAULT)
                                } else if (option2Text.text.toString().trim { it <= ' ' } == correctWordDef) {
                                    a_2.b(activity, OPTION_TEXT_COLOR, option2Text)
                                    option2Layout.setBackgroundResource(BACKGROUND_CORRECT)
                                    option1Layout.setBackgroundResource(BACKGROUND_DEFAULT)
                                    option3Layout.setBackgroundResource(BACKGROUND_DEFAULT)
                                } else if (option3Text.text.toString().trim { it <= ' ' } == correctWordDef) {
                                    a_2.b(activity, OPTION_TEXT_COLOR, option3Text)
                                    option3Layout.setBackgroundResource(BACKGROUND_CORRECT)
                                    option1Layout.setBackgroundResource(BACKGROUND_DEFAULT)
                                    option2Layout.setBackgroundResource(BACKGROUND_DEFAULT)

                                }
                            }
                        }
                        // Making the four options unclickable after grading stops the selection
                        // branches from changing answerCount, selectedAnswer or the painted
                        // backgrounds while the result is on screen.
                        option1Layout.isClickable = false
                        option2Layout.isClickable = false
                        option3Layout.isClickable = false
                        option4Layout.isClickable = false
                    }
                }
            }

            // The button swap undoes the one done at submit, so check is visible again when
            // loadQuestion puts up the next question.
            NEXT_QUESTION_BUTTON_CHOICE -> {
                activity.binding!!.nextButton.visibility = View.GONE
                activity.binding!!.checkButton.visibility = View.VISIBLE
                activity.loadQuestion()
            }

            // Selecting an option only records the choice and highlights it. The submit branch
            // reads answerCount and selectedAnswer later, so tapping another option before
            // submitting simply replaces them.
            FIRST_WORD_SELECTED_CHOICE -> {
                activity.answerCount = 0
                activity.selectedAnswer = activity.binding!!.option1Text.text.toString()
                activity.binding!!.option1Layout.setBackgroundResource(BACKGROUND_SELECTED)
                activity.binding!!.option2Layout.setBackgroundResource(BACKGROUND_DEFAULT)
                activity.binding!!.option3Layout.setBackgroundResource(BACKGROUND_DEFAULT)
                activity.binding!!.option4Layout.setBackgroundResource(BACKGROUND_DEFAULT)
            }

            // This branch does the same as the first selection branch, but records position 1 and
            // the second option's text.
            SECOND_WORD_SELECTED_CHOICE -> {
                activity.answerCount = 1
                activity.selectedAnswer = activity.binding!!.option2Text.text.toString()
                activity.binding!!.option2Layout.setBackgroundResource(BACKGROUND_SELECTED)
                activity.binding!!.option1Layout.setBackgroundResource(BACKGROUND_DEFAULT)
                activity.binding!!.option3Layout.setBackgroundResource(BACKGROUND_DEFAULT)
                activity.binding!!.option4Layout.setBackgroundResource(BACKGROUND_DEFAULT)
            }

            // This branch does the same as the first selection branch, but records position 2 and
            // the third option's text.
            THIRD_WORD_SELECTED_CHOICE -> {
                activity.answerCount = 2
                activity.selectedAnswer = activity.binding!!.option3Text.text.toString()
                activity.binding!!.option3Layout.setBackgroundResource(BACKGROUND_SELECTED)
                activity.binding!!.option2Layout.setBackgroundResource(BACKGROUND_DEFAULT)
                activity.binding!!.option1Layout.setBackgroundResource(BACKGROUND_DEFAULT)
                activity.binding!!.option4Layout.setBackgroundResource(BACKGROUND_DEFAULT)
            }



            else -> { // FOURTH_WORD_SELECTED
                // Every choice value without its own branch ends up here, so for example a
                // listener built with 6 or -1 acts as a tap on the fourth option.
                activity.answerCount = 3
                activity.selectedAnswer = activity.binding!!.option4Text.text.toString()
                activity.binding!!.option4Layout.setBackgroundResource(BACKGROUND_SELECTED)
                activity.binding!!.option2Layout.setBackgroundResource(BACKGROUND_DEFAULT)
                activity.binding!!.option3Layout.setBackgroundResource(BACKGROUND_DEFAULT)
                activity.binding!!.option1Layout.setBackgroundResource(BACKGROUND_DEFAULT)
            }
        }
    }

    /**
     * The choice codes run from 0 to 5, and a listener's constructor argument must use these
     * values to reach the intended branch, because the fourth option has no code of its own and is
     * reached through the else branch.
     */
    companion object {
        private const val FINISH_ACTIVITY_CHOICE = 0
        private const val SUBMIT_BUTTON_CHOICE = 1
        private const val NEXT_QUESTION_BUTTON_CHOICE = 2
        private const val FIRST_WORD_SELECTED_CHOICE = 3
        private const val SECOND_WORD_SELECTED_CHOICE = 4
        private const val THIRD_WORD_SELECTED_CHOICE = 5

        // drawable resources for the option backgrounds
        private const val BACKGROUND_SELECTED = 2131230866
        /**
         * CORRECT, WRONG and DEFAULT are the backgrounds the submit branch paints, while SELECTED
         * is set only by the selection branches, and DEFAULT also clears the options that were not
         * tapped.
         */
        private const val BACKGROUND_CORRECT = 2131230867
        private const val BACKGROUND_WRONG = 2131230868
        private const val BACKGROUND_DEFAULT = 2131230869

        // color resource applied to the evaluated option texts
        private const val OPTION_TEXT_COLOR = 2131100714
    }
}
