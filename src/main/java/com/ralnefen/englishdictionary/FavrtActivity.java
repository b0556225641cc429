/*
 * Shows the saved favorites and lets the user share, copy, delete or speak each one. onCreate
 * opens a DatabaseHelper, loads the favorites into an in-memory list and shows them through
 * MainlstAdapter with the favorite row layout. The activity is the adapter's listener, so each row
 * button comes back to onItemAction as a position and a type string. Deletes change the table
 * first, then the list, and the adapter is then rebuilt; the shared text-to-speech helper is
 * attached in onResume, stopped in onPause, and set up lazily the first time speech is asked for.
 */
package com.ralnefen.englishdictionary;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.ralnefen.englishdictionary.ads.GoogleAds;
import com.ralnefen.englishdictionary.helper.Constants;
import com.ralnefen.englishdictionary.helper.SharedPref;
import com.ralnefen.englishdictionary.helper.TextToSpeechHelper;
import com.ralnefen.englishdictionary.models.HistoryModel;

import java.util.ArrayList;
import java.util.Locale;

public class FavrtActivity extends AppCompatActivity implements SelectLangInterface {


    AdView adView;
    /**
     * Opened in onCreate; loading and every delete go through it.
     */
    private DatabaseHelper favoriteField;
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private Context context;
    private ImageView emptyImage;

    /**
     * Passed to the speech helper on each resume; all three callbacks do nothing.
     */
    TextToSpeechHelper.iTextToSpeechHelper ttsCallback = new TextToSpeechHelper.iTextToSpeechHelper() {
        @Override
        public void onSpeechStart(String language) {

        }

        @Override
        public void onSpeechDone(String language) {

        }

        @Override
        public void onSpeechError(String s) {

        }
    };

    /**
     * In-memory copy of the favorites table, in the order the adapter shows them; adapter
     * positions index into it, so each delete must also remove the matching list entry.
     */
    ArrayList<HistoryModel> favorites = new ArrayList<>();
    private int selectedPosition = 0;
    private int speakCount = 0;

    /**
     * Starts the speech engine; once it reports ready, the requested text is spoken through
     * speakText.
     */
    private void startSpeech(final Locale locale, final String text) {
        try {
            TextToSpeechHelper.INSTANCE.init(new TextToSpeechHelper.iTtsListener() {
                @Override
                public void onReady() {
                    if (text != null) {
                        speakText(locale, text);
                    }
                }

                @Override
                public void onFailed() {

                }
            });
        } catch (Exception e) {
            Toast.makeText(context, e.toString(), Toast.LENGTH_LONG).show();
        }

    }


    private void goBack(View view) {
        super.onBackPressed();
    }

    /**
     * A new adapter is created on each refresh, so the listener has to be set again; an empty list
     * sets a null adapter instead.
     */
    private void refreshList() {
        if (favorites.size() > 0) {
            final MainlstAdapter mainlstAdapter = new MainlstAdapter(favorites, this, 1);
            recyclerView.setAdapter(mainlstAdapter);
            mainlstAdapter.setListener(this);
        } else {
            recyclerView.setAdapter(null);
            emptyImage.setVisibility(View.GONE);

        }

    }

    /**
     * Stops any speech in progress, then speaks right away if the engine is ready, or else starts
     * it and speaks from onReady.
     */
    private void speakText(final Locale locale, String text) {
        TextToSpeechHelper.INSTANCE.stop();
        if (!TextToSpeechHelper.INSTANCE.ready) {
            try {
                startSpeech(locale, text);
            } catch (Exception exception) {
                Log.i("error : ", exception.toString());
            }
        } else {
            TextToSpeechHelper.INSTANCE.setLanguage(locale);
            TextToSpeechHelper.INSTANCE.speak(text);
        }
    }

    @Override
    public void onItemSelected(View view, int pos, String toMic, String fromSpeak) {

    }

    @Override
    public void onItemAction(View view, int pos, String type, int isFavorite) {
        // The position is stored for share, copy and delete; type strings with no case here, such
        // as "StarS", "parnet" or "Scroll", do nothing.
        selectedPosition = pos;
        switch (type) {
            case "shareS":
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "Translator Text";
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
                // Shares only the translated text, with a fixed subject line.
                sharingIntent.putExtra(Intent.EXTRA_TEXT, favorites.get(selectedPosition).translation);
                startActivity(Intent.createChooser(sharingIntent, "Share Text"));
                break;
            case "DeleteS":
                // The table row is removed by the favorite's stored id, then the list entry at the
                // same position, before the list is redrawn.
                if (favorites.size() > 0) {
                    favoriteField.removeFavorite(String.valueOf(favorites.get(pos).id));
                    favorites.remove(selectedPosition);
                    refreshList();

                }
                break;
            case "copyS":
                Constants.copyToClipboard(this, favorites.get(
                        selectedPosition).fromLangCode, favorites.get(
                        selectedPosition).translation, this.getResources().getString(R.string.result_copied));
                break;
            case "speakS":
                speakCount++;

                // Speech is attempted only when SharedClass reports a network connection.
                if (SharedClass.isNetworkAvailable(context)) {
                    String string = favorites.get(pos).toLangLocale;
                    // Stored locales use an underscore, while forLanguageTag expects a hyphen, so
                    // "en_US" becomes "en-US".
                    Locale locale = Locale.forLanguageTag(string.replace("_", "-"));
                    speakText(locale, favorites.get(pos).translation);
                } else {
                    Toast.makeText(context, "Not Net", Toast.LENGTH_SHORT).show();

                }

                break;
        }
    }

    /**
     * Empties the table, then the list, so the refresh shows the empty state.
     */
    public void DelFavrt(View view) {
        favoriteField.clearFavorites();
        if (favorites.size() > 0) {

            favorites.clear();
        }
        refreshList();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favrt);
        toolbar = findViewById(R.id.toolbar);
        emptyImage = findViewById(R.id.iv_ic_empty);
        toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
        toolbar.setNavigationOnClickListener(view -> this.goBack(view));
        toolbar.setTitle("Favorite");
        toolbar.setTitleTextColor(Color.WHITE);
        // Kept for the Toasts and the network check in the row handlers.
        context = this;
        recyclerView = findViewById(R.id.recyclerview);
        favoriteField = new DatabaseHelper(this);
        // Must come before getFavorites, which queries through the opened handle.
        favoriteField.open();
        favorites = favoriteField.getFavorites();
        refreshList();
        adView = findViewById(R.id.adView);
        // The ad banner is loaded, then hidden when the stored "removeads" preference is true.
        new GoogleAds(context, adView);
        boolean removeAds = SharedPref.getInstance(this).getBoolean("removeads",
                false);
        if (removeAds) {
            adView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops speech when the screen is left.
        TextToSpeechHelper.INSTANCE.stop();
    }

    @Override
    protected void onResume() {


        super.onResume();
        // Attached again on each resume, because onPause stopped the shared helper.
        TextToSpeechHelper.INSTANCE.attach(this, ttsCallback);

    }
}
