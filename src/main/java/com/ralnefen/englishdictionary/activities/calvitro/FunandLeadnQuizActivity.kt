/*
 * Shows one timed question at a time from a local question database, in one of three sets picked
 * by the "from" extra. onCreate creates the shared database manager if needed, sets the title and
 * calls setupQuiz. setupQuiz shows a blocking wait dialog and loads a random question on a
 * background task. It then shows that question and starts a QuizTimer. When the timer ends, the
 * View Answer and Next buttons appear, and Next calls setupQuiz again.
 */
package com.ralnefen.englishdictionary.activities.calvitro

import android.app.ProgressDialog
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.ralnefen.englishdictionary.R
import com.ralnefen.englishdictionary.databinding.ActivityFunandLeadnQuizBinding
import com.ralnefen.englishdictionary.databse.DBHelper_CalviTro
import com.ralnefen.englishdictionary.databse.DBManager_Calvitro
import com.ralnefen.englishdictionary.helper.BackgroundTask
import com.ralnefen.englishdictionary.models.CalviTroModel

import java.util.ArrayList

class FunandLeadnQuizActivity : AppCompatActivity() {
    var data = ArrayList<CalviTroModel>()
    var binding: ActivityFunandLeadnQuizBinding? = null
    /**
     * Question set index: defaultFrom is brain teasers, 1 is riddles and 2 is who-am-I; setupQuiz
     * maps each one to its table.
     */
    var from = defaultFrom
    var model: CalviTroModel? = null
    var dbManager: DBManager_Calvitro? = null
    var progressDialog: ProgressDialog? = null

    companion object{
        const val defaultFrom = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        binding = ActivityFunandLeadnQuizBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // Create the shared database manager on first use
        if (DBManager_Calvitro.instance == null) {
            val manager = DBManager_Calvitro()
            // The helper is set on DBManager_Calvitro before the instance is stored, so any later
            // caller that finds the instance also finds the helper.
            DBManager_Calvitro.dbHelper = DBHelper_CalviTro(this, "funlearn.db", 1)
            DBManager_Calvitro.instance = manager
        }
        dbManager = DBManager_Calvitro.instance

        binding!!.backButton.setOnClickListener {
            finish()
        }

        // A missing extra gives defaultFrom, so the screen falls back to brain teasers.
        from = intent.getIntExtra("from", defaultFrom)

        when (from) {
            defaultFrom -> {
                binding!!.titleText.text = resources.getString(R.string.brain_teasers)
            }

            1 -> {

                binding!!.titleText.text = resources.getString(R.string.riddles)
            }

            2 -> {
                binding!!.titleText.text = resources.getString(R.string.who_am_i)
            }

        }

        setupQuiz(from)

        binding!!.viewAnswerButton.setOnClickListener {
            binding!!.answerText.visibility = View.VISIBLE
        }


        binding!!.nextButton.setOnClickListener {
            setupQuiz(from)
        }


    }

    fun setupQuiz(from: Int) {
        binding!!.viewAnswerButton.visibility = View.GONE
        binding!!.nextButton.visibility = View.GONE

        // The bar starts full at 20, which matches the 20-second QuizTimer that counts it down
        // once the question appears.
        binding!!.progressIndicator.setMaxProgress(20.0)
        binding!!.progressIndicator.setCurrentProgress(20.0)


        // The dialog is made once and reused on each Next press, so later calls only reset its
        // message and show it again.
        if (progressDialog == null)
            progressDialog = ProgressDialog(this)
        progressDialog!!.setCancelable(false)

        val message: String = resources.getString(R.string.please_wait)
        val spannableMessage = SpannableString(message)

        spannableMessage.setSpan(
            ForegroundColorSpan(Color.BLACK),  // Set the color to black
            0, spannableMessage.length,       // The range of characters to color
            0
        )

        spannableMessage.setSpan(
            RelativeSizeSpan(1.2f),  // You can adjust the scale factor
            0,
            spannableMessage.length,
            0
        )
        progressDialog!!.setMessage(spannableMessage)
        progressDialog!!.show()

        object : BackgroundTask(this) {
            override fun doInBackground() {

                // Each query is wrapped in its own open and close on the shared manager. If from
                // matches no branch, nothing is queried and model keeps its earlier value, so the
                // previous question is shown again. If no question was ever loaded, the screen
                // stays empty.
                when (from) {
                    defaultFrom -> {
                        dbManager!!.open()
                        model = dbManager!!.getRandomQuestion("tbl_brain_teaser")
                        dbManager!!.close()
                        dbManager!!.open()
                        data = dbManager!!.getRandomQuestions("tbl_brain_teaser")
                        dbManager!!.close()
                    }

                    1 -> {

                        dbManager!!.open()
                        model = dbManager!!.getRandomQuestion("tbl_tricky")
                        dbManager!!.close()
                        dbManager!!.open()
                        data = dbManager!!.getRandomQuestions("tbl_tricky")
                        dbManager!!.close()
                    }

                    2 -> {
                        dbManager!!.open()
                        model = dbManager!!.getRandomQuestion("tbl_whoami")
                        dbManager!!.close()
                        dbManager!!.open()
                        data = dbManager!!.getRandomQuestions("tbl_whoami")
                        dbManager!!.close()
                    }

                }
            }

            override fun onPostExecute() {
                progressDialog?.dismiss()
                // The buttons are already gone here; the timer's onFinish later makes them visible
                // and clickable.
                binding!!.viewAnswerButton.isClickable = false
                binding!!.nextButton.isClickable = false
                binding!!.answerText.visibility = View.GONE
                // With no question loaded, no timer starts, so the buttons hidden by setupQuiz
                // stay hidden.
                if (model != null) {

                    binding!!.questionText.text = model!!.question
                    binding!!.answerText.text = model!!.answer
                    QuizTimer(this@FunandLeadnQuizActivity).start()

                  
                }
            }
        }.execute()

    }
}
