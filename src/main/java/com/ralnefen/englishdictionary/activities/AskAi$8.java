/*
 * Handles the asynchronous HTTP reply for the question screen. It turns the JSON reply into one
 * trimmed answer string and switches back to the main thread for every view change.
 */
package com.ralnefen.englishdictionary.activities;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Reads the chat-completions reply on OkHttp's thread: the first choice's message content goes to
 * the answer panel; a failure, an error status or an unreadable body only hides the progress bar.
 */
public final class AskAi$8 implements Callback {
    public final AskAi askAi;

    public AskAi$8(AskAi askAi) {
        this.askAi = askAi;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        askAi.runOnUiThread(new HideProgressRunnable(this, 0));
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        // try-with-resources closes the response and its body on every path, including the early
        // return and thrown exceptions.
        try (Response r = response) {
            if (!r.isSuccessful()) {
                askAi.runOnUiThread(new HideProgressRunnable(this, 1));
                return;
            }
            // Expects choices[0].message.content. A missing key or an empty choices array throws
            // JSONException, which the catch below treats like an error status.
            String answer = new JSONObject(r.body().string()).getJSONArray("choices").getJSONObject(0)
                    .getJSONObject("message").getString("content").trim();
            askAi.runOnUiThread(new TranslationResultRunnable(this, answer));
        } catch (Exception e) {
            askAi.runOnUiThread(new HideProgressRunnable(this, 1));
        }
    }
}
