/*
 * Runs one flag quiz session: it picks a question pool from the "level" extra, builds the session
 * list, and shows one flag at a time with four options and a 20-second countdown. It scores each
 * tap and finally hands the answered questions to QuizResult. Control loops through showQuestion,
 * then a tap in onClick, a timer expiry or the next button, then nextQuestionRunnable posted on
 * the handler, which calls showQuestion again. Options disabled after a tap are re-enabled by
 * FlagImageLoadListener when the next flag load ends, and that listener also sets imageLoadFailed.
 * Score and counters are saved through SettingsPreferences, while quizResults, questionTimer and
 * activeInstance are static and shared across instances.
 */
package com.ralnefen.englishdictionary.activities.geoquiz;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.ralnefen.englishdictionary.QueryUtils;
import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.activities.quiz.QuizResult;
import com.ralnefen.englishdictionary.helper.CircularProgressIndicator;
import com.ralnefen.englishdictionary.helper.Constant;
import com.ralnefen.englishdictionary.helper.SettingsPreferences;
import com.ralnefen.englishdictionary.helper.StorageCdn;
import com.ralnefen.englishdictionary.models.ReadTestQuizModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FlagQuizActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static, so one timer is shared. It is created in onCreate with 20000 ms and a 1000 ms tick,
     * restarted by showQuestion for each question, and cancelled on answer, pause and destroy.
     */
    public static MyCountDownTimer questionTimer;
    public Animation firstOptionAnim;
    public Animation secondOptionAnim;
    public Animation thirdOptionAnim;
    public Animation fourthOptionAnim;
    public Animation flagImageAnim;
    public Animation pulseAnim;
    public Animation textAnim;
    public CircularProgressIndicator progressIndicator;
    public ProgressBar loadingProgress;
    public Button nextButton;
    public int level;
    public Dialog waitDialog;
    /**
     * Created only in onResume to continue the countdown from remainingMillis after a pause; a tap
     * on an option or a new question cancels it.
     */
    public MyCountDownTimer resumeTimer;
    /**
     * True after the current flag failed to load; onClick then shows waitDialog instead of
     * scoring, until a successful load or nextQuestionRunnable clears it.
     */
    public boolean imageLoadFailed = false;
    public ImageView backButton;
    public ImageView settingsButton;
    public ImageView flagImage;
    public RelativeLayout optionOneLayout, optionTwoLayout,
            optionThreeLayout, optionFourLayout;
    public TextView optionOneText, optionTwoText, optionThreeText,
            optionFourText, scoreText, questionCounter;
    public TextView correctCountText, wrongCountText;
    /**
     * questionIndex points into sessionQuestions and is advanced by each answer, timer expiry or
     * next tap. score and questionsCompleted start from stored preferences, so they are running
     * totals rather than per-session counts.
     */
    public int questionIndex = 0, score = 0, questionsCompleted = 0;
    public int correctCount = 0, wrongCount = 0;
    public final Handler handler = new Handler();
    /**
     * Set after each tap until nextQuestionRunnable runs, so the next button cannot advance a
     * second time during the two-second feedback delay.
     */
    private boolean answerPending = false;
    /**
     * Raw pool for the chosen level; entries are cast to ReadTestQuizModel when they are copied
     * into the session.
     */
    public ArrayList allQuestions = new ArrayList();
    public final ArrayList<ReadTestQuizModel> sessionQuestions = new ArrayList<>();
    /**
     * Last countdown value seen by onTick. onResume restarts a timer from it, and showQuestion
     * resets it to 0 so a fresh question does not resume an old count.
     */
    public long remainingMillis = 0;
    /**
     * Posted after an answer, an expiry or a next tap; it resets the option highlights and the
     * pulse left by the feedback before showing the question at questionIndex.
     */
    public final Runnable nextQuestionRunnable = new Runnable() {
        @Override
        public void run() {
            // Clearing the flag here lets the next question accept taps even if the previous flag
            // failed to load.
            imageLoadFailed = false;
            answerPending = false;
            optionOneLayout.setBackgroundResource(R.drawable.option_rounded);
            optionTwoLayout.setBackgroundResource(R.drawable.option_rounded);
            optionThreeLayout.setBackgroundResource(R.drawable.option_rounded);
            optionFourLayout.setBackgroundResource(R.drawable.option_rounded);
            // clearAnimation stops the endlessly repeating pulse started on the marked option.
            optionOneLayout.clearAnimation();
            optionTwoLayout.clearAnimation();
            optionThreeLayout.clearAnimation();
            optionFourLayout.clearAnimation();
            FlagQuizActivity.this.showQuestion();
        }
    };
    /**
     * Static list of every answered question in order, cleared in onCreate and passed to
     * QuizResult by finishQuiz; timeouts and next-button skips add nothing to it.
     */
    public static final ArrayList<ReadTestQuizModel> quizResults = new ArrayList<>();
    /**
     * Set in onCreate and used as the context for animations, preferences, vibration and the
     * settings listener.
     */
    public static FlagQuizActivity activeInstance;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flag_quiz);
        loadingProgress = findViewById(R.id.progressBar);
        Intent intentt = getIntent();
        // Levels 1 to 6 each choose a pool below. Any other value, including the default 0, leaves
        // allQuestions empty, so sessionQuestions stays empty and the first showQuestion call goes
        // straight to finishQuiz.
        level = intentt.getIntExtra("level", 0);
        nextButton = findViewById(R.id.nextButton);
        questionIndex = 0;
        activeInstance = this;
        // A title-less, cancelable dialog shared by onClick and FlagImageLoadListener to signal a
        // failed flag load.
        waitDialog = new Dialog(FlagQuizActivity.this, R.style.CustomDialogTheme);
        waitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        waitDialog.setContentView(R.layout.progress_dialogue);
        waitDialog.setCancelable(true);


        // Pick the question pool for the chosen level
        if(level == 1){
            allQuestions = QueryUtils.loadEuropeQuiz(FlagQuizActivity.this);
        } else if(level == 2){
            allQuestions = QueryUtils.loadAsiaQuiz(FlagQuizActivity.this);
        } else if(level == 3){
            allQuestions = QueryUtils.loadNorthAmericaQuiz(FlagQuizActivity.this);
        } else if(level == 4){
            allQuestions = QueryUtils.loadSouthAmericaQuiz(FlagQuizActivity.this);
        } else if(level == 5){
            allQuestions = QueryUtils.loadAfricaQuiz(FlagQuizActivity.this);
        } else if(level == 6){
            allQuestions = QueryUtils.loadAustraliaQuiz(FlagQuizActivity.this);
        }
        Random generator = new Random();
        // Levels 4 and 6 take the whole pool in its loaded order, with no shuffling and no removal
        // of repeats; the session still ends after the tenth question through the index checks.
        if(level == 4 || level == 6){
            sessionQuestions.addAll(allQuestions);
        }else {
            // Shuffling a list of indices rather than the pool visits entries in random order
            // while leaving allQuestions untouched.
            ArrayList<Integer> order = new ArrayList<>();
            for (int j = 0; j < allQuestions.size(); j++) {
                order.add(j);
            }
            Collections.shuffle(order, generator);
            // Visits every pool entry once in shuffled order, drops repeats (same correctAnswer),
            // and stops adding at 10, so a session holds fewer than 10 only when the pool has
            // fewer than 10 distinct answers.
            for (int j = 0; j < allQuestions.size(); j++) {
                int i = order.get(j);
                if (sessionQuestions.size() < 10) {
                    // Each pick is copied field by field into a new model, so the session entries
                    // are separate objects from the pool's.
                    ReadTestQuizModel newSession = new ReadTestQuizModel();
                    newSession.question = ((ReadTestQuizModel) allQuestions.get(i)).question;
                    newSession.answerA = ((ReadTestQuizModel) allQuestions.get(i)).answerA;
                    newSession.answerB = ((ReadTestQuizModel) allQuestions.get(i)).answerB;
                    newSession.answerC = ((ReadTestQuizModel) allQuestions.get(i)).answerC;
                    newSession.answerD = ((ReadTestQuizModel) allQuestions.get(i)).answerD;
                    newSession.correctAnswer = ((ReadTestQuizModel) allQuestions.get(i)).correctAnswer;
                    boolean isRepeated = false;
                    for (int counter = 0; counter < sessionQuestions.size(); counter++) {
                        if (sessionQuestions.get(counter).correctAnswer.equals(newSession.correctAnswer)) {
                            isRepeated = true;
                        }
                    }
                    if (!isRepeated) {
                        sessionQuestions.add(newSession);
                    }
                }
            }
        }
        // Load animations
        firstOptionAnim = AnimationUtils.loadAnimation(activeInstance, R.anim.slide_in_left);
        secondOptionAnim = AnimationUtils.loadAnimation(activeInstance, R.anim.slide_in_right);
        thirdOptionAnim = AnimationUtils.loadAnimation(activeInstance, R.anim.slide_in_left_slow);
        fourthOptionAnim = AnimationUtils.loadAnimation(activeInstance, R.anim.slide_in_right_slow);
        flagImageAnim = AnimationUtils.loadAnimation(activeInstance, R.anim.fade_in);
        textAnim = AnimationUtils.loadAnimation(activeInstance, R.anim.slide_up_fade_in);


        getSharedPreferences("setting_quiz_pref", MODE_PRIVATE);
        int maxLevel = PreferenceManager.getDefaultSharedPreferences(activeInstance).getInt("level_completed", 1);


        correctCountText = findViewById(R.id.correct_count);
        wrongCountText = findViewById(R.id.wrong_count);
        flagImage = (ImageView) findViewById(R.id.question_image);
        optionOneLayout = findViewById(R.id.option_one_layout);
        optionTwoLayout = findViewById(R.id.option_two_layout);
        optionThreeLayout = findViewById(R.id.option_three_layout);
        optionFourLayout = findViewById(R.id.option_four_layout);
        scoreText = findViewById(R.id.score);
        questionCounter = findViewById(R.id.tv_question);
        TextView scoreTxt = findViewById(R.id.textView5);
        optionOneText = findViewById(R.id.option_one);
        optionTwoText = findViewById(R.id.option_two);
        optionThreeText = findViewById(R.id.option_three);
        optionFourText = findViewById(R.id.option_four);
        backButton = findViewById(R.id.iv_back);
        settingsButton = findViewById(R.id.iv_settings);
        TextView questionText = findViewById(R.id.messageText);
        ImageView mImageView = findViewById(R.id.messageImage);
        correctCountText.setText("0");
        wrongCountText.setText("0");
        // The pulse repeats without end, reversing every half-second, until nextQuestionRunnable
        // clears the option animations.
        pulseAnim = AnimationUtils.loadAnimation(activeInstance, R.anim.pulse_animation);
        pulseAnim.setDuration(500);
        pulseAnim.setInterpolator(new LinearInterpolator());
        pulseAnim.setRepeatCount(Animation.INFINITE);
        pulseAnim.setRepeatMode(Animation.REVERSE);
        // Stored values are read with defaults 0 and 1, so a first run starts at score 0 and
        // questionsCompleted 1.
        score = PreferenceManager.getDefaultSharedPreferences(activeInstance).getInt("total_score", 0);
        questionsCompleted = PreferenceManager.getDefaultSharedPreferences(activeInstance).getInt("count_question_completed", 1);
        SettingsPreferences.loadSettings(activeInstance);
        scoreText.setText(score + "");
        // The timer must exist before showQuestion, which restarts it, and before finishQuiz,
        // which cancels it when the session is empty.
        questionTimer = new MyCountDownTimer(20000, 1000);
        showQuestion();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        settingsButton.setOnClickListener(new SettingsClickListener(this));
        int[] optionButtons = {
                R.id.option_one_layout,
                R.id.option_two_layout,
                R.id.option_three_layout,
                R.id.option_four_layout
        };
        // All four option layouts send taps to this activity's onClick, which tells them apart by
        // view id.
        for (int id : optionButtons) {
            findViewById(id).setOnClickListener(this);
        }
        // Clears results left by an earlier session, since the list is static.
        quizResults.clear();
        progressIndicator = (CircularProgressIndicator) findViewById(R.id.progress_bar);
        // The indicator starts full at 25. onTick then writes the whole seconds left, for example
        // 19 on a tick at 19400 ms.
        progressIndicator.setMaxProgress(25);
        progressIndicator.setCurrentProgress(25);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps during the feedback delay, because onClick has already advanced
                // questionIndex and queued the next question.
                if (answerPending) return;
                // Index 9 is the tenth question, so skipping from it ends the session instead of
                // moving past ten. Skipping records nothing in quizResults and leaves the score
                // unchanged.
                if (questionIndex >= 9) {
                    finishQuiz();
                    return;
                }
                questionIndex++;
                handler.postDelayed(nextQuestionRunnable, 100);
            }
        });

    }

    @Override
    public final void onDestroy() {
        // Cancels both timers and drops any queued next question, so neither the countdown nor
        // showQuestion runs after the activity is gone.
        if (questionTimer != null) {
            questionTimer.cancel();
        }
        if (resumeTimer != null) {
            resumeTimer.cancel();
        }
        handler.removeCallbacks(nextQuestionRunnable);
        super.onDestroy();

    }

    @Override
    public final void onPause() {
        // Cancelling keeps remainingMillis at its last tick, which onResume uses to continue; for
        // example, pausing with 12000 ms left resumes with a 12000 ms timer.
        if (questionTimer != null) {
            questionTimer.cancel();
        }
        if (resumeTimer != null) {
            resumeTimer.cancel();
        }
        super.onPause();

    }

    @Override
    public final void onResume() {
        System.out.println("left time : " + remainingMillis);
        // Zero means there is no countdown to resume, as after showQuestion resets it or before
        // any tick. A resumed MyCountDownTimer advances the quiz on expiry just like
        // questionTimer.
        if (remainingMillis != 0) {
            resumeTimer = new MyCountDownTimer(remainingMillis, 1000);
            resumeTimer.start();
        }
        super.onResume();
    }


    @Override
    public void onClick(View view) {
        // While the flag image has failed, a tap only flashes waitDialog for two seconds and
        // returns before the shared tail below. No answer is scored and no next question is
        // queued, so the question moves on only when the countdown expires or the next button is
        // tapped.
        if (imageLoadFailed) {
            waitDialog.show();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2000);
                        waitDialog.dismiss();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
            return;
        } else {
            checkAnswer:
            try {
                // No question left to answer: only queue the next-question step
                if (questionIndex >= sessionQuestions.size()) {
                    handler.postDelayed(nextQuestionRunnable, 100);
                    // The break leaves the labelled block, so the tail below still posts
                    // nextQuestionRunnable again after 2000 ms and marks an answer pending.
                    break checkAnswer;
                }
                // Options stay disabled until FlagImageLoadListener re-enables them when the next
                // flag load succeeds or fails, which stops a second tap on the same question.
                optionOneLayout.setClickable(false);
                optionTwoLayout.setClickable(false);
                optionThreeLayout.setClickable(false);
                optionFourLayout.setClickable(false);
                // An answer given after a pause stops the resumed countdown and clears its
                // remaining time.
                if (resumeTimer != null) {
                    resumeTimer.cancel();
                    remainingMillis = 0;
                }
                // Each case handles one option the same way: copy the current question into
                // quizResults, compare the option text to correctAnswer after trimming and
                // ignoring case, then mark the options and score. Only which layouts get
                // highlighted differs.
                switch (view.getId()) {
                    case R.id.option_two_layout:
                        ReadTestQuizModel model = new ReadTestQuizModel();
                        model.question= sessionQuestions.get(questionIndex).question;
                        model.correctAnswer= sessionQuestions.get(questionIndex).correctAnswer;
                        model.answerA= sessionQuestions.get(questionIndex).answerA;
                        model.answerB= sessionQuestions.get(questionIndex).answerB;
                        model.answerC= sessionQuestions.get(questionIndex).answerC;
                        model.answerD= sessionQuestions.get(questionIndex).answerD;
                        String answer = ((TextView) optionTwoText).getText().toString();
                        quizResults.add(model);

                        // Example: option text " France" matches correctAnswer "france" after
                        // trimming and case folding, so this tap counts as correct.
                        if (((TextView) optionTwoText).getText().toString().trim().equalsIgnoreCase(sessionQuestions.get(questionIndex).correctAnswer.trim())) {
                            questionIndex++;
                            onCorrectAnswer();
                            optionTwoLayout.setBackgroundResource(R.drawable.option_right_rounded);
                            optionTwoLayout.startAnimation(pulseAnim);
                            optionOneLayout.setBackgroundResource(R.drawable.option_rounded);
                            optionThreeLayout.setBackgroundResource(R.drawable.option_rounded);
                            optionFourLayout.setBackgroundResource(R.drawable.option_rounded);
                        } else if (!((TextView) optionTwoText).getText().toString().trim().equalsIgnoreCase(sessionQuestions.get(questionIndex).correctAnswer.trim())) {
                            String expectedAnswer = sessionQuestions.get(questionIndex).correctAnswer.trim();
                            optionTwoLayout.setBackgroundResource(R.drawable.option_wrong_rounded);
                            onWrongAnswer();
                            // The search for the right option uses case-sensitive equals, unlike
                            // the check above; if no other option matches exactly, only the wrong
                            // pick is marked.
                            if (optionOneText.getText().toString().trim().equals(expectedAnswer)) {
                                optionOneLayout.startAnimation(pulseAnim);
                                optionOneLayout.setBackgroundResource(R.drawable.option_right_rounded);
                                optionThreeLayout.setBackgroundResource(R.drawable.option_rounded);
                                optionFourLayout.setBackgroundResource(R.drawable.option_rounded);
                            } else if (optionThreeText.getText().toString().trim().equals(expectedAnswer)) {
                                optionThreeLayout.setBackgroundResource(R.drawable.option_right_rounded);
                                optionThreeLayout.startAnimation(pulseAnim);
                                optionOneLayout.setBackgroundResource(R.drawable.option_rounded);
                                optionFourLayout.setBackgroundResource(R.drawable.option_rounded);
                            } else if (optionFourText.getText().toString().trim().equals(expectedAnswer)) {
                                optionFourLayout.setBackgroundResource(R.drawable.option_right_rounded);
                                optionFourLayout.startAnimation(pulseAnim);
                                optionOneLayout.setBackgroundResource(R.drawable.option_rounded);
                                optionThreeLayout.setBackgroundResource(R.drawable.option_rounded);
                            }
                            // The index advances on both outcomes, so nextQuestionRunnable shows
                            // the following question.
                            questionIndex++;
                        }
                        // Stops the question countdown so its expiry cannot also advance
                        // questionIndex during the feedback delay.
                        if (questionTimer != null)
                            questionTimer.cancel();
                        break;
                    // Same flow as option two, checking the first option's text.
                    case R.id.option_one_layout:
                        ReadTestQuizModel model1 = new ReadTestQuizModel();
                        model1.question= sessionQuestions.get(questionIndex).question;
                        model1.correctAnswer= sessionQuestions.get(questionIndex).correctAnswer;
                        model1.answerA= sessionQuestions.get(questionIndex).answerA;
                        model1.answerB= sessionQuestions.get(questionIndex).answerB;
                        model1.answerC= sessionQuestions.get(questionIndex).answerC;
                        model1.answerD= sessionQuestions.get(questionIndex).answerD;
                        String optionOneAnswer = ((TextView) optionOneText).getText().toString();
                        quizResults.add(model1);
                        if (((TextView) optionOneText).getText().toString().trim().equalsIgnoreCase(sessionQuestions.get(questionIndex).correctAnswer.trim())) {
                            questionIndex++;
                            onCorrectAnswer();
                            optionOneLayout.setBackgroundResource(R.drawable.option_right_rounded);
                            optionOneLayout.startAnimation(pulseAnim);
                            optionTwoLayout.setBackgroundResource(R.drawable.option_rounded);
                            optionThreeLayout.setBackgroundResource(R.drawable.option_rounded);
                            optionFourLayout.setBackgroundResource(R.drawable.option_rounded);
                        } else if (!((TextView) optionOneText).getText().toString().trim().equalsIgnoreCase(sessionQuestions.get(questionIndex).correctAnswer.trim())) {
                            optionOneLayout.setBackgroundResource(R.drawable.option_wrong_rounded);
                            onWrongAnswer();
                            String expectedAnswer = sessionQuestions.get(questionIndex).correctAnswer.trim();

                            if (optionTwoText.getText().toString().trim().equals(expectedAnswer)) {
                                optionTwoLayout.startAnimation(pulseAnim);
                                optionTwoLayout.setBackgroundResource(R.drawable.option_right_rounded);
                                optionThreeLayout.setBackgroundResource(R.drawable.option_rounded);
                                optionFourLayout.setBackgroundResource(R.drawable.option_rounded);
                            } else if (optionThreeText.getText().toString().trim().equals(expectedAnswer)) {
                                optionThreeLayout.setBackgroundResource(R.drawable.option_right_rounded);
                                optionThreeLayout.startAnimation(pulseAnim);
                                optionTwoLayout.setBackgroundResource(R.drawable.option_rounded);
                                optionFourLayout.setBackgroundResource(R.drawable.option_rounded);
                            } else if (optionFourText.getText().toString().trim().equals(expectedAnswer)) {
                                optionFourLayout.setBackgroundResource(R.drawable.option_right_rounded);
                                optionFourLayout.startAnimation(pulseAnim);
                                optionTwoLayout.setBackgroundResource(R.drawable.option_rounded);
                                optionThreeLayout.setBackgroundResource(R.drawable.option_rounded);
                            }
                            questionIndex++;
                        }
                        if (questionTimer != null)
                            questionTimer.cancel();
                        break;
                    // Same flow for option four. Here questionIndex advances before
                    // onCorrectAnswer, which reads none of the question state, so the order makes
                    // no difference.
                    case R.id.option_four_layout:
                        ReadTestQuizModel model2 = new ReadTestQuizModel();
                        model2.question= sessionQuestions.get(questionIndex).question;
                        model2.correctAnswer= sessionQuestions.get(questionIndex).correctAnswer;
                        model2.answerA= sessionQuestions.get(questionIndex).answerA;
                        model2.answerB= sessionQuestions.get(questionIndex).answerB;
                        model2.answerC= sessionQuestions.get(questionIndex).answerC;
                        model2.answerD= sessionQuestions.get(questionIndex).answerD;
                        String optionFourAnswer = ((TextView) optionFourText).getText().toString();
                        quizResults.add(model2);

                        if (((TextView) optionFourText).getText().toString().trim().equalsIgnoreCase(sessionQuestions.get(questionIndex).correctAnswer.trim())) {
                            optionFourLayout.setBackgroundResource(R.drawable.option_right_rounded);
                            optionFourLayout.startAnimation(pulseAnim);
                            questionIndex++;
                            optionOneLayout.setBackgroundResource(R.drawable.option_rounded);
                            optionTwoLayout.setBackgroundResource(R.drawable.option_rounded);
                            optionThreeLayout.setBackgroundResource(R.drawable.option_rounded);
                            onCorrectAnswer();
                        } else if (!((TextView) optionFourText).getText().toString().trim().equalsIgnoreCase(sessionQuestions.get(questionIndex).correctAnswer.trim())) {
                            optionFourLayout.setBackgroundResource(R.drawable.option_wrong_rounded);
                            onWrongAnswer();
                            String expectedAnswer = sessionQuestions.get(questionIndex).correctAnswer.trim();
                            if (optionOneText.getText().toString().trim().equals(expectedAnswer)) {
                                optionOneLayout.startAnimation(pulseAnim);
                                optionOneLayout.setBackgroundResource(R.drawable.option_right_rounded);
                                optionTwoLayout.setBackgroundResource(R.drawable.option_rounded);
                                optionThreeLayout.setBackgroundResource(R.drawable.option_rounded);
                            } else if (optionTwoText.getText().toString().trim().equals(expectedAnswer)) {
                                optionTwoLayout.startAnimation(pulseAnim);
                                optionTwoLayout.setBackgroundResource(R.drawable.option_right_rounded);
                                optionOneLayout.setBackgroundResource(R.drawable.option_rounded);
                                optionThreeLayout.setBackgroundResource(R.drawable.option_rounded);
                            } else if (optionThreeText.getText().toString().trim().equals(expectedAnswer)) {
                                optionThreeLayout.setBackgroundResource(R.drawable.option_right_rounded);
                                optionThreeLayout.startAnimation(pulseAnim);
                                optionOneLayout.setBackgroundResource(R.drawable.option_rounded);
                                optionTwoLayout.setBackgroundResource(R.drawable.option_rounded);
                            }
                            questionIndex++;
                        }
                        if (questionTimer != null)
                            questionTimer.cancel();
                        break;
                    // Same flow for option three.
                    case R.id.option_three_layout:
                        ReadTestQuizModel model3 = new ReadTestQuizModel();
                        model3.question= sessionQuestions.get(questionIndex).question;
                        model3.correctAnswer= sessionQuestions.get(questionIndex).correctAnswer;
                        model3.answerA= sessionQuestions.get(questionIndex).answerA;
                        model3.answerB= sessionQuestions.get(questionIndex).answerB;
                        model3.answerC= sessionQuestions.get(questionIndex).answerC;
                        model3.answerD= sessionQuestions.get(questionIndex).answerD;

                        String optionThreeAnswer = ((TextView) optionThreeText).getText().toString();
                        quizResults.add(model3);

                        if (((TextView) optionThreeText).getText().toString().trim().equalsIgnoreCase(sessionQuestions.get(questionIndex).correctAnswer.trim())) {
                            questionIndex++;
                            onCorrectAnswer();
                            optionThreeLayout.setBackgroundResource(R.drawable.option_right_rounded);
                            optionThreeLayout.startAnimation(pulseAnim);
                            optionOneLayout.setBackgroundResource(R.drawable.option_rounded);
                            optionTwoLayout.setBackgroundResource(R.drawable.option_rounded);
                            optionFourLayout.setBackgroundResource(R.drawable.option_rounded);
                        } else if (!((TextView) optionThreeText).getText().toString().trim().equalsIgnoreCase(sessionQuestions.get(questionIndex).correctAnswer.trim())) {
                            optionThreeLayout.setBackgroundResource(R.drawable.option_wrong_rounded);
                            String expectedAnswer = sessionQuestions.get(questionIndex).correctAnswer.trim();
                            onWrongAnswer();

                            if (optionOneText.getText().toString().trim().equals(expectedAnswer)) {
                                optionOneLayout.startAnimation(pulseAnim);
                                optionOneLayout.setBackgroundResource(R.drawable.option_right_rounded);
                                optionTwoLayout.setBackgroundResource(R.drawable.option_rounded);
                                optionFourLayout.setBackgroundResource(R.drawable.option_rounded);
                            } else if (optionTwoText.getText().toString().trim().equals(expectedAnswer)) {
                                optionTwoLayout.startAnimation(pulseAnim);
                                optionTwoLayout.setBackgroundResource(R.drawable.option_right_rounded);
                                optionOneLayout.setBackgroundResource(R.drawable.option_rounded);
                                optionFourLayout.setBackgroundResource(R.drawable.option_rounded);
                            } else if (optionFourText.getText().toString().trim().equals(expectedAnswer)) {
                                optionFourLayout.setBackgroundResource(R.drawable.option_right_rounded);
                                optionFourLayout.startAnimation(pulseAnim);
                                optionOneLayout.setBackgroundResource(R.drawable.option_rounded);
                                optionTwoLayout.setBackgroundResource(R.drawable.option_rounded);
                            }
                            questionIndex++;
                        }
                        if (questionTimer != null)
                            questionTimer.cancel();
                        break;
                }
            }catch (Exception e){

            }
        }
        // The two-second delay leaves the green and red highlights visible before
        // nextQuestionRunnable resets them. This tail runs for each tap not stopped by a failed
        // image, including the out-of-range case.
        handler.postDelayed(nextQuestionRunnable, 2000);
        // Blocks the next button until nextQuestionRunnable clears the flag.
        answerPending = true;
        scoreText.setText(score + "");
    }

    /**
     * Ends the session: stops the countdown, zeroes the per-activity counters, and opens
     * QuizResult with quizResults as a Serializable extra before closing this screen. The cast
     * holds because quizResults is an ArrayList.
     */
    public void finishQuiz() {
        // The correct and wrong counts are left in the static Constant fields before the counters
        // below are zeroed; for example, three correct and seven wrong give soundVolume 3 and
        // vibrationLevel 7.
        Constant.soundVolume = correctCount;
        Constant.vibrationLevel = wrongCount;
        questionTimer.cancel();
        activeInstance = this;
        questionIndex = 0;
        score = 0;
        questionsCompleted = 0;
        correctCount = 0;
        wrongCount = 0;
        startActivity(new Intent(
                FlagQuizActivity.this,
                QuizResult.class).putExtra("questionlist", (Serializable) quizResults));
        finish();

    }

    public void showQuestion() {
        String ayahText;
        optionOneLayout.setVisibility(View.VISIBLE);
        optionTwoLayout.setVisibility(View.VISIBLE);
        optionThreeLayout.setVisibility(View.VISIBLE);
        optionFourLayout.setVisibility(View.VISIBLE);
        // Cancelling before starting resets the full 20-second countdown for each new question.
        if (questionTimer != null) {
            questionTimer.cancel();
            questionTimer.start();
        } else {
            questionTimer.start();
        }
        // A leftover resume timer from a pause is stopped so that only the fresh countdown runs.
        if (resumeTimer != null) {
            resumeTimer.cancel();
            remainingMillis = 0;
        }
        remainingMillis = 0;
        // After the tenth question, or once every queued question is done, finishQuiz runs. The
        // rest of this method still executes, but the image load below is skipped because the
        // screen is finishing.
        if (questionIndex >= 10 || questionIndex >= sessionQuestions.size()) {
            finishQuiz();
        }
        optionOneLayout.startAnimation(firstOptionAnim);
        optionTwoLayout.startAnimation(secondOptionAnim);
        optionThreeLayout.startAnimation(thirdOptionAnim);
        optionFourLayout.startAnimation(fourthOptionAnim);
        flagImage.startAnimation(flagImageAnim);
        if (questionIndex < sessionQuestions.size()) {
            // Example: at index 2 with 12 session questions the counter reads 3/10; with 7
            // questions it reads 3/7.
            questionCounter.setText((questionIndex + 1) + "/" + Math.min(10, sessionQuestions.size()));
            ayahText = sessionQuestions.get(questionIndex).question;
            Pattern pattern = Pattern.compile(" \r\n");
            Matcher matcher = pattern.matcher(ayahText);
            loadingProgress.setVisibility(View.VISIBLE);
            // The image file name is the correct answer plus ".png".
            String flagImageFile = sessionQuestions.get(questionIndex).correctAnswer + ".png";
            // The folder argument is the same fixed string for every question, so only the file
            // name changes from flag to flag.
            String cdnUrl = StorageCdn.buildStorageUrl("afghanistan_202301", flagImageFile);
            if (!isFinishing()) {
                // The 15000 ms HTTP timeout bounds the wait. Either outcome reaches
                // FlagImageLoadListener, which hides loadingProgress and re-enables the options.
                Glide.with(this)
                        .load(cdnUrl)
                        .set(HttpGlideUrlLoader.TIMEOUT, 15000)
                        .listener(new FlagImageLoadListener(this))
                        .into(flagImage);
            }
            // Answers A to D fill options one to four, in that order.
            TextView textView = optionOneText;
            StringBuilder sb = new StringBuilder();
            textView.setText(sb.append(sessionQuestions.get(questionIndex).answerA).toString());
            TextView textView2 = optionTwoText;
            StringBuilder sb2 = new StringBuilder();
            textView2.setText(sb2.append(sessionQuestions.get(questionIndex).answerB).toString());
            TextView textView3 = optionThreeText;
            StringBuilder sb3 = new StringBuilder();
            textView3.setText(sb3.append(sessionQuestions.get(questionIndex).answerC).toString());
            TextView textView4 = optionFourText;
            StringBuilder sb4 = new StringBuilder();
            textView4.setText(sb4.append(sessionQuestions.get(questionIndex).answerD).toString());
        }
    }

    /**
     * Plays the beep and vibrates only when those settings are on. It then adds 5 to score and
     * questionsCompleted and saves both; for example, a stored total of 40 becomes 45. The stored
     * right-answer count is read with a default of 1, so the first value saved is 2.
     */
    public void onCorrectAnswer() {
        if (SettingsPreferences.isSoundEnabled(this)) {
            Constant.playBeep(this);
        }
        if (SettingsPreferences.isVibrationEnabled(this)) {
            Constant.vibrate(activeInstance);
        }
        correctCount += 1;
        correctCountText.setText(" " + correctCount + " ");
        score += 5;
        questionsCompleted += 5;
        scoreText.setText(score + "");
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activeInstance);
        int countRightAnswer = pref.getInt("count_right_answare_questions", 1);
        SettingsPreferences.setCountRightAnswerQuestions(activeInstance, countRightAnswer + 1);
        SettingsPreferences.setTotalScore(activeInstance, score);
        SettingsPreferences.setCountQuestionCompleted(activeInstance, questionsCompleted);
    }

    /**
     * Subtracts 2 from score and questionsCompleted but saves nothing. The lower values reach
     * storage only with the next correct answer's save; for example, 45 shows 43 after a wrong
     * answer, and a later correct answer stores 48.
     */
    public void onWrongAnswer() {
        if (SettingsPreferences.isSoundEnabled(this)) {
            Constant.playAlert(this);
        }
        if (SettingsPreferences.isVibrationEnabled(this)) {
            Constant.vibrate(activeInstance);
        }
        wrongCount += 1;
        score -= 2;
        questionsCompleted -= 2;
        wrongCountText.setText(" " + wrongCount + " ");
        scoreText.setText(score + "");
    }

    public interface Callback {
    }

    /**
     * Inner, non-static timer, so each tick and expiry reads and writes this activity's fields;
     * both questionTimer and resumeTimer are instances of it.
     */
    public class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            remainingMillis = millisUntilFinished;
            // Integer division gives whole seconds left; for example, 19400 ms becomes 19.
            int progress = (int) (millisUntilFinished / 1000);
            progressIndicator.setCurrentProgress(progress);
        }

        @Override
        public void onFinish() {
            // An expiry on the tenth question (index 9) ends the session. Earlier expiries move to
            // the next question without adding to quizResults or changing the score.
            if (questionIndex >= 9) {
                finishQuiz();
                return;
            }
            questionIndex++;
            handler.postDelayed(nextQuestionRunnable, 100);
        }
    }

}
