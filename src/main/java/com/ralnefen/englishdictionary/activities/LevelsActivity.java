/*
 * Three buttons each start QuizReward with their level number. OnbackClick takes a View, the
 * signature of a layout onClick handler, and closes the screen.
 */
package com.ralnefen.englishdictionary.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnefen.englishdictionary.R;

/**
 * Picks the level of the word unscramble game: level 1, 2 or 3 plays words of 6, 8 or 10 letters
 * in QuizReward.
 */
public class LevelsActivity extends AppCompatActivity {

    public void OnbackClick(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_levels);
        findViewById(R.id.level_one).setOnClickListener(v -> openLevel(1));
        findViewById(R.id.level_two).setOnClickListener(v -> openLevel(2));
        findViewById(R.id.level_three).setOnClickListener(v -> openLevel(3));
    }

    public void openLevel(int level) {
        // The same level number goes out under both the "id" and "cat" extras, so level 2 sends
        // id=2 and cat=2.
        startActivity(new Intent(this, QuizReward.class).putExtra("id", level).putExtra("cat", level));
    }
}
