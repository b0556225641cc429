/*
 * An AsyncTask requests a Google Translate endpoint for text, with both source and target set to
 * English and many dt data parts, and hands the raw response to the listener on the UI thread. The
 * constructor loads SharedClass.d from the encrypted asset when it is empty, as Translator does.
 * Any exception in the background step delivers "" to the listener.
 */
package com.ralnefen.englishdictionary.translatorhelper;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.ralnefen.englishdictionary.SharedClass;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class Translator_Array extends AsyncTask {
    /**
     * Appended to the query as is, with no encoding, so it must already be URL-encoded.
     */
    public String text = "";

    public Translator_Array(Context c, TranslateListener listener) {
        this.listener = listener;
        if (SharedClass.d.equals("")) {
            SharedClass.d = FileIOUtils.loadProviderKey(c);
        }

    }

    @Override
    public String doInBackground(Object[] voids) {
        String result = "";
        try {
            result = fetchTranslation();
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("exdo",ex.getMessage());
        }

        return result;
    }

    public String fetchTranslation() throws IOException {
        String url = "https://translate.googleapis.com/translate_a/single?client=gtx&dt=t&dt=bd&dj=1&dt=ex&dt=ld&dt=md&dt=qca&dt=rw&dt=ss&dt=at&dt=en&dt=at&sl=en&tl=en&q=" + text;

        Log.e("url", url);
        URL obj = new URL(url);
        HttpURLConnection con = (HttpURLConnection) obj.openConnection();

        con.setRequestProperty("User-Agent", "Mozilla/5.0");

        BufferedReader in = new BufferedReader(
                new InputStreamReader(con.getInputStream()));
        String inputLine;
        StringBuffer response = new StringBuffer();

        while ((inputLine = in.readLine()) != null) {
            response.append(inputLine);
        }
        in.close();
        // The body is returned without parsing, with line breaks dropped and the ends trimmed, so
        // the listener receives the raw JSON text.
        return response.toString().trim();
    }

    @Override
    public void onPostExecute(Object result) {
        String tr = (String) result;
        listener.onTranslated(tr);
    }

    public interface TranslateListener {
        void onTranslated(String s);
    }

    public final TranslateListener listener;
}
