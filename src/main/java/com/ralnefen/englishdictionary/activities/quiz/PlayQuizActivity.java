/*
 * Runs a ten-question multiple-choice quiz: onCreate loads up to ten random rows from the
 * ReadTestQuiz table into the static questions list, and showQuestion puts the current row's
 * question and four answers on screen and restarts a 20-second countdown. A tap on an option is
 * handled by onClick, which records a copy of the question, scores it through awardPoints or
 * onWrongAnswer, colours the options and posts nextQuestionRunnable two seconds later to reset the
 * options and call showQuestion again. When the countdown runs out, MyCountDownTimer.onFinish
 * skips to the next question the same way. Once questionIndex reaches ten, finishQuiz opens
 * QuizResult with the recorded questions and closes this screen. State is shared through fields,
 * several of them static: questionIndex, score, the counters, remainingTime and the two timers.
 */
package com.ralnefen.englishdictionary.activities.quiz;

import android.content.Intent;
import android.database.Cursor;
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

import androidx.appcompat.app.AppCompatActivity;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.databse.DBManager_Phrase;
import com.ralnefen.englishdictionary.helper.CircularProgressIndicator;
import com.ralnefen.englishdictionary.helper.CircularProgressIndicator2;
import com.ralnefen.englishdictionary.helper.Constant;
import com.ralnefen.englishdictionary.helper.Constants;
import com.ralnefen.englishdictionary.helper.SettingsPreferences;
import com.ralnefen.englishdictionary.models.ReadTestQuizModel;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class PlayQuizActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds one copy of each question answered this round, appended in onClick in answer order; it
     * is static, so onCreate clears it, and finishQuiz sends it to QuizResult under the
     * "questionlist" extra.
     */
    public static final ArrayList<ReadTestQuizModel> answeredQuestions = new ArrayList<>();
    /**
     * Countdown for the question on screen, created in onCreate with 20000 ms and a 1000 ms tick;
     * showQuestion restarts it, and it is cancelled on each answer, in onPause, in onDestroy and
     * in finishQuiz.
     */
    public static MyCountDownTimer quizTimer;
    /**
     * Set in onCreate and again in finishQuiz, and used as the Context for preferences, animations
     * and vibration throughout.
     */
    public static PlayQuizActivity currentActivity;
    /**
     * Raw list, so every read casts its element to ReadTestQuizModel; onCreate replaces it with
     * the rows from the query.
     */
    public static ArrayList questions = new ArrayList();
    public CircularProgressIndicator timerIndicator;
    /**
     * Position of the question on screen; it is advanced once per answered question in onClick and
     * once per timeout in onFinish, and showQuestion ends the quiz when it reaches 10.
     */
    public int questionIndex = 0;
    public int streakCount = 0;
    /**
     * Starts from the stored "total_score" preference, gains 5 per right answer and loses 2 per
     * wrong one; only awardPoints writes it back to preferences.
     */
    public int score = 0;
    /**
     * Starts from the stored "count_question_completed" preference (default 1) and moves in step
     * with score: +5 right, -2 wrong.
     */
    public int questionsCompleted = 0;
    /**
     * Right answers in this round only; finishQuiz copies it out before zeroing it.
     */
    public int correctCount = 0;
    /**
     * Wrong answers in this round only; finishQuiz copies it out before zeroing it.
     */
    public int wrongCount = 0;
    public TextView scoreText;
    public TextView correctCountText;
    public TextView wrongCountText;
    public RelativeLayout optionALayout;
    public RelativeLayout optionBLayout;
    public RelativeLayout optionCLayout;
    public RelativeLayout optionDLayout;
    public RelativeLayout extraLayoutA;
    public RelativeLayout extraLayoutB;
    public RelativeLayout extraLayoutC;
    public RelativeLayout extraLayoutD;
    public CircularProgressIndicator2 optionAIndicator;
    public CircularProgressIndicator2 optionBIndicator;
    public CircularProgressIndicator2 optionCIndicator;
    public CircularProgressIndicator2 optionDIndicator;
    public TextView questionText;
    public TextView questionCounter;
    public TextView optionAText;
    public TextView optionBText;
    public TextView optionCText;
    public TextView optionDText;
    public ImageView quitButton;
    public ImageView settingsButton;
    public Animation optionAEnterAnimation;
    public Animation optionBEnterAnimation;
    public Animation optionCEnterAnimation;
    public Animation optionDEnterAnimation;
    public Animation questionEnterAnimation;
    public Animation extraAnimation;
    public ImageView backButton;
    public Animation blinkAnimation;
    /**
     * Created on the thread that builds the activity, the main thread, so posted runnables run
     * there and may touch views.
     */
    public final Handler uiHandler = new Handler();
    /**
     * Only created in onResume, to carry on a countdown that onPause interrupted; being a
     * MyCountDownTimer, its ticks and timeout act exactly like quizTimer's.
     */
    public MyCountDownTimer answerTimer;
    /**
     * Milliseconds left at the last tick of either timer; it is zeroed on every answer and every
     * new question, so onResume restarts a countdown only when a question was left unanswered. For
     * example, a pause at a tick reporting 12000 leads onResume to start a 12000 ms answerTimer.
     */
    public long remainingTime = 0;
    /**
     * Runs after an answer or timeout; the clearAnimation calls are needed because blinkAnimation
     * repeats forever and would otherwise keep pulsing on the next question.
     */
    public final Runnable nextQuestionRunnable = new Runnable() {
        @Override
        public void run() {
            optionALayout.setBackgroundResource(R.drawable.border_normal_quiz);
            optionBLayout.setBackgroundResource(R.drawable.border_normal_quiz);
            optionCLayout.setBackgroundResource(R.drawable.border_normal_quiz);
            optionDLayout.setBackgroundResource(R.drawable.border_normal_quiz);

            optionALayout.clearAnimation();
            optionBLayout.clearAnimation();
            optionCLayout.clearAnimation();
            optionDLayout.clearAnimation();

            extraLayoutA.clearAnimation();
            extraLayoutB.clearAnimation();
            extraLayoutC.clearAnimation();
            extraLayoutD.clearAnimation();

            showQuestion();
        }
    };

    /**
     * The order of steps matters: views, animations and quizTimer must all exist before
     * showQuestion runs, because it starts the timer and fills the views.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_quiz);
        questionIndex = 0;
        currentActivity = this;
        optionAEnterAnimation = AnimationUtils.loadAnimation(this, R.anim.options_enter_animation);
        optionBEnterAnimation = AnimationUtils.loadAnimation(currentActivity, R.anim.options_enter_animation2);
        optionCEnterAnimation = AnimationUtils.loadAnimation(currentActivity, R.anim.options_enter_animation3);
        optionDEnterAnimation = AnimationUtils.loadAnimation(currentActivity, R.anim.options_enter_animation4);
        questionEnterAnimation = AnimationUtils.loadAnimation(currentActivity, R.anim.question_enter_animation);
        extraAnimation = AnimationUtils.loadAnimation(currentActivity, R.anim.extra_animation);
        getSharedPreferences("setting_quiz_pref", MODE_PRIVATE);
        PreferenceManager.getDefaultSharedPreferences(currentActivity).getInt("level_completed", 1);
        correctCountText = findViewById(R.id.current_correct_tv_quiz);
        wrongCountText = findViewById(R.id.current_wrong_tv_quiz);
        questionText = findViewById(R.id.tv_quiz_question);
        optionALayout = findViewById(R.id.btn_option1_layout);
        optionBLayout = findViewById(R.id.btn_option2_layout);
        optionCLayout = findViewById(R.id.btn_option3_layout);
        optionDLayout = findViewById(R.id.btn_option4_layout);
        extraLayoutA = findViewById(R.id.extra_layout1);
        extraLayoutB = findViewById(R.id.extra_layout2);
        extraLayoutC = findViewById(R.id.extra_layout3);
        extraLayoutD = findViewById(R.id.extra_layout4);

        scoreText = findViewById(R.id.total_score_tv_quiz);
        questionCounter = findViewById(R.id.total_question_counter_tv);
        TextView questionStatus = findViewById(R.id.completed_counter_tv);
        optionAText = findViewById(R.id.option1_tv_quiz);
        optionBText = findViewById(R.id.option2_tv_quiz);
        optionCText = findViewById(R.id.option3_tv_quiz);
        optionDText = findViewById(R.id.option4_tv_quiz);

        quitButton = findViewById(R.id.btn_quit_quiz);
        settingsButton = findViewById(R.id.btn_setting_quiz);

        TextView diamondCount = findViewById(R.id.diamond_count_tv_quiz);
        backButton = findViewById(R.id.btn_back);

        optionAIndicator = findViewById(R.id.optionAProgressIndicator);
        optionBIndicator = findViewById(R.id.optionBProgressIndicator);
        optionCIndicator = findViewById(R.id.optionCProgressIndicator);
        optionDIndicator = findViewById(R.id.optionDProgressIndicator);

        // All four option indicators get the same three colours.
        optionAIndicator.setColors(Color.parseColor("#009dde"), Color.parseColor("#009dde"), Color.parseColor("#8fd1f2"));
        optionBIndicator.setColors(Color.parseColor("#009dde"), Color.parseColor("#009dde"), Color.parseColor("#8fd1f2"));
        optionCIndicator.setColors(Color.parseColor("#009dde"), Color.parseColor("#009dde"), Color.parseColor("#8fd1f2"));
        optionDIndicator.setColors(Color.parseColor("#009dde"), Color.parseColor("#009dde"), Color.parseColor("#8fd1f2"));

        // Back and quit share PlayQuizClickListener, constructed with 0 here and with 1 for the
        // quit button.
        backButton.setOnClickListener(new PlayQuizClickListener(this,0));

        correctCountText.setText("0");
        wrongCountText.setText("0");

        // One 500 ms pass, repeated without end in reverse, so a highlighted option keeps blinking
        // until nextQuestionRunnable clears it.
        blinkAnimation = AnimationUtils.loadAnimation(currentActivity, R.anim.correct_blink);
        blinkAnimation.setDuration(500);
        blinkAnimation.setInterpolator(new LinearInterpolator());
        blinkAnimation.setRepeatCount(Animation.INFINITE);
        blinkAnimation.setRepeatMode(Animation.REVERSE);

        // Persisted totals carry over between rounds; missing keys start score at 0 and the
        // completed count at 1.
        score = PreferenceManager.getDefaultSharedPreferences(currentActivity).getInt("total_score", 0);
        questionsCompleted = PreferenceManager.getDefaultSharedPreferences(currentActivity).getInt("count_question_completed", 1);
        SettingsPreferences.loadSettings(currentActivity);

        scoreText.setText(score + "");

        // The database stays open only while the cursor is read and is closed once the rows are
        // copied into models.
        DBManager_Phrase mDbManagerPhrase = DBManager_Phrase.getInstance(this);
        mDbManagerPhrase.open();

        ArrayList<ReadTestQuizModel> readTestQuizModels = new ArrayList<>();
        // ORDER BY RANDOM() with LIMIT 10 gives up to ten different rows in a new random order on
        // each launch, and fewer if the table holds fewer.
        String query = "select *  FROM  ReadTestQuiz  ORDER BY RANDOM() LIMIT 10";
        Log.e("sql", query);

        // No selection arguments are passed because the query has no placeholders.
        Cursor cursor = mDbManagerPhrase.db.rawQuery(query,
                null);
        if (cursor != null) {
            // On an empty result moveToFirst is false, the list stays empty, and showQuestion then
            // fills no question text.
            if (cursor.moveToFirst()) {
                do {
                    ReadTestQuizModel dict = new ReadTestQuizModel();
                    // Columns are looked up by name, so their order in the table does not matter.
                    dict.question = cursor.getString(cursor.getColumnIndex("QContent"));
                    dict.answerC = cursor.getString(cursor.getColumnIndex("AnswerC"));
                    dict.correctAnswer = cursor.getString(cursor.getColumnIndex("CorrectAnswer"));
                    dict.answerA = cursor.getString(cursor.getColumnIndex("AnswerA"));
                    dict.answerB = cursor.getString(cursor.getColumnIndex("AnswerB"));
                    dict.answerD = cursor.getString(cursor.getColumnIndex("AnswerD"));
                    cursor.getString(cursor.getColumnIndex("CorrectAnswer"));

                    readTestQuizModels.add(dict);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        // This list replaces the static one wholesale, so a new launch never sees the previous
        // round's questions.
        questions = readTestQuizModels;


        mDbManagerPhrase.close();
        // Each question gets 20 seconds with a tick about every second; answerTimer, by contrast,
        // is sized from remainingTime.
        quizTimer = new MyCountDownTimer(20000, 1000);
        // Shows question 0, since questionIndex was reset above, and starts quizTimer.
        showQuestion();
        quitButton.setOnClickListener(new PlayQuizClickListener(this,1));

        // Opening SettingActivity pauses this screen, so onPause stops the countdown and onResume
        // continues it from remainingTime when the user comes back.
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SettingsPreferences.isSoundEnabled(PlayQuizActivity.this)) {
                    Constant.playChime(PlayQuizActivity.this);
                }
                if (SettingsPreferences.isVibrationEnabled(PlayQuizActivity.this)) {
                    Constant.vibrate(currentActivity);
                }
                startActivity(new Intent(currentActivity, SettingActivity.class));
                PlayQuizActivity.this.overridePendingTransition(R.anim.slide_up_animation, R.anim.static_animation);
            }
        });
        // All four option layouts send their taps to this activity's onClick, which tells them
        // apart by view id.
        int[] optionIds = {R.id.btn_option1_layout, R.id.btn_option2_layout, R.id.btn_option3_layout,
                R.id.btn_option4_layout};
        for (int i : optionIds) {
            findViewById(i).setOnClickListener(this);
        }
        // The list is static and outlives the previous round, so it is emptied here before any
        // answer can be recorded.
        answeredQuestions.clear();
        // The first tick is delivered through the main thread's message queue after onCreate
        // returns, so this view is set before onTick uses it.
        timerIndicator = findViewById(R.id.timerProgressIndicator);

        // The scale is 25 steps while ticks report whole seconds left, counting down from 19.
        timerIndicator.setMaxProgress(25);
        timerIndicator.setCurrentProgress(25);
    }

    /**
     * Both timers and the pending runnable are stopped so that no tick, timeout or delayed
     * showQuestion reaches a destroyed activity.
     */
    @Override
    public final void onDestroy() {
        if (quizTimer != null) {
            quizTimer.cancel();
        }
        if (answerTimer != null) {
            answerTimer.cancel();
        }
        uiHandler.removeCallbacks(nextQuestionRunnable);
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // quizTimer and answerTimer are stopped here. remainingTime keeps the last tick, and onResume
        // continues from it with answerTimer.
        if (quizTimer != null) {
            quizTimer.cancel();
        }
        if (answerTimer != null) {
            answerTimer.cancel();
        }
        super.onPause();
    }

    /**
     * remainingTime is still 0 on the first resume after onCreate, where quizTimer is already
     * running, and after an answer, so no second countdown starts then.
     */
    @Override
    public final void onResume() {
        System.out.println("left time : " + remainingTime);
        if (remainingTime != 0) {
            // The resumed countdown runs only for the time that was left, not the full 20 seconds;
            // quizTimer stays cancelled.
            answerTimer = new MyCountDownTimer(remainingTime, 1000);
            answerTimer.start();
        }
        super.onResume();
    }

    /**
     * Each tap records the question, scores it, colours the options and schedules the next
     * question; the option layouts are made unclickable first, so only one answer per question is
     * scored until showQuestion re-enables them.
     */
    @Override
    public void onClick(View view) {
        try {
            // When questionIndex is already past the loaded list, for example after fewer than ten
            // rows were loaded, nothing is scored and only the next-question step is scheduled.
            if (questionIndex >= questions.size()) {
                uiHandler.postDelayed(nextQuestionRunnable, 100);
            } else {
                // Disable option layouts to prevent multiple clicks
                optionALayout.setClickable(false);
                optionBLayout.setClickable(false);
                optionCLayout.setClickable(false);
                optionDLayout.setClickable(false);

                // Hide circular progress indicators if visible
                if (optionAIndicator.getVisibility() == View.VISIBLE) {
                    optionAIndicator.setVisibility(View.GONE);
                    optionBIndicator.setVisibility(View.GONE);
                    optionCIndicator.setVisibility(View.GONE);
                    optionDIndicator.setVisibility(View.GONE);
                }

                // Cancel answer timer if running
                if (answerTimer != null) {
                    answerTimer.cancel();
                    // Zeroed so that a pause during the two-second result display does not restart
                    // a countdown for a question already answered.
                    remainingTime = 0;
                }
                switch (view.getId()) {
                    case R.id.btn_option1_layout: // Option A selected
                        // A separate copy of the current question is recorded, holding its text,
                        // correct answer and all four options, before the answer is judged.
                        ReadTestQuizModel readTestQuizModel = new ReadTestQuizModel();
                        readTestQuizModel.question = ((ReadTestQuizModel) questions.get(questionIndex)).question;
                        readTestQuizModel.correctAnswer = ((ReadTestQuizModel) questions.get(questionIndex)).correctAnswer;
                        readTestQuizModel.answerA = ((ReadTestQuizModel) questions.get(questionIndex)).answerA;
                        readTestQuizModel.answerB = ((ReadTestQuizModel) questions.get(questionIndex)).answerB;
                        readTestQuizModel.answerC = ((ReadTestQuizModel) questions.get(questionIndex)).answerC;
                        readTestQuizModel.answerD = ((ReadTestQuizModel) questions.get(questionIndex)).answerD;
                        String selectedAnswer = optionAText.getText().toString();
                        answeredQuestions.add(readTestQuizModel);
                        // Both sides are trimmed and compared ignoring case, so " Apple" on the
                        // option matches "apple " as the correct answer.
                        if (optionAText.getText().toString().trim().equalsIgnoreCase(((ReadTestQuizModel) questions.get(questionIndex)).correctAnswer.trim())) {
                            questionIndex++;
                            awardPoints();
                            optionALayout.setBackgroundResource(R.drawable.border_correct_quiz);
                            optionALayout.startAnimation(blinkAnimation);
                            optionBLayout.setBackgroundResource(R.drawable.border_normal_quiz);
                            optionCLayout.setBackgroundResource(R.drawable.border_normal_quiz);
                            optionDLayout.setBackgroundResource(R.drawable.border_normal_quiz);

                        } else if (!optionAText.getText().toString().trim().equalsIgnoreCase(((ReadTestQuizModel) questions.get(questionIndex)).correctAnswer.trim())) {
                            // User selected wrong answer
                            optionALayout.setBackgroundResource(R.drawable.question_box_red);
                            onWrongAnswer();
                            String correctAnswer = ((ReadTestQuizModel) questions.get(questionIndex)).correctAnswer.trim();
                            // The right option is searched among the other three in order, with a
                            // trimmed case-sensitive match, and only the first match is
                            // highlighted; if none matches exactly, only the red choice is shown.
                            if (optionBText.getText().toString().trim().equals(correctAnswer)) {
                                optionBLayout.startAnimation(blinkAnimation);
                                optionBLayout.setBackgroundResource(R.drawable.border_correct_quiz);
                                optionCLayout.setBackgroundResource(R.drawable.border_normal_quiz);
                                optionDLayout.setBackgroundResource(R.drawable.border_normal_quiz);
                            } else if (optionCText.getText().toString().trim().equals(correctAnswer)) {
                                optionCLayout.setBackgroundResource(R.drawable.border_correct_quiz);
                                optionCLayout.startAnimation(blinkAnimation);
                                optionBLayout.setBackgroundResource(R.drawable.border_normal_quiz);
                                optionDLayout.setBackgroundResource(R.drawable.border_normal_quiz);
                            } else if (optionDText.getText().toString().trim().equals(correctAnswer)) {
                                optionDLayout.setBackgroundResource(R.drawable.border_correct_quiz);
                                optionDLayout.startAnimation(blinkAnimation);
                                optionBLayout.setBackgroundResource(R.drawable.border_normal_quiz);
                                optionCLayout.setBackgroundResource(R.drawable.border_normal_quiz);
                            }
                            // The index advances in both branches, so each answered question moves
                            // the quiz on by exactly one.
                            questionIndex++;
                        }

                        // Stopping the countdown keeps its timeout from advancing questionIndex a
                        // second time during the two-second pause before the next question.
                        if (quizTimer != null) {
                            quizTimer.cancel();
                        }
                        break;
                    // Same steps as option A, with B as the choice and A, C and D searched for the
                    // right answer.
                    case R.id.btn_option2_layout: // Option B selected
                        ReadTestQuizModel readTestQuizModel2 = new ReadTestQuizModel();
                        readTestQuizModel2.question = ((ReadTestQuizModel) questions.get(questionIndex)).question;
                        readTestQuizModel2.correctAnswer = ((ReadTestQuizModel) questions.get(questionIndex)).correctAnswer;
                        readTestQuizModel2.answerA = ((ReadTestQuizModel) questions.get(questionIndex)).answerA;
                        readTestQuizModel2.answerB = ((ReadTestQuizModel) questions.get(questionIndex)).answerB;
                        readTestQuizModel2.answerC = ((ReadTestQuizModel) questions.get(questionIndex)).answerC;
                        readTestQuizModel2.answerD = ((ReadTestQuizModel) questions.get(questionIndex)).answerD;
                        String selectedAnswerB = optionBText.getText().toString();
                        answeredQuestions.add(readTestQuizModel2);

                        if (optionBText.getText().toString().trim().equalsIgnoreCase(((ReadTestQuizModel) questions.get(questionIndex)).correctAnswer.trim())) {
                            questionIndex++;
                            awardPoints();
                            optionBLayout.setBackgroundResource(R.drawable.border_correct_quiz);
                            optionBLayout.startAnimation(blinkAnimation);
                            optionALayout.setBackgroundResource(R.drawable.border_normal_quiz);
                            optionCLayout.setBackgroundResource(R.drawable.border_normal_quiz);
                            optionDLayout.setBackgroundResource(R.drawable.border_normal_quiz);
                        } else if (!optionBText.getText().toString().trim().equalsIgnoreCase(((ReadTestQuizModel) questions.get(questionIndex)).correctAnswer.trim())) {
                            // User selected wrong answer
                            String correctAnswer = ((ReadTestQuizModel) questions.get(questionIndex)).correctAnswer.trim();
                            optionBLayout.setBackgroundResource(R.drawable.question_box_red);
                            onWrongAnswer();
                            if (optionAText.getText().toString().trim().equals(correctAnswer)) {
                                optionALayout.startAnimation(blinkAnimation);
                                optionALayout.setBackgroundResource(R.drawable.border_correct_quiz);
                                optionCLayout.setBackgroundResource(R.drawable.border_normal_quiz);
                                optionDLayout.setBackgroundResource(R.drawable.border_normal_quiz);
                            } else if (optionCText.getText().toString().trim().equals(correctAnswer)) {
                                optionCLayout.setBackgroundResource(R.drawable.border_correct_quiz);
                                optionCLayout.startAnimation(blinkAnimation);
                                optionALayout.setBackgroundResource(R.drawable.border_normal_quiz);
                                optionDLayout.setBackgroundResource(R.drawable.border_normal_quiz);
                            } else if (optionDText.getText().toString().trim().equals(correctAnswer)) {
                                optionDLayout.setBackgroundResource(R.drawable.border_correct_quiz);
                                optionDLayout.startAnimation(blinkAnimation);
                                optionALayout.setBackgroundResource(R.drawable.border_normal_quiz);
                                optionCLayout.setBackgroundResource(R.drawable.border_normal_quiz);
                            }
                            questionIndex++;
                        }

                        if (quizTimer != null) {
                            quizTimer.cancel();
                        }
                        break;
                    // Same steps as option A, with C as the choice and A, B and D searched for the
                    // right answer.
                    case R.id.btn_option3_layout: // Option C selected
                        ReadTestQuizModel readTestQuizModel3 = new ReadTestQuizModel();
                        readTestQuizModel3.question = ((ReadTestQuizModel) questions.get(questionIndex)).question;
                        readTestQuizModel3.correctAnswer = ((ReadTestQuizModel) questions.get(questionIndex)).correctAnswer;
                        readTestQuizModel3.answerA = ((ReadTestQuizModel) questions.get(questionIndex)).answerA;
                        readTestQuizModel3.answerB = ((ReadTestQuizModel) questions.get(questionIndex)).answerB;
                        readTestQuizModel3.answerC = ((ReadTestQuizModel) questions.get(questionIndex)).answerC;
                        readTestQuizModel3.answerD = ((ReadTestQuizModel) questions.get(questionIndex)).answerD;
                        String selectedAnswerC = optionCText.getText().toString();
                        answeredQuestions.add(readTestQuizModel3);
                        if (optionCText.getText().toString().trim().equalsIgnoreCase(((ReadTestQuizModel) questions.get(questionIndex)).correctAnswer.trim())) {
                            questionIndex++;
                            awardPoints();
                            optionCLayout.setBackgroundResource(R.drawable.border_correct_quiz);
                            optionCLayout.startAnimation(blinkAnimation);
                            optionALayout.setBackgroundResource(R.drawable.border_normal_quiz);
                            optionBLayout.setBackgroundResource(R.drawable.border_normal_quiz);
                            optionDLayout.setBackgroundResource(R.drawable.border_normal_quiz);
                        } else if (!optionCText.getText().toString().trim().equalsIgnoreCase(((ReadTestQuizModel) questions.get(questionIndex)).correctAnswer.trim())) {
                            // User selected wrong answer
                            optionCLayout.setBackgroundResource(R.drawable.question_box_red);
                            String correctAnswer = ((ReadTestQuizModel) questions.get(questionIndex)).correctAnswer.trim();
                            onWrongAnswer();
                            if (optionAText.getText().toString().trim().equals(correctAnswer)) {
                                optionALayout.startAnimation(blinkAnimation);
                                optionALayout.setBackgroundResource(R.drawable.border_correct_quiz);
                                optionBLayout.setBackgroundResource(R.drawable.border_normal_quiz);
                                optionDLayout.setBackgroundResource(R.drawable.border_normal_quiz);
                            } else if (optionBText.getText().toString().trim().equals(correctAnswer)) {
                                optionBLayout.startAnimation(blinkAnimation);
                                optionBLayout.setBackgroundResource(R.drawable.border_correct_quiz);
                                optionALayout.setBackgroundResource(R.drawable.border_normal_quiz);
                                optionDLayout.setBackgroundResource(R.drawable.border_normal_quiz);
                            } else if (optionDText.getText().toString().trim().equals(correctAnswer)) {
                                optionDLayout.setBackgroundResource(R.drawable.border_correct_quiz);
                                optionDLayout.startAnimation(blinkAnimation);
                                optionALayout.setBackgroundResource(R.drawable.border_normal_quiz);
                                optionBLayout.setBackgroundResource(R.drawable.border_normal_quiz);
                            }
                            questionIndex++;
                        }

                        if (quizTimer != null) {
                            quizTimer.cancel();
                        }
                        break;
                    // Same steps as option A, with D as the choice and A, B and C searched for the
                    // right answer.
                    case R.id.btn_option4_layout: // Option D selected
                        ReadTestQuizModel readTestQuizModel4 = new ReadTestQuizModel();
                        readTestQuizModel4.question = ((ReadTestQuizModel) questions.get(questionIndex)).question;
                        readTestQuizModel4.correctAnswer = ((ReadTestQuizModel) questions.get(questionIndex)).correctAnswer;
                        readTestQuizModel4.answerA = ((ReadTestQuizModel) questions.get(questionIndex)).answerA;
                        readTestQuizModel4.answerB = ((ReadTestQuizModel) questions.get(questionIndex)).answerB;
                        readTestQuizModel4.answerC = ((ReadTestQuizModel) questions.get(questionIndex)).answerC;
                        readTestQuizModel4.answerD = ((ReadTestQuizModel) questions.get(questionIndex)).answerD;
                        String selectedAnswerD = optionDText.getText().toString();
                        answeredQuestions.add(readTestQuizModel4);
                        // Here the borders are set before awardPoints; awardPoints touches only
                        // counters, score views and preferences, so the result is the same as in
                        // the other cases.
                        if (optionDText.getText().toString().trim().equalsIgnoreCase(((ReadTestQuizModel) questions.get(questionIndex)).correctAnswer.trim())) {
                            optionDLayout.setBackgroundResource(R.drawable.border_correct_quiz);
                            optionDLayout.startAnimation(blinkAnimation);
                            questionIndex++;
                            optionALayout.setBackgroundResource(R.drawable.border_normal_quiz);
                            optionBLayout.setBackgroundResource(R.drawable.border_normal_quiz);
                            optionCLayout.setBackgroundResource(R.drawable.border_normal_quiz);
                            awardPoints();
                        } else if (!optionDText.getText().toString().trim().equalsIgnoreCase(((ReadTestQuizModel) questions.get(questionIndex)).correctAnswer.trim())) {
                            // User selected wrong answer
                            optionDLayout.setBackgroundResource(R.drawable.question_box_red);
                            onWrongAnswer();
                            String correctAnswer = ((ReadTestQuizModel) questions.get(questionIndex)).correctAnswer.trim();
                            if (optionAText.getText().toString().trim().equals(correctAnswer)) {
                                optionALayout.startAnimation(blinkAnimation);
                                optionALayout.setBackgroundResource(R.drawable.border_correct_quiz);
                                optionBLayout.setBackgroundResource(R.drawable.border_normal_quiz);
                                optionCLayout.setBackgroundResource(R.drawable.border_normal_quiz);
                            } else if (optionBText.getText().toString().trim().equals(correctAnswer)) {
                                optionBLayout.startAnimation(blinkAnimation);
                                optionBLayout.setBackgroundResource(R.drawable.border_correct_quiz);
                                optionALayout.setBackgroundResource(R.drawable.border_normal_quiz);
                                optionCLayout.setBackgroundResource(R.drawable.border_normal_quiz);
                            } else if (optionCText.getText().toString().trim().equals(correctAnswer)) {
                                optionCLayout.setBackgroundResource(R.drawable.border_correct_quiz);
                                optionCLayout.startAnimation(blinkAnimation);
                                optionALayout.setBackgroundResource(R.drawable.border_normal_quiz);
                                optionBLayout.setBackgroundResource(R.drawable.border_normal_quiz);
                            }
                            questionIndex++;
                        }
                        if (quizTimer != null) {
                            quizTimer.cancel();
                        }
                        break;
                }

            }
        } catch (Exception e) {
            // Errors while handling an answer are ignored; the quiz moves on below
        }
        // Posted on every path, even after an exception, so the quiz always moves on; the two
        // seconds leave the red and correct markings on screen before nextQuestionRunnable resets
        // them.
        uiHandler.postDelayed(nextQuestionRunnable, 2000);
        scoreText.setText(score + "");
    }

    /**
     * Ends the round by handing off to QuizResult; the counts are copied into Constant before the
     * counters are zeroed below, otherwise zeros would be passed on.
     */
    public final void finishQuiz() {
        Constant.soundVolume = correctCount;
        Constant.vibrationLevel = wrongCount;
        quizTimer.cancel();
        currentActivity = this;
        questionIndex = 0;

        score = 0;
        questionsCompleted = 0;
        correctCount = 0;
        wrongCount = 0;
        Constants.wordOfDayIndex = 1;

        // answeredQuestions is an ArrayList, so this uses the Serializable form of putExtra;
        // finish then removes this screen, leaving the result screen on top.
        startActivity(new Intent(PlayQuizActivity.this, QuizResult.class)
                .putExtra("questionlist", answeredQuestions));
        finish();
    }

    /**
     * Prepares the screen for questionIndex: it shows all layouts, restarts the countdown, clears
     * any resumed countdown, ends the round after ten questions and otherwise fills in the texts.
     */
    public final void showQuestion() {
        optionALayout.setVisibility(View.VISIBLE);
        optionBLayout.setVisibility(View.VISIBLE);
        optionCLayout.setVisibility(View.VISIBLE);
        optionDLayout.setVisibility(View.VISIBLE);
        extraLayoutA.setVisibility(View.VISIBLE);
        extraLayoutB.setVisibility(View.VISIBLE);
        extraLayoutC.setVisibility(View.VISIBLE);
        extraLayoutD.setVisibility(View.VISIBLE);
        hideCircularIndicators();

        // Cancelling before start makes each question begin again from the full 20000 ms instead
        // of continuing the previous question's countdown.
        if (quizTimer != null) {
            quizTimer.cancel();
            quizTimer.start();
        } else {
            quizTimer.start();
        }

        // Cancel answerTimer if running
        if (answerTimer != null) {
            answerTimer.cancel();
            remainingTime = 0;
        }
        // Zeroed whether or not answerTimer exists, so onResume never restarts a countdown left
        // over from an earlier question.
        remainingTime = 0;

        // Ten questions make a round, matching the query's LIMIT 10; at index 10 the quiz goes
        // straight to the results.
        if (questionIndex >= 10) {
            finishQuiz();
        }

        // The layouts were made unclickable when the previous answer was given; re-enabling them
        // here allows one answer for the new question.
        optionALayout.setClickable(true);
        optionBLayout.setClickable(true);
        optionCLayout.setClickable(true);
        optionDLayout.setClickable(true);

        optionALayout.startAnimation(optionAEnterAnimation);
        optionBLayout.startAnimation(optionBEnterAnimation);
        optionCLayout.startAnimation(optionCEnterAnimation);
        optionDLayout.startAnimation(optionDEnterAnimation);
        questionText.startAnimation(questionEnterAnimation);

        if (questionIndex < questions.size()) {
            // Addition runs left to right before the string joins, so index 0 with ten questions
            // shows "1/10" and not "01/10".
            questionCounter.setText(questionIndex + 1 + "/" + questions.size());
            String text = ((ReadTestQuizModel) questions.get(questionIndex)).question;


            Pattern pattern = Pattern.compile(" \r\n");
            pattern.matcher(text);
            questionText.setText(((ReadTestQuizModel) questions.get(questionIndex)).question);
            // Appending "" turns a null answer column into the text "null" instead of passing null
            // to setText.
            optionAText.setText(((ReadTestQuizModel) questions.get(questionIndex)).answerA + "");

            optionBText.setText(((ReadTestQuizModel) questions.get(questionIndex)).answerB + "");
            optionCText.setText(((ReadTestQuizModel) questions.get(questionIndex)).answerC + "");
            optionDText.setText(((ReadTestQuizModel) questions.get(questionIndex)).answerD + "");

        }
    }

    /**
     * The four indicators are handled as a set: A's visibility alone decides whether all four are
     * hidden.
     */
    public final void hideCircularIndicators() {
        if (optionAIndicator.getVisibility() == View.VISIBLE) {
            optionAIndicator.setVisibility(View.GONE);
            optionBIndicator.setVisibility(View.GONE);
            optionCIndicator.setVisibility(View.GONE);
            optionDIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Called from onClick after a right answer: it gives sound and vibration feedback if enabled,
     * then updates the counters, the score and the stored totals.
     */
    public final void awardPoints() {
        if (SettingsPreferences.isSoundEnabled(this)) {
            Constant.playBeep(this);
        }
        if (SettingsPreferences.isVibrationEnabled(this)) {
            Constant.vibrate(currentActivity);
        }

        correctCount++;
        correctCountText.setText(" " + correctCount + " ");

        // score and questionsCompleted both rise by 5, so a score of 40 becomes 45.
        score = score + 5;
        questionsCompleted = questionsCompleted + 5;
        scoreText.setText(score + "");

        // Read, add one, write back: the first right answer ever finds no stored value, takes the
        // default 1 and stores 2.
        int countRightAnswareQuestions = PreferenceManager.getDefaultSharedPreferences(currentActivity).getInt("count_right_answare_questions", 1) + 1;
        SettingsPreferences.setCountRightAnswerQuestions(currentActivity, countRightAnswareQuestions);

        // The score stored here already includes any deductions from earlier wrong answers, since
        // onWrongAnswer changes score in memory only.
        SettingsPreferences.setTotalScore(currentActivity, score);

        SettingsPreferences.setCountQuestionCompleted(currentActivity, questionsCompleted);

    }

    /**
     * Called from onClick after a wrong answer: it hides the indicators, gives alert feedback if
     * enabled and takes 2 from score and questionsCompleted.
     */
    public final void onWrongAnswer() {
        hideCircularIndicators();
        if (SettingsPreferences.isSoundEnabled(this)) {
            Constant.playAlert(this);
        }
        if (SettingsPreferences.isVibrationEnabled(this)) {
            Constant.vibrate(currentActivity);
        }
        wrongCount++;
        // The score has no lower bound, so a score of 0 becomes -2.
        score = score - 2;
        questionsCompleted = questionsCompleted - 2;
        wrongCountText.setText(" " + wrongCount + " ");
        scoreText.setText(score + "");
    }

    public interface Callback {
    }

    /**
     * Non-static inner class, so both quizTimer and answerTimer read and write this activity's
     * fields directly.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        @Override
        public final void onTick(long millisUntilFinished) {
            // Saved so that onPause and onResume can continue the countdown from this point.
            remainingTime = millisUntilFinished;
            // Convert milliseconds to seconds (each "tick" = 1 second)
            int remainingSeconds = (int) (millisUntilFinished / 1000);

            // Integer division truncates, so a first tick reporting 19999 ms shows 19.
            timerIndicator.setCurrentProgress(remainingSeconds);
        }

        /**
         * Runs only when no answer arrived in time; the timed-out question is not recorded in
         * answeredQuestions and changes no score.
         */
        @Override
        public final void onFinish() {
            // Index 9 is the tenth and last question, so a timeout there ends the quiz at once;
            // otherwise, for example, a timeout on index 3 moves to index 4 and shows it after 100
            // ms.
            if (questionIndex >= 9) {
                finishQuiz();
            } else {
                questionIndex++;
                uiHandler.postDelayed(nextQuestionRunnable, 100);
            }
        }
    }
}
