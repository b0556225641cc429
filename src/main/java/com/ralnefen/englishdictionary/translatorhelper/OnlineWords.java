/*
 * A background task downloads a fixed Wiktionary API query and logs the response text.
 * doInBackground runs fetchResponse on a worker thread and turns any exception into "", and
 * onPostExecute logs that result on the UI thread.
 */
package com.ralnefen.englishdictionary.translatorhelper;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class OnlineWords extends AsyncTask {

    @Override
    public String doInBackground(Object[] voids) {
        String result = "";
        try {
            result = fetchResponse();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }

    /**
     * Reads the body line by line and drops the line breaks, so the returned text is all lines
     * joined together. An HTTP error status makes getInputStream throw an IOException, which goes
     * to the caller.
     */
    public static String fetchResponse() throws IOException {
        String url = "https://en.wiktionary.org/w/api.php?action=query&prop=revisions&titles=null&rvprop=content&format=json";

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
        return response.toString();
    }

    @Override
    public void onPostExecute(Object o) {
        String result = (String) o;
        // No result listener is attached, so the result is only logged
        Log.d("result", result);
    }

    public interface SearchResultListener {
    }
}
