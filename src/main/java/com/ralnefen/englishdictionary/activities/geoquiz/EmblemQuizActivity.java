/*
 * Runs a timed quiz in which each question shows an emblem image loaded from storage with four
 * text options. onCreate chooses a question set from the "level" extra, builds the round and calls
 * showQuestion. onClick scores each option tap, adds a copy of the question to resultQuestions and
 * advances currentIndex. Two seconds later nextQuestionTask resets the options and calls
 * showQuestion for the new index. A 20 s MyCountDownTimer or the next button moves on without
 * scoring. finishQuiz hands the recorded answers to QuizResult when the round ends.
 */
package com.ralnefen.englishdictionary.activities.geoquiz;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.request.BaseRequestOptions;
import com.ralnefen.englishdictionary.QueryUtils;
import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.activities.quiz.QuizResult;
import com.ralnefen.englishdictionary.helper.CircularProgressIndicator;
import com.ralnefen.englishdictionary.helper.Constant;
import com.ralnefen.englishdictionary.helper.SettingsPreferences;
import com.ralnefen.englishdictionary.helper.StorageCdn;
import com.ralnefen.englishdictionary.models.ReadTestQuizModel;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.regex.Pattern;

public class EmblemQuizActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static so the answer handlers and showQuestion can reach it by class name. onCreate creates
     * it, and showQuestion restarts it from the full 20 s for each question.
     */
    public static MyCountDownTimer questionTimer;
    /**
     * Set in onCreate. It serves as the Context for animations, preferences, vibration and the
     * settings Intent.
     */
    public static EmblemQuizActivity instance;
    /**
     * Static list of answered questions. onCreate clears it, each answered tap appends a copy, and
     * finishQuiz passes it to QuizResult. A question that times out is never added.
     */
    public static final ArrayList<ReadTestQuizModel> resultQuestions = new ArrayList<>();
    /**
     * Read from the "level" Intent extra, defaulting to 0. Values 1 to 6 choose a question set and
     * also decide whether the round is shuffled.
     */
    public int level;
    public ImageView backButton, settingsButton, questionImage;
    /**
     * Index into quizQuestions. An answer, a timeout or the next button advances it before
     * nextQuestionTask shows that question, so showQuestion always displays the already advanced
     * value.
     */
    public int currentIndex = 0;
    /**
     * Milliseconds left on the running countdown, copied on each tick. Answers and new questions
     * reset it to 0, and onResume resumes only when it is nonzero.
     */
    public long remainingTime = 0;

    /**
     * Full question set for the level. It stays empty when the level is outside 1 to 6.
     */
    public ArrayList allQuestions = new ArrayList();
    /**
     * Questions for this round: up to 10 with distinct answers, or the whole set for levels 4 and
     * 6.
     */
    public final ArrayList quizQuestions = new ArrayList();

    public TextView questionCounter, option1Text, option2Text, option3Text, option4Text, correctCountText,
            wrongCountText, scoreText;
    public CircularProgressIndicator progressIndicator;
    public ProgressBar progressBar;

    public RelativeLayout optionLayout1, optionLayout2, optionLayout3, optionLayout4;
    public Button nextButton;
    public Dialog loadingDialog;

    /**
     * score and questionsCompleted start from saved preferences in onCreate. The two counters
     * start at 0 and finishQuiz reports them.
     */
    public int score = 0, questionsCompleted = 0, correctCount = 0, wrongCount = 0;

    public Animation pulseAnimation, animOption1, animOption2, animOption3, animOption4, animImage, animExtra;

    /**
     * Countdown created by onResume for the time left when the activity was paused. An answer tap
     * or a new question cancels it.
     */
    public MyCountDownTimer resumeTimer;
    /**
     * Set true by the image listener's onLoadFailed and back to false by its onResourceReady or
     * by nextQuestionTask. While it is true, a tap only shows the loading dialog and scores nothing.
     */
    public boolean isLoading = false;
    /**
     * True from an answer tap until nextQuestionTask runs. The next button ignores taps in that 2
     * s window, so it can't advance currentIndex a second time for the same question.
     */
    private boolean answerPending = false;
    /**
     * Created with the activity on the main thread, so posted tasks run there and may change
     * views.
     */
    public final Handler handler = new Handler();
    /**
     * Posted 2 s after an answer, or 100 ms after a timeout or a next-button tap. It clears both
     * flags, restores the four option backgrounds, stops the pulse, and shows the question that
     * currentIndex now points to.
     */
    public final Runnable nextQuestionTask = new Runnable() {
        @Override
        public final void run() {
            EmblemQuizActivity.this.isLoading = false;
            EmblemQuizActivity.this.answerPending = false;
            EmblemQuizActivity.this.optionLayout1.setBackgroundResource(R.drawable.questions_background);
            EmblemQuizActivity.this.optionLayout2.setBackgroundResource(R.drawable.questions_background);
            EmblemQuizActivity.this.optionLayout3.setBackgroundResource(R.drawable.questions_background);
            EmblemQuizActivity.this.optionLayout4.setBackgroundResource(R.drawable.questions_background);
            EmblemQuizActivity.this.optionLayout1.clearAnimation();
            EmblemQuizActivity.this.optionLayout2.clearAnimation();
            EmblemQuizActivity.this.optionLayout3.clearAnimation();
            EmblemQuizActivity.this.optionLayout4.clearAnimation();
            EmblemQuizActivity activity = EmblemQuizActivity.this;
            if (activity != null) {
                activity.showQuestion();
            }
        }
    };

    /**
     * Builds the round, wires views and listeners, then shows the first question. questionTimer
     * must exist before showQuestion, because showQuestion starts it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.df_quiz_geoquiz);
        this.progressBar = this.findViewById(R.id.progress_bar);
        Intent intent = this.getIntent();
        this.level = intent.getIntExtra("level", 0);
        this.nextButton = this.findViewById(R.id.nextButton);
        this.currentIndex = 0;
        instance = this;
        // Dialog shown when the image fails to load or an option is tapped while isLoading is
        // true. It is cancelable, so the back key can close it early.
        this.loadingDialog = new Dialog(this, R.style.Theme_Dialog);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.custom_progress);
        loadingDialog.setCancelable(true);

        // With an empty allQuestions the round is empty, so the first showQuestion calls
        // finishQuiz at once.
        if (this.level == 1) {
            this.allQuestions = QueryUtils.loadEuropeQuiz(this);
        } else if (this.level == 2) {
            this.allQuestions = QueryUtils.loadAsiaQuiz(this);
        } else if (this.level == 3) {
            this.allQuestions = QueryUtils.loadNorthAmericaQuiz(this);
        } else if (this.level == 4) {
            this.allQuestions = QueryUtils.loadSouthAmericaQuiz(this);
        } else if (this.level == 5) {
            this.allQuestions = QueryUtils.loadAfricaQuiz(this);
        } else if (this.level == 6) {
            this.allQuestions = QueryUtils.loadAustraliaQuiz(this);
        }
        Random random = new Random();
        // Levels 4 and 6 take every question in file order, so their round can exceed 10.
        // showQuestion still ends it at index 10. Other levels draw a shuffled round.
        if (this.level != 4 && this.level != 6) {
            ArrayList<Integer> order = new ArrayList<>();
            for (int i = 0; i < allQuestions.size(); i++) {
                order.add(i);
            }
            Collections.shuffle(order, random);
            // Pick up to 10 random questions, skipping those whose answer is already taken
            for (int i = 0; i < allQuestions.size(); i++) {
                // The loop visits every question once in shuffled order, so a round has fewer
                // than 10 questions only when the set holds fewer than 10 distinct answers.
                boolean duplicate = false;
                // index first points into allQuestions. It is then reused as the scan counter
                // below, which is why every field is copied before it is reset.
                int index = order.get(i);
                if (quizQuestions.size() < 10) {
                    ReadTestQuizModel model = new ReadTestQuizModel();
                    model.question = ((ReadTestQuizModel) allQuestions.get(index)).question;
                    model.answerA = ((ReadTestQuizModel) allQuestions.get(index)).answerA;
                    model.answerB = ((ReadTestQuizModel) allQuestions.get(index)).answerB;
                    model.answerC = ((ReadTestQuizModel) allQuestions.get(index)).answerC;
                    model.answerD = ((ReadTestQuizModel) allQuestions.get(index)).answerD;
                    model.correctAnswer = ((ReadTestQuizModel) allQuestions.get(index)).correctAnswer;
                    // Rescans the picked questions. For example, with picks whose answers are X
                    // and Y, a candidate whose answer is Y sets duplicate and is not added.
                    index = 0;

                    for (; index < quizQuestions.size(); index++) {
                        if (((ReadTestQuizModel) quizQuestions.get(index)).correctAnswer.equals(model.correctAnswer)) {
                            duplicate = true;
                        }
                    }

                    if (!duplicate) {
                        quizQuestions.add(model);
                    }
                }
            }
        } else {
            quizQuestions.addAll(this.allQuestions);
        }

        this.animOption1 = AnimationUtils.loadAnimation(instance, R.anim.anim_option1);
        this.animOption2 = AnimationUtils.loadAnimation(instance, R.anim.anim_option2);
        this.animOption3 = AnimationUtils.loadAnimation(instance, R.anim.anim_option3);
        this.animOption4 = AnimationUtils.loadAnimation(instance, R.anim.anim_option4);
        this.animImage = AnimationUtils.loadAnimation(instance, R.anim.anim_image);
        this.animExtra = AnimationUtils.loadAnimation(instance, R.anim.anim_extra);
        this.getSharedPreferences("setting_quiz_pref", Context.MODE_PRIVATE);
        SharedPreferences defaultPreference = PreferenceManager.getDefaultSharedPreferences(instance);
        defaultPreference.getInt("level_completed", 1);
        correctCountText = this.findViewById(R.id.correctCount);
        wrongCountText = this.findViewById(R.id.wrongCount);
        questionImage = this.findViewById(R.id.emblemImage);
        optionLayout1 = findViewById(R.id.option1);
        optionLayout2 = findViewById(R.id.option2);
        optionLayout3 = findViewById(R.id.option3);
        optionLayout4 = findViewById(R.id.option4);
        scoreText = findViewById(R.id.scoreText);
        questionCounter = this.findViewById(R.id.questionCounter);
        TextView headerText = this.findViewById(R.id.headerText);
        option1Text = this.findViewById(R.id.option1Text);
        option2Text = this.findViewById(R.id.option2Text);
        option3Text = this.findViewById(R.id.option3Text);
        option4Text = this.findViewById(R.id.option4Text);
        backButton = this.findViewById(R.id.backButton);
        settingsButton = this.findViewById(R.id.settingsButton);
        TextView quizTypeText = this.findViewById(R.id.tvQuizType);
        ImageView headerImage = this.findViewById(R.id.headerImage);
        correctCountText.setText("0");
        wrongCountText.setText("0");
        this.pulseAnimation = AnimationUtils.loadAnimation(instance, R.anim.pulse_animation);
        pulseAnimation.setDuration(500L);
        pulseAnimation.setInterpolator(new LinearInterpolator());
        // A repeat count of -1 repeats without end, and mode 2 reverses each cycle. A highlighted
        // option therefore pulses until nextQuestionTask clears its animation.
        pulseAnimation.setRepeatCount(-1);
        pulseAnimation.setRepeatMode(2);

        // The score continues from the saved total instead of starting at 0. The completed count
        // defaults to 1 when nothing is saved.
        this.score = defaultPreference.getInt("total_score", 0);
        this.questionsCompleted = defaultPreference.getInt("count_question_completed", 1);
        SettingsPreferences.loadSettings(instance);

        scoreText.setText("" + score);
        // 20 s per question with a tick every second. The ticks arrive through the main thread's
        // message queue after onCreate returns, so progressIndicator is assigned before the first
        // one runs.
        questionTimer = new MyCountDownTimer(20000L, 1000L);
        showQuestion();

        backButton.setOnClickListener(view -> onBackPressed());
        settingsButton.setOnClickListener(new EmblemQuizActivity$5(this));

        final int[] optionIds = new int[]{R.id.option1, R.id.option2, R.id.option3, R.id.option4};

        for (int i = 0; i < 4; i++) {
            this.findViewById(optionIds[i]).setOnClickListener(this);
        }

        // Drops answers left in the static list by an earlier round. No tap can be processed while
        // onCreate is still running, so nothing from this round is lost.
        resultQuestions.clear();
        this.progressIndicator = this.findViewById(R.id.countdown_timer);
        // The maximum is 25 while the countdown covers 20 s. The indicator starts full and drops
        // to about 19 on the first tick.
        this.progressIndicator.setMaxProgress(25.0D);
        this.progressIndicator.setCurrentProgress(25.0D);

        this.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores the button during the feedback pause after an answer, because onClick
                // has already advanced currentIndex.
                if (answerPending) {
                    return;
                }
                // At index 9 or more the round ends instead of advancing. For example, on the
                // tenth question the button goes straight to finishQuiz without scoring that
                // question.
                if (currentIndex >= 9) {
                    finishQuiz();
                } else {
                    currentIndex++;
                    handler.postDelayed(nextQuestionTask, 100L);
                }
            }
        });
    }

    /**
     * Handles a tap on one of the four option views. While isLoading is true it only shows the
     * loading dialog for 2 s. Otherwise it scores the tap against the question at currentIndex and
     * schedules the next question.
     */
    @Override
    public void onClick(View view) {
        final Runnable nextQuestion = nextQuestionTask;
        final Handler handler = EmblemQuizActivity.this.handler;
        final List<ReadTestQuizModel> questions = EmblemQuizActivity.this.quizQuestions;
        if (this.isLoading) {
            // The image failed to load; show the dialog briefly instead of answering
            this.loadingDialog.show();
            (new Thread((new Runnable() {
                @Override
                public final void run() {
                    try {
                        Thread.sleep(2000L);
                        EmblemQuizActivity.this.loadingDialog.dismiss();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }))).start();
        } else {
            try {
                // Index past the end of the list: nothing is scored. nextQuestionTask is posted
                // after 100 ms and again after 2 s, and showQuestion then calls finishQuiz because
                // the index is out of range.
                if (EmblemQuizActivity.this.currentIndex >= questions.size()) {
                    handler.postDelayed(nextQuestion, 100L);
                    handler.postDelayed(nextQuestion, 2000L);
                    scoreText.setText("" + score);
                    return;
                }

                // Blocks more taps on this question. The listener of the next image load makes
                // them clickable again, whether that load succeeds or fails.
                optionLayout1.setClickable(false);
                optionLayout2.setClickable(false);
                optionLayout3.setClickable(false);
                optionLayout4.setClickable(false);
                // Stops a countdown resumed after a pause, so its onFinish can't advance
                // currentIndex a second time.
                if (resumeTimer != null) {
                    resumeTimer.cancel();
                    remainingTime = 0L;
                }

                // All four cases follow one pattern. Each copies the question into resultQuestions
                // and compares the tapped option's text with correctAnswer, ignoring case and
                // outer spaces. Each then advances currentIndex whatever the outcome.
                switch (view.getId()) {
                    case R.id.option1:
                        questions.get(currentIndex).question
                                .replace("_", " ");
                        ReadTestQuizModel model1 = new ReadTestQuizModel();
                        model1.question = questions.get(currentIndex).question;
                        model1.correctAnswer = questions.get(currentIndex).correctAnswer;
                        model1.answerA = questions.get(currentIndex).answerA;
                        model1.answerB = questions.get(currentIndex).answerB;
                        model1.answerC = questions.get(currentIndex).answerC;
                        model1.answerD = questions.get(currentIndex).answerD;

                        option1Text.getText().toString();
                        resultQuestions.add(model1);
                        // On a match the tapped option turns green and pulses, and awardPoints
                        // adds 5. The other three get the plain background.
                        if (option1Text.getText().toString().trim()
                                .equalsIgnoreCase(questions.get(currentIndex).correctAnswer.trim())) {
                            currentIndex++;
                            awardPoints();
                            optionLayout1.setBackgroundResource(R.drawable.correct_answer_huk);
                            optionLayout1.startAnimation(pulseAnimation);
                            optionLayout2.setBackgroundResource(R.drawable.questions_background);
                            optionLayout3.setBackgroundResource(R.drawable.questions_background);
                            optionLayout4.setBackgroundResource(R.drawable.questions_background);
                        } else if (!option1Text.getText().toString().trim()
                                .equalsIgnoreCase(questions.get(currentIndex).correctAnswer.trim())) {
                            optionLayout1.setBackgroundResource(R.drawable.wrong_color_background);
                            deductPoints();
                            // On a miss the other three options are compared case-sensitively to
                            // find the correct one, which then pulses. If none matches exactly,
                            // only the tapped option is marked, in red.
                            String correctAnswer = questions.get(currentIndex).correctAnswer.trim();
                            if (option2Text.getText().toString().trim().equals(correctAnswer)) {
                                optionLayout2.startAnimation(pulseAnimation);
                                optionLayout2.setBackgroundResource(R.drawable.correct_answer_huk);
                                optionLayout3.setBackgroundResource(R.drawable.questions_background);
                                optionLayout4.setBackgroundResource(R.drawable.questions_background);
                            } else if (option3Text.getText().toString().trim().equals(correctAnswer)) {
                                optionLayout3.setBackgroundResource(R.drawable.correct_answer_huk);
                                optionLayout3.startAnimation(pulseAnimation);
                                optionLayout2.setBackgroundResource(R.drawable.questions_background);
                                optionLayout4.setBackgroundResource(R.drawable.questions_background);
                            } else if (option4Text.getText().toString().trim().equals(correctAnswer)) {
                                optionLayout4.setBackgroundResource(R.drawable.correct_answer_huk);
                                optionLayout4.startAnimation(pulseAnimation);
                                optionLayout2.setBackgroundResource(R.drawable.questions_background);
                                optionLayout3.setBackgroundResource(R.drawable.questions_background);
                            }

                            // Moves past the missed question so that nextQuestionTask shows the
                            // following one.
                            currentIndex++;
                        }

                        // Stops the countdown so it can't expire during the 2 s feedback pause and
                        // advance the index again.
                        if (EmblemQuizActivity.questionTimer != null) {
                            EmblemQuizActivity.questionTimer.cancel();
                        }
                        break;
                    // Same steps as the option1 case, with option2 as the tapped view and options
                    // 1, 3 and 4 searched on a miss.
                    case R.id.option2:
                        questions.get(currentIndex).question
                                .replace("_", " ");
                        ReadTestQuizModel model2 = new ReadTestQuizModel();
                        model2.question = questions.get(currentIndex).question;
                        model2.correctAnswer = questions.get(currentIndex).correctAnswer;

                        model2.answerA = questions.get(currentIndex).answerA;
                        model2.answerB = questions.get(currentIndex).answerB;
                        model2.answerC = questions.get(currentIndex).answerC;
                        model2.answerD = questions.get(currentIndex).answerD;
                        option2Text.getText().toString();
                        resultQuestions.add(model2);

                        if (option2Text.getText().toString().trim()
                                .equalsIgnoreCase(questions.get(currentIndex).correctAnswer.trim())) {
                            currentIndex++;
                            awardPoints();
                            optionLayout2.setBackgroundResource(R.drawable.correct_answer_huk);
                            optionLayout2.startAnimation(pulseAnimation);
                            optionLayout1.setBackgroundResource(R.drawable.questions_background);
                            optionLayout3.setBackgroundResource(R.drawable.questions_background);
                            optionLayout4.setBackgroundResource(R.drawable.questions_background);
                        } else if (!option2Text.getText().toString().trim()
                                .equalsIgnoreCase(questions.get(currentIndex).correctAnswer.trim())) {
                            String correctAnswer = questions.get(currentIndex).correctAnswer.trim();
                            optionLayout2.setBackgroundResource(R.drawable.wrong_color_background);
                            deductPoints();
                            if (option1Text.getText().toString().trim().equals(correctAnswer)) {
                                optionLayout1.startAnimation(pulseAnimation);
                                optionLayout1.setBackgroundResource(R.drawable.correct_answer_huk);
                                optionLayout3.setBackgroundResource(R.drawable.questions_background);
                                optionLayout4.setBackgroundResource(R.drawable.questions_background);
                            } else if (option3Text.getText().toString().trim().equals(correctAnswer)) {
                                optionLayout3.setBackgroundResource(R.drawable.correct_answer_huk);
                                optionLayout3.startAnimation(pulseAnimation);
                                optionLayout1.setBackgroundResource(R.drawable.questions_background);
                                optionLayout4.setBackgroundResource(R.drawable.questions_background);
                            } else if (option4Text.getText().toString().trim().equals(correctAnswer)) {
                                optionLayout4.setBackgroundResource(R.drawable.correct_answer_huk);
                                optionLayout4.startAnimation(pulseAnimation);
                                optionLayout1.setBackgroundResource(R.drawable.questions_background);
                                optionLayout3.setBackgroundResource(R.drawable.questions_background);
                            }

                            currentIndex++;
                        }

                        if (EmblemQuizActivity.questionTimer != null) {
                            EmblemQuizActivity.questionTimer.cancel();
                        }
                        break;
                    // Same steps as the option1 case, with option3 as the tapped view and options
                    // 1, 2 and 4 searched on a miss.
                    case R.id.option3:
                        questions.get(currentIndex).question
                                .replace("_", " ");
                        ReadTestQuizModel model3 = new ReadTestQuizModel();
                        model3.question = questions.get(currentIndex).question;
                        model3.correctAnswer = questions.get(currentIndex).correctAnswer;
                        model3.answerA = questions.get(currentIndex).answerA;
                        model3.answerB = questions.get(currentIndex).answerB;
                        model3.answerC = questions.get(currentIndex).answerC;
                        model3.answerD = questions.get(currentIndex).answerD;
                        option3Text.getText().toString();
                        resultQuestions.add(model3);
                        if (option3Text.getText().toString().trim()
                                .equalsIgnoreCase(questions.get(currentIndex).correctAnswer.trim())) {
                            currentIndex++;
                            awardPoints();
                            optionLayout3.setBackgroundResource(R.drawable.correct_answer_huk);
                            optionLayout3.startAnimation(pulseAnimation);
                            optionLayout1.setBackgroundResource(R.drawable.questions_background);
                            optionLayout2.setBackgroundResource(R.drawable.questions_background);
                            optionLayout4.setBackgroundResource(R.drawable.questions_background);
                        } else if (!option3Text.getText().toString().trim()
                                .equalsIgnoreCase(questions.get(currentIndex).correctAnswer.trim())) {
                            optionLayout3.setBackgroundResource(R.drawable.wrong_color_background);
                            // Reads the same question through this.quizQuestions, the list that
                            // questions refers to.
                            String correctAnswer = ((ReadTestQuizModel) this.quizQuestions.get(currentIndex)).correctAnswer.trim();
                            deductPoints();
                            if (option1Text.getText().toString().trim().equals(correctAnswer)) {
                                optionLayout1.startAnimation(pulseAnimation);
                                optionLayout1.setBackgroundResource(R.drawable.correct_answer_huk);
                                optionLayout2.setBackgroundResource(R.drawable.questions_background);
                                optionLayout4.setBackgroundResource(R.drawable.questions_background);
                            } else if (option2Text.getText().toString().trim().equals(correctAnswer)) {
                                optionLayout2.startAnimation(pulseAnimation);
                                optionLayout2.setBackgroundResource(R.drawable.correct_answer_huk);
                                optionLayout1.setBackgroundResource(R.drawable.questions_background);
                                optionLayout4.setBackgroundResource(R.drawable.questions_background);
                            } else if (option4Text.getText().toString().trim().equals(correctAnswer)) {
                                optionLayout4.setBackgroundResource(R.drawable.correct_answer_huk);
                                optionLayout4.startAnimation(pulseAnimation);
                                optionLayout1.setBackgroundResource(R.drawable.questions_background);
                                optionLayout2.setBackgroundResource(R.drawable.questions_background);
                            }

                            currentIndex++;
                        }

                        if (EmblemQuizActivity.questionTimer != null) {
                            EmblemQuizActivity.questionTimer.cancel();
                        }
                        break;
                    // Same steps as the option1 case, with option4 as the tapped view. Here the
                    // background is set before currentIndex advances, which gives the same result
                    // because only the views are touched.
                    case R.id.option4:
                        questions.get(currentIndex).question
                                .replace("_", " ");
                        ReadTestQuizModel model4 = new ReadTestQuizModel();
                        model4.question = questions.get(currentIndex).question;
                        model4.correctAnswer = questions.get(currentIndex).correctAnswer;

                        model4.answerA = questions.get(currentIndex).answerA;
                        model4.answerB = questions.get(currentIndex).answerB;
                        model4.answerC = questions.get(currentIndex).answerC;
                        model4.answerD = questions.get(currentIndex).answerD;
                        option4Text.getText().toString();
                        resultQuestions.add(model4);
                        if (option4Text.getText().toString().trim()
                                .equalsIgnoreCase(questions.get(currentIndex).correctAnswer.trim())) {
                            optionLayout4.setBackgroundResource(R.drawable.correct_answer_huk);
                            optionLayout4.startAnimation(pulseAnimation);
                            currentIndex++;
                            optionLayout1.setBackgroundResource(R.drawable.questions_background);
                            optionLayout2.setBackgroundResource(R.drawable.questions_background);
                            optionLayout3.setBackgroundResource(R.drawable.questions_background);
                            awardPoints();
                        } else if (!option4Text.getText().toString().trim()
                                .equalsIgnoreCase(questions.get(currentIndex).correctAnswer.trim())) {
                            optionLayout4.setBackgroundResource(R.drawable.wrong_color_background);
                            deductPoints();
                            String correctAnswer = questions.get(currentIndex).correctAnswer.trim();
                            if (option1Text.getText().toString().trim().equals(correctAnswer)) {
                                optionLayout1.startAnimation(pulseAnimation);
                                optionLayout1.setBackgroundResource(R.drawable.correct_answer_huk);
                                optionLayout2.setBackgroundResource(R.drawable.questions_background);
                                optionLayout3.setBackgroundResource(R.drawable.questions_background);
                            } else if (option2Text.getText().toString().trim().equals(correctAnswer)) {
                                optionLayout2.startAnimation(pulseAnimation);
                                optionLayout2.setBackgroundResource(R.drawable.correct_answer_huk);
                                optionLayout1.setBackgroundResource(R.drawable.questions_background);
                                optionLayout3.setBackgroundResource(R.drawable.questions_background);
                            } else if (option3Text.getText().toString().trim().equals(correctAnswer)) {
                                optionLayout3.setBackgroundResource(R.drawable.correct_answer_huk);
                                optionLayout3.startAnimation(pulseAnimation);
                                optionLayout1.setBackgroundResource(R.drawable.questions_background);
                                optionLayout2.setBackgroundResource(R.drawable.questions_background);
                            }

                            currentIndex++;
                        }

                        if (EmblemQuizActivity.questionTimer != null) {
                            EmblemQuizActivity.questionTimer.cancel();
                        }
                        break;
                }
            } catch (Exception ignored) {
            }

            // Blocks the next button and keeps the feedback colours on screen for 2 s before
            // nextQuestionTask shows the advanced index.
            answerPending = true;
            handler.postDelayed(nextQuestion, 2000L);
            scoreText.setText("" + score);
        }
    }

    /**
     * Shows the question at currentIndex. It restarts the countdown, plays the entry animations,
     * starts the image load and fills the four options. The caller must advance currentIndex
     * first.
     */
    public final void showQuestion() {
        optionLayout1.setVisibility(View.VISIBLE);
        optionLayout2.setVisibility(View.VISIBLE);
        optionLayout3.setVisibility(View.VISIBLE);
        optionLayout4.setVisibility(View.VISIBLE);
        // cancel followed by start restarts the countdown from the full 20 s, whatever time the
        // previous question had left.
        if (EmblemQuizActivity.questionTimer != null) {
            EmblemQuizActivity.questionTimer.cancel();
            EmblemQuizActivity.questionTimer.start();
        } else {
            EmblemQuizActivity.questionTimer.start();
        }

        // Discards any countdown resumed after a pause, together with its saved time. onResume
        // then can't revive the previous question's countdown.
        if (this.resumeTimer != null) {
            this.resumeTimer.cancel();
            remainingTime = 0L;
        }

        remainingTime = 0L;
        // Ends the round at 10 questions or at the end of a shorter list. Execution continues past
        // this call, and the size check below skips the fill.
        if (this.currentIndex >= 10 || this.currentIndex >= this.quizQuestions.size()) {
            finishQuiz();
        }

        this.optionLayout1.startAnimation(this.animOption1);
        this.optionLayout2.startAnimation(this.animOption2);
        this.optionLayout3.startAnimation(this.animOption3);
        this.optionLayout4.startAnimation(this.animOption4);
        this.questionImage.startAnimation(this.animImage);
        if (this.currentIndex < this.quizQuestions.size()) {
            // For example, currentIndex 2 shows "3/10" in a round of 10, or "3/7" in a round of 7.
            this.questionCounter.setText("" + (this.currentIndex + 1) + "/" + Math.min(10, this.quizQuestions.size()));
            final String question = ((ReadTestQuizModel) quizQuestions.get(currentIndex)).question;
            Pattern.compile(" \r\n").matcher(question);
            // The spinner stays visible until the image listener hides it on success or failure.
            this.progressBar.setVisibility(View.VISIBLE);
            // The image file takes the question text plus ".png". For question text "abc" the file
            // is "abc.png".
            String fileName = ((ReadTestQuizModel) this.quizQuestions.get(currentIndex)).question + ".png";

            String storageUrl = StorageCdn.buildStorageUrl("emblem_myanmar", fileName);

            // Skips the load once finish() has run, as it has when finishQuiz was called above. No
            // image request starts for a closing screen.
            if (!this.isFinishing()) {
                // Uses a 10 s network timeout. A new listener hides the spinner and unlocks the
                // options when the load ends; a failure also sets isLoading.
                Glide.with(this)
                        .load(storageUrl)
                        .set(HttpGlideUrlLoader.TIMEOUT, 10000)
                        .listener(new EmblemQuizActivity$2(this))
                        .into(this.questionImage);
            }

            // answerA to answerD fill options 1 to 4 in order. onClick later compares these
            // displayed texts, not the model fields, with correctAnswer.
            optionText(this.option1Text, ((ReadTestQuizModel) this.quizQuestions.get(this.currentIndex)).answerA);
            optionText(this.option2Text, ((ReadTestQuizModel) this.quizQuestions.get(this.currentIndex)).answerB);
            optionText(this.option3Text, ((ReadTestQuizModel) this.quizQuestions.get(this.currentIndex)).answerC);
            optionText(this.option4Text, ((ReadTestQuizModel) this.quizQuestions.get(this.currentIndex)).answerD);
        }
    }

    /**
     * Joining with an empty string turns a null option into the text "null" instead of throwing.
     */
    final void optionText(TextView textView, String option) {
        textView.setText("" + option);
    }

    /**
     * Ends the round. It passes the counts through Constant's static fields, resets the counters,
     * opens QuizResult with the recorded answers under "questionlist", and closes this screen.
     */
    public final void finishQuiz() {
        Constant.soundVolume = this.correctCount;
        Constant.vibrationLevel = this.wrongCount;
        // Stops the countdown so its onFinish can't call finishQuiz again on the closing screen.
        EmblemQuizActivity.questionTimer.cancel();
        instance = EmblemQuizActivity.this;
        this.currentIndex = 0;
        this.score = 0;
        this.questionsCompleted = 0;
        this.correctCount = 0;
        this.wrongCount = 0;
        Intent result = new Intent(this, QuizResult.class);
        result.putExtra("questionlist", EmblemQuizActivity.resultQuestions);
        this.startActivity(result);
        this.finish();
    }

    /**
     * Adds 5 to score and to questionsCompleted, updates the labels and saves both values. For
     * example, a saved total of 40 becomes 45. The right-answer count is read with a default of 1
     * and saved plus one.
     */
    public final void awardPoints() {
        if (SettingsPreferences.isSoundEnabled(this)) {
            Constant.playBeep(this);
        }

        if (SettingsPreferences.isVibrationEnabled(this)) {
            Constant.vibrate(instance);
        }

        this.correctCount++;
        this.correctCountText.setText(" " + this.correctCount + " ");
        this.score += 5;
        this.questionsCompleted += 5;
        this.scoreText.setText("" + this.score);
        int rightAnswers = PreferenceManager.getDefaultSharedPreferences(instance).getInt("count_right_answare_questions", 1) + 1;
        SettingsPreferences.setCountRightAnswerQuestions(instance, rightAnswers);
        SettingsPreferences.setTotalScore(instance, this.score);
        SettingsPreferences.setCountQuestionCompleted(instance, this.questionsCompleted);
    }

    /**
     * Takes 2 off score and questionsCompleted in memory only. The next awardPoints saves the
     * lowered value. For example, 45 drops to 43 after a miss, and a following correct answer
     * saves 48.
     */
    public final void deductPoints() {
        if (SettingsPreferences.isSoundEnabled(this)) {
            Constant.playAlert(this);
        }

        if (SettingsPreferences.isVibrationEnabled(this)) {
            Constant.vibrate(instance);
        }

        this.wrongCount++;
        this.score -= 2;
        this.questionsCompleted -= 2;
        this.wrongCountText.setText(" " + this.wrongCount + " ");
        this.scoreText.setText("" + this.score);
    }

    /**
     * Cancels both countdowns and drops a pending nextQuestionTask. No tick, timeout or
     * showQuestion then reaches the views after the activity is destroyed.
     */
    @Override
    public final void onDestroy() {
        if (questionTimer != null) {
            questionTimer.cancel();
        }
        if (resumeTimer != null) {
            resumeTimer.cancel();
        }
        handler.removeCallbacks(nextQuestionTask);

        super.onDestroy();
    }

    /**
     * Stops both countdowns. remainingTime keeps the last tick's value for onResume.
     */
    @Override
    public final void onPause() {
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
        System.out.println("left time : " + this.remainingTime);
        // Nonzero only if a tick ran since the last new question or answer. A fresh countdown then
        // covers the time left; for example, a pause with 12,400 ms left gives a 12,400 ms
        // countdown. questionTimer itself stays cancelled.
        if (this.remainingTime != 0L) {
            this.resumeTimer = new MyCountDownTimer(this.remainingTime, 1000L);
            this.resumeTimer.start();
        }

        super.onResume();
    }

    public interface Callback {}

    /**
     * Inner class, so its callbacks act on the activity that created it and share its handler and
     * nextQuestionTask.
     */
    public class MyCountDownTimer extends CountDownTimer {
        @Override
        public final void onTick(long millisUntilFinished) {
            EmblemQuizActivity.this.remainingTime = millisUntilFinished;
            // Whole seconds left, truncated. For example, 12,400 ms shows as 12.
            int seconds = (int) (millisUntilFinished / 1000L);
            progressIndicator.setCurrentProgress(seconds);
        }

        @Override
        public final void onFinish() {
            // A timeout counts as no answer: nothing is scored or recorded. At index 9 or more the
            // round ends; otherwise the index advances and the next question follows after 100 ms.
            if (EmblemQuizActivity.this.currentIndex >= 9) {
                EmblemQuizActivity.this.finishQuiz();
            } else {
                EmblemQuizActivity.this.currentIndex++;
                handler.postDelayed(nextQuestionTask, 100L);
            }
        }

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
    }

    public class ImageDownload extends AsyncTask<String, Integer, Bitmap> {
        public InputStream inputStream;

        @Override
        public final void onPreExecute() {
            throw null;
        }

        @Override
        public final Bitmap doInBackground(String... params) {
            String imageUrl = params[0];

            try {
                URL myFileUrl = new URL(imageUrl);
                HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
                conn.setDoOutput(true);
                conn.connect();

                if(conn.getResponseCode() == HttpURLConnection.HTTP_OK){
                    inputStream = conn.getInputStream();
                    BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                }
            }catch(MalformedURLException e){
                e.printStackTrace();
            }catch(IOException e){
                e.printStackTrace();
            }

            throw null;
        }

        @Override
        public final void onPostExecute(Bitmap result) {
           throw null;
        }
    }
}
