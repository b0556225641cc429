/*
 * Runs the home screen: a search box, speech for the shown word, voice input, and cards that open
 * other screens. Each text change queries DBManager with apostrophes removed and rebuilds the
 * result list. Tapping a result either opens DetailActivity through openScreen(5) or, when the tap
 * is not a save, opens the online dictionary if a network is available. onCreate also keeps one
 * random word position per calendar day in SharedPref. Speech recognition started by
 * VoiceInputListener returns through onActivityResult, which writes the first result into the
 * search box and so starts a new search.
 */
package com.ralnefen.englishdictionary.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.adapters.MainSearchAdapter;
import com.ralnefen.englishdictionary.databse.DBManager;
import com.ralnefen.englishdictionary.helper.Constants;
import com.ralnefen.englishdictionary.helper.SharedPref;
import com.ralnefen.englishdictionary.helper.SimpleDividerItemDecoration;
import com.ralnefen.englishdictionary.helper.ThemeHelper;
import com.ralnefen.englishdictionary.interfaces.ItemClickListener;
import com.ralnefen.englishdictionary.models.NameModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.StringUtils;

public class MainActivity extends AppCompatActivity implements ItemClickListener {

    public RecyclerView searchResultsView;
    /**
     * Reassigned to the list that searchWords returns on every search; updateSearchResults then
     * builds a new adapter over it.
     */
    public ArrayList<NameModel> matches;
    public TextView wordText, meaningText, exampleText;
    public ImageButton speakButton;
    public TextToSpeech tts;
    /**
     * Static so VoiceInputListener can reach it through the class; each onCreate points it at that
     * instance's view.
     */
    public static EditText searchInput;
    public MainSearchAdapter searchAdapter;
    public ImageView speechButton;
    public CardView cardWordOfDay, cardThesaurus, cardFavorite, cardSentence, cardHistory;
    public Dialog dialog;

    /**
     * wasId, selectedId and engWord hold the last saved tap. onItemClick sets them before
     * openScreen(5) copies them into the "WASID", "ID" and "ENG_WORD" extras.
     */
    public String wasId = "";
    public int selectedId = 0;

    public DBManager dbManager;
    public MainActivity selfActivity;

    public String engWord = "";
    public final ArrayList<NameModel> names = new ArrayList<>();
    public final ArrayList<NameModel> cachedNames = new ArrayList<>();

    public MainActivity() {
        // Initialised here so the first text change can call matches.clear() without a null list.
        matches = new ArrayList<>();
    }

    public void OnbackClick(View view) {
        finish();
    }

    @Override
    public final void onItemClick(int position, String wordName, String langdia, boolean save) {
        if (save) {
            wasId = langdia;
            selectedId = position;
            engWord = wordName;
            openScreen(5 /*select*/);
        } else {
            if (!Constants.isNetworkAvailable(this)) {
                // The error dialog's close and try-again views get listener codes 5 and 6, which
                // differ from the card codes 0 to 4 set in onCreate.
                dialog = new Dialog(this, R.style.selectLangDialog);
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_net_connection_error);
                LottieAnimationView animStop = dialog.findViewById(R.id.animStop);
                ImageView btnClose = dialog.findViewById(R.id.btnClose);
                TextView txtTryAgain = dialog.findViewById(R.id.txtTryAgain);
                btnClose.setOnClickListener(new MainMenuClickListener(this, 5));
                txtTryAgain.setOnClickListener(new MainMenuClickListener(this, 6));
                dialog.show();
            } else {
                Intent intent = new Intent(MainActivity.this, OnlineDictionaryActivity.class);
                intent.putExtra("keyword", searchInput.getText().toString());
                startActivity(intent);
            }
        }
    }

    /**
     * Codes 1 to 6 each start one screen, and any other code does nothing. Codes 3 and 4 open the
     * same FavoriteActivity and differ only in the IDENTIFIER extra.
     */
    public final void openScreen(int id) {
        switch (id) {
            case 1:
                startActivity(new Intent(this, WordOfDay.class));
                break;
            case 2:
                startActivity(new Intent(this, ThesaurusActivity.class));
                break;
            case 3:
                Intent intent = new Intent(this, FavoriteActivity.class);
                intent.putExtra("IDENTIFIER", "favorite");
                startActivity(intent);
                break;
            case 4:
                Intent intent1 = new Intent(this, FavoriteActivity.class);
                intent1.putExtra("IDENTIFIER", "history");
                startActivity(intent1);
                break;
            case 5:
                // Relies on selectedId, engWord and wasId having been set by onItemClick just
                // before.
                Intent intent2 = new Intent(this, DetailActivity.class);
                intent2.putExtra("ID", selectedId);
                intent2.putExtra("ENG_WORD", engWord);
                intent2.putExtra("WASID", wasId);
                startActivity(intent2);
                break;
            case 6:
                startActivity(new Intent(this, EnglishSentenceActivity.class));
                break;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode
            , Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 100 is the one VoiceInputListener passes to startActivityForResult.
            case 100:
                if (resultCode == RESULT_OK
                        && null != data) {
                    ArrayList result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Setting the text fires the search TextWatcher, so recognised speech is
                    // searched like typed input.
                    searchInput.setText((String) result.get(0));
                    String query = searchInput.getText().toString();
                }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate and setContentView so the layout is inflated with the
        // chosen theme.
        ThemeHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new);
        selfActivity = this;

        dbManager = DBManager.getInstance(MainActivity.this);

        tts = new TextToSpeech(getApplicationContext(), new TtsInitListener(this, 2));

        searchInput = findViewById(R.id.searchInput);
        cardWordOfDay = findViewById(R.id.cardWordOfDay);
        cardThesaurus = findViewById(R.id.cardThesaurus);
        cardFavorite = findViewById(R.id.cardFavorite);
        cardHistory = findViewById(R.id.cardHistory);

        speechButton = findViewById(R.id.speechButton);
        TextView txtWordOfDay = findViewById(R.id.txtWordOfDay);
        TextView txtThesaurus = findViewById(R.id.txtThesaurus);
        TextView txtFavorite = findViewById(R.id.txtFavorite);
        TextView txtDiscover = findViewById(R.id.txtDiscover);

        wordText = (TextView) findViewById(R.id.wordText);
        meaningText = findViewById(R.id.txtMeaning);
        exampleText = (TextView) findViewById(R.id.txtExample);
        speakButton = (ImageButton) findViewById(R.id.btnSpeak);
        searchResultsView = (RecyclerView) findViewById(R.id.searchResultsView);
        cardSentence = (CardView) findViewById(R.id.cardSentence);

        // Dates are compared as "dd-MM-yyyy" strings, so any change of calendar day counts as a
        // new day.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        Date currentDate = new Date();
        String formatedDate = sdf.format(currentDate);
        String dateStr = SharedPref.getInstance(selfActivity).preferences.getString("date", "");
        int randomWordPosition = 0;
        // On first launch there is no stored "date" (it reads as ""), so a position is picked and
        // stored straight away.
        if (dateStr.equalsIgnoreCase("")) {
            SharedPref.getInstance(selfActivity).putString("date", formatedDate);
            // get a random word position
            Random random_gen = new Random();
            int n = 147253;
            // nextInt(147253) returns 0 to 147252, and 0 is bumped to 1, so the stored value lies
            // in 1..147252. For example, 0 becomes 1 and 5000 stays 5000.
            randomWordPosition = random_gen.nextInt(n);
            if (randomWordPosition == 0) {
                randomWordPosition++;
            }
            SharedPref.getInstance(selfActivity).putInt(randomWordPosition, "randomid");
        } else {
            // A new day replaces the stored position, while the same day keeps it, so the word
            // stays fixed across launches within a day.
            if (!dateStr.equalsIgnoreCase(formatedDate)) {
                SharedPref.getInstance(selfActivity).putString("date", formatedDate);
                // get a random word position
                Random random_gen = new Random();
                int n = 147253;
                randomWordPosition = random_gen.nextInt(n);
                if (randomWordPosition == 0) {
                    randomWordPosition++;
                }
                SharedPref.getInstance(selfActivity).putInt(randomWordPosition, "randomid");
            }
        }
        // Reread from prefs, so in all three cases the value is the stored one; the default 0
        // applies only if "randomid" is absent.
        randomWordPosition = SharedPref.getInstance(selfActivity).preferences.getInt("randomid", 0);

        speakButton.setOnClickListener(new SpeakButtonListener(this));

        speechButton.setOnClickListener(new VoiceInputListener(this));

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String search = String.valueOf(s);
                // Empty input hides the result list and skips the database query.
                if (s.equals("") || s.equals(null) || searchInput.length() == 0) {
                    searchResultsView.setVisibility(View.GONE);
                } else {
                    try {
                        searchResultsView.setVisibility(View.VISIBLE);
                        matches.clear();
                        dbManager.open();
                        // Apostrophes are stripped before querying, so "don't" is searched as
                        // "dont". The manager is opened and closed around each query.
                        matches = dbManager.searchWords((s + "").replace("'", ""));
                        dbManager.close();
                        updateSearchResults();

                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Key events with code 66 are consumed by returning true. Every other editor
                // action returns false, so the default handling still runs.
                if (event != null && (event.getKeyCode() == 66)) {
                    if (!searchInput.getText().toString().equals("") && !searchInput.getText().equals(null) && searchInput.length() != 0) {
                        matches.isEmpty();
                    }
                    return true;
                }
                return false;
            }
        });

        // With ADJUST_PAN the window pans to keep the focused field visible instead of resizing
        // when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Constants.cancelDailyAlarm(selfActivity);
        Constants.scheduleDailyAlarm(selfActivity);

        // Each card gets its own code, 0 to 4, for MainMenuClickListener.
        cardWordOfDay.setOnClickListener(new MainMenuClickListener(this, 0));
        cardThesaurus.setOnClickListener(new MainMenuClickListener(this, 1));
        cardFavorite.setOnClickListener(new MainMenuClickListener(this, 2));
        cardSentence.setOnClickListener(new MainMenuClickListener(this, 3));
        cardHistory.setOnClickListener(new MainMenuClickListener(this, 4));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the TextToSpeech engine created in onCreate.
        if (tts != null) {
            tts.shutdown();
        }
        ExecutorService executor = new GetRecordsTask().executor;
        if (executor != null && !executor.isShutdown()) {
            executor.shutdown();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Each resume builds a new task with its own single-thread executor and submits
            // FavoritesLoadRunnable with code 0. shutdown() then lets that runnable finish but
            // refuses further submissions, so the thread ends once it is done.
            GetRecordsTask task = new GetRecordsTask();
            task.executor.submit(new FavoritesLoadRunnable(task, 0));
            task.executor.shutdown();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Hides the keyboard when some view has focus, for example when returning from another
        // screen.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public final void updateSearchResults() {
        // Builds a fresh adapter over the current matches with this activity as click listener,
        // then attaches it with a vertical layout.
        searchAdapter = new MainSearchAdapter(this, matches, this);
        RecyclerView.LayoutManager mLayoutManager;
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        searchResultsView.setLayoutManager(mLayoutManager);
        searchResultsView.addItemDecoration(new SimpleDividerItemDecoration(this));
        searchResultsView.setItemAnimator(new DefaultItemAnimator());
        searchResultsView.setAdapter(searchAdapter);
    }

    /**
     * Each instance creates its own single-thread executor and keeps a reference to the enclosing
     * MainActivity.
     */
    public class GetRecordsTask {
        public final ExecutorService executor;
        public final MainActivity activity;

        GetRecordsTask() {
            executor = Executors.newSingleThreadExecutor();
            activity = MainActivity.this;
        }
    }
}
