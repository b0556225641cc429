/*
 * Shows one dictionary word: its stored definitions and synonym lines, a favorite toggle, a
 * foreign-language rendering, Datamuse word suggestions, speech input and output, and an inline
 * word search. initViews does all of the setup. It reads the word from the intent or from saved
 * preferences, loads the definitions from DBManager, and starts four Datamuse requests whose
 * results SuggestionResultHandler places in the horizontal lists. Translation runs through
 * TranslationHelper callbacks that count completions with AtomicIntegers: fetchTranslations
 * translates the section labels and then translateDefinitions walks the definitions one at a time
 * via translationIndex, while translateNameModels and translateWordLists translate the synonym
 * lines and suggestion lists in parallel. The language switch flips between these translated lists
 * and the untranslated ones, which all passes share as fields.
 */
package com.ralnefen.englishdictionary.activities;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.BlurMaskFilter;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.kyleduo.switchbutton.SwitchButton;
import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.SharedClass;
import com.ralnefen.englishdictionary.adapters.DefinitionAdapter;
import com.ralnefen.englishdictionary.adapters.MainSearchAdapter;
import com.ralnefen.englishdictionary.adapters.WordAdapter;
import com.ralnefen.englishdictionary.adapters.WordsAdapter;
import com.ralnefen.englishdictionary.databse.DBManager;
import com.ralnefen.englishdictionary.databse.DBManagerAr;
import com.ralnefen.englishdictionary.databse.DBManagerCn;
import com.ralnefen.englishdictionary.databse.DBManagerDe;
import com.ralnefen.englishdictionary.databse.DBManagerFr;
import com.ralnefen.englishdictionary.databse.DBManagerHi;
import com.ralnefen.englishdictionary.databse.DBManagerIt;
import com.ralnefen.englishdictionary.databse.DBManagerPor;
import com.ralnefen.englishdictionary.databse.DBManagerPr;
import com.ralnefen.englishdictionary.databse.DBManagerSa;
import com.ralnefen.englishdictionary.helper.Constants;
import com.ralnefen.englishdictionary.helper.SettingsSharedPref;
import com.ralnefen.englishdictionary.helper.SharedPref;
import com.ralnefen.englishdictionary.helper.SimpleDividerItemDecoration;
import com.ralnefen.englishdictionary.interfaces.DatamuseApi;
import com.ralnefen.englishdictionary.interfaces.ItemClickListener;
import com.ralnefen.englishdictionary.models.DefinitionModel;
import com.ralnefen.englishdictionary.models.NameModel;
import com.ralnefen.englishdictionary.models.WordResponse;
import com.ralnefen.englishdictionary.repo.ApiClient;
import com.elrorel.translator.TranslationHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import org.apache.commons.lang3.StringUtils;

/**
 * Serves as the ItemClickListener for both the synonym-line list and the search results, and as
 * the checked-change listener of the language switch.
 */
public class DetailActivity extends BaseActivity implements ItemClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Static so that SearchTextWatcher can reach them; each new DetailActivity overwrites them in
     * initViews, so they point at the most recently created instance.
     */
    public static RecyclerView searchResultsView;
    public static EditText searchInput;

    public RecyclerView wordsList, definitionsList;
    public DBManager dbManager;
    public DBManagerFr frenchDb;
    public DBManagerDe germanDb;
    public DBManagerIt italianDb;
    public DBManagerAr arabicDb;
    public DBManagerSa spanishDb;
    public DBManagerPor portugueseDb;
    public DBManagerCn chineseDb;
    public DBManagerHi hindiDb;
    public DBManagerPr persianDb;
    /**
     * word, meaning and wordId are set in initViews from the intent or the saved word, and
     * FavoriteToggleListener reads them together with languageId and foreignWord to build the
     * favorite row.
     */
    public String word;
    public String meaning;
    public int wordId;
    /**
     * Display name of the foreign language, first the app language name, replaced by the chosen
     * name when the language dialog's continue button is pressed.
     */
    public String language = "English";
    /**
     * Numeric id paired with wordId for favorite lookups; initViews derives it from
     * Constants.appName and the language dialog reads it from preferences.
     */
    public int languageId = 21;
    /**
     * foreignWord is set only by the local database lookups in initViews; searchWord is the
     * capitalized word used for the heading and for those lookups.
     */
    public String foreignWord = "", searchWord = "";
    public RelativeLayout offlineLayout, contentLayout;
    public TextView translateHintLabel, soundsLikeLabel, relatedWordsLabel, spellsLikeLabel, meansLikeLabel, synonymsLabel, blurredText, definitionText, wifiSettingsLabel, foreignLanguageLabel;
    public NestedScrollView scrollView;
    public Toolbar toolbar;

    public TextToSpeech textToSpeech;
    public ImageView speakButton;

    public SwitchButton languageSwitch;
    /**
     * Both start as the stored key_trans code; targetLanguage is the code every TranslationHelper
     * call translates into from English, and sourceLanguage decides in OnTraslateclick whether a
     * language must be picked first.
     */
    public String targetLanguage = "";
    public String sourceLanguage = "";
    public WordsAdapter wordsAdapter;
    public MainSearchAdapter searchAdapter;
    public DefinitionAdapter definitionAdapter;
    public Dialog languageDialog, translateDialog;
    /**
     * englishLabels holds the five section labels in English, labelKeys the 19 labels sent for
     * translation, and translatedLabels whatever translations came back; getLabel prefers the
     * translated entry.
     */
    public final Map<String, String> englishLabels;
    public final Map<String, String> labelKeys;
    public final HashMap<String, String> translatedLabels;
    public final List<String> sectionTitles;
    /**
     * Raw Datamuse responses kept so translateWordLists can translate them later; set by
     * SuggestionResultHandler modes 4 to 7.
     */
    public List<WordResponse> synonymResponses;
    public List<WordResponse> antonymResponses;
    public List<WordResponse> similarResponses;
    public List<WordResponse> relatedResponses;
    /**
     * Output of the definition translation passes, filled in the order of definitions; cleared at
     * the start of each pass.
     */
    public final ArrayList translatedDefinitionModels = new ArrayList<>();
    /**
     * What the definitions list shows when the switch is unchecked; filled once in initViews.
     */
    public final ArrayList englishDefinitionModels = new ArrayList<>();
    /**
     * Untranslated suggestion words that the switch restores when unchecked; they are filled with
     * addAll, so repeated responses accumulate.
     */
    public final ArrayList<WordResponse> synonyms = new ArrayList<>();
    public final ArrayList<WordResponse> antonyms = new ArrayList<>();
    public final ArrayList<WordResponse> likeWords = new ArrayList<>();
    public final ArrayList<WordResponse> relatedWords = new ArrayList<>();
    /**
     * Position of the next definition to translate, shared by translateDefinitionsSequentially and
     * translateDefinitions and reset to 0 before each pass.
     */
    public int translationIndex = 0;

    public ProgressDialog progressDialog;
    /**
     * One adapter per suggestion slot: synonymsAdapter for soundsList, antonymsAdapter for
     * meansList, soundsAdapter for antonymsList and relatedWordsAdapter for spellsList.
     */
    public WordAdapter synonymsAdapter, antonymsAdapter, soundsAdapter, relatedWordsAdapter;

    public final String translationExtra = "", detailExtra = "";

    public DBManager searchDbManager;
    public ArrayList<NameModel> searchResults = new ArrayList<>();

    /**
     * Synonym lines split from every definition and deduplicated in initViews; they back the words
     * list while untranslated.
     */
    public final ArrayList nameModels = new ArrayList<>();
    public final ArrayList definitionModels = new ArrayList<>();

    /**
     * Horizontal suggestion lists: soundsList shows sounds-like words, meansList means-like words,
     * antonymsList spelled-like words and spellsList trigger words.
     */
    public RecyclerView meansList, antonymsList, soundsList, spellsList;

    public String wordText = "";
    public String wasId = "";
    /**
     * pendingAction picks the branch in onItemClick, where 2 reopens this screen for the tapped
     * word and 1 opens WordTranslationActivity; the language dialog's continue button sets it to
     * 1.
     */
    public int wordDbId = 0, pendingAction = 0;
    /**
     * Definitions of wordId loaded from DBManager; they are the source for every translation pass.
     */
    public final ArrayList<DefinitionModel> definitions = new ArrayList<>();

    static {
        HashMap<String, String> synonymTitles = new HashMap<>();
        synonymTitles.put("en", "Synonyms");
        synonymTitles.put("ar", "\u0645\u0631\u0627\u062f\u0641\u0627\u062a");
        synonymTitles.put("zh", "\u540c\u4e49\u8bcd");
        synonymTitles.put("fr", "Synonymes");
        synonymTitles.put("de", "Synonyme");
        synonymTitles.put("hi", "\u092a\u0930\u094d\u092f\u093e\u092f\u0935\u093e\u091a\u0940");
        synonymTitles.put("it", "Sinonimi");
        synonymTitles.put("es", "Sin\u00f3nimos");
        synonymTitles.put("fa", "\u0645\u062a\u0631\u0627\u062f\u0641\u200c\u0647\u0627");
        synonymTitles.put("pt", "Sin\u00f4nimos");
        HashMap<String, String> meansLikeTitles = new HashMap<>();
        meansLikeTitles.put("en", "Means Like");
        meansLikeTitles.put("ar", "\u064a\u0639\u0646\u064a \u0645\u062b\u0644");
        meansLikeTitles.put("zh", "\u610f\u601d\u7c7b\u4f3c");
        meansLikeTitles.put("fr", "Signifie comme");
        meansLikeTitles.put("de", "Bedeutet wie");
        meansLikeTitles.put("hi", "\u091c\u0948\u0938\u093e \u0905\u0930\u094d\u0925");
        meansLikeTitles.put("it", "Significa come");
        meansLikeTitles.put("es", "Significa como");
        meansLikeTitles.put("fa", "\u0628\u0647 \u0645\u0639\u0646\u06cc \u0634\u0628\u06cc\u0647 \u0627\u0633\u062a");
        meansLikeTitles.put("pt", "Significa como");
        HashMap<String, String> spellsLikeTitles = new HashMap<>();
        spellsLikeTitles.put("en", "Spells Like");
        spellsLikeTitles.put("ar", "\u062a\u0647\u062c\u0626\u0629 \u0645\u062b\u0644");
        spellsLikeTitles.put("zh", "\u62fc\u5199\u7c7b\u4f3c");
        spellsLikeTitles.put("fr", "S'\u00e9crit comme");
        spellsLikeTitles.put("de", "Schreibt sich wie");
        spellsLikeTitles.put("hi", "\u091c\u0948\u0938\u093e \u0935\u0930\u094d\u0924\u0928\u0940");
        spellsLikeTitles.put("it", "Si scrive come");
        spellsLikeTitles.put("es", "Se escribe como");
        spellsLikeTitles.put("fa", "\u0645\u0627\u0646\u0646\u062f \u0646\u0648\u0634\u062a\u0627\u0631");
        spellsLikeTitles.put("pt", "Soletra como");
        HashMap<String, String> relatedWordsTitles = new HashMap<>();
        relatedWordsTitles.put("en", "Related Words");
        relatedWordsTitles.put("ar", "\u0643\u0644\u0645\u0627\u062a \u0630\u0627\u062a \u0635\u0644\u0629");
        relatedWordsTitles.put("zh", "\u76f8\u5173\u8bcd\u8bed");
        relatedWordsTitles.put("fr", "Mots associ\u00e9s");
        relatedWordsTitles.put("de", "Verwandte W\u00f6rter");
        relatedWordsTitles.put("hi", "\u0938\u0902\u092c\u0902\u0927\u093f\u0924 \u0936\u092c\u094d\u0926");
        relatedWordsTitles.put("it", "Parole correlate");
        relatedWordsTitles.put("es", "Palabras relacionadas");
        relatedWordsTitles.put("fa", "\u06a9\u0644\u0645\u0627\u062a \u0645\u0631\u062a\u0628\u0637");
        relatedWordsTitles.put("pt", "Palavras relacionadas");
        HashMap<String, String> soundsLikeTitles = new HashMap<>();
        soundsLikeTitles.put("en", "Sounds Like");
        soundsLikeTitles.put("ar", "\u064a\u0628\u062f\u0648 \u0645\u062b\u0644");
        soundsLikeTitles.put("zh", "\u542c\u8d77\u6765\u50cf");
        soundsLikeTitles.put("fr", "\u00c7a ressemble \u00e0");
        soundsLikeTitles.put("de", "Klingt wie");
        soundsLikeTitles.put("hi", "\u091c\u0948\u0938\u093e \u0932\u0917\u0924\u093e \u0939\u0948");
        soundsLikeTitles.put("it", "Suona come");
        soundsLikeTitles.put("es", "Suena como");
        soundsLikeTitles.put("fa", "\u0635\u062f\u0627\u0634 \u0634\u0628\u06cc\u0647 \u0627\u0633\u062a");
        soundsLikeTitles.put("pt", "Parece com");
    }

    /**
     * Builds the label tables at construction, before any view exists; labelKeys ends with 19
     * keys, and fetchTranslations waits for exactly that many callbacks.
     */
    public DetailActivity() {
        englishLabels = createEnglishLabels();
        Map<String, String> keys = new LabelKeysMap();
        keys.put("synonyms", "Synonyms");
        keys.put("antonyms", "Antonyms");
        keys.put("also", "Also");
        keys.put("similar", "Similar");
        keys.put("hypernyms", "Hypernyms");
        keys.put("hyponyms", "Hyponyms");
        keys.put("instHypernyms", "Instance Hypernyms");
        keys.put("instHyponyms", "Instance Hyponyms");
        keys.put("partHolonyms", "Part Holonyms");
        keys.put("memberHolonyms", "Member Holonyms");
        keys.put("substanceHolonyms", "Substance Holonyms");
        keys.put("partMeronyms", "Part Meronyms");
        keys.put("memberMeronyms", "Member Meronyms");
        keys.put("substanceMeronyms", "Substance Meronyms");
        keys.put("examples", "Example");
        keys.put("soundsLike", "Sounds Like");
        keys.put("meansLike", "Means Like");
        keys.put("spellsLike", "Spells Like");
        keys.put("relatedWords", "Related Words");
        labelKeys = keys;
        translatedLabels = new HashMap<>();
        new HashMap<>();
        sectionTitles = Arrays.asList("Example", "Synonyms", "Antonyms", "Also", "Similar", "Hypernyms", "Hyponyms",
                "Instance Hypernyms", "Instance Hyponyms", "Part Holonyms", "Member Holonyms", "Substance Holonyms",
                "Part Meronyms", "Member Meronyms", "Substance Meronyms");
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    public final void attachContext() {
        this.context = this;
    }

    @Override
    public final void initViews() {

        toolbar = findViewById(R.id.toolbar);
        definitionText = findViewById(R.id.definitionTextView);
        offlineLayout = findViewById(R.id.offline);
        blurredText = findViewById(R.id.blur_text);
        scrollView = findViewById(R.id.scrollView);
        wifiSettingsLabel = findViewById(R.id.wifiSettingsLabel);
        contentLayout = findViewById(R.id.contentLayout);
        // The action bar title is cleared and the title is set on the Toolbar itself; its
        // navigation arrow is wired to back.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar supportActionBar = getSupportActionBar();
            supportActionBar.setTitle(null);
            toolbar.setTitle("Word Details");
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));
            toolbar.setNavigationIcon(R.drawable.back_arrow);
            toolbar.setNavigationOnClickListener(new BackNavigationListener(this));
        }

        languageSwitch = findViewById(R.id.languageSwitch);

        // The switch shows the app's language name on one side and English on the other.
        language = Constants.appName;
        languageSwitch.setText(language, "English");
        synonymsLabel = findViewById(R.id.synonyms_label);
        translateHintLabel = findViewById(R.id.translate_hint_txt);
        relatedWordsLabel = findViewById(R.id.related_words_label);
        foreignLanguageLabel = findViewById(R.id.foreignLanguageWord);
        // Each language database is a lazily created static singleton, so every DetailActivity
        // instance shares the same database managers.
        if (DBManagerIt.instance == null) {
            DBManagerIt.instance = new DBManagerIt(this);
        }
        italianDb = DBManagerIt.instance;
        if (DBManagerFr.instance == null) {
            DBManagerFr.instance = new DBManagerFr(this);
        }
        frenchDb = DBManagerFr.instance;
        if (DBManagerSa.instance == null) {
            DBManagerSa.instance = new DBManagerSa(this);
        }
        spanishDb = DBManagerSa.instance;
        if (DBManagerAr.instance == null) {
            DBManagerAr.instance = new DBManagerAr(this);
        }
        arabicDb = DBManagerAr.instance;
        if (DBManagerDe.instance == null) {
            DBManagerDe.instance = new DBManagerDe(this);
        }
        germanDb = DBManagerDe.instance;
        if (DBManagerPor.instance == null) {
            DBManagerPor.instance = new DBManagerPor(this);
        }
        portugueseDb = DBManagerPor.instance;
        if (DBManagerCn.instance == null) {
            DBManagerCn.instance = new DBManagerCn(this);
        }
        chineseDb = DBManagerCn.instance;
        if (DBManagerPr.instance == null) {
            DBManagerPr.instance = new DBManagerPr(this);
        }
        persianDb = DBManagerPr.instance;
        if (DBManagerHi.instance == null) {
            DBManagerHi.instance = new DBManagerHi(this);
        }
        hindiDb = DBManagerHi.instance;

        searchResultsView = findViewById(R.id.searchResultsRecyclerView);
        searchDbManager = DBManager.getInstance(DetailActivity.this);
        speakButton = findViewById(R.id.speakButton);
        searchInput = findViewById(R.id.searchInput);
        soundsLikeLabel = findViewById(R.id.sounds_like_label);
        meansLikeLabel = findViewById(R.id.means_like_label);
        spellsLikeLabel = findViewById(R.id.spells_like_label);
        relatedWordsLabel = findViewById(R.id.related_words_label);

        // Maps the app language name to the numeric id used with favorites; a name that matches
        // none of these keeps the default of 21.
        if (Constants.appName.trim().equals("English")) {
            languageId = 21;
        } else if (Constants.appName.trim().equals("French")) {
            languageId = 26;
        } else if (Constants.appName.trim().equals("Spanish")) {
            languageId = 88;
        } else if (Constants.appName.trim().equals("German")) {
            languageId = 30;
        } else if (Constants.appName.trim().equals("Italian")) {
            languageId = 44;
        } else if (Constants.appName.trim().equals("Arabic")) {
            languageId = 4;
        } else if (Constants.appName.trim().equals("Portuguese")) {
            languageId = 74;
        } else if (Constants.appName.trim().equals("Chinese")) {
            languageId = 14;
        } else if (Constants.appName.trim().equals("Persian")) {
            languageId = 72;
        } else if (Constants.appName.trim().equals("Hindi")) {
            languageId = 37;
        }
        // The engine initializes asynchronously, so the language is set only once the status
        // callback arrives.
        textToSpeech = new TextToSpeech(getApplicationContext(), status ->
        {
            if (status == TextToSpeech.SUCCESS) {
                int result = textToSpeech.setLanguage(Locale.ENGLISH);
                if (result == TextToSpeech.LANG_MISSING_DATA) {
                    Toast.makeText(DetailActivity.this, "The specified language is not supported!", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(DetailActivity.this, "Cannot speak!", Toast.LENGTH_SHORT).show();
            }
        });

        wordsList = findViewById(R.id.list);
        definitionsList = findViewById(R.id.dList);
        dbManager = DBManager.getInstance(DetailActivity.this);
        // The heart starts with the layout's image and is set below once the favorite state is
        // known.
        ImageButton favoriteButton = findViewById(R.id.favoriteButton);
        favoriteButton.setOnClickListener(new FavoriteToggleListener(this, favoriteButton));

        TextView wordTextView = findViewById(R.id.wordTextView);
        TextView meaningTextView = findViewById(R.id.meaningTextView);
        TextView culturalMeaningTextView = findViewById(R.id.culturalMeaningTextView);
        // Notification launches read the word from the map saved by SettingsSharedPref, whose id
        // must parse as an int; other launches read the ID, ENG_WORD and WASID extras, with ID
        // defaulting to 0.
        if (getIntent().getBooleanExtra("NOTIFICATION", false)) {
            SettingsSharedPref savedWord = new SettingsSharedPref(DetailActivity.this);
            HashMap<String, String> map = savedWord.getSavedWord();
            wordId = Integer.parseInt(map.get("id"));
            word = map.get("word");
            meaning = map.get("meaning");
        } else {
            wordId = getIntent().getIntExtra("ID", 0);
            word = getIntent().getStringExtra("ENG_WORD");
            meaning = getIntent().getStringExtra("WASID");
        }
        // word must be non-null here. Example: "hELLO" becomes "hello" and then "Hello".
        searchWord = StringUtils.capitalize(word.toLowerCase());
        wordTextView.setText("Word: " + searchWord);

        definitions.clear();
        // Definitions and favorite state are read within one open/close window on the shared
        // DBManager.
        dbManager.open();

        definitions.addAll(dbManager.getDefinitions(wordId));

        try {
            // Uses the same wordId and languageId pair that FavoriteToggleListener checks; if the
            // check throws, the heart keeps the layout's image.
            if (dbManager.isFavorite(wordId, languageId)) {
                favoriteButton.setImageResource(R.drawable.heart_filled);
            } else {
                favoriteButton.setImageResource(R.drawable.heart_empty);
            }
        } catch (Exception e) {
        }
        dbManager.close();

        // Offline, the first definition (if the word has one) is shown blurred behind the offline
        // layout.
        if (!SharedClass.isNetworkAvailable(context)) {
            if (!definitions.isEmpty()) {
                definitionText.setText(definitions.get(0).definition);
            }
            offlineLayout.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.INVISIBLE);
            contentLayout.setVisibility(View.GONE);
            // BlurMaskFilter needs a software layer because hardware-accelerated drawing ignores
            // mask filters. Example: on a density-3 screen the 8 dp radius becomes 24 px.
            blurredText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            float blurRadius = 8; // blur radius in dp
            float density = context.getResources().getDisplayMetrics().density;
            float blurRadiusInPx = blurRadius * density;
            BlurMaskFilter blurMaskFilter = new BlurMaskFilter(blurRadiusInPx, BlurMaskFilter.Blur.NORMAL);
            blurredText.getPaint().setMaskFilter(blurMaskFilter);
        } else {
            scrollView.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.VISIBLE);
            offlineLayout.setVisibility(View.GONE);
        }
        // Each definition's synonyms field holds lines separated by newlines. Every line becomes a
        // NameModel tagged with that definition's id, so a field holding "a" and "b" on separate
        // lines adds two entries.
        for (int j = 0; j < definitions.size(); j++) {

            String definitionString = definitions.get(j).synonyms;
            int id = definitions.get(j).id;

            DefinitionModel definitionModel = new DefinitionModel(definitions.get(j).definition, definitions.get(j).examples);
            definitionModels.add(definitionModel);

            String[] definitionArray = definitionString.split("\n");

            for (int i = 0; i < definitionArray.length; i++) {
                nameModels.add(new NameModel(id, definitionArray[i], ""));
            }
        }

        // key_trans holds the chosen translation language code and defaults to en; both the source
        // and the target start from it.
        String prefValue = SharedPref.getInstance(this).preferences.getString("key_trans", "en");

        sourceLanguage = prefValue;
        targetLanguage = prefValue;

        // Drop entries whose text contains an earlier entry's text
        for (int i = 0; i < nameModels.size(); i++) {
            NameModel nameModel = (NameModel) nameModels.get(i);
            for (int j = 0; j < nameModels.size(); j++) {
                // Removes any other entry that contains this word, whether it comes before or
                // after, and an exact duplicate counts as containing it. Empty words are never
                // used as the pattern. Example: run, run away, run, go leaves run and go. j steps
                // back after each removal so the entry shifted into its place is checked, and i
                // steps back when the removed entry was before it so the outer loop skips nothing.
                if (nameModels.get(j) != nameModel && !nameModel.word.isEmpty() && ((NameModel) nameModels.get(j)).word.contains(nameModel.word)) {
                    nameModels.remove(j);
                    if (j < i) {
                        i--;
                    }
                    j--;
                }
            }
        }

        // The words list starts with the untranslated synonym lines; translateNameModels later
        // swaps in a new adapter.
        wordsAdapter = new WordsAdapter(this, nameModels, this);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        wordsList.addItemDecoration(new SimpleDividerItemDecoration(this));
        wordsList.setLayoutManager(manager);
        wordsList.setAdapter(wordsAdapter);

        wifiSettingsLabel.setOnClickListener(new WifiSettingsClickListener(this));

        // With English chosen, the stored definitions show at once; otherwise
        // translateDefinitionsSequentially builds the list asynchronously and shows it only when
        // done.
        if (prefValue.equalsIgnoreCase("en")) {
            englishDefinitionModels.addAll(definitions);
            setupDefinitionAdapter(definitions, Boolean.FALSE);
        } else {
            translatedDefinitionModels.clear();
            translationIndex = 0;
            translateDefinitionsSequentially();
        }

        // With English chosen the switch is hidden; otherwise it stays visible and the hint names
        // the app language.
        if (prefValue.equalsIgnoreCase("en")) {
            languageSwitch.setVisibility(View.INVISIBLE);
        } else {
            translateHintLabel.setText("Translate all to " + Constants.appName);
        }

        // The microphone permission is requested only above API 33, with request code 5, which
        // onRequestPermissionsResult handles.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 5);
            }
        }
        // When Constants.notificationsEnabled is set, the foreign word comes from the matching
        // local database, which is opened writable just for the lookup and closed after it.
        // Otherwise translateAndShow fills the label from an online translation into
        // targetLanguage. An app language outside these nine hides the label.
        if (Constants.appName.trim().equals("French")) {
            if (Constants.notificationsEnabled) {
                frenchDb.database = DBManagerFr.dbHelper.getWritableDatabase();
                foreignWord = frenchDb.translate(searchWord);
                if (frenchDb.database != null) {
                    frenchDb.database.close();
                }
                foreignLanguageLabel.setText("French: " + foreignWord);
            } else {
                translateAndShow(word, "French: ");
            }
        } else if (Constants.appName.trim().equals("Spanish")) {
            if (Constants.notificationsEnabled) {
                spanishDb.db = DBManagerSa.helper.getWritableDatabase();
                foreignWord = spanishDb.lookupSpanish(searchWord);
                if (spanishDb.db != null) {
                    spanishDb.db.close();
                }
                foreignLanguageLabel.setText("Spanish: " + foreignWord);
            } else {
                translateAndShow(word, "Spanish: ");
            }
        } else if (Constants.appName.trim().equals("German")) {
            if (Constants.notificationsEnabled) {
                germanDb.database = DBManagerDe.dbHelper.getWritableDatabase();
                foreignWord = germanDb.translate(searchWord);
                if (germanDb.database != null) {
                    germanDb.database.close();
                }
                foreignLanguageLabel.setText("German: " + foreignWord);
            } else {
                translateAndShow(word, "German: ");
            }
        } else if (Constants.appName.trim().equals("Italian")) {
            if (Constants.notificationsEnabled) {
                italianDb.db = DBManagerIt.helper.getWritableDatabase();
                foreignWord = italianDb.lookupHindi(searchWord);
                if (italianDb.db != null) {
                    italianDb.db.close();
                }
                foreignLanguageLabel.setText("Italian: " + foreignWord);
            } else {
                translateAndShow(word, "Italian: ");
            }
        } else if (Constants.appName.trim().equals("Arabic")) {
            if (Constants.notificationsEnabled) {
                arabicDb.database = DBManagerAr.dbHelper.getWritableDatabase();
                foreignWord = arabicDb.translate(searchWord);
                if (arabicDb.database != null) {
                    arabicDb.database.close();
                }
                foreignLanguageLabel.setText("Arabic: " + foreignWord);
            } else {
                translateAndShow(word, "Arabic: ");
            }
        } else if (Constants.appName.trim().equals("Portuguese")) {
            if (Constants.notificationsEnabled) {
                portugueseDb.db = DBManagerPor.helper.getWritableDatabase();
                foreignWord = portugueseDb.lookupPortuguese(searchWord);
                if (portugueseDb.db != null) {
                    portugueseDb.db.close();
                }
                foreignLanguageLabel.setText("Portuguese: " + foreignWord);
            } else {
                translateAndShow(word, "Portuguese: ");
            }
        } else if (Constants.appName.trim().equals("Chinese")) {
            if (Constants.notificationsEnabled) {
                chineseDb.database = DBManagerCn.dbHelper.getWritableDatabase();
                foreignWord = chineseDb.translate(searchWord);
                if (chineseDb.database != null) {
                    chineseDb.database.close();
                }
                foreignLanguageLabel.setText("Chinese: " + foreignWord);
            } else {
                translateAndShow(word, "Chinese: ");
            }
        } else if (Constants.appName.trim().equals("Persian")) {
            if (Constants.notificationsEnabled) {
                persianDb.db = DBManagerPr.helper.getWritableDatabase();
                foreignWord = persianDb.lookupPersian(searchWord);
                if (persianDb.db != null) {
                    persianDb.db.close();
                }
                foreignLanguageLabel.setText("Persian: " + foreignWord);
            } else {
                translateAndShow(word, "Persian: ");
            }
        } else if (Constants.appName.trim().equals("Hindi")) {
            if (Constants.notificationsEnabled) {
                hindiDb.database = DBManagerHi.dbHelper.getWritableDatabase();
                foreignWord = hindiDb.translate(searchWord);
                if (hindiDb.database != null) {
                    hindiDb.database.close();
                }
                foreignLanguageLabel.setText("Hindi: " + foreignWord);
            } else {
                translateAndShow(word, "Hindi: ");
            }
        } else {
            foreignLanguageLabel.setVisibility(View.GONE);
        }

        // Typing runs SearchTextWatcher, and the speak button starts speech recognition, whose
        // result lands in the search field through onActivityResult.
        searchInput.requestFocus();
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        speakButton.setOnClickListener(new SpeechAndSettingsClickListener(this, 0));

        soundsList = findViewById(R.id.soundsListRecycler);
        soundsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Each of the four Datamuse requests runs on the io scheduler and delivers on the main
        // thread, and errors are only printed. The SuggestionResultHandler mode decides which
        // response field, word list and adapter it fills; sounds-like results use mode 4.
        Observable<List<WordResponse>> likeWordsCall = ApiClient.getRetrofit().create(DatamuseApi.class).getSoundsLike(word);
        likeWordsCall.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuggestionResultHandler(this, 4), Throwable::printStackTrace);

        meansList = findViewById(R.id.meansList);
        meansList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Means-like results use mode 5 and fill meansList.
        Observable<List<WordResponse>> meansCall = ApiClient.getRetrofit().create(DatamuseApi.class).getMeansLike(word);
        meansCall.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuggestionResultHandler(this, 5), Throwable::printStackTrace);

        antonymsList = findViewById(R.id.antonymRecyclerView);
        antonymsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Spelled-like results use mode 6 and fill antonymsList.
        Observable<List<WordResponse>> antonymsCall = ApiClient.getRetrofit().create(DatamuseApi.class).getSpelledLike(word);
        antonymsCall.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuggestionResultHandler(this, 6), Throwable::printStackTrace);

        spellsList = findViewById(R.id.relatedWordsRecyclerView);
        spellsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Trigger-word results use mode 7 and fill spellsList.
        Observable<List<WordResponse>> relatedWordsCall = ApiClient.getRetrofit().create(DatamuseApi.class).
                getTriggerWords(word);
        relatedWordsCall.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuggestionResultHandler(this, 7), Throwable::printStackTrace);
    }

    public interface OnTranslationDone {
    }

    /**
     * Receives the finished list of translated WordResponses from translateWordResponses.
     */
    public interface TranslationCallback {
        void onTranslationResult(ArrayList translated);
    }

    /**
     * One class serves both directions. Modes 4 to 7 receive raw Datamuse lists and modes 0 to 3
     * receive their translations, so 0 pairs with 4, 1 with 5, 2 with 6 and 3 with 7, and each
     * pair shares one adapter field and RecyclerView.
     */
    private static final class SuggestionResultHandler implements TranslationCallback,
            io.reactivex.rxjava3.functions.Consumer<List<WordResponse>> {
        private final DetailActivity activity;
        private final int mode;

        SuggestionResultHandler(DetailActivity activity, int mode) {
            this.activity = activity;
            this.mode = mode;
        }

        @Override
        public void onTranslationResult(ArrayList translated) {
            switch (mode) {
                case 0:
                    activity.synonymsAdapter = showWords(activity.synonymsAdapter, activity.soundsList, translated);
                    break;
                case 1:
                    activity.antonymsAdapter = showWords(activity.antonymsAdapter, activity.meansList, translated);
                    break;
                case 2:
                    activity.soundsAdapter = showWords(activity.soundsAdapter, activity.antonymsList, translated);
                    break;
                case 3:
                    activity.relatedWordsAdapter = showWords(activity.relatedWordsAdapter, activity.spellsList, translated);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void accept(List<WordResponse> responses) {
            ArrayList<WordResponse> words = new ArrayList<>();
            for (WordResponse response : responses) {
                words.add(response);
            }
            switch (mode) {
                case 4:
                    activity.synonymResponses = responses;
                    activity.synonyms.addAll(words);
                    activity.synonymsAdapter = showWords(activity.synonymsAdapter, activity.soundsList, words);
                    break;
                case 5:
                    activity.antonymResponses = responses;
                    activity.antonyms.addAll(words);
                    activity.antonymsAdapter = showWords(activity.antonymsAdapter, activity.meansList, words);
                    break;
                case 6:
                    activity.similarResponses = responses;
                    activity.likeWords.addAll(words);
                    activity.soundsAdapter = showWords(activity.soundsAdapter, activity.antonymsList, words);
                    break;
                case 7:
                    activity.relatedResponses = responses;
                    activity.relatedWords.addAll(words);
                    activity.relatedWordsAdapter = showWords(activity.relatedWordsAdapter, activity.spellsList, words);
                    break;
                default:
                    break;
            }
        }

        /**
         * Creates and attaches the adapter on first use, and after that only swaps its words.
         * Layout is forced left-to-right whatever the locale. The adapter is returned so the
         * caller stores it back in the activity field.
         */
        private static WordAdapter showWords(WordAdapter adapter, RecyclerView list, ArrayList words) {
            if (adapter == null) {
                adapter = new WordAdapter(words);
                list.setAdapter(adapter);
            } else {
                adapter.setWords(words);
            }
            list.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            return adapter;
        }
    }

    /**
     * Translates each word in its own call and calls back once, when the count of finished calls
     * (successes and errors alike) equals the input size. A failure keeps the untranslated
     * response, scores are carried over, and the output follows the order in which the callbacks
     * finished, not the input order. An empty input never calls back, so callers check for
     * emptiness first.
     */
    public final void translateWordResponses(List<WordResponse> responses, TranslationCallback callback) {
        ArrayList<WordResponse> translated = new ArrayList<>();
        AtomicInteger completed = new AtomicInteger(0);

        for (WordResponse response : responses) {
            TranslationHelper.translate(response.word, "en", targetLanguage, new TranslationHelper.Callback() {
                @Override
                public void onSuccess(String translatedText) {
                    translated.add(new WordResponse(translatedText, response.score));
                    if (completed.incrementAndGet() == responses.size()) {
                        callback.onTranslationResult(translated);
                    }
                }

                @Override
                public void onError(int code, String message) {
                    translated.add(response);
                    if (completed.incrementAndGet() == responses.size()) {
                        callback.onTranslationResult(translated);
                    }
                }
            });
        }
    }

    /**
     * Offline, it shows a dialog whose close and Wi-Fi buttons use SpeechAndSettingsClickListener
     * modes 1 and 2. With an English source it asks for a target language first; otherwise it runs
     * the three translation passes into the current targetLanguage.
     */
    public void OnTraslateclick(View view) {
        if (!SharedClass.isNetworkAvailable(context)) {
            translateDialog = new Dialog(context, R.style.DialogTheme);
            translateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            translateDialog.setContentView(R.layout.alert_userplan);

            LottieAnimationView anim1 = (LottieAnimationView) translateDialog.findViewById(R.id.kit_anim);
            ImageView cancel = (ImageView) translateDialog.findViewById(R.id.cancel);
            TextView wifiSettingsLabel = (TextView) translateDialog.findViewById(R.id.wifiSettingsLabel);

            cancel.setOnClickListener(new SpeechAndSettingsClickListener(this, 1));
            wifiSettingsLabel.setOnClickListener(new SpeechAndSettingsClickListener(this, 2));

            translateDialog.show();
            return;
        }
        if (sourceLanguage.equalsIgnoreCase("en")) {
            showLanguageDialog();
            return;
        }
        fetchTranslations();
        translateNameModels();
        translateWordLists();
    }

    /**
     * message is the label prefix; DetailTranslationErrorListener appends either the translation
     * or the error message to it.
     */
    public final void translateAndShow(String original, String message) {
        TranslationHelper.translate(original, "en", targetLanguage, new DetailTranslationErrorListener(this, message));
    }

    @Override
    public final void onItemClick(int position, String word, String wasId, boolean clickable) {

        wordText = word;
        this.wasId = wasId;
        searchResultsView.setVisibility(View.GONE);
        pendingAction = 2;

        try {
            dbManager.open();
            wordDbId = dbManager.getWordId(word);
            dbManager.close();
        } catch (Exception e) {
            wordDbId = 2100;
        }
        Log.e("pos", "" + pendingAction);
        if (pendingAction == 1) {
            pendingAction = 0;

            Intent intent = new Intent(DetailActivity.this, WordTranslationActivity.class);
            intent.putExtra("translation", translationExtra);
            intent.putExtra("str_detail", detailExtra);
            startActivity(intent);
        } else if (pendingAction == 2) {
            pendingAction = 0;
            Intent intent = new Intent(DetailActivity.this, DetailActivity.class);
            intent.putExtra("ID", wordDbId);
            intent.putExtra("ENG_WORD", wordText);
            intent.putExtra("WASID", this.wasId);
            intent.putExtra("NOTIFICATION", false);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Opens language selection with request code 25; on success onActivityResult shows the
     * language dialog again so the new choice appears.
     */
    public void funfrom(View view) {
        Intent intent = new Intent(DetailActivity.this, LangaugeSelectActivity.class);
        intent.putExtra("val", 2);
        intent.putExtra("datafrom", 0);
        startActivityForResult(intent, 25);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 25) {
            if (resultCode == RESULT_OK) {
                if (languageDialog != null) {
                    languageDialog.dismiss();
                }
                showLanguageDialog();
            }
        }
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            searchInput.setText(result.get(0));

            String text = searchInput.getText().toString();
            searchInput.setSelection(text.length());
        }
    }

    /**
     * Speaks the English word and flushes any queued speech; the utterance id comes from the
     * engine's hash code.
     */
    public void openSpeak(View view) {
        String text = word;
        String utteranceId = "" + textToSpeech.hashCode();
        Bundle params = new Bundle();
        params.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "");
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, params, utteranceId);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        if (textToSpeech != null) {
            textToSpeech.stop();
        }

        if (getIntent().hasExtra("from0")) {
            startActivity(new Intent(DetailActivity.this, IndexActivity.class));
            finish();
        }
    }

    @Override
    public final void onResume() {

        super.onResume();

        if (SharedClass.isNetworkAvailable(context)) {

            scrollView.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.VISIBLE);
            offlineLayout.setVisibility(View.GONE);

        } else {

            offlineLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            scrollView.setVisibility(View.INVISIBLE);

        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
    }

    @Override
    protected void onDestroy() {
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 5:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Toast.makeText(this, "Please Allow Audio permission to play audio ", Toast.LENGTH_SHORT).show();
                }
                return;

            default:

                super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        }
    }

    /**
     * Callback for translateAndShow: tempo is the label prefix, such as "German: ", and either the
     * translated word or the error message is appended to it.
     */
    private static class DetailTranslationErrorListener implements TranslationHelper.Callback {

        DetailActivity activity;
        String tempo;

        public DetailTranslationErrorListener(DetailActivity activity, String tempo) {
            this.activity = activity;
            this.tempo = tempo;
        }

        @Override
        public final void onSuccess(String translations) {
            activity.foreignLanguageLabel.setText(tempo + translations);
        }

        @Override
        public final void onError(int errorCode, String message) {
            activity.foreignLanguageLabel.setText(tempo + message);
        }
    }

    /**
     * Startup translation for a non-English preference, walking definitions by translationIndex
     * with one recursive call per item. Only index 0 waits for TranslationHelper, and the rest are
     * copied at once. Example: with three definitions the first is translated, indexes 1 and 2 are
     * copied in the same call chain, and index 3 ends the walk. At the end the list is shown, the
     * switch is set unchecked, and the result is added to englishDefinitionModels.
     */
    public final void translateDefinitionsSequentially() {
        if (translationIndex >= definitions.size()) {
            setupDefinitionAdapter(translatedDefinitionModels, Boolean.FALSE);
            // Detaching the listener keeps setChecked from starting a new round of translations
            // through onCheckedChanged.
            languageSwitch.setOnCheckedChangeListener(null);
            languageSwitch.setChecked(false);
            languageSwitch.setOnCheckedChangeListener(this);
            englishDefinitionModels.addAll(translatedDefinitionModels);
            return;
        }
        DefinitionModel definition = definitions.get(translationIndex);
        DefinitionModel translatedDef = new DefinitionModel(definition);
        // Only the first definition gets translated; the rest are copied as they are
        if (translationIndex == 0) {
            TranslationHelper.translate(definition.definition, "en", targetLanguage, new TranslationHelper.Callback() {
                @Override
                public void onSuccess(String translatedText) {
                    translatedDef.definition = translatedText;
                    translatedDefinitionModels.add(translatedDef);
                    translationIndex++;
                    translateDefinitionsSequentially();
                }

                @Override
                public void onError(int code, String message) {
                    // On error the copy keeps its English text.
                    translatedDefinitionModels.add(translatedDef);
                    translationIndex++;
                    translateDefinitionsSequentially();
                }
            });
            return;
        }
        translatedDefinitionModels.add(translatedDef);
        translationIndex++;
        translateDefinitionsSequentially();
    }

    /**
     * English fallbacks for the five labels the screen sets itself; for any other key getLabel
     * returns null when no translation was stored.
     */
    private Map<String, String> createEnglishLabels() {
        Map<String, String> labels = new EnglishLabelsMap();
        labels.put("synonyms", "Synonyms");
        labels.put("meansLike", "Means Like");
        labels.put("spellsLike", "Spells Like");
        labels.put("relatedWords", "Related Words");
        labels.put("soundsLike", "Sounds Like");
        return labels;
    }

    @RequiresApi
    public final String getLabel(String key) {
        return translatedLabels.getOrDefault(key, englishLabels.get(key));
    }

    /**
     * Shows the stored 'from' language name and flag. Continue adopts that language as the target:
     * it takes its code, name and id from preferences, shows the switch and runs the three
     * translation passes.
     */
    public final void showLanguageDialog() {
        languageDialog = new Dialog(DetailActivity.this, R.style.DialogTheme);
        languageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        languageDialog.setContentView(R.layout.language_dialog);
        languageDialog.setCancelable(true);
        languageDialog.show();
        TextView continueBtn = languageDialog.findViewById(R.id.continueBtn);
        TextView language_tv = languageDialog.findViewById(R.id.language_tv);
        ImageView img_iv = languageDialog.findViewById(R.id.img_iv);
        RadioButton first_lang_rb = languageDialog.findViewById(R.id.first_lang_rb);
        RadioButton second_lang_rb = languageDialog.findViewById(R.id.second_lang_rb);
        RadioButton third_lang_rb = languageDialog.findViewById(R.id.third_lang_rb);
        SharedPref.getInstance(this).getString("fromcountrycode_trans", "fr");
        SharedPref.getInstance(this).getString("fromlangcodekey_trans", "fr");
        String imgfrom = SharedPref.getInstance(this).preferences.getString("fromimgkey_trans", "fl_fr");
        String fromlangname = SharedPref.getInstance(this).preferences.getString("fromlangnamekey_trans", "French");

        String packageName = "drawable/" + imgfrom;
        Resources resources = getResources();
        // The flag is looked up by drawable name; getIdentifier returns 0 when no such drawable
        // exists, and the dialog's default image then stays.
        final int resourceId = resources.getIdentifier(packageName, null, getPackageName());
        if (resourceId > 0) {
            img_iv.setImageResource(resourceId);
        }
        language_tv.setText(fromlangname);
        languageSwitch.setText(fromlangname, "English");
        continueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                languageDialog.dismiss();
                pendingAction = 1;

                // Without a stored choice the defaults are code fr and id 26.
                targetLanguage = SharedPref.getInstance(DetailActivity.this).preferences.getString("fromlangcodekey_trans", "fr");
                language = fromlangname;
                SharedPref.getInstance(DetailActivity.this).getString("fromimgkey_trans", "fl_fr");
                languageId = SharedPref.getInstance(DetailActivity.this).preferences.getInt("fromidkey_trans", 26);

                languageSwitch.setVisibility(View.VISIBLE);
                fetchTranslations();
                translateNameModels();
                translateWordLists();
            }
        });
    }

    /**
     * First step of a full translation. It resets the definition pass, shows a cancelable spinner
     * and translates every labelKeys entry; whichever callback brings the count to 19, success or
     * failure, posts translateDefinitions to the UI thread. Failed labels are simply missing from
     * translatedLabels. Offline it only shows a toast and leaves the current lists in place.
     */
    public final void fetchTranslations() {
        translatedDefinitionModels.clear();
        translationIndex = 0;

        if (!SharedClass.isNetworkAvailable(context)) {
            Toast.makeText(context, "You can not use this feature without Internet, Please Check your Internet", Toast.LENGTH_SHORT).show();
        } else {
            // The spinner is dismissed at the end of translateDefinitions; cancelling it does not
            // stop the callbacks.
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Fetching translation Please wait...");
            progressDialog.setTitle("");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(true);
            progressDialog.show();
            // Definitions are translated once all section labels are done
            final Runnable uiThreadAction = this::translateDefinitions;
            // Cleared first so that labels from an earlier language cannot survive a failed
            // translation.
            translatedLabels.clear();
            final AtomicInteger start = new AtomicInteger(0);
            int total = labelKeys.size();
            for (Map.Entry<String, String> entry : labelKeys.entrySet()) {
                final String key = entry.getKey();
                final String singular = entry.getValue();
                TranslationHelper.translate(singular, "en", targetLanguage, new TranslationHelper.Callback() {
                    @Override
                    public void onSuccess(String translatedText) {
                        translatedLabels.put(key, translatedText);
                        if (start.incrementAndGet() == total) {
                            runOnUiThread(uiThreadAction);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        if (start.incrementAndGet() == total) {
                            runOnUiThread(uiThreadAction);
                        }
                    }
                });
            }
        }
    }

    /**
     * Builds a new adapter on each call and hands targetLanguage, the translated flag and
     * translatedLabels to DefinitionAdapter.
     */
    public final void setupDefinitionAdapter(ArrayList definitions, Boolean translated) {
        definitionAdapter = new DefinitionAdapter(this, definitions, this, targetLanguage,
                translated, translatedLabels);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        definitionsList.setLayoutManager(layoutManager);
        definitionsList.setAdapter(definitionAdapter);
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (!targetLanguage.equalsIgnoreCase("en")) {
            if (!isChecked) {
                setupDefinitionAdapter(englishDefinitionModels, Boolean.FALSE);
                wordsAdapter = new WordsAdapter(this, nameModels, this);
                LinearLayoutManager localLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                wordsList.setLayoutManager(localLinearLayoutManager);
                wordsList.setAdapter(wordsAdapter);
                // This check comes after the first two restorations, so offline only the
                // suggestion lists and labels are left as they were.
                if (!SharedClass.isNetworkAvailable(this)) {
                    Toast.makeText(this, "You need internet to translate.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each list is restored only if it holds words, and the slot's adapter is reused
                // when one exists.
                if ((synonyms != null) && (!synonyms.isEmpty())) {
                    if (synonymsAdapter == null) {
                        synonymsAdapter = new WordAdapter(synonyms);
                        soundsList.setAdapter(synonymsAdapter);
                    } else {
                        synonymsAdapter.setWords(synonyms);
                    }
                    soundsList.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                }
                if ((antonyms != null) && (!antonyms.isEmpty())) {
                    if (antonymsAdapter == null) {
                        antonymsAdapter = new WordAdapter(antonyms);
                        meansList.setAdapter(antonymsAdapter);
                    } else {
                        antonymsAdapter.setWords(antonyms);
                    }
                    meansList.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                }
                if ((likeWords != null) && (!likeWords.isEmpty())) {
                    if (soundsAdapter == null) {
                        soundsAdapter = new WordAdapter(likeWords);
                        antonymsList.setAdapter(soundsAdapter);
                    } else {
                        soundsAdapter.setWords(likeWords);
                    }
                    antonymsList.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                }
                if ((relatedWords != null) && (!relatedWords.isEmpty())) {
                    if (relatedWordsAdapter == null) {
                        relatedWordsAdapter = new WordAdapter(relatedWords);
                        spellsList.setAdapter(relatedWordsAdapter);
                    } else {
                        relatedWordsAdapter.setWords(relatedWords);
                    }
                    spellsList.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                }
                soundsLikeLabel.setText("Sounds Like");
                meansLikeLabel.setText("Means Like");
                spellsLikeLabel.setText("Spells Like");
                relatedWordsLabel.setText("Related Words");
                synonymsLabel.setText("Synonyms");
                return;
            }
            fetchTranslations();
            translateNameModels();
            translateWordLists();
        }
    }

    /**
     * Translates only the suggestion lists whose Datamuse responses have arrived and are
     * non-empty; each result comes back through SuggestionResultHandler modes 0 to 3.
     */
    public final void translateWordLists() {
        if (!SharedClass.isNetworkAvailable(this)) {
            Toast.makeText(this, "You need internet to translate.", Toast.LENGTH_SHORT).show();
            return;
        }
        if ((synonymResponses != null) && (!synonymResponses.isEmpty())) {
            translateWordResponses(synonymResponses, new SuggestionResultHandler(this, 0));
        }

        if ((antonymResponses != null) && (!antonymResponses.isEmpty())) {
            translateWordResponses(antonymResponses, new SuggestionResultHandler(this, 1));
        }

        if ((similarResponses != null) && (!similarResponses.isEmpty())) {
            translateWordResponses(similarResponses, new SuggestionResultHandler(this, 2));
        }

        if ((relatedResponses != null) && (!relatedResponses.isEmpty())) {
            translateWordResponses(relatedResponses, new SuggestionResultHandler(this, 3));
        }
    }

    /**
     * Translates the definition at translationIndex field by field, then recurses to the next one
     * once every field has reported. After the last definition it shows the translated list, sets
     * the switch checked without firing onCheckedChanged, closes the spinner and applies the
     * section labels.
     */
    public final void translateDefinitions() {
        if (translationIndex < definitions.size()) {
            DefinitionModel definition = definitions.get(translationIndex);
            DefinitionModel translatedDef = new DefinitionModel(definition);

            // The map is keyed by field text, so fields with equal text, including two nulls,
            // share one entry whose setter is the last one put, and totalFields counts these
            // distinct entries. Example: a definition whose also and similar are both null and
            // whose other fields differ gives seven entries, not eight.
            Map<String, Consumer<String>> definitionFields = new HashMap<>();
            definitionFields.put(definition.definition, text -> translatedDef.definition = text);
            definitionFields.put(definition.examples, text -> translatedDef.examples = text);
            definitionFields.put(definition.synonyms, text -> translatedDef.synonyms = text);
            definitionFields.put(definition.antonyms, text -> translatedDef.antonyms = text);
            definitionFields.put(definition.also, text -> translatedDef.also = text);
            definitionFields.put(definition.similar, text -> translatedDef.similar = text);
            definitionFields.put(definition.hypernyms, text -> translatedDef.hypernyms = text);
            definitionFields.put(definition.hyponyms, text -> translatedDef.hyponyms = text);

            AtomicInteger completed = new AtomicInteger(0);
            int totalFields = definitionFields.size();

            for (Map.Entry<String, Consumer<String>> entry : definitionFields.entrySet()) {
                String field = entry.getKey();
                Consumer<String> setter = entry.getValue();

                // Null or blank fields count as done without a call, so a definition whose fields
                // are all blank advances synchronously; translated fields keep the English copy on
                // error.
                if (field != null && !field.trim().isEmpty()) {
                    TranslationHelper.translate(field, "en", targetLanguage, new TranslationHelper.Callback() {
                        @Override
                        public void onSuccess(String translatedText) {
                            setter.accept(translatedText);
                            // Only the callback that completes the count appends the model and
                            // moves on, so each definition is added exactly once.
                            if (completed.incrementAndGet() == totalFields) {
                                translatedDefinitionModels.add(translatedDef);
                                translationIndex++;
                                translateDefinitions(); // Move to next
                            }
                        }

                        @Override
                        public void onError(int code, String message) {
                            if (completed.incrementAndGet() == totalFields) {
                                translatedDefinitionModels.add(translatedDef);
                                translationIndex++;
                                translateDefinitions();
                            }
                        }
                    });
                } else {
                    completed.incrementAndGet();
                    if (completed.get() == totalFields) {
                        translatedDefinitionModels.add(translatedDef);
                        translationIndex++;
                        translateDefinitions();
                    }
                }
            }
        } else {
            setupDefinitionAdapter(translatedDefinitionModels, Boolean.TRUE);
            languageSwitch.setOnCheckedChangeListener(null);
            languageSwitch.setChecked(true);
            languageSwitch.setOnCheckedChangeListener(this);

            if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();

            // Labels come from getLabel, so any that failed to translate stay in English.
            soundsLikeLabel.setText(getLabel("soundsLike"));
            meansLikeLabel.setText(getLabel("meansLike"));
            spellsLikeLabel.setText(getLabel("spellsLike"));
            relatedWordsLabel.setText(getLabel("relatedWords"));
            synonymsLabel.setText(getLabel("synonyms"));
        }
    }

    /**
     * Translates every synonym line in parallel, writing each result to its own array slot so the
     * order matches nameModels; failures keep the original entry. An empty nameModels sends no
     * requests and leaves the list as it is.
     */
    public final void translateNameModels() {
        if (!SharedClass.isNetworkAvailable(context)) {
            Toast.makeText(context, "You need internet to translate.", Toast.LENGTH_SHORT).show();
            return;
        }

        final NameModel[] translatedNameModels = new NameModel[nameModels.size()];
        final AtomicInteger completed = new AtomicInteger(0);
        final int total = nameModels.size();

        for (int i = 0; i < total; i++) {
            final NameModel nameModel = (NameModel) nameModels.get(i);
            final int position = i;

            TranslationHelper.translate(nameModel.word, "en", targetLanguage, new TranslationHelper.Callback() {
                @Override
                public void onSuccess(String translated) {
                    translatedNameModels[position] = new NameModel(nameModel.id, translated, "");

                    if (completed.incrementAndGet() == total) {
                        // The adapter is replaced when the last callback arrives, and nameModels
                        // itself stays untranslated so the switch can restore it.
                        wordsAdapter = new WordsAdapter(DetailActivity.this, Arrays.asList(translatedNameModels), DetailActivity.this);
                        wordsList.setAdapter(wordsAdapter);
                    }
                }

                @Override
                public void onError(int code, String message) {
                    // On failure, fall back to the original
                    translatedNameModels[position] = nameModel;

                    if (completed.incrementAndGet() == total) {
                        wordsAdapter = new WordsAdapter(DetailActivity.this, Arrays.asList(translatedNameModels), DetailActivity.this);
                        wordsList.setAdapter(wordsAdapter);
                    }
                }
            });
        }
    }

    /**
     * Click handler for three buttons chosen by mode: 0 is the speak button, 1 the offline
     * dialog's cancel icon and 2 its Wi-Fi settings label.
     */
    private static final class SpeechAndSettingsClickListener implements View.OnClickListener {
        private final DetailActivity activity;
        private final int mode;

        SpeechAndSettingsClickListener(DetailActivity activity, int mode) {
            this.mode = mode;
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
            switch (this.mode) {
                case 0:
                    // Speech recognition uses request code 100; if no recognizer activity can
                    // handle the intent, the exception is swallowed and the tap does nothing.
                    try {
                        Intent voice = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                        voice.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                        activity.startActivityForResult(voice, 100);
                    } catch (Exception e) {
                    }
                    break;
                case 1:
                    // Mode 1 is attached only in OnTraslateclick, after translateDialog has been
                    // created.
                    activity.translateDialog.dismiss();
                    break;
                case 2:
                    try {
                        activity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                    } catch (Exception e) {
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
