/*
 * Handles clicks on quiz controls by action: 0 closes the activity, 1 clears the input, hides and
 * empties the answer, then calls setupQuiz(activity.from), and any other value shows the answer.
 */
package app.calvitro.ui

import android.view.View
import com.ralnefen.englishdictionary.activities.calvitro.FunandLeadnQuizActivity

class QuizClickListener(
    val activity: FunandLeadnQuizActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {

        when(action){
            0-> activity.finish()
            1->{
                activity.binding!!.inputText.setText("")
                activity.binding!!.answerText.visibility = View.GONE
                activity.binding!!.answerText.setText("")
                activity.setupQuiz(activity.from)
            }
            else->{
                activity.binding!!.answerText.visibility = View.VISIBLE
            }
        }
    }

}
