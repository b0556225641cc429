/*
 * A vocabulary quiz screen that shows one random word and four candidate definitions, and colours
 * the tapped definition green or red depending on whether it matches the word's own definition.
 * Each question is built by loadQuestion, which resets the four options, shows a blocking progress
 * dialog and runs a BackgroundTask. Its doInBackground reads one random row from keys, three
 * random rows from description, and the description row whose _id equals the word's id.
 * onPostExecute reads the fields doInBackground wrote (word, definitions, correctDefinition),
 * shuffles the options into the views and dismisses the dialog. The click handlers then read
 * correctDefinition and answerCount, so they depend on the last load having finished.
 */
package com.ralnefen.englishdictionary.activities.calvitro

import android.app.ProgressDialog
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.ralnefen.englishdictionary.R
import com.ralnefen.englishdictionary.databinding.ActivityWordGuessingBinding
import com.ralnefen.englishdictionary.databse.DBManager
import com.ralnefen.englishdictionary.helper.BackgroundTask
import com.ralnefen.englishdictionary.models.DefinitionModel
import com.ralnefen.englishdictionary.models.NameModel
import java.util.Collections

class WordGuessingActivity : AppCompatActivity() {
    /**
     * Inflated in onCreate and dereferenced with !! everywhere, so no method may touch the views
     * before onCreate has set it.
     */
    var binding: ActivityWordGuessingBinding? = null
    /**
     * Random row from the keys table. Its id selects the matching description row, and its word
     * text is shown as the question.
     */
    var word: NameModel? = null
    /**
     * Description row whose _id equals word.id, or null when no such row exists. Every option
     * handler compares the tapped text against its definition.
     */
    var correctDefinition: DefinitionModel? = null
    var dbManager: DBManager? = null
    var progressDialog: ProgressDialog? = null
    /**
     * Zero means the current question is still unanswered. The first tap on any option raises it
     * to one, which blocks further taps until loadQuestion sets it back to zero.
     */
    var answerCount = 0
    /**
     * Holds the three random definitions and, once onPostExecute has run, the correct one as well.
     * doInBackground swaps in a new list rather than refilling this one.
     */
    var definitions = ArrayList<DefinitionModel>()
    /**
     * Text of the tapped option. Answers are judged by string equality with the correct
     * definition, not by id.
     */
    var selectedAnswer = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWordGuessingBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // Must be set before loadQuestion runs, because the background work calls open and close
        // on it with !!.
        dbManager = DBManager.getInstance(this)
        binding!!.backButton.setOnClickListener {
            finish()
        }

        // Called before the option listeners are attached. This is harmless because the listeners
        // only read question state when a tap happens.
        loadQuestion()
        // Loads a fresh question. loadQuestion also clears the previous answer's colours and
        // re-enables the options.
        binding!!.firstActionText.setOnClickListener {
            loadQuestion()
        }
        binding!!.secondActionText.setOnClickListener {
            finish()
        }
        // The four option handlers differ only in which layout and text they touch. The first tap
        // is recorded, all four options are disabled, and only the tapped option is coloured. When
        // the tap is wrong, the correct option is not revealed.
        binding!!.firstOptionLayout.setOnClickListener {

            // Guard against a second answer for the same question. The setClickable(false) calls
            // below block further taps in the same way.
            if (answerCount == 0) {
                answerCount++
                selectedAnswer = binding!!.firstOptionText.text.toString()
                binding!!.firstOptionLayout.setBackgroundResource(R.drawable.selected_answer_bg)

                binding!!.firstOptionLayout.setClickable(false)
                binding!!.secondOptionLayout.setClickable(false)
                binding!!.thirdOptionLayout.setClickable(false)
                binding!!.fourthOptionLayout.setClickable(false)
                // If correctDefinition is null, the right side is null and never equals the
                // non-null selectedAnswer, so every tap turns red. Example: tapping the option
                // whose text equals correctDefinition.definition turns that text green.
                if (selectedAnswer == correctDefinition?.definition) {
                    binding!!.firstOptionText.setTextColor(ContextCompat.getColor(this, R.color.green))
                } else {
                    binding!!.firstOptionText.setTextColor(ContextCompat.getColor(this, R.color.red))
                }
            }
        }
        binding!!.secondOptionLayout.setOnClickListener {

            if (answerCount == 0) {
                answerCount++
                selectedAnswer = binding!!.secondOptionText.text.toString()
                binding!!.secondOptionLayout.setBackgroundResource(R.drawable.selected_answer_bg)

                binding!!.firstOptionLayout.setClickable(false)
                binding!!.secondOptionLayout.setClickable(false)
                binding!!.thirdOptionLayout.setClickable(false)
                binding!!.fourthOptionLayout.setClickable(false)
                if (selectedAnswer == correctDefinition?.definition) {
                    binding!!.secondOptionText.setTextColor(ContextCompat.getColor(this, R.color.green))
                } else {
                    binding!!.secondOptionText.setTextColor(ContextCompat.getColor(this, R.color.red))
                }
            }
        }
        binding!!.thirdOptionLayout.setOnClickListener {

            if (answerCount == 0) {
                answerCount++
                selectedAnswer = binding!!.thirdOptionText.text.toString()
                binding!!.thirdOptionLayout.setBackgroundResource(R.drawable.selected_answer_bg)

                binding!!.firstOptionLayout.setClickable(false)
                binding!!.secondOptionLayout.setClickable(false)
                binding!!.thirdOptionLayout.setClickable(false)
                binding!!.fourthOptionLayout.setClickable(false)
                if (selectedAnswer == correctDefinition?.definition) {
                    binding!!.thirdOptionText.setTextColor(ContextCompat.getColor(this, R.color.green))
                } else {
                    binding!!.thirdOptionText.setTextColor(ContextCompat.getColor(this, R.color.red))
                }
            }
        }
        binding!!.fourthOptionLayout.setOnClickListener {

            if (answerCount == 0) {
                answerCount++
                selectedAnswer = binding!!.fourthOptionText.text.toString()
                binding!!.fourthOptionLayout.setBackgroundResource(R.drawable.selected_answer_bg)

                binding!!.firstOptionLayout.setClickable(false)
                binding!!.secondOptionLayout.setClickable(false)
                binding!!.thirdOptionLayout.setClickable(false)
                binding!!.fourthOptionLayout.setClickable(false)
                if (selectedAnswer == correctDefinition?.definition) {
                    binding!!.fourthOptionText.setTextColor(ContextCompat.getColor(this, R.color.green))
                } else {
                    binding!!.fourthOptionText.setTextColor(ContextCompat.getColor(this, R.color.red))
                }
            }
        }
    }

    /**
     * Resets clickability, answerCount, selectedAnswer, backgrounds and text colours before
     * fetching, so nothing from the previous question stays visible or blocks taps.
     */
    fun loadQuestion() {
        binding!!.firstOptionLayout.setClickable(true)
        binding!!.secondOptionLayout.setClickable(true)
        binding!!.thirdOptionLayout.setClickable(true)
        binding!!.fourthOptionLayout.setClickable(true)
        selectedAnswer = ""
        answerCount = 0
        binding!!.fourthOptionLayout.setBackgroundResource(R.drawable.answer_bg)
        binding!!.secondOptionLayout.setBackgroundResource(R.drawable.answer_bg)
        binding!!.thirdOptionLayout.setBackgroundResource(R.drawable.answer_bg)
        binding!!.firstOptionLayout.setBackgroundResource(R.drawable.answer_bg)

        binding!!.firstOptionText.setTextColor(ContextCompat.getColor(this, R.color.black))
        binding!!.secondOptionText.setTextColor(ContextCompat.getColor(this, R.color.black))
        binding!!.thirdOptionText.setTextColor(ContextCompat.getColor(this, R.color.black))
        binding!!.fourthOptionText.setTextColor(ContextCompat.getColor(this, R.color.black))
        // The dialog is created on the first question and reused for later ones.
        if (progressDialog == null) {
            progressDialog = ProgressDialog(this)

        }
        // Not cancelable, so the user cannot dismiss the dialog while the queries are still
        // running.
        progressDialog!!.setCancelable(false)
        // The span covers the whole "please wait" string from 0 to its length, making it black at
        // 1.2 times the normal text size.
        val spanned: Spannable =
            SpannableString(resources.getString(R.string.please_wait))
        spanned.setSpan(
            ForegroundColorSpan(Color.BLACK), 0, spanned.length, 0
        )

        spanned.setSpan(
            RelativeSizeSpan(1.2f), 0, spanned.length, 0
        )
        progressDialog!!.setMessage(spanned)
        progressDialog!!.show()


        object : BackgroundTask(this@WordGuessingActivity) {
            override fun doInBackground() {
                // Empties the list that onPostExecute last showed. If no word is found,
                // definitions stays empty and onPostExecute leaves the views unchanged.
                definitions.clear()
                dbManager!!.open()
                // ORDER BY RANDOM() LIMIT 1 returns at most one random row. Its columns are read
                // by position (0, 1, 2), so this depends on the column order of the keys table.
                val wordQuery = "SELECT * FROM keys  order by  RANDOM() LIMIT 1 "
                Log.e("qurry", wordQuery)
                val wordCursor = dbManager!!.database.rawQuery(wordQuery, null)
                var randomWord: NameModel? = null
                // On an empty table, moveToFirst finds no row, isAfterLast is already true, and
                // randomWord stays null.
                if (wordCursor != null) {
                    wordCursor.moveToFirst()
                    // the last row read is the one kept
                    while (!wordCursor.isAfterLast) {
                        randomWord = NameModel(
                            wordCursor.getInt(0),
                            wordCursor.getString(1),
                            wordCursor.getString(2)
                        )
                        wordCursor.moveToNext()
                    }
                }
                wordCursor.close()
                // Published for onPostExecute, which shows word.word, and for the lookup below,
                // which uses word.id.
                word = randomWord
                dbManager!!.close()
                // The description queries only run when a word was found. Otherwise
                // correctDefinition keeps its value from the previous question.
                if (word != null) {
                    dbManager!!.open()
                    val definitionModels = ArrayList<DefinitionModel>()
                    definitionModels.clear()
                    // Picks three random description rows to use as options besides the correct
                    // one.
                    val qurry = "SELECT * FROM description  order by RANDOM() LIMIT 3 "
                    Log.e("qurry", qurry)
                    val cursor = dbManager!!.database.rawQuery(qurry, null)

                    // bring cursor to the start of the loop
                    cursor?.moveToFirst()
                    if (cursor != null) {
                        while (!cursor.isAfterLast) {
                            val definitionModel = DefinitionModel()
                            // Unlike the keys query, columns here are located by name through
                            // getColumnIndex, so their order in the table does not matter.
                            definitionModel.id = cursor.getInt(cursor.getColumnIndex("_id"))
                            definitionModel.definition = cursor.getString(cursor.getColumnIndex("definition"))
                            cursor.getString(cursor.getColumnIndex("category"))
                            definitionModel.synonyms =
                                cursor.getString(cursor.getColumnIndex("synonyms"))
                            definitionModel.hyponyms =
                                cursor.getString(cursor.getColumnIndex("hyponyms"))
                            definitionModel.instanceHyponyms =
                                cursor.getString(cursor.getColumnIndex("instanceHyponyms"))
                            definitionModel.hypernyms =
                                cursor.getString(cursor.getColumnIndex("hypernyms"))
                            definitionModel.instanceHypernyms =
                                cursor.getString(cursor.getColumnIndex("instanceHypernyms"))
                            definitionModel.partHolonyms =
                                cursor.getString(cursor.getColumnIndex("partHolonyms"))
                            definitionModel.memberHolonyms =
                                cursor.getString(cursor.getColumnIndex("memberHolonyms"))
                            definitionModel.substanceHolonyms =
                                cursor.getString(cursor.getColumnIndex("substanceHolonyms"))
                            definitionModel.partMeronyms =
                                cursor.getString(cursor.getColumnIndex("partMeronyms"))
                            definitionModel.memberMeronyms =
                                cursor.getString(cursor.getColumnIndex("memberMeronyms"))
                            definitionModel.substanceMeronyms =
                                cursor.getString(cursor.getColumnIndex("substanceMeronyms"))
                            definitionModel.examples =
                                cursor.getString(cursor.getColumnIndex("examples"))
                            definitionModel.antonyms =
                                cursor.getString(cursor.getColumnIndex("antonyms"))
                            definitionModel.similar =
                                cursor.getString(cursor.getColumnIndex("similar"))
                            definitionModel.also =
                                cursor.getString(cursor.getColumnIndex("also"))
                            definitionModels.add(definitionModel)
                            cursor.moveToNext()
                        }
                    }

                    cursor.close()
                    // Replaces the field with the freshly built list of up to three definitions.
                    definitions = definitionModels
                    dbManager!!.close()

                    dbManager!!.open()

                    // The word's id is concatenated straight into the SQL. GROUP BY _id collapses
                    // the result to one row per id, so the loop below yields at most one model,
                    // and the last row read would win.
                    val qury = "SELECT * FROM description  where _id =" + word!!.id + " group by _id"
                    Log.e("quraysele", qury)
                    var definitionModel: DefinitionModel? = null
                    val cursorSelected = dbManager!!.database.rawQuery(qury, null)
                    // The finally block closes the cursor even if reading a column throws.
                    try {
                        // When no row matches, moveToFirst returns false, definitionModel stays
                        // null, and correctDefinition becomes null.
                        if (cursorSelected.moveToFirst()) {
                            do {
                                definitionModel = DefinitionModel()
                                definitionModel!!.id = cursorSelected.getInt(cursorSelected.getColumnIndex("_id"))
                                definitionModel!!.definition = cursorSelected.getString(cursorSelected.getColumnIndex("definition"))
                                cursorSelected.getString(cursorSelected.getColumnIndex("category"))
                                definitionModel!!.synonyms =
                                    cursorSelected.getString(cursorSelected.getColumnIndex("synonyms"))
                                definitionModel!!.hyponyms =
                                    cursorSelected.getString(cursorSelected.getColumnIndex("hyponyms"))
                                definitionModel!!.instanceHyponyms =
                                    cursorSelected.getString(cursorSelected.getColumnIndex("instanceHyponyms"))
                                definitionModel!!.hypernyms =
                                    cursorSelected.getString(cursorSelected.getColumnIndex("hypernyms"))
                                definitionModel!!.instanceHypernyms =
                                    cursorSelected.getString(cursorSelected.getColumnIndex("instanceHypernyms"))
                                definitionModel!!.partHolonyms =
                                    cursorSelected.getString(cursorSelected.getColumnIndex("partHolonyms"))
                                definitionModel!!.memberHolonyms =
                                    cursorSelected.getString(cursorSelected.getColumnIndex("memberHolonyms"))
                                definitionModel!!.substanceHolonyms =
                                    cursorSelected.getString(cursorSelected.getColumnIndex("substanceHolonyms"))
                                definitionModel!!.partMeronyms =
                                    cursorSelected.getString(cursorSelected.getColumnIndex("partMeronyms"))
                                definitionModel!!.memberMeronyms =
                                    cursorSelected.getString(cursorSelected.getColumnIndex("memberMeronyms"))
                                definitionModel!!.substanceMeronyms =
                                    cursorSelected.getString(cursorSelected.getColumnIndex("substanceMeronyms"))
                                definitionModel!!.examples =
                                    cursorSelected.getString(cursorSelected.getColumnIndex("examples"))
                                definitionModel!!.antonyms =
                                    cursorSelected.getString(cursorSelected.getColumnIndex("antonyms"))
                                definitionModel!!.similar =
                                    cursorSelected.getString(cursorSelected.getColumnIndex("similar"))
                                definitionModel!!.also =
                                    cursorSelected.getString(cursorSelected.getColumnIndex("also"))
                            } while (cursorSelected.moveToNext())
                        }
                    } finally {
                        cursorSelected?.close()
                    }

                    correctDefinition = definitionModel
                    dbManager!!.close()

                }
            }

            // The dialog is dismissed before the result checks, so it closes even when no question
            // could be built.
            override fun onPostExecute() {
                if (progressDialog != null) {
                    progressDialog!!.dismiss()
                }
                // A question is shown only when a word was found and at least one definition was
                // read. Indices 0 to 2 are then read directly.
                if (word != null && definitions.size > 0) {
                    binding!!.wordText.text = word!!.word

                    if (correctDefinition != null) {
                        Log.e("correct", "not null")
                        // The correct definition is appended before the shuffle, so its position
                        // among the four options is random. Example: three random rows plus the
                        // correct one give a size of 4, and after shuffling the correct one may
                        // land at any index from 0 to 3.
                        definitions.add(correctDefinition!!)

                    } else {
                        Log.e("correct", "null")
                    }
                    Collections.shuffle(definitions)
                    binding!!.firstOptionText.text = definitions[0].definition
                    binding!!.secondOptionText.text = definitions[1].definition
                    binding!!.thirdOptionText.text = definitions[2].definition
                    Log.e("sizearr", "" + definitions.size)
                    // The size exceeds 3 only when the correct definition was appended to three
                    // rows. With exactly three rows and a null correctDefinition, the size is 3,
                    // and the fourth text receives null.
                    if (definitions.size > 3) {
                        binding!!.fourthOptionText.text = definitions[3].definition
                    } else {
                        binding!!.fourthOptionText.text = correctDefinition?.definition
                    }
                }
            }
        }.execute()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }


}
