/*
 * Shows the word_search_activity layout when created and sets nothing else up.
 */
package com.ralnefen.englishdictionary.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnefen.englishdictionary.R;

public class WordSearchActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.word_search_activity);
    }
}
