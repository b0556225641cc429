/*
 * Runs a letter-unscramble quiz. onCreate picks up to ten random words from tbl_new_words, with
 * the word length fixed by the "id" extra (6, 8 or 10 characters), then shows the meaning of the
 * word at position and its letters shuffled into tappable tiles. populateLetters rebuilds two flex
 * rows, the option tiles and an equal number of blank answer slots, and resets the selection state
 * (selectedCount, answerViews, positionMap, viewMap) that the click listener classes share with
 * this activity. nextWordRunnable repeats that setup for whatever position holds when it runs.
 * Submit, next and meaning taps go to ArrangeClickListener in modes 0, 1 and 2.
 */
package com.ralnefen.englishdictionary.activities;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.flexbox.FlexboxLayout;
import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.databse.DBHelper_Newwords;
import com.ralnefen.englishdictionary.databse.DBManager_NewWords;
import com.ralnefen.englishdictionary.helper.ThemeHelper;
import com.ralnefen.englishdictionary.models.NameModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class QuizReward extends AppCompatActivity {
    /**
     * The list is fixed-size because it comes from Arrays.asList, so it can be reordered but not
     * grown. populateLetters reshuffles it in place for every word.
     */
    public final List<Integer> colors = Arrays.asList(
            Color.parseColor("#ADD8E6"), // Light Blue
            Color.parseColor("#90EE90"), // Light Green
            Color.parseColor("#F08080"), // Light Coral
            Color.parseColor("#FFFACD"), // Lemon Chiffon
            Color.parseColor("#FFB6C1"), // Light Pink
            Color.parseColor("#E0FFFF"), // Light Cyan
            Color.parseColor("#FFA07A"), // Light Salmon
            Color.parseColor("#E6E6FA"), // Lavender
            Color.parseColor("#FFE4E1"), // Misty Rose
            Color.parseColor("#AFEEEE")  // Pale Turquoise
    );

    public static final int INITIAL_INDEX = 0;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity.
     */
    public final Handler handler = new Handler();

    public TextView meaningText;
    public TextView levelText;
    public TextView headerText;
    public Intent launchIntent;
    /**
     * Holds the words returned by the query in onCreate. This can be fewer than ten when the table
     * has fewer matches. With an id outside 1 to 3 it stays empty, and words.get(position) then
     * throws.
     */
    public ArrayList<NameModel> words = new ArrayList<>();
    /**
     * Index into words of the word now on screen. onCreate and nextWordRunnable both read it, and
     * the shown code never changes it.
     */
    public int position;
    /**
     * One single-character string per letter of currentWord, in the original order.
     */
    public String[] letters;
    public int answerIndex = 0;
    public Button nextButton;
    public String currentWord;
    public Button submitButton;
    /**
     * Reset to 0 whenever a new set of tiles is built.
     */
    public int selectedCount = 0;
    public FlexboxLayout answerLayout, optionsLayout;
    public LinearLayout contentLayout;
    /**
     * The blank answer slots in display order, one for each letter.
     */
    public final ArrayList<TextView> answerViews = new ArrayList<>();
    public final ArrayList<String> optionViews = new ArrayList<>();
    /**
     * Cleared together with viewMap in populateLetters, so no mapping carries over from the
     * previous word.
     */
    public final HashMap<Integer, View> positionMap = new HashMap<>();
    public final HashMap<View, Integer> viewMap = new HashMap<>();
    public Dialog alertDialog;
    public QuizReward activity;
    public final Runnable nextWordRunnable;

    /**
     * The runnable is built here because the field is final. It touches views and alertDialog only
     * when it runs, so it must not run before onCreate has assigned them.
     */
    public QuizReward() {
        Color.parseColor("#FFC107");
        Color.parseColor("#8BC34A");
        Color.parseColor("#03A9F4");
        Color.parseColor("#FF5722");

        // Closes the dialog and shows the word at the current position
        nextWordRunnable = new Runnable() {
            @Override
            public final void run() {
                // The dialog is dismissed before the next word's tiles are built.
                alertDialog.dismiss();
                currentWord = words.get(position).word;
                meaningText.setText(words.get(position).meaning);
                // The zero-width split matches at every position except the start, so "planet"
                // yields the six strings p, l, a, n, e, t with no empty first element.
                letters = currentWord.split("(?!^)");
                ArrayList<String> scrambledLetters = new ArrayList<>(Arrays.asList(letters));
                // The shuffle can leave the letters in their original order, so a tile row may
                // spell the word outright.
                Collections.shuffle(scrambledLetters);

                populateLetters(scrambledLetters);
                selectedCount = 0;
                submitButton.setEnabled(false);

                // The slot row is made visible again and the whole content area plays the
                // flip-back animation.
                answerLayout.setVisibility(View.VISIBLE);
                Animation flipIn = AnimationUtils.loadAnimation(QuizReward.this, R.anim.flip_back);
                contentLayout.startAnimation(flipIn);
            }
        };
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so that any theme it sets applies to the inflated layout.
        ThemeHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_view);

        activity = this;
        levelText = findViewById(R.id.levelText);
        ImageView imageView = (ImageView) findViewById(R.id.backArrow);
        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                QuizReward.this.onBackPressed();
            }
        });
        contentLayout = (LinearLayout) findViewById(R.id.content);
        meaningText = (TextView) findViewById(R.id.meaningText);
        headerText = (TextView) findViewById(R.id.headerText);
        launchIntent = getIntent();
        answerLayout = findViewById(R.id.answerLayout);
        optionsLayout = findViewById(R.id.optionsLayout);
        submitButton = (Button) findViewById(R.id.submitButton);
        nextButton = (Button) findViewById(R.id.nextButton);
        // Posting defers the task until after the current UI work, once contentLayout is attached
        // to the window.
        contentLayout.post(new UiTaskRunnable(this, 4));

        // Create the shared database manager on first use
        if (DBManager_NewWords.instance == null) {
            DBManager_NewWords manager = new DBManager_NewWords();
            DBManager_NewWords.helper = new DBHelper_Newwords(this, "wordsnew_db.db", 1);
            DBManager_NewWords.instance = manager;
        }
        DBManager_NewWords dbManager_newWords = DBManager_NewWords.instance;
        Dialog dialog1 = new Dialog(activity, R.style.MaterialAlertDialog_Material3_Body_Large);
        alertDialog = dialog1;
        // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView on
        // the dialog.
        dialog1.requestWindowFeature(1);
        alertDialog.setContentView(R.layout.custom_alert_layout);
        launchIntent.getIntExtra("cat", 0);
        // A missing id falls back to level 1.
        int id = launchIntent.getIntExtra("id", 1);


        // Level 1 uses six-letter words. The length is measured after TRIM, but the word is read
        // as stored, so any padding spaces become letter tiles too.
        if (id == 1) {
            levelText.setText("Level 1");

            dbManager_newWords.db = DBManager_NewWords.helper.getWritableDatabase();
            ArrayList<NameModel> modelArrayList = new ArrayList<>();
            // ORDER BY RANDOM() with LIMIT 10 returns up to ten distinct rows in random order on
            // each launch.
            Cursor cursor = dbManager_newWords.db.rawQuery("SELECT word, meaning FROM tbl_new_words WHERE LENGTH(TRIM(word)) = 6 ORDER BY RANDOM() LIMIT 10", null);
            // On an empty result moveToFirst returns false, and the list stays empty.
            if (cursor.moveToFirst()) {
                do {
                    String word = cursor.getString(cursor.getColumnIndex("word"));
                    String meaning = cursor.getString(cursor.getColumnIndex("meaning"));
                    modelArrayList.add(new NameModel(word, meaning));
                } while (cursor.moveToNext());
            }
            cursor.close();
            words = modelArrayList;
            if (dbManager_newWords.db != null) {
                dbManager_newWords.db.close();
            }
        }

        // Level 2 uses eight-letter words and otherwise follows the level 1 steps.
        if (id == 2) {
            this.levelText.setText("Level 2");

            dbManager_newWords.db = DBManager_NewWords.helper.getWritableDatabase();
            ArrayList<NameModel> modelArrayList = new ArrayList<>();
            Cursor cursor = dbManager_newWords.db.rawQuery("SELECT word, meaning FROM tbl_new_words WHERE LENGTH(TRIM(word)) = 8 ORDER BY RANDOM() LIMIT 10", null);
            if (cursor.moveToFirst()) {
                do {
                    String word = cursor.getString(cursor.getColumnIndex("word"));
                    String meaning = cursor.getString(cursor.getColumnIndex("meaning"));
                    modelArrayList.add(new NameModel(word, meaning));
                } while (cursor.moveToNext());
            }
            cursor.close();
            words = modelArrayList;
            if (dbManager_newWords.db != null) {
                dbManager_newWords.db.close();
            }
        }


        // Level 3 uses ten-letter words. This branch leaves the database open, and the close after
        // the branches handles it.
        if (id == 3) {
            this.levelText.setText("Level 3");

            dbManager_newWords.db = DBManager_NewWords.helper.getWritableDatabase();
            ArrayList<NameModel> modelArrayList = new ArrayList<>();
            Cursor cursor = dbManager_newWords.db.rawQuery("SELECT word, meaning FROM tbl_new_words WHERE LENGTH(TRIM(word)) = 10 ORDER BY RANDOM() LIMIT 10", null);
            if (cursor.moveToFirst()) {
                do {
                    String word = cursor.getString(cursor.getColumnIndex("word"));
                    String meaning = cursor.getString(cursor.getColumnIndex("meaning"));
                    modelArrayList.add(new NameModel(word, meaning));
                } while (cursor.moveToNext());
            }
            cursor.close();
            words = modelArrayList;

        }


        if (dbManager_newWords.db != null) {
            dbManager_newWords.db.close();
        }
        // position is still 0 here, so the first word shown is the first row returned.
        currentWord = words.get(position).word;
        meaningText.setText(words.get(position).meaning);

        letters = currentWord.split("(?!^)");
        ArrayList<String> scrambledLetters = new ArrayList<>(Arrays.asList(letters));
        Collections.shuffle(scrambledLetters);

        populateLetters(scrambledLetters);
        // Submit starts disabled for each word.
        submitButton.setEnabled(false);

        // One listener class serves all three controls, and the second argument picks the action.
        submitButton.setOnClickListener(new ArrangeClickListener(this, 0));
        nextButton.setOnClickListener(new ArrangeClickListener(this, 1));
        meaningText.setOnClickListener(new ArrangeClickListener(this, 2));
    }

    /**
     * Sets the view to zero scale and full transparency, then animates it back to normal size and
     * opacity over 250 ms.
     */
    public static void animateScaleIn(TextView view) {
        view.setScaleX(0f); // Start small on X
        view.setScaleY(0f); // Start small on Y
        view.setAlpha(0f);  // Fully transparent

        // Scale up to normal and fade in
        view.animate()
                .scaleX(1f)
                .scaleY(1f)
                .alpha(1f)
                .setDuration(250)
                .start();
    }

    /**
     * Builds the tiles for one word. It clears every view and map first so that nothing from the
     * previous word stays clickable or mapped. The number of answer slots always equals the number
     * of scrambled letters.
     */
    public final void populateLetters(ArrayList<String> scrambledLetters) {
        optionsLayout.removeAllViews();
        answerLayout.removeAllViews();

        answerViews.clear();
        optionViews.clear();
        selectedCount = 0;
        positionMap.clear();
        viewMap.clear();

        // Shuffle color list
        Collections.shuffle(colors);

        for (int i = 0; i < scrambledLetters.size(); i++) {
            String letter = scrambledLetters.get(i);

            TextView optionView = new TextView(activity);
            optionView.setText(letter);
            optionView.setTextSize(20);

            // Set size
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, activity.getResources().getDisplayMetrics());
            int sizeHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, activity.getResources().getDisplayMetrics());
            optionView.setWidth(size);
            optionView.setHeight(sizeHeight);
            optionView.setGravity(Gravity.CENTER);
            optionView.setBackgroundResource(R.drawable.option_backlevel1);

            optionView.setAllCaps(false);
            optionView.setPadding(3, 3, 3, 3);

            FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(7, 5, 7, 5);
            optionView.setLayoutParams(lp);

            // Each tile's listener receives its letter, its index in the scrambled list and the
            // tile view, so repeated letters stay apart by index.
            optionView.setOnClickListener(new LetterClickListener(this, letter, i, optionView));

            // Add to layout
            optionsLayout.addView(optionView);
            // Tiles start invisible and at zero scale and then grow in one after another. Tile i
            // starts after i × 300 ms, so in a ten-letter word the last tile starts at 2700 ms and
            // is fully shown at 3100 ms.
            optionView.setScaleX(0f);
            optionView.setScaleY(0f);
            optionView.setAlpha(0f);

            optionView.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .alpha(1f)
                    .setDuration(400)
                    .setStartDelay(i * 300L) // staggered delay: 300ms
                    .setInterpolator(new DecelerateInterpolator())
                    .start();
        }

        // Add blank answer slots
        for (int i = 0; i < scrambledLetters.size(); i++) {
            TextView answerView = new TextView(activity);
            answerView.setGravity(Gravity.CENTER);
            answerView.setTextSize(20);
            answerView.setTextColor(activity.getColor(R.color.black));
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, activity.getResources().getDisplayMetrics());
            int sizeHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, activity.getResources().getDisplayMetrics());
            answerView.setWidth(size);
            answerView.setHeight(sizeHeight);
            // mutate() gives each slot its own drawable state, so recoloring one slot's
            // GradientDrawable does not change the others that came from the same resource.
            answerView.setBackground(((GradientDrawable) ContextCompat.getDrawable(activity, R.drawable.option_slotlevel1).mutate()));
            answerView.setAllCaps(false);
            answerView.setPadding(8, 8, 8, 8);

            FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(7, 5, 7, 5);
            answerView.setLayoutParams(lp);

            // Tapping a slot routes to MultiActionClickListener in mode 1 with that slot's view.
            answerView.setOnClickListener(new MultiActionClickListener(this, answerView, 1));
            answerLayout.addView(answerView);
            answerViews.add(answerView);
        }
    }

}
