/*
 * Runs a ten-question flag quiz for one region. onCreate reads the "level" extra, loads that
 * region's question pool through QueryUtils, draws up to ten random picks into questions, binds
 * the views and calls showQuestion. Each option tap goes to onClick, which records the question in
 * the static answeredQuestions list and scores it through recordCorrectAnswer or
 * recordWrongAnswer; canAnswer lets only the first tap on a question count. The next button posts
 * resetRunnable, which clears the option styling and calls showQuestion for the new questionIndex.
 * Once the index reaches 10, QuizResult is started with the answered list.
 */
package com.ralnefen.englishdictionary.activities.geoquiz;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.request.RequestListener;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.ralnefen.englishdictionary.QueryUtils;
import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.activities.quiz.QuizResult;
import com.ralnefen.englishdictionary.activities.quiz.SettingActivity;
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
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("SetTextI18n")
public class FlagTypeActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Region chosen by the caller through the "level" extra. Values 1 to 6 each select a question
     * pool in onCreate; any other value leaves allQuestions empty, so showQuestion never fills in
     * a question.
     */
    public int level;
    public TextView progressText;
    public TextView scoreText;
    public Button nextButton;
    public ImageView flagImage;
    public TextView option1Text;
    public ImageView settingsIcon;
    public TextView option2Text;

    public TextView option3Text;
    public TextView option4Text;

    public Animation fadeAnimation;
    public ImageView closeIcon;
    public Animation flagAnimation;
    public Animation firstRowAnimation;
    public Animation secondRowAnimation;
    public Animation thirdRowAnimation;
    public Animation fourthRowAnimation;
    public Animation blinkAnimation;
    public RelativeLayout option1Layout;
    public RelativeLayout option2Layout;
    public RelativeLayout option3Layout;
    public RelativeLayout option4Layout;
    /**
     * Index into questions of the question on screen. It moves forward only when the tapped option
     * matches the answer, so a wrong tap keeps the player on the same flag.
     */
    public int questionIndex = 0;


    /**
     * Running score seeded from the "total_score" preference. A correct first tap adds one and
     * saves it, and a wrong first tap subtracts one.
     */
    public int totalScore = 0;
    /**
     * Seeded from "count_question_completed" with a default of 1, and moved up or down together
     * with totalScore on each first tap.
     */
    public int questionsCompleted = 0;
    /**
     * Set in onCreate to the running activity and used elsewhere in the class as the Context for
     * the dialog, animations, preferences and intents.
     */
    public static FlagTypeActivity instance;

    /**
     * True until the first option tap on the current question. Scoring and adding to
     * answeredQuestions happen only while it is true, and the next button sets it back to true.
     */
    public boolean canAnswer = true;
    /**
     * Main-thread handler that delays resetRunnable by 500 ms after the next button is pressed.
     */
    public final Handler handler = new Handler();
    /**
     * The session's questions, at most ten, filled once in onCreate and read by index from
     * showQuestion and onClick.
     */
    public final ArrayList<ReadTestQuizModel> questions = new ArrayList<>();
    /**
     * Static, so it outlives the activity instance. onCreate clears it as its last step, and it
     * then gains one entry per question, from that question's first tap, before it is handed to
     * QuizResult.
     */
    public static final ArrayList<ReadTestQuizModel> answeredQuestions = new ArrayList<>();
    /**
     * Full pool for the chosen region as returned by QueryUtils. Picks are copied into new models,
     * so the session list does not share objects with the pool.
     */
    public ArrayList<ReadTestQuizModel> allQuestions = new ArrayList<>();
    /**
     * Shown while a flag image loads in showQuestion and dismissed by either callback of the image
     * request. It is cancelable, so the user can close it.
     */
    public Dialog loadingDialog;

    public interface Callback {

    }

    /**
     * Both the questions and every view must exist before showQuestion runs, because it reads
     * both. answeredQuestions is cleared at the end so that entries from an earlier session never
     * reach this session's result.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geo_quiz);
        Intent q = getIntent();
        level = q.getIntExtra("level", 0);
        questionIndex = 0;
        instance = this;
        loadingDialog = new Dialog(instance);
        loadingDialog.setContentView(R.layout.loading_dialog);
        loadingDialog.setCancelable(true);
        // A transparent window background means only the loading layout itself is drawn over the
        // quiz.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (level == 1) {
            allQuestions = QueryUtils.loadEuropeQuiz(this);
        } else if (level == 2) {
            allQuestions = QueryUtils.loadAsiaQuiz(this);
        } else if (level == 3) {
            allQuestions = QueryUtils.loadNorthAmericaQuiz(this);
        } else if (level == 4) {
            allQuestions = QueryUtils.loadSouthAmericaQuiz(this);
        } else if (level == 5) {
            allQuestions = QueryUtils.loadAfricaQuiz(this);
        } else if (level == 6) {
            allQuestions = QueryUtils.loadAustraliaQuiz(this);
        }
        // Draws with replacement. The loop runs once per pool entry and each pass picks a random
        // index, so the same flag can appear twice, and a pool of fewer than ten entries gives
        // fewer than ten questions. For a pool of 30, 30 draws are made and only the first ten are
        // kept.
        Random rand = new Random();
        for (int i = 0; i < allQuestions.size(); i++) {
            int randomIndex = rand.nextInt(allQuestions.size());
            if (questions.size() < 10) {
                // Fields are copied into a new model rather than adding the pool entry itself.
                ReadTestQuizModel question = new ReadTestQuizModel();
                question.flagName = (allQuestions.get(randomIndex).flagName);
                question.option1 = (allQuestions.get(randomIndex).option1);
                question.option2 = (allQuestions.get(randomIndex).option2);
                question.option3 = (allQuestions.get(randomIndex).option3);
                question.option4 = (allQuestions.get(randomIndex).option4);
                question.answer = (allQuestions.get(randomIndex).answer);

                questions.add(question);
            }
        }
        firstRowAnimation =
                AnimationUtils.loadAnimation(instance, R.anim.slide_in_left);
        secondRowAnimation =
                AnimationUtils.loadAnimation(instance, R.anim.slide_in_right);
        thirdRowAnimation =
                AnimationUtils.loadAnimation(instance, R.anim.slide_in_left_slow);
        fourthRowAnimation =
                AnimationUtils.loadAnimation(instance, R.anim.slide_in_right_slow);
        flagAnimation =
                AnimationUtils.loadAnimation(instance, R.anim.fly_in);
        fadeAnimation =
                AnimationUtils.loadAnimation(instance, R.anim.fade_in);


        SharedPreferences prefs = getSharedPreferences("setting_quiz_pref", MODE_PRIVATE);

        int currentLevel = PreferenceManager.getDefaultSharedPreferences(this).getInt("level_completed", 1);
        TextView titleText = (TextView) findViewById(R.id.tv_title);
        nextButton = (Button) findViewById(R.id.next_button);
        flagImage = (ImageView) findViewById(R.id.flag_image);
        option1Layout = (RelativeLayout) findViewById(R.id.option_1);
        option2Layout = (RelativeLayout) findViewById(R.id.option_2);
        option3Layout = (RelativeLayout) findViewById(R.id.option_3);
        option4Layout = (RelativeLayout) findViewById(R.id.option_4);
        scoreText = (TextView) findViewById(R.id.score_text);
        progressText = (TextView) findViewById(R.id.progress_text);
        TextView progressRateText = (TextView) findViewById(R.id.progress_rate_text);
        option1Text = (TextView) findViewById(R.id.option_1_text);
        option2Text = (TextView) findViewById(R.id.option_2_text);
        option3Text = (TextView) findViewById(R.id.option_3_text);
        option4Text = (TextView) findViewById(R.id.option_4_text);
        closeIcon = (ImageView) findViewById(R.id.close_icon);
        settingsIcon = (ImageView) findViewById(R.id.setting_icon);
        TextView hertText = (TextView) findViewById(R.id.hert_text);
        // A 500 ms linear scale that repeats forever in reverse, so a correct option keeps pulsing
        // until resetRunnable clears its animation.
        blinkAnimation = AnimationUtils.loadAnimation(instance, R.anim.scale);
        blinkAnimation.setDuration(500);
        blinkAnimation.setInterpolator(new LinearInterpolator());
        blinkAnimation.setRepeatCount(Animation.INFINITE);
        blinkAnimation.setRepeatMode(Animation.REVERSE);

        // Score and completed count carry over between sessions through the default shared
        // preferences.
        totalScore = PreferenceManager.getDefaultSharedPreferences(instance).getInt("total_score", 0);
        questionsCompleted = PreferenceManager.getDefaultSharedPreferences(instance).getInt("count_question_completed", 1);

        SettingsPreferences.loadSettings(this);
        scoreText.setText("" + totalScore);
        showQuestion();


        closeIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });


        settingsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chime and vibration follow the user's settings before the settings screen
                // opens.
                if (SettingsPreferences.isSoundEnabled(FlagTypeActivity.this)) {
                    Constant.playChime(FlagTypeActivity.this);
                }
                if (SettingsPreferences.isVibrationEnabled(FlagTypeActivity.this)) {
                    Constant.vibrate(FlagTypeActivity.instance);
                }
                startActivity(new Intent(FlagTypeActivity.instance, SettingActivity.class));
                overridePendingTransition(2130772029, R.anim.no_animation);
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Answering is re-armed for the next question before anything else runs.
                canAnswer = true;
                // questionIndex already points at the next question here, because the correct tap
                // advanced it. After the first correct answer it is 1, so the label reads 2/10.
                String progress = String.valueOf(questionIndex+1);
                // Ten is the fixed session length. Once the index reaches it, the right and wrong
                // counts are passed on through Constant, the local counters are zeroed and the
                // results screen replaces this one.
                if (questionIndex < 10) {
                    nextButton.setVisibility(View.INVISIBLE);
                    progressText.setText(progress + "/10");

                    // The 500 ms delay keeps the current styling visible briefly before
                    // resetRunnable restyles the options and shows the next question.
                    handler.postDelayed(resetRunnable, 500);
                } else {
                    Constant.soundVolume = correctCount;
                    Constant.vibrationLevel = wrongCount;
                    instance = FlagTypeActivity.this;
                    questionIndex = 0;
                    totalScore = 0;
                    questionsCompleted = 0;
                    correctCount = 0;
                    wrongCount = 0;
                    // answeredQuestions goes to QuizResult as the "questionlist" extra.
                    Intent q = new Intent(FlagTypeActivity.this, QuizResult.class).putExtra("questionlist", answeredQuestions);
                    startActivity(q);
                    finish();
                }
            }
        });
        int[] option_id = {
                R.id.option_1,
                R.id.option_2,
                R.id.option_3,
                R.id.option_4};

        // All four option layouts share this activity's onClick.
        for (int id : option_id) {
            findViewById(id).setOnClickListener(this);
        }
        answeredQuestions.clear();
    }

    /**
     * Makes all four options visible and replays the slide-in and fly-in animations. Then, if
     * questionIndex is in range, it starts loading the flag image and fills the option texts from
     * questions. The options become clickable again only in the image callback that receives a
     * Drawable.
     */
    @SuppressLint("SetTextI18n")
    public final void showQuestion() {


        option1Layout.setVisibility(View.VISIBLE);
        option2Layout.setVisibility(View.VISIBLE);
        option3Layout.setVisibility(View.VISIBLE);
        option4Layout.setVisibility(View.VISIBLE);
        option1Layout.startAnimation(firstRowAnimation);
        option2Layout.startAnimation(secondRowAnimation);
        option3Layout.startAnimation(thirdRowAnimation);
        option4Layout.startAnimation(fourthRowAnimation);
        flagImage.startAnimation(flagAnimation);

        if (questionIndex < questions.size()) {
            String regex = " \r\n";
            String myString = questions.get(questionIndex).flagName;
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(myString);
            String drawableName = "drawable/" + questions.get(questionIndex).flagName;
            int imageResource = getResources().getIdentifier(drawableName, null, FlagTypeActivity.instance.getPackageName());
            // The dialog stays up until one of the two listener callbacks dismisses it.
            loadingDialog.show();
            // StorageCdn builds the image URL from a folder name and the flag name plus ".png",
            // and the request uses a 10000 ms timeout.
            String imageUrl = StorageCdn.buildStorageUrl("emblem_myanmar", questions.get(questionIndex).flagName + ".png");
            RequestManager manager = Glide.b(this).c(this);
            manager.load(imageUrl)
                    .set(HttpGlideUrlLoader.TIMEOUT, 10000)
                    .x(new RequestListener<Drawable>() {
                        // This callback receives a GlideException and only dismisses the loading
                        // dialog, so the options keep whatever clickable state they had.
                        @Override
                        public boolean h(@Nullable GlideException e) {
                            loadingDialog.dismiss();
                            return false;
                        }

                        // This callback receives the Drawable. It dismisses the dialog and
                        // re-enables all four options, which a correct tap had made unclickable.
                        @Override
                        public boolean b(Drawable resource) {

                            loadingDialog.dismiss();
                            option1Layout.setClickable(true);
                            option2Layout.setClickable(true);
                            option3Layout.setClickable(true);
                            option4Layout.setClickable(true);
                            return false;
                        }
                    })

                    .v(flagImage);
            option1Text.setText("" + questions.get(questionIndex).option1);
            option2Text.setText("" + questions.get(questionIndex).option2);
            option3Text.setText("" + questions.get(questionIndex).option3);
            option4Text.setText("" + questions.get(questionIndex).option4);
        }
    }

    /**
     * Per-session counts of right and wrong first taps. They are passed on through Constant and
     * zeroed when the session ends.
     */
    public int correctCount = 0;
    public int wrongCount = 0;

    /**
     * Sound and vibration run on every correct tap, but the counters and saved preferences change
     * only while canAnswer is still true, so a correct tap after a wrong one gives feedback
     * without scoring. The right-answer count is read from preferences with a default of 1,
     * incremented and saved: a stored 4 becomes 5.
     */
    public final void recordCorrectAnswer() {
        // Play sound if enabled
        if (SettingsPreferences.isSoundEnabled(this)) {
            Constant.playBeep(this);
        }

        // Vibrate if enabled
        if (SettingsPreferences.isVibrationEnabled(this)) {
            Constant.vibrate(instance);
        }
        if (canAnswer) {
            correctCount++;
            totalScore++;
            questionsCompleted++;
            int countRight = PreferenceManager.getDefaultSharedPreferences(instance).getInt("count_right_answare_questions", 1);
            countRight++;
            SettingsPreferences.saveRightAnswerCount(instance, countRight);
            SettingsPreferences.saveTotalScore(instance, totalScore);
            SettingsPreferences.saveQuestionsCompleted(instance, questionsCompleted);
        }
    }

    /**
     * Feedback runs on every wrong tap, but only the first tap on a question changes wrongCount,
     * totalScore and questionsCompleted. Nothing is saved here; the lowered totalScore is written
     * only when a later correct answer saves it.
     */
    public final void recordWrongAnswer() {
        // Play sound if enabled
        if (SettingsPreferences.isSoundEnabled(this)) {
            Constant.playAlert(this);

        }

        // Vibrate if enabled
        if (SettingsPreferences.isVibrationEnabled(this)) {
            Constant.vibrate(instance);
        }
        if (canAnswer) {
            wrongCount++;
            totalScore--;
            questionsCompleted--;
        }
    }

    /**
     * The four cases differ only in which option text and layout they use. Each case copies the
     * current question into a new model, adds it to answeredQuestions only on the first tap, and
     * compares the tapped text with the answer, trimmed and ignoring case. A match advances
     * questionIndex, scores, marks the option correct, starts its pulse, shows the next button and
     * locks all options. A miss marks the option wrong and leaves the other options tappable.
     */
    @Override
    public void onClick(View v) {
        // This bound ignores taps once the index has passed the last question.
        if (questionIndex < questions.size()) {
            switch (v.getId()) {

                case R.id.option_1:
                    ReadTestQuizModel model = new ReadTestQuizModel();
                    model.flagName = (questions.get(questionIndex).flagName);
                    model.option1 = (questions.get(questionIndex).option1);
                    model.option2 = (questions.get(questionIndex).option2);
                    model.option3 = (questions.get(questionIndex).option3);
                    model.option4 = (questions.get(questionIndex).option4);

                    model.answer = (questions.get(questionIndex).answer);

                    String text = option1Text.getText().toString();
                    // Only the first tap per question is kept, so a retry after a wrong answer
                    // adds no duplicate.
                    if (canAnswer) {
                        answeredQuestions.add(model);
                    }
                    if (option1Text.getText().toString().trim().equalsIgnoreCase(questions.get(questionIndex).answer.trim())) {
                        // The index advances before scoring, so the next button's progress label
                        // and showQuestion both see the new value.
                        questionIndex++;


                        recordCorrectAnswer();
                        // canAnswer is cleared only after scoring, so recordCorrectAnswer still
                        // sees the first-tap state.
                        canAnswer = false;

                        nextButton.setVisibility(View.VISIBLE);
                        option1Layout.setBackgroundResource(R.drawable.question_answer_background_correct);
                        option1Layout.startAnimation(blinkAnimation);
                        option1Layout.setClickable(false);
                        option2Layout.setClickable(false);
                        option3Layout.setClickable(false);
                        option4Layout.setClickable(false);

                    } else if (!option1Text.getText().toString().trim().equalsIgnoreCase(questions.get(questionIndex).answer.trim())) {
                        option1Layout.setBackgroundResource(R.drawable.question_answer_background_wrong);
                        recordWrongAnswer();
                        // After this point, further taps give feedback only, but a later correct
                        // tap still advances the question.
                        canAnswer = false;
                    }
                    break;

                case R.id.option_2:
                    model = new ReadTestQuizModel();
                    model.flagName = (questions.get(questionIndex).flagName);
                    model.option1 = (questions.get(questionIndex).option1);
                    model.option2 = (questions.get(questionIndex).option2);
                    model.option3 = (questions.get(questionIndex).option3);
                    model.option4 = (questions.get(questionIndex).option4);

                    model.answer = (questions.get(questionIndex).answer);
                    text = option2Text.getText().toString();
                    if (canAnswer) {
                        answeredQuestions.add(model);
                    }
                    if (option2Text.getText().toString().trim().equalsIgnoreCase(questions.get(questionIndex).answer.trim())) {
                        questionIndex++;
                        recordCorrectAnswer();
                        canAnswer = false;
                        option2Layout.setBackgroundResource(R.drawable.question_answer_background_correct);
                        option2Layout.startAnimation(blinkAnimation);
                        nextButton.setVisibility(View.VISIBLE);
                        option1Layout.setClickable(false);
                        option2Layout.setClickable(false);
                        option3Layout.setClickable(false);
                        option4Layout.setClickable(false);


                    } else if (!option2Text.getText().toString().trim().equalsIgnoreCase(questions.get(questionIndex).answer.trim())) {
                        option2Layout.setBackgroundResource(R.drawable.question_answer_background_wrong);
                        recordWrongAnswer();
                        canAnswer = false;

                    }
                    break;

                case R.id.option_3:
                    model = new ReadTestQuizModel();
                    model.flagName = (questions.get(questionIndex).flagName);
                    model.option1 = (questions.get(questionIndex).option1);
                    model.option2 = (questions.get(questionIndex).option2);
                    model.option3 = (questions.get(questionIndex).option3);
                    model.option4 = (questions.get(questionIndex).option4);

                    model.answer = (questions.get(questionIndex).answer);
                    text = option3Text.getText().toString();
                    if (canAnswer) {
                        answeredQuestions.add(model);
                    }
                    if (option3Text.getText().toString().trim().equalsIgnoreCase(questions.get(questionIndex).answer.trim())) {
                        questionIndex++;
                        recordCorrectAnswer();
                        canAnswer = false;
                        option3Layout.setBackgroundResource(R.drawable.question_answer_background_correct);
                        option3Layout.startAnimation(blinkAnimation);

                        nextButton.setVisibility(View.VISIBLE);
                        option1Layout.setClickable(false);
                        option2Layout.setClickable(false);
                        option3Layout.setClickable(false);
                        option4Layout.setClickable(false);

                    } else if (!option3Text.getText().toString().trim().equalsIgnoreCase(questions.get(questionIndex).answer.trim())) {
                        option3Layout.setBackgroundResource(R.drawable.question_answer_background_wrong);
                        recordWrongAnswer();
                        canAnswer = false;
                    }
                    break;

                case R.id.option_4:
                    model = new ReadTestQuizModel();
                    model.flagName = (questions.get(questionIndex).flagName);
                    model.option1 = (questions.get(questionIndex).option1);
                    model.option2 = (questions.get(questionIndex).option2);
                    model.option3 = (questions.get(questionIndex).option3);
                    model.option4 = (questions.get(questionIndex).option4);

                    model.answer = (questions.get(questionIndex).answer);
                    text = option4Text.getText().toString();
                    if (canAnswer) {
                        answeredQuestions.add(model);
                    }
                    if (option4Text.getText().toString().trim().equalsIgnoreCase(questions.get(questionIndex).answer.trim())) {
                        option4Layout.setBackgroundResource(R.drawable.question_answer_background_correct);
                        option4Layout.startAnimation(blinkAnimation);
                        // Unlike the other cases, the styling and the advance come before
                        // recordCorrectAnswer, which still runs while canAnswer is true.
                        questionIndex++;
                        nextButton.setVisibility(View.VISIBLE);
                        option1Layout.setClickable(false);
                        option2Layout.setClickable(false);
                        option3Layout.setClickable(false);
                        option4Layout.setClickable(false);

                        recordCorrectAnswer();
                        canAnswer = false;

                    } else if (!option4Text.getText().toString().trim().equalsIgnoreCase(questions.get(questionIndex).answer.trim())) {
                        option4Layout.setBackgroundResource(R.drawable.question_answer_background_wrong);
                        recordWrongAnswer();
                        canAnswer = false;

                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Restores the neutral background on all four options and clears their animations, which stops
     * the infinite pulse, before showing the question at the new index.
     */
    public final Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {

            option1Layout.setBackgroundResource(R.drawable.question_answer_background);
            option2Layout.setBackgroundResource(R.drawable.question_answer_background);
            option3Layout.setBackgroundResource(R.drawable.question_answer_background);
            option4Layout.setBackgroundResource(R.drawable.question_answer_background);

            option1Layout.clearAnimation();
            option2Layout.clearAnimation();
            option3Layout.clearAnimation();
            option4Layout.clearAnimation();

            showQuestion();
        }
    };

    public class MyCountDownTimer extends CountDownTimer {
        protected MyCountDownTimer() {
            super(0L, 0L);
        }

        @Override
        public final void onFinish() {
            throw new NullPointerException();
        }

        @Override
        public final void onTick(long millisUntilFinished) {
        }
    }

    public class ImageDownload extends AsyncTask<String, Void, Bitmap> {
        public Bitmap bitmap;

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }


        /**
         * Runs on a background thread. It opens a connection wrapped by
         * FirebasePerfUrlConnection.instrument and decodes the body into bitmap only on a 200
         * response; a bad URL or an I/O error only prints the stack trace. The bitmap field is
         * returned, so the result is null when the response is not 200 or the request fails.
         */
        @Override
        public final Bitmap doInBackground(String... params) {
            String url = params[0];
            try {
                @SuppressLint("WrongThread") HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
                connection.setDoOutput(true);
                connection.connect();
                if (connection.getResponseCode() == 200) {
                    InputStream inputStream = connection.getInputStream();
                    bitmap = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return this.bitmap;
        }

        @Override
        public final void onPostExecute(Bitmap bitmap) {
            throw new NullPointerException();
        }
    }
}
