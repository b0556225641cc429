/*
 * Runs a multiple-choice quiz that asks for the capital of each place in a question set read from
 * a bundled JSON asset, picked by the "level" intent extra. onCreate parses the asset into
 * loadedQuestions, builds the playing list quizQuestions (a shuffled pick of up to 10 questions
 * with distinct capitals, or the whole file for levels 4 and 6), wires the views and calls
 * loadNextQuestion. Each question gets a 20-second MyCountDownTimer. A tap in onClick scores the
 * question (+5 or -2), records it in the static resultList, advances questionIndex and posts
 * resetRunnable, which clears the highlights and calls loadNextQuestion again; a timeout reaches
 * the same point through onFinish. questionIndex, the scores and remainingMillis are shared by
 * these paths, and finishQuiz hands resultList and the counts to QuizResult once ten questions or
 * the whole list are done.
 */
package com.ralnefen.englishdictionary.activities.geoquiz;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.activities.quiz.QuizResult;
import com.ralnefen.englishdictionary.activities.quiz.SettingActivity;
import com.ralnefen.englishdictionary.helper.CircularProgressIndicator;
import com.ralnefen.englishdictionary.helper.CircularProgressIndicator2;
import com.ralnefen.englishdictionary.helper.Constant;
import com.ralnefen.englishdictionary.helper.SettingsPreferences;
import com.ralnefen.englishdictionary.models.ReadTestQuizModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener for the four option layouts. Several fields are static
 * (resultList, instance, questionTimer), so they outlive any one instance of the activity and are
 * replaced or cleared by the next onCreate.
 */
public class CapitalQuizActivity extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Holds one copy per answered question, with the question stored as the full "What is the
     * Capital of … ?" sentence. It is cleared near the end of onCreate and sent to QuizResult
     * under the extra "questionlist". Questions that time out are never added.
     */
    public static final ArrayList<ReadTestQuizModel> resultList = new ArrayList<>();
    /**
     * The main countdown ring. onCreate sets its maximum and current value to 25, and each timer
     * tick then sets it to the whole seconds left.
     */
    public CircularProgressIndicator timerProgress;
    public Animation questionAnimation, fadeAnimation, entryAnimation1, entryAnimation2, entryAnimation3, entryAnimation4;
    public Animation blinkAnimation;
    /**
     * Every question parsed from the level's asset, in file order, as ReadTestQuizModel objects in
     * a raw list. quizQuestions is built from it.
     */
    public ArrayList loadedQuestions = new ArrayList();
    /**
     * Copied from the "level" intent extra. It picks the asset file to read and decides whether
     * the whole file is played (4 and 6) or a random pick.
     */
    public int level;
    /**
     * Per-option indicators that this class only ever hides, never shows.
     */
    public CircularProgressIndicator2 timerIndicator1, timerIndicator2, timerIndicator3, timerIndicator4;
    public ImageView exitButton, settingsButton, helpButton;
    public TextView scoreText;
    public TextView rightCountText;
    public TextView wrongCountText;
    /**
     * Position of the current question in quizQuestions. It is advanced by onClick after an answer
     * and by MyCountDownTimer.onFinish after a timeout, and finishQuiz sets it back to 0.
     */
    public int questionIndex = 0;
    public int bonusScore = 0;
    /**
     * Starts from the saved "total_score" preference (default 0). It gains 5 per right answer and
     * loses 2 per wrong one, and is saved back through SettingsPreferences.setTotalScore only on
     * right answers.
     */
    public int totalScore = 0;
    /**
     * Starts from the saved "count_question_completed" preference (default 1) and moves by the
     * same +5 and -2 steps as totalScore.
     */
    public int completedScore = 0;
    public int rightCount = 0;
    public int wrongCount = 0;
    /**
     * Set to the current activity in onCreate and used as the Context for preferences, animations
     * and vibration.
     */
    public static CapitalQuizActivity instance;
    /**
     * Created with the no-argument constructor, so it posts to the thread that built the activity.
     * It delays resetRunnable by 100 ms after a timeout or a tap past the end, and by 2000 ms
     * after a normal answer.
     */
    public final Handler handler = new Handler();
    /**
     * Last remaining time reported by a timer tick. onResume restarts the countdown from it when
     * it is non-zero; loading or answering a question sets it to 0 so an answered question is not
     * timed again.
     */
    public long remainingMillis = 0L;
    public TextView questionText, questionCounter, optionText1, optionText2, optionText3, optionText4;
    public RelativeLayout optionLayout1, optionLayout2, optionLayout3, optionLayout4, extraLayout1,
            extraLayout2, extraLayout3, extraLayout4;
    /**
     * The per-question countdown: 20,000 ms with a tick every 1,000 ms. loadNextQuestion cancels
     * and restarts it for each question.
     */
    public static MyCountDownTimer questionTimer;
    /**
     * A countdown built in onResume from remainingMillis to finish the time left on a question
     * after the activity was paused. It ends the question the same way questionTimer does.
     */
    public MyCountDownTimer resumeTimer;
    /**
     * The questions actually played, in playing order, filled once in onCreate. loadNextQuestion
     * stops after index 10 even when the list is longer.
     */
    public final ArrayList quizQuestions = new ArrayList<>();


    /*
     * Answer Result
     * */
    public void recordCorrectAnswer() {
        // Feedback for a right answer: a beep when sound is enabled, and vibration when that
        // setting is on.
        if (SettingsPreferences.isSoundEnabled(this)) {
            Constant.playBeep(this);
        }
        if (SettingsPreferences.isVibrationEnabled(this)) {
            Constant.vibrate(instance);
        }

        // Each right answer adds 1 to the visible count and 5 to both scores. For example, a saved
        // total of 12 becomes 17.
        rightCount++;
        rightCountText.setText(" " + rightCount + " ");
        totalScore = totalScore + 5;
        completedScore = completedScore + 5;
        scoreText.setText(totalScore + "");
        // Lifetime right-answer counter in the default preferences. When the key is absent, 1 is
        // read and 2 is stored, so the stored value is one above the real count from the first
        // right answer on.
        int count_correct = PreferenceManager.getDefaultSharedPreferences(instance).getInt("count_right_answare_questions", 1);
        int i = count_correct + 1;
        SettingsPreferences.setCountRightAnswerQuestions(instance,count_correct+1);
        // Both scores are saved on each right answer, so a later launch of the quiz starts its
        // totalScore and completedScore from these values.
        SettingsPreferences.setTotalScore(instance,totalScore);
        SettingsPreferences.setCountQuestionCompleted(instance,completedScore);

    }

    @Override
    public void onClick(View v) {
        // Any exception while handling the tap is swallowed, so the delayed reset after the try
        // block still runs and the quiz moves on.
        try {
            // A tap after the last question only schedules a reset. That reset's loadNextQuestion
            // sees the index at or beyond the list size and ends the quiz; the 2-second reset
            // posted below follows as well.
            if (questionIndex >= quizQuestions.size()) {
                handler.postDelayed(resetRunnable, 100L);
            } else {
                // All four options are made unclickable until loadNextQuestion re-enables them.
                // Otherwise a second tap during the 2-second feedback would record and score the
                // same question again.
                optionLayout1.setClickable(false);
                optionLayout2.setClickable(false);
                optionLayout3.setClickable(false);
                optionLayout4.setClickable(false);
                if (timerIndicator1.getVisibility() == View.VISIBLE) {
                    timerIndicator1.setVisibility(View.GONE);
                    timerIndicator2.setVisibility(View.GONE);
                    timerIndicator3.setVisibility(View.GONE);
                    timerIndicator4.setVisibility(View.GONE);
                }
                // The resumed countdown is stopped and remainingMillis cleared, so that returning
                // from the background does not restart a timer for a question that is already
                // answered.
                if (resumeTimer != null) {
                    resumeTimer.cancel();
                    remainingMillis = 0L;
                }
                // The four cases differ only in which option was tapped. Each copies the current
                // question into resultList, marks the tapped option green (mybutton1) if right or
                // red (mybutton3) if wrong, highlights the right option, advances questionIndex
                // and cancels questionTimer.
                switch (v.getId()) {
                    case R.id.optionLayoutAns1:
                        // A fresh ReadTestQuizModel is built for resultList, so later changes to
                        // quizQuestions entries do not touch the recorded history.
                        ReadTestQuizModel answeredQuestion1 = new ReadTestQuizModel();
                        answeredQuestion1.question = "What is the Capital of " + ((ReadTestQuizModel) quizQuestions.get(questionIndex)).question + " ?";
                        answeredQuestion1.correctAnswer = ((ReadTestQuizModel) quizQuestions.get(questionIndex)).correctAnswer;
                        answeredQuestion1.answerA = ((ReadTestQuizModel) quizQuestions.get(questionIndex)).answerA;
                        answeredQuestion1.answerB = ((ReadTestQuizModel) quizQuestions.get(questionIndex)).answerB;
                        answeredQuestion1.answerC = ((ReadTestQuizModel) quizQuestions.get(questionIndex)).answerC;
                        answeredQuestion1.answerD = ((ReadTestQuizModel) quizQuestions.get(questionIndex)).answerD;
                        String selectedText1 = optionText1.getText().toString();
                        resultList.add(answeredQuestion1);

                        // The tapped option's visible text is compared with the stored correct
                        // answer after trimming both and ignoring case. " paris" and "Paris"
                        // therefore count as a match.
                        if (optionText1.getText().toString().trim().equalsIgnoreCase(((ReadTestQuizModel) quizQuestions.get(questionIndex)).correctAnswer.trim())) {
                            // The index can move on before scoring, because recordCorrectAnswer
                            // does not read questionIndex and nothing after it in this branch
                            // reads the current question.
                            questionIndex++;
                            recordCorrectAnswer();
                            optionLayout1.setBackgroundResource(R.drawable.mybutton1);
                            optionLayout1.startAnimation(blinkAnimation);
                            optionLayout2.setBackgroundResource(R.drawable.unanswered_button_bg);
                            optionLayout3.setBackgroundResource(R.drawable.unanswered_button_bg);
                            optionLayout4.setBackgroundResource(R.drawable.unanswered_button_bg);
                        } else if (!optionText1.getText().toString().trim().equalsIgnoreCase(((ReadTestQuizModel) quizQuestions.get(questionIndex)).correctAnswer.trim())) {
                            optionLayout1.setBackgroundResource(R.drawable.mybutton3);
                            recordWrongAnswer();
                            // This search compares the trimmed option text with the trimmed answer
                            // using case-sensitive equals, unlike the case-insensitive test above.
                            // If none of the three options is an exact match, no option is
                            // highlighted green.
                            String answer = ((ReadTestQuizModel) quizQuestions.get(questionIndex)).correctAnswer.trim();
                            if (optionText2.getText().toString().trim().equals(answer)) {
                                optionLayout2.startAnimation(blinkAnimation);
                                optionLayout2.setBackgroundResource(R.drawable.mybutton1);
                                optionLayout3.setBackgroundResource(R.drawable.unanswered_button_bg);
                                optionLayout4.setBackgroundResource(R.drawable.unanswered_button_bg);
                            } else if (optionText3.getText().toString().trim().equals(answer)) {
                                optionLayout3.setBackgroundResource(R.drawable.mybutton1);
                                optionLayout3.startAnimation(blinkAnimation);
                                optionLayout2.setBackgroundResource(R.drawable.unanswered_button_bg);
                                optionLayout4.setBackgroundResource(R.drawable.unanswered_button_bg);
                            } else if (optionText4.getText().toString().trim().equals(answer)) {
                                optionLayout4.setBackgroundResource(R.drawable.mybutton1);
                                optionLayout4.startAnimation(blinkAnimation);
                                optionLayout2.setBackgroundResource(R.drawable.unanswered_button_bg);
                                optionLayout3.setBackgroundResource(R.drawable.unanswered_button_bg);
                            }
                            // The index is advanced only after the lookups above, because they
                            // read the current question through quizQuestions.get(questionIndex).
                            questionIndex++;
                        }
                        // Cancelling the question timer stops its onFinish from firing during the
                        // feedback delay and advancing questionIndex a second time.
                        MyCountDownTimer timer1 = questionTimer;
                        if (timer1 != null) {
                            timer1.cancel();
                            break;
                        }
                        break;
                    // Same steps as the first case, for the second option.
                    case R.id.optionLayoutAns2:
                        ReadTestQuizModel answeredQuestion2 = new ReadTestQuizModel();
                        answeredQuestion2.question = "What is the Capital of " + ((ReadTestQuizModel) quizQuestions.get(questionIndex)).question + " ?";
                        answeredQuestion2.correctAnswer = ((ReadTestQuizModel) quizQuestions.get(questionIndex)).correctAnswer;
                        answeredQuestion2.answerA = ((ReadTestQuizModel) quizQuestions.get(questionIndex)).answerA;
                        answeredQuestion2.answerB = ((ReadTestQuizModel) quizQuestions.get(questionIndex)).answerB;
                        answeredQuestion2.answerC = ((ReadTestQuizModel) quizQuestions.get(questionIndex)).answerC;
                        answeredQuestion2.answerD = ((ReadTestQuizModel) quizQuestions.get(questionIndex)).answerD;
                        String selectedText2 = optionText2.getText().toString();
                        resultList.add(answeredQuestion2);

                        // Same trimmed, case-insensitive test as the first case, applied to the
                        // second option's text.
                        if (optionText2.getText().toString().trim().equalsIgnoreCase(((ReadTestQuizModel) quizQuestions.get(questionIndex)).correctAnswer.trim())) {
                            questionIndex++;
                            recordCorrectAnswer();
                            optionLayout2.setBackgroundResource(R.drawable.mybutton1);
                            optionLayout2.startAnimation(blinkAnimation);
                            optionLayout1.setBackgroundResource(R.drawable.unanswered_button_bg);
                            optionLayout3.setBackgroundResource(R.drawable.unanswered_button_bg);
                            optionLayout4.setBackgroundResource(R.drawable.unanswered_button_bg);
                        } else if (!optionText2.getText().toString().trim().equalsIgnoreCase(((ReadTestQuizModel) quizQuestions.get(questionIndex)).correctAnswer.trim())) {
                            // Here the answer is read before the red mark and the penalty, but the
                            // order has no effect because recordWrongAnswer does not change the
                            // question data.
                            String answer = ((ReadTestQuizModel) quizQuestions.get(questionIndex)).correctAnswer.trim();
                            optionLayout2.setBackgroundResource(R.drawable.mybutton3);
                            recordWrongAnswer();
                            if (optionText1.getText().toString().trim().equals(answer)) {
                                optionLayout1.startAnimation(blinkAnimation);
                                optionLayout1.setBackgroundResource(R.drawable.mybutton1);
                                optionLayout3.setBackgroundResource(R.drawable.unanswered_button_bg);
                                optionLayout4.setBackgroundResource(R.drawable.unanswered_button_bg);
                            } else if (optionText3.getText().toString().trim().equals(answer)) {
                                optionLayout3.setBackgroundResource(R.drawable.mybutton1);
                                optionLayout3.startAnimation(blinkAnimation);
                                optionLayout1.setBackgroundResource(R.drawable.unanswered_button_bg);
                                optionLayout4.setBackgroundResource(R.drawable.unanswered_button_bg);
                            } else if (optionText4.getText().toString().trim().equals(answer)) {
                                optionLayout4.setBackgroundResource(R.drawable.mybutton1);
                                optionLayout4.startAnimation(blinkAnimation);
                                optionLayout1.setBackgroundResource(R.drawable.unanswered_button_bg);
                                optionLayout3.setBackgroundResource(R.drawable.unanswered_button_bg);
                            }
                            questionIndex++;
                        }
                        // Cancels the per-question countdown for the same reason as in the first
                        // case.
                        MyCountDownTimer timer2 = questionTimer;
                        if (timer2 != null) {
                            timer2.cancel();
                            break;
                        }
                        break;
                    // Same steps as the first case, for the third option.
                    case R.id.optionLayoutAns3:
                        ReadTestQuizModel answeredQuestion3 = new ReadTestQuizModel();
                        answeredQuestion3.question = "What is the Capital of " + ((ReadTestQuizModel) quizQuestions.get(questionIndex)).question + " ?";
                        answeredQuestion3.correctAnswer = ((ReadTestQuizModel) quizQuestions.get(questionIndex)).correctAnswer;
                        answeredQuestion3.answerA = ((ReadTestQuizModel) quizQuestions.get(questionIndex)).answerA;
                        answeredQuestion3.answerB = ((ReadTestQuizModel) quizQuestions.get(questionIndex)).answerB;
                        answeredQuestion3.answerC = ((ReadTestQuizModel) quizQuestions.get(questionIndex)).answerC;
                        answeredQuestion3.answerD = ((ReadTestQuizModel) quizQuestions.get(questionIndex)).answerD;
                        String selectedText3 = optionText3.getText().toString();
                        resultList.add(answeredQuestion3);

                        // Same trimmed, case-insensitive comparison, applied to the third option's
                        // text.
                        if (optionText3.getText().toString().trim().equalsIgnoreCase(((ReadTestQuizModel) quizQuestions.get(questionIndex)).correctAnswer.trim())) {
                            questionIndex++;
                            recordCorrectAnswer();
                            optionLayout3.setBackgroundResource(R.drawable.mybutton1);
                            optionLayout3.startAnimation(blinkAnimation);
                            optionLayout1.setBackgroundResource(R.drawable.unanswered_button_bg);
                            optionLayout2.setBackgroundResource(R.drawable.unanswered_button_bg);
                            optionLayout4.setBackgroundResource(R.drawable.unanswered_button_bg);
                        } else if (!optionText3.getText().toString().trim().equalsIgnoreCase(((ReadTestQuizModel) quizQuestions.get(questionIndex)).correctAnswer.trim())) {
                            // The other three options are checked in order 1, 2, 4, and only the
                            // first exact match is highlighted.
                            optionLayout3.setBackgroundResource(R.drawable.mybutton3);
                            String answer = ((ReadTestQuizModel) quizQuestions.get(questionIndex)).correctAnswer.trim();
                            recordWrongAnswer();
                            if (optionText1.getText().toString().trim().equals(answer)) {
                                optionLayout1.startAnimation(blinkAnimation);
                                optionLayout1.setBackgroundResource(R.drawable.mybutton1);
                                optionLayout2.setBackgroundResource(R.drawable.unanswered_button_bg);
                                optionLayout4.setBackgroundResource(R.drawable.unanswered_button_bg);
                            } else if (optionText2.getText().toString().trim().equals(answer)) {
                                optionLayout2.startAnimation(blinkAnimation);
                                optionLayout2.setBackgroundResource(R.drawable.mybutton1);
                                optionLayout1.setBackgroundResource(R.drawable.unanswered_button_bg);
                                optionLayout4.setBackgroundResource(R.drawable.unanswered_button_bg);
                            } else if (optionText4.getText().toString().trim().equals(answer)) {
                                optionLayout4.setBackgroundResource(R.drawable.mybutton1);
                                optionLayout4.startAnimation(blinkAnimation);
                                optionLayout1.setBackgroundResource(R.drawable.unanswered_button_bg);
                                optionLayout2.setBackgroundResource(R.drawable.unanswered_button_bg);
                            }
                            questionIndex++;
                        }
                        // Stops the per-question countdown so it cannot also end this question.
                        MyCountDownTimer timer3 = questionTimer;
                        if (timer3 != null) {
                            timer3.cancel();
                            break;
                        }
                        break;
                    // Same steps as the first case, for the fourth option.
                    case R.id.optionLayoutAns4:
                        ReadTestQuizModel answeredQuestion4 = new ReadTestQuizModel();
                        answeredQuestion4.question = "What is the Capital of " + ((ReadTestQuizModel) quizQuestions.get(questionIndex)).question + " ?";
                        answeredQuestion4.correctAnswer = ((ReadTestQuizModel) quizQuestions.get(questionIndex)).correctAnswer;
                        answeredQuestion4.answerA = ((ReadTestQuizModel) quizQuestions.get(questionIndex)).answerA;
                        answeredQuestion4.answerB = ((ReadTestQuizModel) quizQuestions.get(questionIndex)).answerB;
                        answeredQuestion4.answerC = ((ReadTestQuizModel) quizQuestions.get(questionIndex)).answerC;
                        answeredQuestion4.answerD = ((ReadTestQuizModel) quizQuestions.get(questionIndex)).answerD;
                        String selectedText4 = optionText4.getText().toString();
                        resultList.add(answeredQuestion4);

                        // In this case scoring runs after the highlighting. The result is the same
                        // because recordCorrectAnswer only touches counters, views and
                        // preferences.
                        if (optionText4.getText().toString().trim().equalsIgnoreCase(((ReadTestQuizModel) quizQuestions.get(questionIndex)).correctAnswer.trim())) {

                            optionLayout4.setBackgroundResource(R.drawable.mybutton1);
                            optionLayout4.startAnimation(blinkAnimation);

                            questionIndex++;

                            optionLayout1.setBackgroundResource(R.drawable.unanswered_button_bg);
                            optionLayout2.setBackgroundResource(R.drawable.unanswered_button_bg);
                            optionLayout3.setBackgroundResource(R.drawable.unanswered_button_bg);
                            recordCorrectAnswer();
                        } else if (!optionText4.getText().toString().trim().equalsIgnoreCase(((ReadTestQuizModel) quizQuestions.get(questionIndex)).correctAnswer.trim())) {
                            // The answer is read before the index moves on, because the checks
                            // below still need the current question.
                            String answer = ((ReadTestQuizModel) quizQuestions.get(questionIndex)).correctAnswer.trim();
                            optionLayout4.setBackgroundResource(R.drawable.mybutton3);
                            recordWrongAnswer();
                            if (optionText1.getText().toString().trim().equals(answer)) {
                                optionLayout1.startAnimation(blinkAnimation);
                                optionLayout1.setBackgroundResource(R.drawable.mybutton1);
                                optionLayout2.setBackgroundResource(R.drawable.unanswered_button_bg);
                                optionLayout3.setBackgroundResource(R.drawable.unanswered_button_bg);
                            } else if (optionText2.getText().toString().trim().equals(answer)) {
                                optionLayout2.startAnimation(blinkAnimation);
                                optionLayout2.setBackgroundResource(R.drawable.mybutton1);
                                optionLayout1.setBackgroundResource(R.drawable.unanswered_button_bg);
                                optionLayout3.setBackgroundResource(R.drawable.unanswered_button_bg);
                            } else if (optionText3.getText().toString().trim().equals(answer)) {
                                optionLayout3.setBackgroundResource(R.drawable.mybutton1);
                                optionLayout3.startAnimation(blinkAnimation);
                                optionLayout1.setBackgroundResource(R.drawable.unanswered_button_bg);
                                optionLayout2.setBackgroundResource(R.drawable.unanswered_button_bg);
                            }
                            questionIndex++;
                        }
                        // As in the other cases, the countdown is cancelled so that only this tap
                        // ends the question.
                        MyCountDownTimer timer4 = questionTimer;
                        if (timer4 != null) {
                            timer4.cancel();
                            break;
                        }
                        break;
                }
            }
        }
        catch (Exception e){
            // Errors are ignored; the next question is still scheduled below
        }
        // Runs after every tap, even when an exception was swallowed. The 2-second delay keeps the
        // red and green feedback on screen before resetRunnable loads the next question.
        handler.postDelayed(resetRunnable, 2000L);
        // Refreshes the score once more after the tap, since recordWrongAnswer and
        // recordCorrectAnswer may both have changed it.
        scoreText.setText("" + totalScore);


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing. A value outside 1 to 6 loads nothing, so
        // quizQuestions stays empty and the first loadNextQuestion call ends the quiz at once.
        int intExtra = intent.getIntExtra("level", 0);
        this.level = intExtra;
        this.questionIndex = 0;
        instance = this;

        // Each of the six branches reads a different asset with identical steps: open it, read it
        // whole as UTF-8, then parse the "data" array into ReadTestQuizModel objects.
        if (intExtra == 1) {
            ArrayList questions = new ArrayList();
            InputStream stream = null;
            try {
                // If the asset cannot be opened, the stack trace is printed and stream stays null.
                stream = getAssets().open("europeancapitals.json");
            } catch (IOException e) {
                e.printStackTrace();
            }

            String json = null;

            try {
                // The buffer is sized from available() and filled by a single read, then decoded
                // as UTF-8 into the JSON text.
                byte[] buffer = new byte[stream.available()];
                stream.read(buffer);
                stream.close();
                json = new String(buffer, "UTF-8");
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                // The asset is expected to be an object whose "data" array holds records with id,
                // QContent, AnswerA to AnswerD and CorrectAnswer.
                JSONArray jsonArray = new JSONObject(json).getJSONArray("data");

                for (int i = 0; i < jsonArray.length(); i++) {
                    ReadTestQuizModel readTestQuizModel = new ReadTestQuizModel();

                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // The id value is not kept, but getInt throws JSONException when the key is
                    // missing or not numeric, and that ends the parse of the remaining records.
                    jsonObject.getInt("id");

                    String question = jsonObject.getString("QContent");
                    // QContent holds only the place name; it is later placed inside the sentence
                    // "What is the Capital of … ?".
                    readTestQuizModel.question = question;

                    String answerA = jsonObject.getString("AnswerA");
                    readTestQuizModel.answerA = answerA;
                    String answerB = jsonObject.getString("AnswerB");
                    readTestQuizModel.answerB = answerB;
                    String answerC = jsonObject.getString("AnswerC");
                    readTestQuizModel.answerC = answerC;
                    String answerD = jsonObject.getString("AnswerD");
                    readTestQuizModel.answerD = answerD;
                    String correctAnswer = jsonObject.getString("CorrectAnswer");
                    readTestQuizModel.correctAnswer = correctAnswer;
                    questions.add(readTestQuizModel);
                }
            } catch (JSONException e) {
                // On a JSON error the message is shown as a toast. Records parsed before the
                // failure stay in the list and are still played.
                Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
            }
            // The parsed list replaces the empty list created with the field.
            this.loadedQuestions = questions;
        } else if (intExtra == 2) {
            // Same read and parse as level 1; only the asset file differs.
            ArrayList questions = new ArrayList();
            InputStream stream = null;
            try {
                stream = getAssets().open("asiancapitals.json");
            } catch (IOException e) {
                e.printStackTrace();
            }

            String json = null;

            try {
                byte[] buffer = new byte[stream.available()];
                stream.read(buffer);
                stream.close();
                json = new String(buffer, "UTF-8");
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                JSONArray jsonArray = new JSONObject(json).getJSONArray("data");

                for (int i = 0; i < jsonArray.length(); i++) {
                    ReadTestQuizModel readTestQuizModel = new ReadTestQuizModel();

                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    jsonObject.getInt("id");

                    String question = jsonObject.getString("QContent");
                    readTestQuizModel.question = question;

                    String answerA = jsonObject.getString("AnswerA");
                    readTestQuizModel.answerA = answerA;
                    String answerB = jsonObject.getString("AnswerB");
                    readTestQuizModel.answerB = answerB;
                    String answerC = jsonObject.getString("AnswerC");
                    readTestQuizModel.answerC = answerC;
                    String answerD = jsonObject.getString("AnswerD");
                    readTestQuizModel.answerD = answerD;
                    String correctAnswer = jsonObject.getString("CorrectAnswer");
                    readTestQuizModel.correctAnswer = correctAnswer;

                    questions.add(readTestQuizModel);
                }
            } catch (JSONException e) {
                Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
            }
            // As in level 1, whatever was parsed before any JSON error becomes the level's
            // question pool.
            this.loadedQuestions = questions;
        } else if (intExtra == 3) {
            // Same read and parse as level 1, for the third asset.
            ArrayList questions = new ArrayList();
            InputStream stream = null;
            try {
                stream = getAssets().open("northamericancapitals.json");
            } catch (IOException e) {
                e.printStackTrace();
            }

            String json = null;

            try {
                byte[] buffer = new byte[stream.available()];
                stream.read(buffer);
                stream.close();
                json = new String(buffer, "UTF-8");
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                JSONArray jsonArray = new JSONObject(json).getJSONArray("data");

                for (int i = 0; i < jsonArray.length(); i++) {
                    ReadTestQuizModel readTestQuizModel = new ReadTestQuizModel();

                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    jsonObject.getInt("id");

                    String question = jsonObject.getString("QContent");
                    readTestQuizModel.question = question;

                    String answerA = jsonObject.getString("AnswerA");
                    readTestQuizModel.answerA = answerA;
                    String answerB = jsonObject.getString("AnswerB");
                    readTestQuizModel.answerB = answerB;
                    String answerC = jsonObject.getString("AnswerC");
                    readTestQuizModel.answerC = answerC;
                    String answerD = jsonObject.getString("AnswerD");
                    readTestQuizModel.answerD = answerD;
                    String correctAnswer = jsonObject.getString("CorrectAnswer");
                    readTestQuizModel.correctAnswer = correctAnswer;
                    questions.add(readTestQuizModel);
                }
            } catch (JSONException e) {
                Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
            }
            // Whatever was parsed for this level becomes the question pool.
            this.loadedQuestions = questions;
        } else if (intExtra == 4) {
            // Same read and parse as level 1, for the fourth asset. Level 4 later plays its
            // questions in file order.
            ArrayList questions = new ArrayList();
            InputStream stream = null;
            try {
                stream = getAssets().open("southamericacapitals.json");
            } catch (IOException e) {
                e.printStackTrace();
            }

            String json = null;

            try {
                byte[] buffer = new byte[stream.available()];
                stream.read(buffer);
                stream.close();
                json = new String(buffer, "UTF-8");
            } catch (IOException e) {

                e.printStackTrace();
            }

            try {
                JSONArray jsonArray = new JSONObject(json).getJSONArray("data");

                for (int i = 0; i < jsonArray.length(); i++) {
                    ReadTestQuizModel readTestQuizModel = new ReadTestQuizModel();

                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    jsonObject.getInt("id");

                    String question = jsonObject.getString("QContent");
                    readTestQuizModel.question = question;
                    String answerA = jsonObject.getString("AnswerA");
                    readTestQuizModel.answerA = answerA;
                    String answerB = jsonObject.getString("AnswerB");
                    readTestQuizModel.answerB = answerB;
                    String answerC = jsonObject.getString("AnswerC");
                    readTestQuizModel.answerC = answerC;
                    String answerD = jsonObject.getString("AnswerD");
                    readTestQuizModel.answerD = answerD;
                    String correctAnswer = jsonObject.getString("CorrectAnswer");
                    readTestQuizModel.correctAnswer = correctAnswer;
                    questions.add(readTestQuizModel);
                }
            } catch (JSONException e) {
                Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
            }
            // Whatever was parsed for this level becomes the question pool.
            this.loadedQuestions = questions;
        } else if (intExtra == 5) {
            // Same read and parse as level 1, for the fifth asset.
            ArrayList questions = new ArrayList();
            InputStream stream = null;
            try {
                stream = getAssets().open("africancapital.json");
            } catch (IOException e) {
                e.printStackTrace();
            }

            String json = null;

            try {
                byte[] buffer = new byte[stream.available()];
                stream.read(buffer);
                stream.close();
                json = new String(buffer, "UTF-8");
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                JSONArray jsonArray = new JSONObject(json).getJSONArray("data");

                for (int i = 0; i < jsonArray.length(); i++) {
                    ReadTestQuizModel readTestQuizModel = new ReadTestQuizModel();

                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    jsonObject.getInt("id");

                    String question = jsonObject.getString("QContent");
                    readTestQuizModel.question = question;
                    String answerA = jsonObject.getString("AnswerA");
                    readTestQuizModel.answerA = answerA;
                    String answerB = jsonObject.getString("AnswerB");
                    readTestQuizModel.answerB = answerB;
                    String answerC = jsonObject.getString("AnswerC");
                    readTestQuizModel.answerC = answerC;
                    String answerD = jsonObject.getString("AnswerD");
                    readTestQuizModel.answerD = answerD;
                    String correctAnswer = jsonObject.getString("CorrectAnswer");
                    readTestQuizModel.correctAnswer = correctAnswer;
                    questions.add(readTestQuizModel);
                }
            } catch (JSONException e) {
                Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
            }
            // Whatever was parsed for this level becomes the question pool.
            this.loadedQuestions = questions;
        } else if (intExtra == 6) {
            // Same read and parse as level 1, for the sixth asset. Level 6, like level 4, later
            // plays its questions in file order.
            ArrayList questions = new ArrayList();
            InputStream stream = null;
            try {
                stream = getAssets().open("austrailiancapitals.json");
            } catch (IOException e) {
                e.printStackTrace();
            }

            String json = null;

            try {
                byte[] buffer = new byte[stream.available()];
                stream.read(buffer);
                stream.close();
                json = new String(buffer, "UTF-8");
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                JSONArray jsonArray = new JSONObject(json).getJSONArray("data");

                for (int i = 0; i < jsonArray.length(); i++) {
                    ReadTestQuizModel readTestQuizModel = new ReadTestQuizModel();

                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    jsonObject.getInt("id");

                    String question = jsonObject.getString("QContent");
                    readTestQuizModel.question = question;
                    String answerA = jsonObject.getString("AnswerA");
                    readTestQuizModel.answerA = answerA;
                    String answerB = jsonObject.getString("AnswerB");
                    readTestQuizModel.answerB = answerB;
                    String answerC = jsonObject.getString("AnswerC");
                    readTestQuizModel.answerC = answerC;
                    String answerD = jsonObject.getString("AnswerD");
                    readTestQuizModel.answerD = answerD;
                    String correctAnswer = jsonObject.getString("CorrectAnswer");
                    readTestQuizModel.correctAnswer = correctAnswer;
                    questions.add(readTestQuizModel);
                }
            } catch (JSONException e) {
                Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
            }
            // Whatever was parsed for this level becomes the question pool.
            this.loadedQuestions = questions;
        }


        // A new unseeded Random, so the shuffle and therefore the pick of questions differ from
        // run to run.
        Random random = new Random();
        int selectedLevel = this.level;
        ArrayList questions = this.quizQuestions;

        // Levels 4 and 6 use every question; the others pick up to 10 distinct ones at random
        if (!(selectedLevel == 4) && !(selectedLevel == 6)) {
            // Indices 0 to size-1 are shuffled instead of drawing random numbers, so each loaded
            // question is looked at no more than once.
            ArrayList<Integer> order = new ArrayList<>();
            for (int i = 0; i < this.loadedQuestions.size(); i++) {
                order.add(i);
            }
            Collections.shuffle(order, random);
            // Each loaded question is visited once, in shuffled order. One whose capital is
            // already picked is dropped, so fewer than 10 result only when the pool holds fewer
            // than 10 distinct capitals: a pool of 5 gives at most 5 questions.
            for (int i = 0; i < this.loadedQuestions.size(); i++) {
                int nextInt = order.get(i);
                // Once 10 questions are picked, the loop keeps running but adds nothing more.
                if (questions.size() < 10) {
                    // A copy is added rather than the loaded object itself, so quizQuestions and
                    // loadedQuestions never share entries.
                    ReadTestQuizModel model = new ReadTestQuizModel();

                    ReadTestQuizModel source = ((ReadTestQuizModel) this.loadedQuestions.get(nextInt));
                    model.question = source.question;
                    model.answerA = source.answerA;
                    model.answerB = source.answerB;
                    model.answerC = source.answerC;
                    model.answerD = source.answerD;
                    model.correctAnswer = source.correctAnswer;
                    int duplicateFound = 0;

                    // A capital counts as a duplicate only when it is exactly equal, with case and
                    // spaces counted, to the correct answer of a question already picked.
                    for (int j = 0; j < questions.size(); j++) {
                        if (((ReadTestQuizModel) questions.get(j)).correctAnswer.equals(model.correctAnswer)) {
                            duplicateFound = 1;
                        }
                    }

                    if (duplicateFound == 0) {
                        questions.add(model);
                    }
                }
            }
        } else {
            // The whole pool is played in file order, without shuffling or removing duplicates.
            // loadNextQuestion still ends the quiz after ten questions, so a file of 15 plays its
            // first 10 and the counter reads "n/10".
            questions.addAll(this.loadedQuestions);
        }

        // Animations and UI references
        this.entryAnimation1 = AnimationUtils.loadAnimation(instance, R.anim.move_start);
        // The four entry animations play on option layouts 1 to 4 and question_design plays on the
        // question text, each time loadNextQuestion runs.
        this.entryAnimation2 = AnimationUtils.loadAnimation(instance, R.anim.move_end);
        this.entryAnimation3 = AnimationUtils.loadAnimation(instance, R.anim.move_botom);
        this.entryAnimation4 = AnimationUtils.loadAnimation(instance, R.anim.move_left);
        this.questionAnimation = AnimationUtils.loadAnimation(instance, R.anim.question_design);
        this.fadeAnimation = AnimationUtils.loadAnimation(instance, R.anim.fade);

// SharedPreferences
        getSharedPreferences("setting_quiz_pref", 0);
        SharedPreferences defaultPref = PreferenceManager.getDefaultSharedPreferences(instance);
        defaultPref.getInt("level_completed", 1);

// View references
        this.rightCountText = findViewById(R.id.tv_anscorrectcounts);
        this.wrongCountText = findViewById(R.id.tv_ansincorrectcounts);
        // The view with id tvQuesNum shows the question sentence, while tvlevel (questionCounter)
        // shows progress such as "3/10".
        this.questionText = findViewById(R.id.tvQuesNum);
        this.optionLayout1 = findViewById(R.id.optionLayoutAns1);
        this.optionLayout2 = findViewById(R.id.optionLayoutAns2);
        this.optionLayout3 = findViewById(R.id.optionLayoutAns3);
        this.optionLayout4 = findViewById(R.id.optionLayoutAns4);
        this.extraLayout1 = findViewById(R.id.rlAns1);
        this.extraLayout2 = findViewById(R.id.rlAns2);
        this.extraLayout3 = findViewById(R.id.rlAns3);
        this.extraLayout4 = findViewById(R.id.rlAns4);
        this.scoreText = findViewById(R.id.tvScore);
        this.questionCounter = findViewById(R.id.tvlevel);
        TextView levelText = findViewById(R.id.tvplaylevel);
        this.optionText1 = findViewById(R.id.tvAns1);
        this.optionText2 = findViewById(R.id.tvAns2);
        this.optionText3 = findViewById(R.id.tvAns3);
        this.optionText4 = findViewById(R.id.tvAns4);
        this.exitButton = findViewById(R.id.imgHome);
        this.settingsButton = findViewById(R.id.imgSetting);
        TextView titleText = findViewById(R.id.tvTitle1);
        this.helpButton = findViewById(R.id.imgHint);

// Timer progress UI
        this.timerIndicator1 = findViewById(R.id.timer_progress1);
        this.timerIndicator2 = findViewById(R.id.timer_progress2);
        this.timerIndicator3 = findViewById(R.id.timer_progress3);
        this.timerIndicator4 = findViewById(R.id.timer_progress4);

// Set timer color
        this.timerIndicator1.setColors(Color.parseColor("#009dde"), Color.parseColor("#009dde"), Color.parseColor("#8fd1f2"));
        this.timerIndicator2.setColors(Color.parseColor("#009dde"), Color.parseColor("#009dde"), Color.parseColor("#8fd1f2"));
        this.timerIndicator3.setColors(Color.parseColor("#009dde"), Color.parseColor("#009dde"), Color.parseColor("#8fd1f2"));
        this.timerIndicator4.setColors(Color.parseColor("#009dde"), Color.parseColor("#009dde"), Color.parseColor("#8fd1f2"));

// Help button
        this.helpButton.setOnClickListener(new CapitalQuizClickListener(this, 0));

// Initialize score texts
        this.rightCountText.setText("0");
        this.wrongCountText.setText("0");

// Blink animation
        this.blinkAnimation = AnimationUtils.loadAnimation(instance, R.anim.my_blink_anim);
        // The blink lasts 500 ms, runs linearly and repeats without end (-1) in reverse. The
        // highlighted option keeps pulsing until resetRunnable calls clearAnimation.
        this.blinkAnimation.setDuration(500L);
        this.blinkAnimation.setInterpolator(new LinearInterpolator());
        this.blinkAnimation.setRepeatCount(-1);
        this.blinkAnimation.setRepeatMode(Animation.REVERSE);

// Score preferences
        this.totalScore = PreferenceManager.getDefaultSharedPreferences(instance).getInt("total_score", 0);
        // completedScore falls back to 1 and totalScore to 0 when nothing has been saved yet. Both
        // are written back by recordCorrectAnswer.
        this.completedScore = PreferenceManager.getDefaultSharedPreferences(instance).getInt("count_question_completed", 1);
        SettingsPreferences.loadSettings(instance);
        // The score shown at the start is the total saved by earlier quizzes, not 0.
        this.scoreText.setText(this.totalScore+"");

        // Timer setup
        questionTimer = new MyCountDownTimer(20000, 1000);

// Start first question
        loadNextQuestion();

// Exit button logic
        exitButton.setOnClickListener(v -> finish());

// Settings button logic
        settingsButton.setOnClickListener(v -> {
            // Feedback for the settings tap follows the same sound and vibration settings, with a
            // chime instead of a beep.
            if (SettingsPreferences.isSoundEnabled(CapitalQuizActivity.this)) {
                Constant.playChime(CapitalQuizActivity.this);
            }
            if (SettingsPreferences.isVibrationEnabled(CapitalQuizActivity.this)) {
                Constant.vibrate(instance);
            }
            // Opening the settings screen pauses this activity. onPause cancels the countdowns,
            // and onResume continues from remainingMillis when the user returns.
            startActivity(new Intent(instance, SettingActivity.class));
            overridePendingTransition(R.anim.myback_in, R.anim.myback_out);
        });

// Setup option button listeners
        int[] optionIds = {
                R.id.optionLayoutAns1,
                R.id.optionLayoutAns2,
                R.id.optionLayoutAns3,
                R.id.optionLayoutAns4
        };

        // All four option layouts share this activity's onClick, which tells them apart by view
        // id.
        for (int id : optionIds) {
            findViewById(id).setOnClickListener(this);
        }

// Clear result list and reset the timer progress
        resultList.clear();

        // The ring starts full at 25 and then follows the whole seconds passed to onTick.
        timerProgress = findViewById(R.id.timer_progress);
        timerProgress.setMaxProgress(25.0);
        timerProgress.setCurrentProgress(25.0);
    }


    @Override
    public void onDestroy() {
        // questionTimer is static, so it is cancelled here to stop its callbacks from reaching
        // this activity after it is destroyed.
        CountDownTimer countDownTimer = questionTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Removing a pending reset keeps loadNextQuestion from running on a destroyed activity.
        handler.removeCallbacks(resetRunnable);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Both countdowns are stopped while the activity is in the background. remainingMillis
        // keeps the last tick value so onResume can continue from it.
        CountDownTimer countDownTimer = questionTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (resumeTimer != null) {
            resumeTimer.cancel();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        System.out.println("left time : " + this.remainingMillis);
        // When a question was mid-countdown, a new timer covers only the time left. For example, a
        // last tick of 12,400 ms gives a 12.4-second resumeTimer whose onFinish moves on like a
        // normal timeout.
        if (remainingMillis != 0) {
            resumeTimer = new MyCountDownTimer(remainingMillis, 1000);
            resumeTimer.start();
        }
        super.onResume();
    }

    /*
     * Quiz finished
     * */
    public void finishQuiz() {

        // The right and wrong counts are stored in the static fields Constant.soundVolume and
        // Constant.vibrationLevel before the counters below are zeroed.
        Constant.soundVolume = this.rightCount;
        Constant.vibrationLevel = this.wrongCount;
        // Stops the countdown so that its onFinish cannot call finishQuiz again.
        questionTimer.cancel();
        CapitalQuizActivity.instance = this;
        this.questionIndex = 0;


        this.totalScore = 0;
        this.completedScore = 0;
        this.rightCount = 0;
        this.wrongCount = 0;
        Intent intent = new Intent(this, QuizResult.class);
        // resultList is passed as the "questionlist" extra. Questions that timed out are not in
        // it.
        intent.putExtra("questionlist", resultList);
        startActivity(intent);
        // The quiz screen closes, so going back from the result does not return to a finished
        // quiz.
        finish();
    }

    /*
     * Load next question
     * */
    public void loadNextQuestion()
    {
        // Every option and its surrounding layout is made visible again for the new question.
        optionLayout1.setVisibility(View.VISIBLE);
        optionLayout2.setVisibility(View.VISIBLE);
        optionLayout3.setVisibility(View.VISIBLE);
        optionLayout4.setVisibility(View.VISIBLE);
        extraLayout1.setVisibility(View.VISIBLE);
        extraLayout2.setVisibility(View.VISIBLE);
        extraLayout3.setVisibility(View.VISIBLE);
        extraLayout4.setVisibility(View.VISIBLE);
        hideTimerIndicators();

        // questionTimer is created in onCreate before the first call, so cancelling and then
        // starting it gives each question a full 20-second countdown.
        CountDownTimer countDownTimer = questionTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            questionTimer.start();
        } else {
            countDownTimer.start();
        }

        // Any countdown resumed from a pause belongs to the previous question, so it is stopped
        // and the saved time cleared.
        if (resumeTimer != null) {
            resumeTimer.cancel();
            remainingMillis = 0L;
        }
        remainingMillis = 0L;
        int i = questionIndex;
        // After 10 questions, or once every queued question is done, the quiz ends. finishQuiz
        // sets questionIndex back to 0, and the code below still runs on the finishing activity.
        if (i >= 10 || i >= quizQuestions.size()) {

            // This starts QuizResult and finishes the activity, then returns here; the rest of the
            // method still runs on the finishing screen.
            finishQuiz();
        }
        // Options were disabled by onClick and are tappable again for the new question.
        optionLayout1.setClickable(true);
        optionLayout2.setClickable(true);
        optionLayout3.setClickable(true);
        optionLayout4.setClickable(true);

        // Each option slides in with its own entry animation, and the question text gets its own
        // animation.
        optionLayout1.startAnimation(entryAnimation1);
        optionLayout2.startAnimation(entryAnimation2);
        optionLayout3.startAnimation(entryAnimation3);
        optionLayout4.startAnimation(entryAnimation4);

        questionText.startAnimation(questionAnimation);
        // The guard keeps quizQuestions.get from going out of range, for example when the list is
        // empty or the index has moved past its end.
        if (questionIndex < quizQuestions.size()) {
            // Shows the 1-based position over the smaller of 10 and the list size. For example,
            // index 2 with 25 questions shows "3/10", and with 6 questions shows "3/6".
            questionCounter.setText((questionIndex + 1) + "/" + Math.min(10, quizQuestions.size()));
            String allData = ((ReadTestQuizModel) quizQuestions.get(questionIndex)).question;
            Pattern pattern = Pattern.compile(" \r\n");
            Matcher matcher = pattern.matcher(allData);
            // The stored QContent is wrapped in the same sentence that onClick saves into
            // resultList.
            questionText.setText("What is the Capital of " + ((ReadTestQuizModel) quizQuestions.get(questionIndex)).question + " ?");
            TextView optionView1 = optionText1;
            // The option TextViews are filled from answerA to answerD in order. onClick later
            // compares these displayed texts, not the model fields, with correctAnswer.
            StringBuilder optionBuilder1 = new StringBuilder();
            optionBuilder1.append("");
            optionBuilder1.append(((ReadTestQuizModel) quizQuestions.get(questionIndex)).answerA);
            optionView1.setText(optionBuilder1.toString());
            TextView optionView2 = optionText2;
            StringBuilder optionBuilder2 = new StringBuilder();
            optionBuilder2.append("");
            optionBuilder2.append(((ReadTestQuizModel) quizQuestions.get(questionIndex)).answerB);
            optionView2.setText(optionBuilder2.toString());
            TextView optionView3 = optionText3;
            StringBuilder optionBuilder3 = new StringBuilder();
            optionBuilder3.append("");
            optionBuilder3.append(((ReadTestQuizModel) quizQuestions.get(questionIndex)).answerC);
            optionView3.setText(optionBuilder3.toString());
            TextView optionView4 = optionText4;
            StringBuilder optionBuilder4 = new StringBuilder();
            optionBuilder4.append("");
            optionBuilder4.append(((ReadTestQuizModel) quizQuestions.get(questionIndex)).answerD);
            optionView4.setText(optionBuilder4.toString());
            // The question and all four options, including the right answer, are written to the
            // log at error level each time a question loads.
            Log.e("option0", ((ReadTestQuizModel) quizQuestions.get(questionIndex)).question.trim());

            Log.e("option1", ((ReadTestQuizModel) quizQuestions.get(questionIndex)).answerA.trim());
            Log.e("option2", ((ReadTestQuizModel) quizQuestions.get(questionIndex)).answerB.trim());
            Log.e("option3", ((ReadTestQuizModel) quizQuestions.get(questionIndex)).answerC.trim());
            Log.e("option4", ((ReadTestQuizModel) quizQuestions.get(questionIndex)).answerD.trim());


        }

    }

    public void hideTimerIndicators() {
        // Only the first indicator's visibility is tested; when it is visible, all four are set to
        // GONE together.
        if (timerIndicator1.getVisibility() == View.VISIBLE) {
            timerIndicator1.setVisibility(View.GONE);
            timerIndicator2.setVisibility(View.GONE);
            timerIndicator3.setVisibility(View.GONE);
            timerIndicator4.setVisibility(View.GONE);
        }
    }

    /*
     * Answer Result
     * */

    public void recordWrongAnswer()
    {
        // Feedback for a wrong answer: indicators hidden, an alert sound when sound is enabled,
        // and vibration when that setting is on.
        hideTimerIndicators();

        if (SettingsPreferences.isSoundEnabled(this)) {
            Constant.playAlert(this);
        }
        if (SettingsPreferences.isVibrationEnabled(this)) {
            Constant.vibrate(instance);
        }
        // A wrong answer takes 2 from both scores, which can go below zero: a total of 1 becomes
        // -1. Nothing is saved here, so the stored total only changes at the next right answer.
        wrongCount++;
        totalScore = totalScore - 2;
        completedScore = completedScore - 2;
        wrongCountText.setText(" " + wrongCount + " ");
        scoreText.setText(totalScore + "");

    }

    /**
     * ************************** MyCountDownTimer Class ***************************
     */
    public class MyCountDownTimer extends CountDownTimer {
        /**
         * Both countdowns are built with this class: the 20-second per-question timer and the
         * resume timer with the time left.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // A timeout on index 9 or later (the tenth question onward) ends the quiz at once. The
            // timed-out question is not added to resultList and does not count as wrong.
            if (questionIndex >= 9) {

                finishQuiz();
                return;
            }
            // Otherwise the question is skipped: the index advances and the next question loads
            // after 100 ms, without any score change.
            questionIndex++;
            handler.postDelayed(resetRunnable, 100);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Keeps the latest remaining time so onPause and onResume can continue the countdown.
            remainingMillis = millisUntilFinished;


            // Integer division drops the fraction, so 14,700 ms left shows as 14 on the ring.
            int seconds = (int) (millisUntilFinished / 1000);
            timerProgress.setCurrentProgress(seconds);
        }
    }

    /**
     * Shared by taps, timeouts and taps past the end. It puts every option back to the unanswered
     * background and stops the endless blink before loading the next question.
     */
    public final Runnable resetRunnable = new Runnable() {
        public void run() {
            optionLayout1.setBackgroundResource(R.drawable.unanswered_button_bg);
            optionLayout2.setBackgroundResource(R.drawable.unanswered_button_bg);
            optionLayout3.setBackgroundResource(R.drawable.unanswered_button_bg);
            optionLayout4.setBackgroundResource(R.drawable.unanswered_button_bg);
            optionLayout1.clearAnimation();
            optionLayout2.clearAnimation();
            optionLayout3.clearAnimation();
            optionLayout4.clearAnimation();


            // The surrounding layouts have their animations cleared too before the next entry
            // animations start.
            extraLayout1.clearAnimation();
            extraLayout2.clearAnimation();
            extraLayout3.clearAnimation();
            extraLayout4.clearAnimation();
            // Loads the question at the already advanced questionIndex, or ends the quiz when ten
            // questions or the whole list are done.
            loadNextQuestion();
        }
    };

    public interface Callback {
    }
}//Class closed
