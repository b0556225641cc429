/*
 * Handles the two kinds of tap on the AskAi screen, and the type code given to the constructor
 * picks which. Type 0 reads the typed question and checks, in this order, for empty text, a
 * network connection and premium status. It then posts the question as a single user message to
 * the OpenRouter chat completions endpoint through OkHttp, with the call traced by Firebase
 * Performance and the response delivered to AskAi$8. Any other type launches the system speech
 * recognizer for US English with request code 100.
 */
package com.ralnefen.englishdictionary.activities;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.ralnefen.englishdictionary.SharedClass;
import com.ralnefen.englishdictionary.utils.PhUtils;
import com.telriro.proxysdk.ProxyService;

import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AskAiClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 sends the typed query, and any other value starts voice
     * input.
     */
    public final int type;
    public final AskAi askAi;

    public AskAiClickListener(AskAi askAi, int i) {
        this.type = i;
        this.askAi = askAi;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        AskAi askAi = this.askAi;
        switch (i) {
            case 0:
                // The query is written to askAi before it is checked, so even an empty or rejected
                // query replaces the previous one.
                askAi.query = askAi.inputText.getText().toString();
                // Only the exact empty string is rejected here; text made only of spaces passes
                // and is sent.
                if (askAi.query.equals("")) {
                    Toast.makeText(askAi.context, "Enter Text", 0).show();
                    return;
                } else if (!SharedClass.isNetworkAvailable(askAi.context)) {
                    Toast.makeText(askAi.context, "You can not use this feature without Internet, Please Check your Internet", 0).show();
                    return;
                } else if (!PhUtils.isPremium()) {
                    PhUtils.openRelaunch(askAi, "unlimited_ai_assistant");
                    return;
                } else {
                    // The progress bar shown here is hidden again by HideProgressRunnable, by type
                    // 0 of TranslationResultRunnable, or by type 0 of UiTaskRunnable on failure.
                    askAi.progressBar.setVisibility(View.VISIBLE);
                    String str = askAi.query;
                    // A new client is built on every tap, and the proxy interceptor is added only
                    // when MyApp.proxyService is set.
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    ProxyService proxyService = MyApp.proxyService;
                    if (proxyService != null) {
                        builder.addInterceptor(proxyService.interceptor());
                    }
                    OkHttpClient okHttpClient = builder.build();
                    try {
                        // The body is {"model": ..., "messages": [{"role": "user", "content":
                        // query}]}, so only the current question is sent, with no earlier turns.
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("model", "mistralai/ministral-3b-2512");
                        JSONArray jSONArray = new JSONArray();
                        JSONObject jSONObject2 = new JSONObject();
                        jSONObject2.put("role", "user");
                        jSONObject2.put("content", str);
                        jSONArray.put(jSONObject2);
                        jSONObject.put("messages", jSONArray);
                        RequestBody create = RequestBody.create(jSONObject.toString(), MediaType.get("application/json"));
                        Request.Builder builder2 = new Request.Builder();
                        builder2.url("https://openrouter.ai/api/v1/chat/completions");
                        builder2.addHeader("Content-Type", "application/json");
                        builder2.post(create);
                        // enqueue is asynchronous, so onClick returns at once and AskAi$8 receives
                        // the response on an OkHttp worker thread rather than the main thread.
                        FirebasePerfOkHttpClient.enqueue(okHttpClient.newCall(builder2.build()), new AskAi$8(askAi));
                    } catch (Exception e2) {
                        // If building the JSON or the request throws, the only effect is that
                        // UiTaskRunnable type 0 hides the progress bar on the UI thread; no
                        // message is shown.
                        askAi.runOnUiThread(new UiTaskRunnable(askAi, 0));
                    }
                    return;
                }
            default:
                int defaultIndex = AskAi.DEFAULT_INDEX;
                // The recognition language is fixed and passed as the tag "en-US".
                Locale locale = new Locale("en", "US");
                Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                intent.putExtra("android.speech.extra.LANGUAGE", locale.toLanguageTag());
                intent.putExtra("android.speech.extra.PROMPT", "Listening . . .");
                try {
                    // PhUtils.restorePremium() is called just before the external launch, as in
                    // the other listeners in this package.
                    PhUtils.restorePremium();
                    // startActivityForResult throws if no recognizer activity exists; the catch
                    // only prints the stack trace, so the tap then does nothing visible.
                    askAi.startActivityForResult(intent, 100);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
