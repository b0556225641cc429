/*
 * Hosts the question screen. onCreate binds the views into public fields that helper classes in
 * the package can reach, and one listener class, built with 0 for send and 1 for microphone,
 * drives both buttons. Speech results come back through onActivityResult, matched on
 * DEFAULT_INDEX.
 */
package com.ralnefen.englishdictionary.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnefen.englishdictionary.databinding.ActivityAskAiBinding;

import java.util.ArrayList;

/**
 * Ask AI: a typed or spoken question goes to the chat model through the proxy (premium only, see
 * AskAiClickListener); the answer fills the answer panel.
 */
public class AskAi extends AppCompatActivity {
    /** Request code of the voice input started by AskAiClickListener. */
    public static int DEFAULT_INDEX = 100;

    public Context context;
    public String query = "";
    public EditText inputText;
    public ProgressBar progressBar;
    public TextView answerText;
    public View answerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAskAiBinding binding = ActivityAskAiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        inputText = binding.inputText;
        progressBar = binding.progressBar;
        answerText = binding.answerText;
        answerLayout = binding.answerLayout;
        // The same listener class serves both buttons; the second argument, 0 or 1, chooses the
        // action.
        binding.sendButton.setOnClickListener(new AskAiClickListener(this, 0));
        binding.micButton.setOnClickListener(new AskAiClickListener(this, 1));
        binding.backButton.setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The spoken question fills the input; it is sent with the send button.
        if (requestCode == DEFAULT_INDEX && resultCode == RESULT_OK && data != null) {
            // This key is the value of RecognizerIntent.EXTRA_RESULTS. Recognizers list candidates
            // best first, so index 0 is the most likely transcription.
            ArrayList<String> results = data.getStringArrayListExtra("android.speech.extra.RESULTS");
            if (results != null && !results.isEmpty()) {
                inputText.setText(results.get(0));
            }
        }
    }
}
