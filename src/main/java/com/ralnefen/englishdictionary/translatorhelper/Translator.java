/*
 * An AsyncTask translates sourceText from sourceLang to targetLang through a URL template held in
 * SharedClass.d. The constructor decrypts that template from the asset if it is still empty.
 * Callers set the three fields and then execute the task; translate runs on a worker thread, and
 * onPostExecute gives the joined text to the listener on the UI thread. Any failure delivers "".
 */
package com.ralnefen.englishdictionary.translatorhelper;

import android.content.Context;
import android.os.AsyncTask;

import com.ralnefen.englishdictionary.SharedClass;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;

public class Translator extends AsyncTask {
    public String sourceText = "";
    public String sourceLang = "";
    public String targetLang = "";
    public Translator(Context c, TranslateListener listener) {
        this.listener = listener;
        // loadProviderKey returns "" on failure, so a failed load is tried again at the next
        // construction.
        if (SharedClass.d.equals("")) {
            SharedClass.d = FileIOUtils.loadProviderKey(c);
        }

    }

    @Override
    public String doInBackground(Object[] voids) {
        String result = "";
        try {
            result = translate();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }

    public String translate() throws IOException, JSONException {
        // For sourceLang "en", targetLang "fr" and text "good day", "##" becomes "en", "**"
        // becomes "fr", and "good+day" is appended.
        String url = SharedClass.d.replace("##", sourceLang).replace("**", targetLang)
                + URLEncoder.encode(sourceText, "UTF-8");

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
        String res = response.toString();
        // The first element of the top-level array holds the segments; each segment is an array
        // whose first item is the translated text.
        JSONArray trans = new JSONArray(res).getJSONArray(0);

        String result = "";
        for (int i = 0; i < trans.length(); i++) {
            String s = trans.getJSONArray(i).getString(0);
            // getString turns a JSON null into the string "null", so those segments are skipped.
            if ((s != null) && (!s.equals("null"))) {
                // Segments are joined with single spaces, and trim removes the leading one;
                // "Bonjour." and "Ça va?" give "Bonjour. Ça va?".
                result = result + " " + s;

            }
        }
        return result.trim();
    }

    @Override
    public void onPostExecute(Object result) {
        String tr = (String) result;
        // Set once in the constructor; it receives "" when the request or the parsing failed.
        listener.onTranslated(tr);
    }

    public interface TranslateListener {
        void onTranslated(String s);
    }

    public final TranslateListener listener;
}
