/*
 * Shows the terms-of-service layout, and onCloseClik, which takes the View argument that layout
 * click handlers use, finishes the activity to close the screen.
 */
package com.ralnefen.englishdictionary.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnefen.englishdictionary.R;

/**
 * The Terms of Service activity
 */
public class TermserviceActivity extends AppCompatActivity{

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_terms_of_service);

    }

    public void onCloseClik(View view) {

        finish();
    }

}
