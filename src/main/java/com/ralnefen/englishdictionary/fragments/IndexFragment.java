/*
 * Drives the app's home screen. When its view is created it restores the language label and flag
 * from preferences, rolls a daily random id into preferences, shows the stored word of the day
 * with coloured synonym chips, and wires every card to openScreen, which maps integer codes to
 * activities. Text typed into the search field goes through a debounced RxJava pipeline that mixes
 * database matches with random history words and fills the results list. Taps on a result come
 * back through onItemClick, which opens the detail screen or the online dictionary. The search
 * field and results list are static, so IndexFragmentRunnable can reach them from outside this
 * instance.
 */
package com.ralnefen.englishdictionary.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.activities.AskAi;
import com.ralnefen.englishdictionary.activities.BottomSheetP;
import com.ralnefen.englishdictionary.activities.DetailActivity;
import com.ralnefen.englishdictionary.activities.DictionaryActivity;
import com.ralnefen.englishdictionary.activities.EnglishSentenceActivity;
import com.ralnefen.englishdictionary.activities.LevelsActivity;
import com.ralnefen.englishdictionary.activities.MainActivity;
import com.ralnefen.englishdictionary.activities.OnlineChatDictionaryActivity;
import com.ralnefen.englishdictionary.activities.OnlineDictionaryActivity;
import com.ralnefen.englishdictionary.activities.PhraseActivity;
import com.ralnefen.englishdictionary.activities.Speakandpronounce_Activity;
import com.ralnefen.englishdictionary.activities.TranslatorActivity;
import com.ralnefen.englishdictionary.activities.VoiceTranslatorActivity;
import com.ralnefen.englishdictionary.activities.WordOfDay;
import com.ralnefen.englishdictionary.activities.commonwords.CommonEnglishActivity;
import com.ralnefen.englishdictionary.activities.commonwords.CommonTenEnglishActivity;
import com.ralnefen.englishdictionary.activities.commonwords.CommonlyConfusedwordListActivity;
import com.ralnefen.englishdictionary.activities.conversation.ConversationCatActivity;
import com.ralnefen.englishdictionary.activities.calvitro.CalviTroActivity;
import com.ralnefen.englishdictionary.activities.calvitro.game.features.mainmenu.MainMenuActivity;
import com.ralnefen.englishdictionary.activities.idiom.IdiomLevelActivity;
import com.ralnefen.englishdictionary.activities.qouts.QuotesActivity;
import com.ralnefen.englishdictionary.activities.quiz.PlayQuizActivity;
import com.ralnefen.englishdictionary.activities.trendingword.TrendingWordsActivity;
import com.ralnefen.englishdictionary.activities.vocabulary.IELTSVocabularysActivity;
import com.ralnefen.englishdictionary.activities.vocabulary.VocabularyActivity;
import com.ralnefen.englishdictionary.adapters.MainSearchAdapter;
import com.ralnefen.englishdictionary.databse.CursorGettingUtility;
import com.ralnefen.englishdictionary.databse.DBManager;
import com.ralnefen.englishdictionary.helper.Constants;
import com.ralnefen.englishdictionary.helper.SharedPref;
import com.ralnefen.englishdictionary.helper.TextToSpeechHelper;
import com.ralnefen.englishdictionary.helper.WordOfDayGenerator;
import com.ralnefen.englishdictionary.helper.WordStorage;
import com.ralnefen.englishdictionary.interfaces.ItemClickListener;
import com.ralnefen.englishdictionary.models.MainModel;
import com.ralnefen.englishdictionary.models.NameModel;
import com.ralnefen.englishdictionary.models.WordEntry;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements ItemClickListener so MainSearchAdapter can report row taps back here, and
 * BottomSheetP.BottomSheetListener so the language bottom sheet opened from languageLayout can
 * call onLanguageSelected.
 */
public class IndexFragment extends Fragment implements ItemClickListener, BottomSheetP.BottomSheetListener {
    /**
     * Set from getActivity() in onCreateView and used for resources, preferences, alarms and
     * sharing, so it is null until the view has been created.
     */
    public FragmentActivity hostActivity;
    /**
     * Each of these cards is found in onCreateView and given a click listener that calls
     * openScreen with a fixed code.
     */
    public CardView cardSpeakPronounce, cardCommonWords, cardQuiz, cardQuotes, cardFunLearn,
            cardTranslator, cardOnlineDictionary, cardVocabulary,
            cardWordOfDay, cardLevels, cardCommonTen,
            cardIdioms, cardLevelsAlt, cardWordGame, cardTrendingWords, cardAskAi;

    public LinearLayout layoutPhrases, layoutTranslator, layoutVoice, layoutConversation, layoutSentences;
    public TextView wordText, languageText, definitionText;
    public RelativeLayout languageLayout;
    public ImageView languageFlag;

    public CardView cardPlayQuiz;
    /**
     * selectedId, selectedWordId and selectedWord are set together by onItemClick just before
     * openScreen(9), which passes them to DetailActivity as extras.
     */
    public int selectedId = 0;
    public String selectedWordId = "", selectedWord = "";
    /**
     * A new dialog is built on every call to showNoInternetDialog, and this field holds the most
     * recent one so its button listeners can dismiss it.
     */
    public Dialog noInternetDialog;
    /**
     * The home screen's ad containers that AppOpenManager shows and hides; this layout holds none.
     */
    public static View nativeAdContainer, bannerAdContainer;
    /**
     * IndexFragmentRunnable filters these by prefix against the search text. The list starts
     * empty, and this class only reads it through that runnable.
     */
    public final ArrayList<NameModel> recentNames = new ArrayList<>();
    /**
     * Static, so it points at the field of whichever instance last ran onCreateView, and
     * IndexFragmentRunnable reads it without an instance.
     */
    public static EditText searchEditText;
    /**
     * IndexFragmentRunnable assigns this field. The Rx search pipeline in onCreateView builds its
     * own local adapter instead.
     */
    public MainSearchAdapter searchAdapter;
    /**
     * Refreshed by updateWordOfDay and read by shareWord; while it is null, sharing does nothing.
     */
    public WordEntry wordOfTheDay;
    public View rootView;
    public DBManager dbManager;
    /**
     * Static for the same reason as searchEditText. openScreen(9) hides it, and the search
     * subscriber shows it again only when the field holds non-blank text.
     */
    public static RecyclerView resultsRecycler;
    public ImageView searchIcon;

    @Override
    public void onLanguageSelected(String language) {
        // The label and flag come from Constants.appName and Constants.defaultLanguage as they are
        // now, not from the language argument; only the argument is persisted below.
        languageText.setText(Constants.appName);
        String languageLogo = "drawable/" + Constants.defaultLanguage;
        // getIdentifier resolves the "drawable/<name>" form with a null type inside this package,
        // and it yields 0 when no drawable has that name.
        int resId = hostActivity.getResources().getIdentifier(languageLogo, null, hostActivity.getPackageName());
        languageFlag.setImageResource(resId);

        SharedPref.getInstance(getActivity()).putString("key_trans", language);
        SharedPref.getInstance(getActivity()).getString("key_trans", "en");
    }


    /**
     * Inflates the layout, binds views, restores language state, updates the daily random id,
     * shows the word of the day and starts a background refresh, reschedules the daily alarm,
     * builds the search pipeline and wires all click listeners. Every view field used elsewhere in
     * the class is assigned here, so the other methods depend on this having run.
     */
    @SuppressLint("SetTextI18n")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.index_fragment, container, false);
        hostActivity = getActivity();
        languageFlag = rootView.findViewById(R.id.languageFlag);
        cardWordOfDay = rootView.findViewById(R.id.cardWordOfDay);

        cardLevels = rootView.findViewById(R.id.cardLevels);
        languageText = rootView.findViewById(R.id.languageText);
        languageText.setText(Constants.appName); // set initial label
        languageLayout = rootView.findViewById(R.id.languageLayout);

        // The stored name (key_lg, default "English") and flag drawable name (key_fl, default
        // "fl_us") overwrite the static Constants values. This keeps the shared state in line with
        // preferences each time the view is created.
        String lastSelectedLanguageName = SharedPref.getInstance(getActivity()).preferences.getString("key_lg", "English");
        String lastSelectedLanguageFlag = SharedPref.getInstance(getActivity()).preferences.getString("key_fl", "fl_us");
        // resetting values
        Constants.appName = lastSelectedLanguageName;
        Constants.defaultLanguage = lastSelectedLanguageFlag;
        //updating values
        languageText.setText(Constants.appName);
        String languageLogo = "drawable/" + Constants.defaultLanguage;
        int resId = hostActivity.getResources().getIdentifier(languageLogo, null, hostActivity.getPackageName());

        languageFlag.setImageResource(resId);
        // Only for a language other than English: key_fb names a database file, and if that file
        // exists under the app's database path, notifications are switched on. Nothing here ever
        // switches them off.
        if (!Constants.appName.trim().equals("English")) {
            String lastSelectedLanguageFAV = SharedPref.getInstance(getActivity()).preferences.getString("key_fb", "English");
            File dbFile = hostActivity.getDatabasePath(lastSelectedLanguageFAV);
            if (dbFile.exists()) {
                Constants.notificationsEnabled = true;
            }
        }

        // The sheet is shown with the child fragment manager, and its choice comes back through
        // onLanguageSelected.
        languageLayout.setOnClickListener(v -> {
            BottomSheetP bottomSheetDialog = new BottomSheetP();
            bottomSheetDialog.show(getChildFragmentManager(), "BottomSheet");
        });

        dbManager = DBManager.getInstance(getActivity());
        cardAskAi = rootView.findViewById(R.id.cardAskAi);
        cardTrendingWords = rootView.findViewById(R.id.cardTrendingWords);
        cardCommonTen = rootView.findViewById(R.id.cardCommonTen);
        cardTranslator = rootView.findViewById(R.id.cardTranslator);
        cardOnlineDictionary = rootView.findViewById(R.id.cardOnlineDictionary);
        cardVocabulary = rootView.findViewById(R.id.cardVocabulary);
        cardFunLearn = rootView.findViewById(R.id.cardFunLearn);

        resultsRecycler = rootView.findViewById(R.id.results_recycler);

        searchIcon = rootView.findViewById(R.id.searchIcon);
        searchEditText = rootView.findViewById(R.id.search_edit_text);
        cardPlayQuiz = rootView.findViewById(R.id.cardPlayQuiz);
        cardIdioms = rootView.findViewById(R.id.cardIdioms);
        cardLevelsAlt = rootView.findViewById(R.id.cardLevelsAlt);
        cardWordGame = rootView.findViewById(R.id.cardWordGame);
        cardSpeakPronounce = rootView.findViewById(R.id.cardSpeakPronounce);
        cardCommonWords = rootView.findViewById(R.id.cardCommonWords);
        cardQuiz = rootView.findViewById(R.id.cardQuiz);

        layoutPhrases = rootView.findViewById(R.id.cardPhrases);
        layoutTranslator = rootView.findViewById(R.id.cardTextTranslator);
        layoutVoice = rootView.findViewById(R.id.cardVoice);
        layoutSentences = rootView.findViewById(R.id.cardSentences);
        layoutConversation = rootView.findViewById(R.id.cardConversation);
        cardQuotes = rootView.findViewById(R.id.cardQuotes);

        // Step 1: Get current date
        Date currentDate = new Date();
        // The pattern is day-month-year in the default time zone. Any change of local calendar day
        // therefore yields a different string, and that difference is what marks a new day below.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        String currentDateString = dateFormat.format(currentDate);

        // Step 2: Get stored date from SharedPreferences
        String storedDateString = SharedPref.getInstance(hostActivity).preferences.getString("date", "");

        // Step 3: Compare current date with stored date
        if (storedDateString.equalsIgnoreCase("")) {
            // Date is empty
            // Update stored date in SharedPreferences
            SharedPref.getInstance(hostActivity).putString("date", currentDateString);

            // Random id between 1 and 147252
            Random random = new Random();
            // nextInt(147253) returns 0 to 147252. Lifting 0 to 1 gives a range of 1 to 147252,
            // with 1 coming from two of the 147253 outcomes.
            int randomNumber = random.nextInt(147253); // Value 147253 is exclusive
            if (randomNumber == 0) {
                randomNumber++;
            }
            SharedPref.getInstance(hostActivity).putInt(randomNumber, "randomid");
        } else {
            // On the same day the existing randomid is kept, so the id changes at most once per
            // calendar day.
            if (storedDateString.equalsIgnoreCase(currentDateString)) {
                // Same date
                int storedRandomNumber = SharedPref.getInstance(hostActivity).preferences.getInt("randomid", 0);
            } else {
                // Date different
                // Update stored date in SharedPreferences
                SharedPref.getInstance(hostActivity).putString("date", currentDateString);

                // Random id between 1 and 147252
                Random random = new Random();
                int randomNumber = random.nextInt(147253); // Value 147253 is exclusive
                if (randomNumber == 0) {
                    randomNumber++;
                }
                SharedPref.getInstance(hostActivity).putInt(randomNumber, "randomid");
            }
        }

        // ADJUST_PAN makes the window pan to keep the focused field visible when the keyboard
        // opens, instead of resizing the layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        wordText = rootView.findViewById(R.id.wordText);
        definitionText = rootView.findViewById(R.id.definitionText);

        // Shows whatever word is already stored right away. The background refresh below calls
        // updateWordOfDay again once new words arrive, and its onError leaves the current word on
        // screen.
        updateWordOfDay();
        Context context = getActivity();
        WordStorage.RepositoryCallback2 refreshCallback = new WordStorage.RepositoryCallback2() {
            @Override
            public void onWordsFetched(List<WordEntry> words) {
                updateWordOfDay();
            }

            @Override
            public void onError(Exception e) {

            }
        };
        if (context != null) {
            // The task on WordOfDayGenerator's executor gets the application context rather than
            // the activity, and it is started only while the fragment is attached.
            Context applicationContext = context.getApplicationContext();
            WordOfDayGenerator.executor.execute(() -> WordStorage.refreshWordsIfNeeded(applicationContext, refreshCallback));
        }

        // The card and the share button both act on the word of the day; shareWord reads the
        // wordOfTheDay field that updateWordOfDay filled.
        cardWordOfDay.setOnClickListener(v -> startActivity(new Intent(getActivity(), WordOfDay.class)));

        LinearLayout shareButton = rootView.findViewById(R.id.shareButton);
        shareButton.setOnClickListener(v -> shareWord());
        Constants.cancelDailyAlarm(hostActivity);
        Constants.scheduleDailyAlarm(hostActivity);

        cardTranslator.setOnClickListener(v -> openScreen(24));
        cardAskAi.setOnClickListener(v -> openScreen(27));

        cardVocabulary.setOnClickListener(view -> openScreen(8));

        // The button launches speech recognition with request code 100, and onActivityResult acts
        // only on that same code.
        Button sttBtn = rootView.findViewById(R.id.sttBtn);
        cardLevels.setOnClickListener(v -> openScreen(29));

        sttBtn.setOnClickListener(v -> {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak to search");
            startActivityForResult(intent, 100);
        });


        CompositeDisposable mDisposableObserver = new CompositeDisposable();
        // skipInitialValue stops a search from running when the view is created. Trimming and then
        // distinctUntilChanged drop edits that do not change the query: typing "cat " after "cat"
        // trims to the same string, so no second lookup runs. The 600 ms debounce waits for a
        // pause in typing.
        Observable<String> textObservable = RxTextView.textChanges(searchEditText)
                .skipInitialValue() // Skip the initial empty value
                .map(CharSequence::toString) // Convert CharSequence to String
                .map(String::trim)
                .debounce(600, TimeUnit.MILLISECONDS)
                .distinctUntilChanged();

        mDisposableObserver.add(
                textObservable
                        .switchMap(text -> {

                            // Random history words are turned into (id, word) pairs and shuffled,
                            // so the two picked below vary from search to search.
                            ArrayList<MainModel> sampleList = DBManager.getInstance(getActivity()).getRandomWordHistory();
                            ArrayList<Pair<String, String>> pairsList = new ArrayList<>();
                            for (MainModel mainModel : sampleList) {
                                Pair<String, String> pair = new Pair<>(mainModel.wid, mainModel.word);
                                pairsList.add(pair);
                            }
                            Collections.shuffle(pairsList);

                            CursorGettingUtility dbUtility = CursorGettingUtility.getInstance(getActivity());
                            ArrayList<Pair<String, String>> foundList = dbUtility.getAllNamesMatchingQuery(text);

                            // Keeps at most the first 8 matches. Shuffling the subList view also
                            // reorders those first 8 entries inside foundList.
                            List<Pair<String, String>> limitList = foundList.subList(0, Math.min(8, foundList.size()));
                            Collections.shuffle(limitList);

                            ArrayList<MainModel> mainModelList = new ArrayList<>();

                            // Matches whose word is null are skipped, and a word equal to
                            // "Rubbish." is shown as empty text.
                            for (Pair<String, String> element : limitList) {
                                String first = element.first;
                                String second = element.second;
                                if (second != null) { // Check if second is not null
                                    MainModel mainModel = new MainModel(first, second.equals("Rubbish.") ? "" : second);
                                    mainModelList.add(mainModel);
                                }
                            }

                            // Add pairs from pairsList to mainModelList
                            if (pairsList.size() >= 2) {
                                for (int i = 0; i < 2; i++) {
                                    Pair<String, String> pair = pairsList.get(i);
                                    MainModel mainModel = new MainModel(pair.first, pair.second.equals("Rubbish.") ? "" : pair.second);
                                    mainModelList.add(mainModel);
                                }
                            } else {
                                if (pairsList.size() >= 1) {
                                    Pair<String, String> pair = pairsList.get(0);
                                    MainModel mainModel = new MainModel(pair.first, pair.second.equals("Rubbish.") ? "" : pair.second);
                                    mainModelList.add(mainModel);
                                }
                            }

                            return Observable.just(mainModelList);
                        })
                        .observeOn(AndroidSchedulers.mainThread()) // Observe on main thread for UI updates
                        .subscribe(
                                mainModels -> {
                                    // A new adapter is built for every emission, with this
                                    // fragment as its click listener. When the field is blank, the
                                    // list is still replaced but its visibility is left as it was.
                                    MainSearchAdapter mainSearchAdapter = new MainSearchAdapter(getActivity(), mainModels, this);
                                    resultsRecycler.setAdapter(mainSearchAdapter);
                                    mainSearchAdapter.notifyDataSetChanged();
                                    if (!searchEditText.getText().toString().trim().isEmpty()) resultsRecycler.setVisibility(View.VISIBLE);
                                },
                                e -> {
                                }
                        ));

        // A "query" argument only focuses the field and asks for the soft keyboard; the argument's
        // text is not put into the field.
        if (getArguments() != null) {
            String query = getArguments().getString("query");
            if (query != null) {
                searchEditText.setFocusable(true);
                searchEditText.setFocusableInTouchMode(true);
                searchEditText.setCursorVisible(true);
                searchEditText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }

        // The search icon opens the full dictionary screen (code 10); it does not run the typed
        // query.
        searchIcon.setOnClickListener(v -> openScreen(10));
        CardView cardMainMenu, cardOnline, cardQuotesAlt, cardTrending;
        cardMainMenu = rootView.findViewById(R.id.cardMainMenu);
        cardOnline = rootView.findViewById(R.id.cardOnline);
        cardQuotesAlt = rootView.findViewById(R.id.cardQuotesAlt);
        cardTrending = rootView.findViewById(R.id.cardTrending);

        CardView cardOnlineChat = rootView.findViewById(R.id.cardOnlineChat);
        // Both online cards check the network first and show a toast instead when it is
        // unavailable.
        cardOnlineChat.setOnClickListener(view -> {
            if (Constants.isNetworkAvailable(getActivity())) {
                openScreen(26);
            } else {
                Constants.showToast(getActivity(), "You can not use this feature without Internet, Please Check your Internet");
            }

        });
        cardOnlineDictionary.setOnClickListener(view -> {
            if (Constants.isNetworkAvailable(getActivity())) {
                openScreen(23);
            } else {
                Constants.showToast(getActivity(), "You can not use this feature without Internet, Please Check your Internet");
            }

        });


        // Several cards share a code: 24 (cardTranslator, cardMainMenu), 23 (cardOnline,
        // cardOnlineDictionary), 25 (cardIdioms, cardFunLearn), 2 (cardQuiz, cardPlayQuiz) and 8
        // (cardVocabulary, cardLevelsAlt).
        cardTrendingWords.setOnClickListener(v -> openScreen(16));
        cardCommonTen.setOnClickListener(v -> openScreen(19));
        cardQuiz.setOnClickListener(v -> openScreen(2));
        cardTrending.setOnClickListener(v -> openScreen(21));
        cardQuotesAlt.setOnClickListener(v -> openScreen(22));
        cardOnline.setOnClickListener(v -> openScreen(23));
        cardMainMenu.setOnClickListener(v -> openScreen(24));
        cardIdioms.setOnClickListener(v -> openScreen(25));
        cardWordGame.setOnClickListener(v -> openScreen(1));

        cardPlayQuiz.setOnClickListener(view -> openScreen(2));

        layoutConversation.setOnClickListener(v -> openScreen(5));
        layoutSentences.setOnClickListener(v -> openScreen(18));
        layoutTranslator.setOnClickListener(v -> openScreen(3));
        layoutPhrases.setOnClickListener(v -> openScreen(4));
        layoutVoice.setOnClickListener(v -> openScreen(6));
        cardCommonWords.setOnClickListener(v -> openScreen(7));
        cardLevelsAlt.setOnClickListener(v -> openScreen(8));

        cardSpeakPronounce.setOnClickListener(v -> openScreen(14));
        cardQuotes.setOnClickListener(v -> openScreen(11));
        cardFunLearn.setOnClickListener(v -> openScreen(25));

        return rootView;
    }


    /**
     * Starts the same background word refresh as onCreateView each time the fragment resumes, then
     * hides the soft keyboard for whichever view holds focus, if any.
     */
    @Override
    public void onResume() {
        super.onResume();

        Context context = getActivity();
        WordStorage.RepositoryCallback2 refreshCallback = new WordStorage.RepositoryCallback2() {
            @Override
            public void onWordsFetched(List<WordEntry> words) {
                updateWordOfDay();
            }

            @Override
            public void onError(Exception e) {

            }
        };
        if (context != null) {
            Context applicationContext = context.getApplicationContext();
            WordOfDayGenerator.executor.execute(() -> WordStorage.refreshWordsIfNeeded(applicationContext, refreshCallback));
        }
        View view = requireActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * Starts exactly one activity per known code. Codes with no case, such as 0, 12, 13, 15 and
     * 20, fall to default and do nothing. Codes 26 and 28 both open OnlineChatDictionaryActivity.
     */
    public void openScreen(int screen) {
        switch (screen) {
            case 1: {
                startActivity(new Intent(getActivity(), MainActivity.class));
                break;
            }
            case 2: {
                startActivity(new Intent(getActivity(), PlayQuizActivity.class));
                break;
            }
            case 3: {
                startActivity(new Intent(getActivity(), PhraseActivity.class));
                break;
            }
            case 4: {
                startActivity(new Intent(getActivity(), VoiceTranslatorActivity.class));
                break;
            }
            case 5: {
                startActivity(new Intent(getActivity(), ConversationCatActivity.class));
                break;
            }
            case 6: {
                startActivity(new Intent(getActivity(), TranslatorActivity.class));
                break;
            }
            case 7: {
                startActivity(new Intent(getActivity(), IdiomLevelActivity.class));
                break;
            }
            case 8: {
                startActivity(new Intent(getActivity(), VocabularyActivity.class));
                break;
            }
            case 9: {
                // Clearing the text fires a text change. After the debounce, the pipeline runs a
                // query for the empty string and sets a new adapter, but the list stays hidden
                // because the field is blank.
                resultsRecycler.setVisibility(View.GONE);
                searchEditText.setText("");
                Intent intent = new Intent(getActivity(), DetailActivity.class);
                intent.putExtra("ID", selectedId);
                intent.putExtra("comefrom", 0);
                intent.putExtra("ENG_WORD", selectedWord);
                intent.putExtra("WASID", selectedWordId);
                startActivity(intent);
                break;
            }
            case 10: {
                startActivity(new Intent(getActivity(), DictionaryActivity.class));
                break;
            }
            case 11: {
                startActivity(new Intent(getActivity(), IELTSVocabularysActivity.class));
                break;
            }
            case 14: {
                startActivity(new Intent(getActivity(), Speakandpronounce_Activity.class));
                break;
            }
            case 16: {
                startActivity(new Intent(getActivity(), CommonlyConfusedwordListActivity.class));
                break;
            }
            case 17: {
                startActivity(new Intent(getActivity(), CommonTenEnglishActivity.class));
                break;
            }
            case 18: {
                startActivity(new Intent(getActivity(), EnglishSentenceActivity.class));
                break;
            }
            case 19: {
                startActivity(new Intent(getActivity(), CommonEnglishActivity.class));
                break;
            }
            case 21: {
                startActivity(new Intent(getActivity(), TrendingWordsActivity.class));
                break;
            }
            case 22: {
                startActivity(new Intent(getActivity(), QuotesActivity.class));
                break;
            }
            case 23: {
                startActivity(new Intent(getActivity(), OnlineDictionaryActivity.class));
                break;
            }

            case 24: {
                startActivity(new Intent(getActivity(), MainMenuActivity.class));
                break;
            }
            case 25: {
                startActivity(new Intent(getActivity(), CalviTroActivity.class));
                break;
            }
            case 26: {
                startActivity(new Intent(getActivity(), OnlineChatDictionaryActivity.class));
                break;
            }
            case 27: {
                startActivity(new Intent(getActivity(), AskAi.class));
                break;
            }
            case 28: {
                startActivity(new Intent(getActivity(), OnlineChatDictionaryActivity.class));
                break;
            }
            case 29: {
                startActivity(new Intent(getActivity(), LevelsActivity.class));
                break;
            }
            default:
                break;
        }
    }

    /**
     * Stops any speech in progress first. If the engine is not ready yet, it initialises it and
     * returns without speaking; the listener then calls speak again with the same text and locale
     * once the engine reports it is ready. Exceptions thrown by init are ignored.
     */
    public void speak(String text, Locale locale) {
        TextToSpeechHelper textToSpeechHelper = TextToSpeechHelper.INSTANCE;
        textToSpeechHelper.stop();
        if (!textToSpeechHelper.ready) {
            // Initialize first, then speak once the engine is ready
            try {
                textToSpeechHelper.init(new TextToSpeechHelper.iTtsListener() {
                    @Override
                    public void onReady() {
                        if (text != null) {
                            speak(text, locale);
                        }
                    }
                });
            } catch (Exception ignored) {

            }
            return;
        }
        textToSpeechHelper.setLanguage(locale);
        textToSpeechHelper.speak(text);
    }


    /**
     * Reads the latest stored word and rebuilds the synonym chips. It can be called from the
     * background refresh callback, hence the guard that returns when the view or the activity is
     * not available.
     */
    public void updateWordOfDay() {
        if (rootView == null || getActivity() == null || wordText == null || definitionText == null) {
            return; // Exit if UI components are not ready
        }
        wordOfTheDay = WordStorage.getLatestWord(getActivity());
        FlexboxLayout synonymsContainer = rootView.findViewById(R.id.synonymsContainer);
        // Chips are cleared before the word is checked. An empty or missing word therefore leaves
        // the old word and definition text in place but with no chips.
        synonymsContainer.removeAllViews();

        if (wordOfTheDay != null && wordOfTheDay.word != null && !wordOfTheDay.word.isEmpty()) {
            wordText.setText(wordOfTheDay.word);
            definitionText.setText(WordStorage.getLatestWord(getActivity()) != null && WordStorage.getLatestWord(getActivity()).def != null && !WordStorage.getLatestWord(getActivity()).def.isEmpty() ? WordStorage.getLatestWord(getActivity()).def : "");
            // Synonyms are split on commas, then each is trimmed and capitalised. For example,
            // "big, large,huge" becomes Big, Large and Huge.
            List<String> synonyms = new ArrayList<>(WordStorage.getLatestWord(getActivity()) != null && WordStorage.getLatestWord(getActivity()).synonym != null && !WordStorage.getLatestWord(getActivity()).synonym.isEmpty()
                    ? Arrays.asList(WordStorage.getLatestWord(getActivity()).synonym.split(","))
                    : Collections.emptyList());

            if (!synonyms.isEmpty()) {
                for (int i = 0; i < synonyms.size(); i++) {
                    String synonym = synonyms.get(i);

                    TextView synonymChip = new TextView(getActivity());
                    synonymChip.setText(StringUtils.capitalize(synonym.trim()));
                    synonymChip.setTextSize(14);

                    // mutate() gives this chip its own drawable state, so setColor does not
                    // recolour other views that share the same drawable resource.
                    GradientDrawable chipDrawable = (GradientDrawable) ContextCompat.getDrawable(getActivity(), R.drawable.rounded_chip).mutate();

                    int[] colorList = {
                            R.color.chip_color_1,
                            R.color.chip_color_2,
                            R.color.chip_color_3,
                            R.color.chip_color_4,
                            R.color.chip_color_5
                    };

                    // Colours cycle through the five entries by index: chips 0 to 4 get colours 1
                    // to 5, and chip 5 gets colour 1 again because 5 % 5 = 0.
                    int colorResId = colorList[i % colorList.length]; // Loop through colors
                    chipDrawable.setColor(ContextCompat.getColor(getActivity(), colorResId));


                    synonymChip.setBackground(chipDrawable);

                    FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    // setMargins takes pixels, so these gaps are not scaled by screen density.
                    layoutParams.setMargins(5, 3, 5, 3);
                    synonymChip.setLayoutParams(layoutParams);

                    // Add chip to container
                    synonymsContainer.addView(synonymChip);

                }

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only the speech request started by sttBtn. The first recognition result is
        // placed in the search field, and that text change feeds the debounced search pipeline
        // like typed input.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            List<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            searchEditText.setText(result.get(0));

            final String query = searchEditText.getText().toString();
        }

    }


    @Override
    public void onItemClick(int id, String engWord, String wasId, boolean Identifier) {

        if (Identifier) {
            selectedWordId = wasId;
            selectedId = id;
            selectedWord = engWord;
            openScreen(9);
        } else {
            try {
                if (Constants.isNetworkAvailable(getActivity())) {
                    startActivity(new Intent(getActivity(), OnlineDictionaryActivity.class).putExtra("keyword", searchEditText.getText().toString()));
                } else {
                    showNoInternetDialog();
                }
            } catch (Exception ignored) {

            }

        }
    }

    /**
     * Builds a fresh full-screen dialog each time. Cancel dismisses it and hides the keyboard if
     * the search field has focus. OK checks the network again and, only if it is back, dismisses
     * the dialog and opens the online dictionary with the current search text; otherwise the
     * dialog stays open.
     */
    public void showNoInternetDialog() {
        noInternetDialog = new Dialog(getActivity(), R.style.CustomNoInternetDialogStyle);

        noInternetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        noInternetDialog.setContentView(R.layout.no_internet_layout);
        LottieAnimationView lottieAnimationView = noInternetDialog.findViewById(R.id.animationView);
        ImageView btnCancel = noInternetDialog.findViewById(R.id.dialog_cancel_btn);
        TextView btnOk = noInternetDialog.findViewById(R.id.dialog_ok_btn);
        btnCancel.setOnClickListener(v -> {

            noInternetDialog.dismiss();
            if (searchEditText.hasFocus()) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                View view = requireActivity().getCurrentFocus();
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });
        // Handle logic for checking internet connection on OK button click
        btnOk.setOnClickListener(view -> {
            if (Constants.isNetworkAvailable(getActivity())) {
                noInternetDialog.dismiss();
                startActivity(new Intent(getActivity(), OnlineDictionaryActivity.class).putExtra("keyword", searchEditText.getText().toString()));
            }
        });

        noInternetDialog.show();
    }

    /**
     * Shares the word of the day as plain text: word, definition, synonyms and alternative
     * spelling, followed by a store link built from the host's package name. A null field appears
     * as the text "null" through string concatenation.
     */
    private void shareWord() {
        if (wordOfTheDay == null) {
            return;
        }
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "word: " + wordOfTheDay.word + "\ndefinition: " + wordOfTheDay.def + "\nSynonyms: " + wordOfTheDay.synonym + "\nAltSpl: " + wordOfTheDay.altSpl + "\n\nLearn more with: https://play.google.com/store/apps/details?id=" + hostActivity.getPackageName());
        sendIntent.setType("text/plain");
        // Verify that the intent will resolve to an activity
        if (sendIntent.resolveActivity(hostActivity.getPackageManager()) != null) {
            startActivity(sendIntent);
        } else {
            // Handle case where there is no app to handle this intent
            Toast.makeText(hostActivity, "No app available to share text", Toast.LENGTH_SHORT).show();
        }
    }
}
