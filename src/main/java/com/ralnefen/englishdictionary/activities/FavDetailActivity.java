/*
 * Shows one English word's details and lets the user switch its content between English and a
 * chosen language. initViews reads the word id, text and language from the launching intent, or
 * from the saved word in SettingsSharedPref for a notification launch. It then looks the word up
 * in the matching per-language SQLite manager, loads its definitions from DBManager, and starts
 * four remote related-word requests whose results arrive on the main thread. Translation goes
 * through TranslationHelper callbacks, and each batch uses an AtomicInteger so the UI is updated
 * only after the batch's last callback. wordItems, englishWordTexts, translatedDefinitions,
 * displayedDefinitions and the definitionIndex cursor are shared between these steps, so initViews
 * must run before any translate or switch handler.
 */
package com.ralnefen.englishdictionary.activities;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteClosable;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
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
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import org.apache.commons.lang3.StringUtils;

/**
 * Passes itself as the click listener to every words, definitions and search adapter it builds,
 * and acts as the switch's checked listener. That switch listener is attached only at the end of
 * translateDefinitionsSequentially or translateDefinitionFields.
 */
public class FavDetailActivity extends BaseActivity implements ItemClickListener, CompoundButton.OnCheckedChangeListener {
    RecyclerView wordsList;
    RecyclerView definitionsList,relatedRecycler,soundsRecycler,meansRecycler,spellsRecycler ;
    WordsAdapter wordsAdapter;
    DefinitionAdapter definitionAdapter;
    WordAdapter relatedAdapter;
    TextToSpeech textToSpeech;
    Toolbar toolbar;
    String englishWord;
    String meaning;
    /**
     * Spinner shown by translateLabels when online and dismissed by translateDefinitionFields at
     * the end of that pass.
     */
    private ProgressDialog progressDialog;
    SwitchButton translateSwitchButton;
    private Dialog languageDialog;
    TextView romanText,soundsLikeLabel,meansLikeLabel,spellsLikeLabel,relatedWordsLabel;
    /**
     * Raw remote responses kept by the loaders in initViews. translateWordResponses translates
     * from the sounds and means lists; the other two are only stored.
     */
    List<WordResponse> soundsResponses,meansResponses,spellsResponses,relatedResponses;
    WordAdapter soundsAdapter,meansAdapter,spellsAdapter;
    /**
     * Copied from the intent's target code only on the non-notification path. OnTraslateclick
     * shows the language picker only when this is "en", and showLanguagePicker never updates it.
     */
    private String languageCode = "";
    /**
     * English fallbacks for the five section headers set in translateDefinitionFields.
     * getLocalizedLabel returns these when translatedLabels has no entry for the key.
     */
    private final Map<String, String> defaultLabels = new HashMap<String, String>() {{
        put("synonyms", "Synonyms");
        put("meansLike", "Means Like");
        put("spellsLike", "Spells Like");
        put("relatedWords", "Related Words");
        put("soundsLike", "Sounds Like");
    }};

    static {
        // synonyms

        Map<String, String> synonymTranslations = new HashMap<>();
        synonymTranslations.put("en", "Synonyms");
        synonymTranslations.put("ar", "مرادفات");
        synonymTranslations.put("zh", "同义词");
        synonymTranslations.put("fr", "Synonymes");
        synonymTranslations.put("de", "Synonyme");
        synonymTranslations.put("hi", "पर्यायवाची");
        synonymTranslations.put("it", "Sinonimi");
        synonymTranslations.put("es", "Sinónimos");
        synonymTranslations.put("fa", "مترادف‌ها");
        synonymTranslations.put("pt", "Sinônimos");

        // meansLike

        Map<String, String> meansLikeTranslations = new HashMap<>();
        meansLikeTranslations.put("en", "Means Like");
        meansLikeTranslations.put("ar", "يعني مثل");
        meansLikeTranslations.put("zh", "意思类似");
        meansLikeTranslations.put("fr", "Signifie comme");
        meansLikeTranslations.put("de", "Bedeutet wie");
        meansLikeTranslations.put("hi", "जैसा अर्थ");
        meansLikeTranslations.put("it", "Significa come");
        meansLikeTranslations.put("es", "Significa como");
        meansLikeTranslations.put("fa", "به معنی شبیه است");
        meansLikeTranslations.put("pt", "Significa como");

        // spellsLike
        Map<String, String> spellsLikeTranslations = new HashMap<>();
        spellsLikeTranslations.put("en", "Spells Like");
        spellsLikeTranslations.put("ar", "تهجئة مثل");
        spellsLikeTranslations.put("zh", "拼写类似");
        spellsLikeTranslations.put("fr", "S’écrit comme");
        spellsLikeTranslations.put("de", "Schreibt sich wie");
        spellsLikeTranslations.put("hi", "जैसा वर्तनी");
        spellsLikeTranslations.put("it", "Si scrive come");
        spellsLikeTranslations.put("es", "Se escribe como");
        spellsLikeTranslations.put("fa", "مانند نوشتار");
        spellsLikeTranslations.put("pt", "Soletra como");

        // relatedWords
        Map<String, String> relatedWordsTranslations = new HashMap<>();
        relatedWordsTranslations.put("en", "Related Words");
        relatedWordsTranslations.put("ar", "كلمات ذات صلة");
        relatedWordsTranslations.put("zh", "相关词语");
        relatedWordsTranslations.put("fr", "Mots associés");
        relatedWordsTranslations.put("de", "Verwandte Wörter");
        relatedWordsTranslations.put("hi", "संबंधित शब्द");
        relatedWordsTranslations.put("it", "Parole correlate");
        relatedWordsTranslations.put("es", "Palabras relacionadas");
        relatedWordsTranslations.put("fa", "کلمات مرتبط");
        relatedWordsTranslations.put("pt", "Palavras relacionadas");

        // soundsLike
        Map<String, String> soundsLikeTranslations = new HashMap<>();
        soundsLikeTranslations.put("en", "Sounds Like");
        soundsLikeTranslations.put("ar", "يبدو مثل");
        soundsLikeTranslations.put("zh", "听起来像");
        soundsLikeTranslations.put("fr", "Ça ressemble à");
        soundsLikeTranslations.put("de", "Klingt wie");
        soundsLikeTranslations.put("hi", "जैसा लगता है");
        soundsLikeTranslations.put("it", "Suona come");
        soundsLikeTranslations.put("es", "Suena como");
        soundsLikeTranslations.put("fa", "صداش شبیه است");
        soundsLikeTranslations.put("pt", "Parece com");

    }
    /**
     * Display copies of the four related-word responses, rebuilt by each loader in initViews.
     * onCheckedChanged puts these untranslated lists back when the switch is turned off.
     */
    private final ArrayList soundsItems = new ArrayList<>();
    private final ArrayList meansItems = new ArrayList<>();
    private final ArrayList spellsItems = new ArrayList<>();
    private final ArrayList relatedItems = new ArrayList<>();

    String translationText = "";
    DBManagerIt italianDb;
    DBManagerFr frenchDb;
    DBManagerSa spanishDb;
    DBManagerDe germanDb;
    DBManagerAr arabicDb;
    DBManagerPor portugueseDb;
    DBManagerCn chineseDb;
    DBManagerPr persianDb;
    DBManagerHi hindiDb;

    String detailText = "";
    /**
     * Every label translateLabels sends for translation, 19 keys in all. The completion counter is
     * compared against allLabels.size(), and the results are stored in translatedLabels under the
     * same keys.
     */
    private final Map<String, String> allLabels = new HashMap<String, String>() {{
        put("synonyms", "Synonyms");
        put("antonyms", "Antonyms");
        put("also", "Also");
        put("similar", "Similar");
        put("hypernyms", "Hypernyms");
        put("hyponyms", "Hyponyms");
        put("instHypernyms", "Instance Hypernyms");
        put("instHyponyms", "Instance Hyponyms");
        put("partHolonyms", "Part Holonyms");
        put("memberHolonyms", "Member Holonyms");
        put("substanceHolonyms", "Substance Holonyms");
        put("partMeronyms", "Part Meronyms");
        put("memberMeronyms", "Member Meronyms");
        put("substanceMeronyms", "Substance Meronyms");
        put("examples", "Example");
        put("soundsLike", "Sounds Like");
        put("meansLike", "Means Like");
        put("spellsLike", "Spells Like");
        put("relatedWords", "Related Words");
    }};
    /**
     * Filled by translateLabels with the translated text, or with the English value on error, and
     * cleared at the start of each run. It is handed to each DefinitionAdapter and read by
     * getLocalizedLabel.
     */
    private final HashMap<String, String> translatedLabels = new HashMap<>();
    private final List<String> relationLabels = Arrays.asList(
            "Example", "Synonyms", "Antonyms", "Also", "Similar", "Hypernyms", "Hyponyms",
            "Instance Hypernyms", "Instance Hyponyms", "Part Holonyms", "Member Holonyms",
            "Substance Holonyms", "Part Meronyms", "Member Meronyms", "Substance Meronyms"
    );
    /**
     * Target code passed to every TranslationHelper call. "en" selects the untranslated path in
     * initViews and makes onCheckedChanged do nothing. It comes from the "tcod" extra or from the
     * picker's saved preference.
     */
    private String targetLangCode = ""; // e.g., "fr"
    /**
     * Output list for both sequential translators, appended in definition order as definitionIndex
     * advances. translateLabels clears it before a full pass.
     */
    private final ArrayList translatedDefinitions = new ArrayList();
    /**
     * Definitions shown when the switch is off. It is filled once at startup, either with the raw
     * definitions or with the copies from translateDefinitionsSequentially. addAll stores the
     * element references in this list, so later clears of translatedDefinitions leave it intact.
     */
    private final ArrayList displayedDefinitions = new ArrayList();
    /**
     * Cursor into definitions shared by translateDefinitionsSequentially and
     * translateDefinitionFields. Each recursion step increments it once, and the pass ends when it
     * reaches definitions.size(). Both callers reset it to 0 before starting.
     */
    private int definitionIndex = 0;
    /**
     * Result of the local per-language lookup in initViews. It is stored with the favorite on
     * insert and stays empty when no language branch matches.
     */
    String translatedWord = "";
    private String selectedWord = "";
    private String selectedWasId = "";
    private int selectedId, wordId;
    String languageName;
    String flagName;
    /**
     * Passed to the favorites queries. It starts from the intent's "id" extra (21 when absent), is
     * reassigned from the language name later in initViews, and is reassigned again from
     * preferences in showLanguagePicker. On the notification path it stays 0, because the empty
     * language name matches none of the names.
     */
    int languageId = 0;
    private MainSearchAdapter searchAdapter;
    TextView synonyms;
    private final int LANGUAGE_SELECT_REQUEST = 25;
    private final int SPEECH_REQUEST_CODE = 100;
    private static final int REQUEST_RECORD_PERMISSION = 5;
    /**
     * Static, so the anonymous text watcher reaches it through the class name. It holds the view
     * from the most recent initViews call.
     */
    private static EditText searchInput;
    private ImageView searchIcon;
    public static RecyclerView searchResultsList;
    /**
     * Replaced by the list searchWords returns on each keystroke. The clear() before that call
     * empties the list the previous adapter was given.
     */
    private ArrayList<NameModel> searchResults = new ArrayList<>();
    private DBManager dbManager, searchDbManager;
    private String normalizedWord;
    /**
     * One NameModel per synonym line of every definition, after duplicate removal. setWordTexts
     * overwrites each item's word in place, so after a translation this list holds translated text
     * while englishWordTexts keeps the English.
     */
    private final ArrayList wordItems = new ArrayList();
    /**
     * English snapshot of wordItems, aligned index for index with it. It is the source text for
     * translateWordItems and is written back by the switch-off path.
     */
    private final ArrayList<String> englishWordTexts = new ArrayList<>();
    final ArrayList definitionModels = new ArrayList();
    /**
     * Raw definitions for wordId, cleared and filled only in initViews. The translators work on
     * copies of these entries.
     */
    private final ArrayList<DefinitionModel> definitions = new ArrayList<>();
    TextView translateAllTo;
    @Override
    public int getLayoutId() {
        return R.layout.activity_fav_detail;
    }

    @Override
    public void attachContext() {
        // Sets the context field that translateLabels and translateWordItems pass to
        // isNetworkAvailable.
        context = FavDetailActivity.this;
    }

    @Override
    public void initViews() {

        toolbar = findViewById(R.id.my_toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle(null);
            toolbar.setTitle("Word Details");
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();

                }
            });
        }

        translateSwitchButton = findViewById(R.id.translateSwitchButton);
        RelativeLayout fromLayout = findViewById(R.id.translateFromlayout);
        fromLayout.setVisibility(View.GONE);
        synonyms = findViewById(R.id.synonyms);
        translateAllTo = findViewById(R.id.txttranslateto);
        relatedWordsLabel = findViewById(R.id.relatedWordsTextView);
        romanText = findViewById(R.id.txtrman);


        // Each language manager is a lazily created singleton kept in its static instance field.
        // It is built once with this activity as context and reused while that field stays set.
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
            DBManagerDe.instance= new DBManagerDe(this);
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

        searchResultsList = findViewById(R.id.activity_main_rv_search);
        // Both managers come from DBManager.getInstance. Every query here is wrapped in its own
        // open and close instead of keeping a connection open.
        searchDbManager = DBManager.getInstance(this);
        searchIcon = findViewById(R.id.activity_main_iv_search);
        searchInput = findViewById(R.id.activity_main_et_search);

        soundsLikeLabel = findViewById(R.id.txtsound);
        meansLikeLabel = findViewById(R.id.txtmean);
        spellsLikeLabel = findViewById(R.id.txtspell);
        relatedWordsLabel = findViewById(R.id.relatedWordsTextView);
        // The notification path takes id, word and meaning from the saved word. Integer.parseInt
        // throws NumberFormatException if the stored id is missing or not numeric. Language name,
        // flag and target code are not read on this path, and the language name is left empty.
        if (getIntent().getBooleanExtra("NOTIFICATION", false)) {
            languageName = "";
            HashMap<String, String> map = new SettingsSharedPref(FavDetailActivity.this).getSavedWord();
            wordId = Integer.parseInt(map.get("id"));
            englishWord = map.get("word");
            meaning = map.get("meaning");
        } else {
            // Intent path: "ID" in upper case is the word id (0 when absent), while "id" in lower
            // case below is the language id (21 when absent). The "WASID" extra is stored as the
            // meaning.
            wordId = getIntent().getIntExtra("ID", 0);
            englishWord = getIntent().getStringExtra("ENG_WORD");
            meaning = getIntent().getStringExtra("WASID");
            languageName = getIntent().getStringExtra("lang");
            flagName = getIntent().getStringExtra("fl");
            // A missing "lang" or "tcod" extra leaves a null, which throws NullPointerException at
            // the first trim or equalsIgnoreCase call below.
            targetLangCode = getIntent().getStringExtra("tcod");
            languageId = getIntent().getIntExtra("id", 21);
            languageCode = targetLangCode;

        }
        translateSwitchButton.setText(languageName,"English"); // the switch shows the chosen language and English
        TextToSpeech.OnInitListener listener = new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {
            }
        };
        textToSpeech = new TextToSpeech(getApplicationContext(), listener);

        // Lower-cases the word and capitalizes the first letter, so "hELLO" becomes "Hello". This
        // form is both the lookup key for the per-language managers and the displayed word. A null
        // englishWord throws here.
        normalizedWord = StringUtils.capitalize(englishWord.toLowerCase());
        wordsList = findViewById(R.id.wordsrecycler);
        definitionsList = findViewById(R.id.definitionsrecycler);
        dbManager = DBManager.getInstance(this);
        ImageButton favoriteButton = findViewById(R.id.floatingActionButton);
        // Each branch opens a writable database on the manager's helper, looks up normalizedWord,
        // and closes the database before showing the result. Names are trimmed, so " French" also
        // matches. An empty or unknown name hides romanText and leaves translatedWord empty.
        if (this.languageName.trim().equals("French")) {
            frenchDb.database = DBManagerFr.dbHelper.getWritableDatabase();
            translatedWord = frenchDb.translate(normalizedWord);
            SQLiteClosable database = frenchDb.database;
            if (database != null) {
                database.close();
            }
            romanText.setText("French: " + translatedWord);
        } else if (this.languageName.trim().equals("Spanish")) {
            spanishDb.db = DBManagerSa.helper.getWritableDatabase();
            translatedWord = spanishDb.lookupSpanish(normalizedWord);
            SQLiteClosable database = spanishDb.db;
            if (database != null) {
                database.close();
            }
            romanText.setText("Spanish: " + translatedWord);
        } else if (this.languageName.trim().equals("German")) {
            germanDb.database = DBManagerDe.dbHelper.getWritableDatabase();
            translatedWord = germanDb.translate(normalizedWord);
            SQLiteClosable database = germanDb.database;
            if (database != null) {
                database.close();
            }
            romanText.setText("German: " + translatedWord);
        } else if (this.languageName.trim().equals("Italian")) {
            italianDb.db = DBManagerIt.helper.getWritableDatabase();
            translatedWord = italianDb.lookupHindi(normalizedWord);
            SQLiteClosable database = italianDb.db;
            if (database != null) {
                database.close();
            }
            romanText.setText("Italian: " + translatedWord);
        } else if (this.languageName.trim().equals("Arabic")) {
            arabicDb.database = DBManagerAr.dbHelper.getWritableDatabase();
            translatedWord = arabicDb.translate(normalizedWord);
            SQLiteClosable database = arabicDb.database;
            if (database != null) {
                database.close();
            }
            romanText.setText("Arabic: " + translatedWord);
        } else if (this.languageName.trim().equals("Portuguese")) {
            portugueseDb.db = DBManagerPor.helper.getWritableDatabase();
            translatedWord = portugueseDb.lookupPortuguese(normalizedWord);
            SQLiteClosable database = portugueseDb.db;
            if (database != null) {
                database.close();
            }
            romanText.setText("Portuguese: " + translatedWord);
        } else if (this.languageName.trim().equals("Chinese")) {
            chineseDb.database = DBManagerCn.dbHelper.getWritableDatabase();
            translatedWord = chineseDb.translate(normalizedWord);
            SQLiteClosable database = chineseDb.database;
            if (database != null) {
                database.close();
            }
            romanText.setText("Chinese: " + translatedWord);
        } else if (this.languageName.trim().equals("Persian")) {
            persianDb.db = DBManagerPr.helper.getWritableDatabase();
            translatedWord = persianDb.lookupPersian(normalizedWord);
            SQLiteClosable database = persianDb.db;
            if (database != null) {
                database.close();
            }
            romanText.setText("Persian: " + translatedWord);
        } else if (this.languageName.trim().equals("Hindi")) {
            hindiDb.database = DBManagerHi.dbHelper.getWritableDatabase();
            translatedWord = hindiDb.translate(normalizedWord);
            SQLiteClosable database = hindiDb.database;
            if (database != null) {
                database.close();
            }
            romanText.setText("Hindi: " + translatedWord);
        } else {
            romanText.setVisibility(View.GONE);
        }
        TextView wordView = findViewById(R.id.word);
        TextView definition = findViewById(R.id.definition);
        TextView partOfSpeech = findViewById(R.id.partofspeech);

        wordView.setText("Word: " + normalizedWord);

        // Load definitions
        definitions.clear();
        dbManager.open();
        // One open covers both the definitions load and the favorite check. close still runs when
        // isFavorite throws, because the catch swallows the exception first.
        definitions.addAll(dbManager.getDefinitions(wordId));
        boolean isFav;
        // Check if the word is already saved as favorite
        try {

            // Uses languageId as it stands here: the intent value, or 0 on the notification path.
            // It is not yet the value remapped from the language name below.
            isFav = dbManager.isFavorite(wordId, languageId);

            if (isFav) {
                favoriteButton.setImageResource(R.drawable.favon);
            } else {
                favoriteButton.setImageResource(R.drawable.favoff);
            }

        } catch (Exception e) {

        }
        dbManager.close();

        // Set OnClickListener for the favorite button
        favoriteButton.setOnClickListener(v -> {
            try {
                // Reads the favorite state again on every tap instead of trusting the icon, so the
                // toggle follows what is stored. Each query gets its own open and close pair.
                dbManager.open();
                boolean isFavorite_u = dbManager.isFavorite(wordId, languageId);
                dbManager.close();

                if (isFavorite_u) {
                    // Word is already in favorites, remove it
                    dbManager.open();
                    dbManager.deleteFavorite(wordId, languageId);
                    dbManager.close();
                    favoriteButton.setImageResource(R.drawable.favoff); // Update the button icon
                    Toast.makeText(FavDetailActivity.this, "Removed from favorites", Toast.LENGTH_SHORT).show();
                } else {
                    // Word is not in favorites, add it

                    dbManager.open();
                    // Stores the word together with its local translation, language name, flag and
                    // target code. languageId is read at tap time, so it already holds the value
                    // remapped from the language name.
                    long dat = dbManager.insertFavorite(wordId, englishWord, meaning, languageId, translatedWord,languageName,flagName,targetLangCode);
                    dbManager.close();

                    // The code treats -1 from insertFavorite as a failed insert and keeps the off
                    // icon.
                    if (dat != -1) {
                        favoriteButton.setImageResource(R.drawable.favon); // Update the button icon
                        Toast.makeText(FavDetailActivity.this, "Added to favorites.", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(FavDetailActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        favoriteButton.setImageResource(R.drawable.favoff); // Update the button icon
                    }


                }
            } catch (Exception e) {
            }
        });

        // Collect word items for display
        for (int j = 0; j < definitions.size(); j++) {
            // This local shadows the meaning field and holds the definition's synonyms text. The
            // text is split on newlines into one NameModel per line, each tagged with the
            // definition's id: "big\nlarge" gives "big" and "large". A null synonyms value throws
            // at split.
            String meaning = definitions.get(j).synonyms;
            int partId = definitions.get(j).id;

            DefinitionModel definitionModel=new DefinitionModel(definitions.get(j).partOfSpeech,definitions.get(j).definition);
            definitionModels.add(definitionModel);
            String[] arr = meaning.split("\n");
            for (int i = 0; i < arr.length; i++) {
                String s = arr[i];
                wordItems.add(new NameModel(partId, s, ""));


            }


        }
        // Remove duplicate entries
        for (int i = 0; i < wordItems.size(); i++) {
            NameModel nameModel1 = (NameModel) wordItems.get(i);
            for (int j = 0; j < wordItems.size(); j++) {
                NameModel nameModel2 = (NameModel) wordItems.get(j);
                // Removes every other item whose word contains item i's word, which drops exact
                // duplicates and longer phrases that include a shorter entry. An empty word is
                // never used as the pattern, since every string contains it. Example ["run",
                // "running", "ran"]: at i=0, "running" is removed and j steps back to recheck the
                // shifted slot, leaving ["run", "ran"]. When the removed item lies before i, i is
                // decremented so it still points at the same element.
                if (nameModel2 != nameModel1 && !nameModel1.word.isEmpty() && nameModel2.word.contains(nameModel1.word)) {
                    wordItems.remove(j);
                    if (j < i) {
                        i--;
                    }
                    j--;

                }
            }
        }
        // Taken after deduplication, so it lines up index for index with wordItems.
        for (int i = 0; i < wordItems.size(); i++) {
            englishWordTexts.add(((NameModel) wordItems.get(i)).word);
        }
        wordsAdapter = new WordsAdapter(this, wordItems, this);
        LinearLayoutManager wordsnewLayoutManager = new LinearLayoutManager(FavDetailActivity.this, RecyclerView.VERTICAL, false);

        wordsList.addItemDecoration(new SimpleDividerItemDecoration(this));
        wordsList.setLayoutManager(wordsnewLayoutManager);

        wordsList.setAdapter(wordsAdapter);
        // For "en", the raw definitions are shown and also kept as the switch-off set. Any other
        // code, including the empty code of the notification path, makes
        // translateDefinitionsSequentially build the shown list asynchronously.
        if (targetLangCode.equalsIgnoreCase("en")) {
            // No translation needed, copy directly
            showDefinitions(definitions, Boolean.FALSE);
            displayedDefinitions.addAll(definitions);
        } else {
            // Needs translation, start sequentially
            translatedDefinitions.clear();
            definitionIndex = 0;
            translateDefinitionsSequentially();
        }

        // Update layout for translation UI
        if (targetLangCode.equalsIgnoreCase("en")) {
            translateSwitchButton.setVisibility(View.INVISIBLE);
        } else {
            translateAllTo.setText("Translate all to " + languageName);
        }

        // Set languageId based on languageName
        if (languageName.trim().equals("English")) {
            // Maps the trimmed language name to the id the favorite tap handler uses. An unmatched
            // name keeps the previous value.
            languageId = 21;
        } else if (languageName.trim().equals("French")) {
            languageId = 26;
        } else if (languageName.trim().equals("Spanish")) {
            languageId = 88;
        } else if (languageName.trim().equals("German")) {
            languageId = 30;
        } else if (languageName.trim().equals("Italian")) {
            languageId = 44;
        } else if (languageName.trim().equals("Arabic")) {
            languageId = 4;
        } else if (languageName.trim().equals("Portuguese")) {
            languageId = 74;
        } else if (languageName.trim().equals("Chinese")) {
            languageId = 14;
        } else if (languageName.trim().equals("Persian")) {
            languageId = 72;
        } else if (languageName.trim().equals("Hindi")) {
            languageId = 37;
        }

        // Request audio permission if necessary
        if (Build.VERSION.SDK_INT > 33) {
            // The record permission is requested only on SDK levels above 33, and the answer
            // arrives in onRequestPermissionsResult under REQUEST_RECORD_PERMISSION.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_PERMISSION);
            }
        }

        searchInput.requestFocus();

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Empty input hides the results list and skips the query.
                if (charSequence.equals("") || charSequence.equals(null) || FavDetailActivity.searchInput.length() == 0) {
                    searchResultsList.setVisibility(View.GONE);
                    return;
                }
                try {
                    searchResultsList.setVisibility(View.VISIBLE);
                    searchResults.clear();
                    searchDbManager.open();
                    String str = charSequence + "";
                    // Apostrophes are removed before searching, so "don't" is searched as "dont".
                    String replace = str.replace("'", "");
                    String replace2 = replace.replace("'", "");
                    FavDetailActivity viewModel = FavDetailActivity.this;
                    // Replaces the field with the list searchWords returns; a new adapter and
                    // layout manager are then built on every keystroke. Any exception from the
                    // query is swallowed and the list stays visible.
                    viewModel.searchResults = viewModel.searchDbManager.searchWords(replace2);
                    searchDbManager.close();
                    searchAdapter = new MainSearchAdapter(FavDetailActivity.this, searchResults, FavDetailActivity.this);
                    LinearLayoutManager news = new LinearLayoutManager(FavDetailActivity.this, RecyclerView.VERTICAL, false);
                    searchResultsList.setLayoutManager(news);
                    searchResultsList.setAdapter(searchAdapter);
                } catch (Exception unused) {
                }
            }
        });
        searchIcon.setOnClickListener(new NavigationClickListener(this, 0));

        soundsRecycler = findViewById(R.id.soundsrecycler);
        soundsRecycler.setLayoutManager(new LinearLayoutManager(FavDetailActivity.this, RecyclerView.HORIZONTAL, false));
        // Requests run on the io scheduler and deliver on the main thread, so the adapter and view
        // updates in the success lambda run on the UI thread. Each response is copied into a new
        // WordResponse holding its word and list position. An empty result leaves the section
        // untouched, and errors are ignored. The raw list is kept in soundsResponses for
        // translateWordResponses.
        ApiClient.getRetrofit().create(DatamuseApi.class)
                .getSoundsLike(englishWord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((responses -> {
                    soundsResponses = responses;
                    soundsItems.clear();
                    for (int i = 0; i < responses.size(); i++) {
                        WordResponse wordResponse = responses.get(i);
                        String word = wordResponse.word;
                        WordResponse wordObj = new WordResponse(word, i);
                        soundsItems.add(wordObj);

                    }
                    if (!soundsItems.isEmpty()) {
                        // The adapter is created on the first non-empty result and updated through
                        // setWords afterwards; the translation and switch-off paths use the same
                        // pattern.
                        if (soundsAdapter == null) {
                            soundsAdapter = new WordAdapter(soundsItems);
                            soundsRecycler.setAdapter(soundsAdapter);
                        } else {
                            soundsAdapter.setWords(soundsItems);
                        }
                        soundsRecycler.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                    }


                }), (throwable -> {


                }));


        meansRecycler = findViewById(R.id.meansrecycler);
        meansRecycler.setLayoutManager(new LinearLayoutManager(FavDetailActivity.this, RecyclerView.HORIZONTAL, false));
        // Same flow as the sounds-like request, feeding meansItems and meansResponses.
        ApiClient.getRetrofit().create(DatamuseApi.class)
                .getMeansLike(englishWord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((responses -> {

                    meansResponses = responses;
                    meansItems.clear();

                    for (int i = 0; i < responses.size(); i++) {
                        WordResponse wordResponse = responses.get(i);
                        String word = wordResponse.word;
                        WordResponse wordObj = new WordResponse(word, i);
                        meansItems.add(wordObj);

                    }
                    if (!meansItems.isEmpty()) {
                        if (meansAdapter== null) {
                            meansAdapter = new WordAdapter(meansItems);
                            meansRecycler.setAdapter(meansAdapter);
                        } else {
                            meansAdapter.setWords(meansItems);
                        }
                        meansRecycler.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                    }


                }), (throwable -> {

                }));


        spellsRecycler = findViewById(R.id.spellsrecycler);
        spellsRecycler.setLayoutManager(new LinearLayoutManager(FavDetailActivity.this, RecyclerView.HORIZONTAL, false));
        // Same flow for spelled-like words. spellsResponses is stored, but translateWordResponses
        // does not translate it, so this list is only shown in English.
        ApiClient.getRetrofit().create(DatamuseApi.class)
                .getSpelledLike(englishWord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((responses -> {
                    spellsResponses = responses;
                    spellsItems.clear();
                    for (int i = 0; i < responses.size(); i++) {
                        WordResponse wordResponse = responses.get(i);
                        String word = wordResponse.word;
                        WordResponse wordObj = new WordResponse(word, i);
                        spellsItems.add(wordObj);

                    }
                    if (!spellsItems.isEmpty()) {
                        if (spellsAdapter== null) {
                            spellsAdapter = new WordAdapter(spellsItems);
                            spellsRecycler.setAdapter(spellsAdapter);
                        } else {
                            spellsAdapter.setWords(spellsItems);
                        }
                        spellsRecycler.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                    }


                }), (throwable -> {

                }));


        relatedRecycler = findViewById(R.id.relatedrecycler);
        relatedRecycler.setLayoutManager(new LinearLayoutManager(FavDetailActivity.this, RecyclerView.HORIZONTAL, false));

        // Same flow using getTriggerWords. Like the spelled-like list, related words are only ever
        // shown untranslated.
        ApiClient.getRetrofit().create(DatamuseApi.class)
                .getTriggerWords(englishWord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((responses -> {

                    relatedResponses = responses;
                    relatedItems.clear();
                    for (int i = 0; i < responses.size(); i++) {
                        WordResponse wordResponse = responses.get(i);
                        String word = wordResponse.word;
                        WordResponse wordObj = new WordResponse(word, i);
                        relatedItems.add(wordObj);

                    }
                    if (!relatedItems.isEmpty()) {
                        if (relatedAdapter== null) {
                            relatedAdapter = new WordAdapter(relatedItems);
                            relatedRecycler.setAdapter(relatedAdapter);
                        } else {
                            relatedAdapter.setWords(relatedItems);
                        }
                        relatedRecycler.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                    }


                }), (throwable -> {

                }));

    }
    /**
     * Opens the language selector with request code 25, the same value as LANGUAGE_SELECT_REQUEST,
     * so onActivityResult reopens the picker when it returns RESULT_OK.
     */
    public void funfrom(View view) {
        Intent intent = new Intent(FavDetailActivity.this, LangaugeSelectActivity.class);
        intent.putExtra("val", 2);
        intent.putExtra("datafrom", 0);
        startActivityForResult(intent, 25);
    }

    /**
     * Builds a new dialog on each call from the saved "_trans" preferences, using French values
     * when none are stored. The switch is labelled with that language before OK is pressed.
     * Confirming copies the name, code, flag and id into the activity's fields and runs the three
     * translators.
     */
    private void showLanguagePicker() {
        languageDialog = new Dialog(this, R.style.ThemeDialog);
        languageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        languageDialog.setContentView(R.layout.app_dr_langauges_fav);
        languageDialog.setCancelable(true);
        languageDialog.show();
        TextView btnOk = languageDialog.findViewById(R.id.new_btnOk);
        TextView textView = languageDialog.findViewById(R.id.tvLanguage);
        ImageView flagview = languageDialog.findViewById(R.id.flagimg);
        String fromcountrycode = SharedPref.getInstance(FavDetailActivity.this).getString("fromcountrycode_trans", "fr");
        String fromlangcode = SharedPref.getInstance(FavDetailActivity.this).getString("fromlangcodekey_trans", "fr");
        String fromimgin = SharedPref.getInstance(FavDetailActivity.this).preferences.getString("fromimgkey_trans", "fl_fr");
        String fromlangname = SharedPref.getInstance(FavDetailActivity.this).preferences.getString("fromlangnamekey_trans", "French");
        RadioButton txten = languageDialog.findViewById(R.id.ren);
        RadioButton txt1 = languageDialog.findViewById(R.id.r1);
        RadioButton txt2 = languageDialog.findViewById(R.id.r2);
        String flgname = "drawable/" + fromimgin;
        // getIdentifier returns 0 when no drawable has that name, so an unknown flag leaves the
        // image as laid out.
        int imgIdqlty = getResources().getIdentifier(flgname, null, getPackageName());
        if (imgIdqlty > 0) {
            flagview.setImageResource(imgIdqlty);
        }
        textView.setText(fromlangname);
        translateSwitchButton.setText(fromlangname,"English");
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                languageDialog.dismiss();
                pendingAction = 1;
                languageName = fromlangname;
                // Code, flag and id are read again from preferences at click time, and languageId
                // falls back to 26 when unset. languageCode is not changed, so OnTraslateclick
                // keeps taking the same branch afterwards.
                targetLangCode = SharedPref.getInstance(FavDetailActivity.this).preferences.getString("fromlangcodekey_trans", "fr");
                flagName = SharedPref.getInstance(FavDetailActivity.this).preferences.getString("fromimgkey_trans", "fl_fr");
                languageId = SharedPref.getInstance(FavDetailActivity.this).preferences.getInt("fromidkey_trans", 26);

                translateSwitchButton.setVisibility(View.VISIBLE);
                translateLabels();
                translateWordItems();
                translateWordResponses();

            }
        });
    }

    /**
     * Starts a full translation pass. It first resets the definition cursor and output list. When
     * online, it shows a spinner and sends every allLabels entry to TranslationHelper; after the
     * last label callback, translateDefinitionFields begins on definition 0. Offline it only shows
     * a toast, with the cursor and list already reset.
     */
    private void translateLabels() {


        translatedDefinitions.clear();
        definitionIndex = 0;
        if (SharedClass.isNetworkAvailable(context)) {
            progressDialog = new ProgressDialog(FavDetailActivity.this);
            progressDialog.setMessage("Fetching translation Please wait...");
            progressDialog.setTitle("");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(true);
            progressDialog.show();

         // The callback only starts translateDefinitionFields; the rest of the pass continues
         // through that method's recursion.
         OnTranslationDone callback = () -> {

                translateDefinitionFields();
            };

            translatedLabels.clear();
            // The counter reaches total exactly once, after one callback per label, success or
            // error, so translateDefinitionFields starts once per pass. With the 19 labels, the
            // 19th callback to arrive starts it, whichever key that is.
            AtomicInteger index = new AtomicInteger(0);
            int total = allLabels.size();

            for (Map.Entry<String, String> entry : allLabels.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();

                // Each callback captures its own key and value, so results are stored under the
                // right key in whatever order they return.
                TranslationHelper.translate(value, "en", targetLangCode, new TranslationHelper.Callback() {
                    @Override
                    public void onSuccess(String translatedText) {
                        translatedLabels.put(key, translatedText);
                        if (index.incrementAndGet() == total) {
                            callback.onDone();
                        }
                    }

                    @Override
                    public void onError(int code, String errorMessage) {
                        translatedLabels.put(key, value); // Use original English
                        if (index.incrementAndGet() == total) {
                            callback.onDone();
                        }
                    }
                });
            }


        } else {
            Toast.makeText(context, "You can not use this feature without Internet, Please Check your Internet", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Retranslates only the sounds-like and means-like lists, working from the raw responses the
     * loaders kept. A list that has not loaded or is empty is skipped.
     */
    private void translateWordResponses() {
        boolean isConnectedToInternet = SharedClass.isNetworkAvailable(this);

        if (isConnectedToInternet) {

            if (soundsResponses != null && !soundsResponses.isEmpty()) {
                translateResponseList(soundsResponses, 0);
            }
            if (meansResponses != null && !meansResponses.isEmpty()) {
                translateResponseList(meansResponses, 1);
            }

        } else {
            // Handle the case when there is no internet connectivity
            Toast.makeText(FavDetailActivity.this, "You need internet to translate.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Translates each response word and collects the results in a new list. When the count reaches
     * responses.size(), that list replaces the section's contents: sounds when i is 0, means
     * otherwise. Results are appended in the order callbacks arrive, so the shown order can differ
     * from the response order.
     */
    private void translateResponseList(List<WordResponse> responses, int i) {

        ArrayList<WordResponse> list = new ArrayList<>();
        AtomicInteger index = new AtomicInteger(0);

        for (WordResponse response : responses) {
            TranslationHelper.translate(response.word, "en", targetLangCode, new TranslationHelper.Callback() {
                @Override
                public void onSuccess(String translatedText) {
                    // Keeps the response's own score as the second field, where the loaders store
                    // the list position.
                    list.add(new WordResponse(translatedText, response.score));
                    if (index.incrementAndGet() == responses.size()) {

                        if (i == 0) {
                            if (soundsAdapter == null) {
                                soundsAdapter = new WordAdapter(list);
                                soundsRecycler.setAdapter(soundsAdapter);
                            } else {
                                soundsAdapter.setWords(list);
                            }
                            soundsRecycler.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                        }else {
                            if (meansAdapter == null) {
                                meansAdapter = new WordAdapter(list);
                                meansRecycler.setAdapter(meansAdapter);
                            } else {
                                meansAdapter.setWords(list);
                            }
                            meansRecycler.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                        }
                    }
                }

                @Override
                public void onError(int code, String errorMessage) {
                    // A failed word keeps its English text, so the list still reaches
                    // responses.size() entries and the section updates.
                    list.add(new WordResponse(response.word, response.score)); // Original on failure
                    if (index.incrementAndGet() == responses.size()) {

                        if (i == 0) {
                            if (soundsAdapter == null) {
                                soundsAdapter = new WordAdapter(list);
                                soundsRecycler.setAdapter(soundsAdapter);
                            } else {
                                soundsAdapter.setWords(list);
                            }
                            soundsRecycler.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                        }else {
                            if (meansAdapter == null) {
                                meansAdapter = new WordAdapter(list);
                                meansRecycler.setAdapter(meansAdapter);
                            } else {
                                meansAdapter.setWords(list);
                            }
                            meansRecycler.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                        }
                    }
                }
            });
        }
    }
    /**
     * Each englishWordTexts entry is translated into the slot of translatedWords at its own index,
     * so the order stays aligned. The last callback writes all slots into wordItems at once. With
     * no word items, no request is sent and nothing changes.
     */
    private void translateWordItems() {
        boolean isConnectedToInternet;

        isConnectedToInternet = SharedClass.isNetworkAvailable(context);
        if (isConnectedToInternet) {
            AtomicInteger index = new AtomicInteger(0);
            int size = wordItems.size();
            String[] translatedWords = new String[size];
            for (int i = 0; i < size; i++) {
                final int position = i;
                TranslationHelper.translate(englishWordTexts.get(position), "en", targetLangCode, new TranslationHelper.Callback() {
                    @Override
                    public void onSuccess(String translatedText) {
                        // Results are stored by position, and the English lines stay in
                        // englishWordTexts for the switch-off path.
                        translatedWords[position] = translatedText;
                        if (index.incrementAndGet() == size) {
                            setWordTexts(Arrays.asList(translatedWords));
                        }
                    }

                    @Override
                    public void onError(int code, String errorMessage) {
                        // A failed word keeps its English text in its slot.
                        translatedWords[position] = englishWordTexts.get(position);
                        if (index.incrementAndGet() == size) {
                            setWordTexts(Arrays.asList(translatedWords));
                        }
                    }

                });

            }
        } else {
            // Handle the case when there is no internet connectivity
            Toast.makeText(FavDetailActivity.this, "You need internet to translate.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Overwrites each NameModel's word in place and refreshes the adapter. texts must have at
     * least wordItems.size() entries, or get(k) throws IndexOutOfBoundsException.
     */
    private void setWordTexts(List<String> texts) {
        for (int k = 0; k < wordItems.size(); k++) {
            ((NameModel) wordItems.get(k)).word = texts.get(k);
        }
        wordsAdapter.notifyDataSetChanged();
    }

    /**
     * Translates one definition per step. The fields of definitions[definitionIndex] are sent
     * together; once all have answered, the copy is appended to translatedDefinitions, the cursor
     * advances and the method calls itself for the next definition. Only one definition is in
     * progress at a time, so translatedDefinitions ends up in definition order.
     */
    void translateDefinitionFields() {
        // End of the pass: show the translated copies, mark the switch on without calling
        // onCheckedChanged, close the spinner and relabel the section headers. With no
        // definitions, this branch runs on the first call.
        if (definitionIndex >= definitions.size()) {
            showDefinitions(translatedDefinitions, Boolean.TRUE);
            // Removing the listener first stops setChecked from calling onCheckedChanged, which
            // would start another translation pass. The activity is attached again right after.
            translateSwitchButton.setOnCheckedChangeListener(null);
            translateSwitchButton.setChecked(true);
            translateSwitchButton.setOnCheckedChangeListener(this);


            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // getLocalizedLabel falls back to the English header for any key translateLabels did
            // not fill.
            String sounds_like = getLocalizedLabel("soundsLike");
            soundsLikeLabel.setText(sounds_like);
            String means_like = getLocalizedLabel("meansLike");
            meansLikeLabel.setText(means_like);
            String spells_like = getLocalizedLabel("spellsLike");
            spellsLikeLabel.setText(spells_like);
            String related_words = getLocalizedLabel("relatedWords");
            relatedWordsLabel.setText(related_words);
            String synonyms_lj = getLocalizedLabel("synonyms");
            synonyms.setText(synonyms_lj);

            return;
        }

        DefinitionModel original = definitions.get(definitionIndex);
        // Translations are written into a copy, so definitions keeps the English text for later
        // passes.
        DefinitionModel copy = new DefinitionModel(original);

        // The keys are the field texts, so fields with equal text, such as several nulls or
        // identical strings, share one entry whose setter is the one put last. total counts these
        // entries, not the nine fields. No field outside these nine is set here.
        HashMap<String, Consumer<String>> fieldsToTranslate = new HashMap<>();
        fieldsToTranslate.put(original.partOfSpeech, value -> copy.partOfSpeech = value);
        fieldsToTranslate.put(original.definition, value -> copy.definition = value);
        fieldsToTranslate.put(original.synonyms, value -> copy.synonyms = value);
        fieldsToTranslate.put(original.antonyms, value -> copy.antonyms = value);
        fieldsToTranslate.put(original.also, value -> copy.also = value);
        fieldsToTranslate.put(original.similar, value -> copy.similar = value);
        fieldsToTranslate.put(original.hypernyms, value -> copy.hypernyms = value);
        fieldsToTranslate.put(original.hyponyms, value -> copy.hyponyms = value);
        fieldsToTranslate.put(original.examples, value -> copy.examples = value);

        AtomicInteger completed = new AtomicInteger(0);
        int total = fieldsToTranslate.size();

        for (Map.Entry<String, Consumer<String>> entry : fieldsToTranslate.entrySet()) {
            String text = entry.getKey();
            Consumer<String> setter = entry.getValue();

            // Null or blank fields count as done without a request and keep the copy's value. If
            // every field is blank, the step finishes synchronously and the recursion moves
            // straight to the next definition.
            if (text == null || text.trim().isEmpty()) {
                completed.incrementAndGet();
                if (completed.get() == total) {
                    translatedDefinitions.add(copy);
                    definitionIndex++;
                    translateDefinitionFields(); // Proceed to next
                }
                continue;
            }

            TranslationHelper.translate(text, "en", targetLangCode, new TranslationHelper.Callback() {
                @Override
                public void onSuccess(String translatedText) {
                    setter.accept(translatedText);
                    // The callback that brings the count to total finishes the step; the error
                    // path below does the same bookkeeping.
                    if (completed.incrementAndGet() == total) {
                        translatedDefinitions.add(copy);
                        definitionIndex++;
                        translateDefinitionFields(); // Proceed to next
                    }
                }

                @Override
                public void onError(int code, String error) {
                    setter.accept(text); // fallback to English
                    if (completed.incrementAndGet() == total) {
                        translatedDefinitions.add(copy);
                        definitionIndex++;
                        translateDefinitionFields(); // Proceed to next
                    }
                }
            });
        }
    }

    @RequiresApi
    private String getLocalizedLabel(String key) {
        String english = defaultLabels.get(key);
        return translatedLabels.getOrDefault(key, english);
    }

    /**
     * Startup pass for a non-English target. It walks definitions with the shared cursor but
     * translates only the first definition's part of speech and copies the rest unchanged. It then
     * shows the list with the switch off and keeps the copies in displayedDefinitions.
     */
    private void translateDefinitionsSequentially() {


        if (definitionIndex >= definitions.size()) {
            // Done translating all
            showDefinitions(translatedDefinitions, Boolean.FALSE);
            // Update the switch state without triggering the listener
            translateSwitchButton.setOnCheckedChangeListener(null);
            translateSwitchButton.setChecked(false);
            translateSwitchButton.setOnCheckedChangeListener(this);
            displayedDefinitions.addAll(translatedDefinitions);
            return;
        }

        DefinitionModel original = definitions.get(definitionIndex);
        DefinitionModel copy = new DefinitionModel(original);

        // Definitions after the first are appended synchronously, so after the first callback the
        // rest of the walk is one chain of recursive calls, one level per definition.
        if (definitionIndex == 0) {
            // Translate first definition now and show its result
            TranslationHelper.translate(original.partOfSpeech, "en", targetLangCode, new TranslationHelper.Callback() {
                @Override
                public void onSuccess(String translatedPartOfSpeech) {
                    copy.partOfSpeech = translatedPartOfSpeech;
                    translatedDefinitions.add(copy);
                    definitionIndex++;
                    translateDefinitionsSequentially();
                }

                @Override
                public void onError(int code, String msg) {
                    copy.partOfSpeech = original.partOfSpeech; // fallback
                    translatedDefinitions.add(copy);
                    definitionIndex++;
                    translateDefinitionsSequentially();
                }
            });

        } else {
            // For remaining, just copy for now
            translatedDefinitions.add(copy);
            definitionIndex++;
            translateDefinitionsSequentially();
        }
    }

    /**
     * Builds a new DefinitionAdapter and layout manager on each call, passing issetguide,
     * translatedLabels and the current targetLangCode to the adapter.
     */
    private void showDefinitions(ArrayList definitionData, Boolean issetguide) {

        definitionAdapter = new DefinitionAdapter(this,
                definitionData,
                this,
                targetLangCode,
                issetguide,
                translatedLabels);

        LinearLayoutManager newLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        definitionsList.setLayoutManager(newLayoutManager);
        definitionsList.setAdapter(definitionAdapter);
    }

    /**
     * Acts only for non-English targets. Turning the switch on runs the same three translators as
     * OnTraslateclick; turning it off puts back English content from the kept copies.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {//on switch
        // If user turns OFF the switch, don't translate, just show English

        if (!targetLangCode.equalsIgnoreCase("en")) {
            if (!b) {
                // User turned switch OFF – show original definitions
                showDefinitions(displayedDefinitions, Boolean.FALSE);
                // Writes the English snapshot back into wordItems, then rebuilds the words adapter
                // and layout manager.
                setWordTexts(englishWordTexts);
                wordsAdapter = new WordsAdapter(this, wordItems, this);
                LinearLayoutManager newLayoutManagerword = new LinearLayoutManager(FavDetailActivity.this, RecyclerView.VERTICAL, false);
                wordsList.setLayoutManager(newLayoutManagerword);
                wordsList.setAdapter(wordsAdapter);

                // The four remote lists and the English headers are restored only when online.
                // Offline, just the definitions and the word list go back to English and a toast
                // is shown.
                boolean isConnectedToInternet = SharedClass.isNetworkAvailable(FavDetailActivity.this);
                if (isConnectedToInternet) {
                    // The adapters get back the untranslated copies built by the loaders, not the
                    // lists from translateResponseList.
                    if (soundsItems != null && !soundsItems.isEmpty()) {
                        if (soundsAdapter == null) {
                            soundsAdapter = new WordAdapter(soundsItems);
                            soundsRecycler.setAdapter(soundsAdapter);
                        } else {
                            soundsAdapter.setWords(soundsItems);
                        }
                        soundsRecycler.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                    }
                    if (meansItems != null && !meansItems.isEmpty()) {
                        if (meansAdapter == null) {
                            meansAdapter = new WordAdapter(meansItems);
                            meansRecycler.setAdapter(meansAdapter);
                        } else {
                            meansAdapter.setWords(meansItems);
                        }
                        meansRecycler.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                    }
                    if (spellsItems != null && !spellsItems.isEmpty()) {
                        if (spellsAdapter== null) {
                            spellsAdapter = new WordAdapter(spellsItems);
                            spellsRecycler.setAdapter(spellsAdapter);
                        } else {
                            spellsAdapter.setWords(spellsItems);
                        }
                        spellsRecycler.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                    }
                    if (relatedItems != null && !relatedItems.isEmpty()) {
                        if (relatedAdapter== null) {
                            relatedAdapter = new WordAdapter(relatedItems);
                            relatedRecycler.setAdapter(relatedAdapter);
                        } else {
                            relatedAdapter.setWords(relatedItems);
                        }
                        relatedRecycler.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                    }

                    soundsLikeLabel.setText("Sounds Like");
                    meansLikeLabel.setText("Means Like");
                    spellsLikeLabel.setText("Spells Like");
                    relatedWordsLabel.setText("Related Words");
                    synonyms.setText("Synonyms");
                } else {
                    // Handle the case when there is no internet connectivity
                    Toast.makeText(FavDetailActivity.this, "You need internet to translate.", Toast.LENGTH_SHORT).show();
                }

            } else {
                // User turned switch ON – show translations
                translateLabels();
                translateWordItems();
                translateWordResponses();
            }
        }
    }
 
    /**
     * Called when a word is picked in any adapter given this listener. It hides the search
     * results, looks up the word's id and opens DetailActivity for it.
     */
    @Override
    public void onItemClick(int position, String word, String wasId, boolean pos) {
        selectedWord = word;
        selectedWasId = wasId;
        searchResultsList.setVisibility(View.GONE);
        pendingAction = 2;
        try {
            dbManager.open();
            // If the lookup throws, the fixed fallback id 2100 is sent instead.
            selectedId = dbManager.getWordId(word);
            dbManager.close();
        } catch (Exception e) {
            selectedId = 2100;
        }
        Log.e("pos", pendingAction + "");
        if (pendingAction == 1) {
            pendingAction = 0;
            Intent intent = new Intent(FavDetailActivity.this, WordTranslationActivity.class);
            intent.putExtra("translation", translationText);
            intent.putExtra("str_detail", detailText);
            startActivity(intent);
        } else if (pendingAction == 2) {
            pendingAction = 0;
            // Passes the id, word and wasId under the same extra keys this activity reads on its
            // intent path, then finishes this screen.
            Intent intent = new Intent(FavDetailActivity.this, DetailActivity.class);
            intent.putExtra("ID", selectedId);
            intent.putExtra("ENG_WORD", selectedWord);
            intent.putExtra("NOTIFICATION", false);
            intent.putExtra("WASID", selectedWasId);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Read by onItemClick; showLanguagePicker sets it to 1, and onItemClick sets it to 2 before
     * checking it.
     */
    int pendingAction = 0; // 0 = nothing, 1 = translate, 2 = openDetail

    /**
     * With languageCode "en", the picker is shown first and translation starts from its OK button.
     * Otherwise translation starts at once with the current target code. On the notification path
     * languageCode is empty, so this takes the second branch.
     */
    public void OnTraslateclick(View view) {//clicked translate
        if (languageCode.equalsIgnoreCase("en")) {
            showLanguagePicker();
        } else {
            translateLabels();
            translateWordItems();
            translateWordResponses();
        }

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, then speech stops. If the launching intent carried
        // "from0", IndexActivity is started and this activity finishes.
        super.onBackPressed();
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
        if (getIntent().hasExtra("from0")) {
            Intent intent = new Intent(FavDetailActivity.this, IndexActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onPause() {

        super.onPause();
        // Stops any speech in progress when the activity leaves the foreground. The engine stays
        // allocated until onDestroy.
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
    }

    @Override
    protected void onDestroy() {
        // shutdown releases the speech engine before super.onDestroy runs.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    /**
     * Speaks the English word, not the translation, and QUEUE_FLUSH drops any queued speech. The
     * utterance id is the engine's hashCode as a string, while the bundle's utterance-id entry is
     * left empty.
     */
    public void openSpeak(View view) {
        final String text = englishWord;

        int id = textToSpeech.hashCode();
        String hashString = "" + id;
        Bundle params = new Bundle();
        params.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "");
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, params, hashString);
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        // On a successful return from the language selector, any open picker is dismissed and a
        // new one is built, which reads the preferences again.
        if (reqCode == LANGUAGE_SELECT_REQUEST) {
            if (resultCode == RESULT_OK) {
                if (languageDialog != null) {
                    languageDialog.dismiss();
                }
                showLanguagePicker();
            }
        }
        // The first recognized string goes into the search box, which fires the text watcher's
        // search; the cursor then moves to the end of the text.
        if (reqCode == SPEECH_REQUEST_CODE && resultCode == RESULT_OK) {
            List<String> results;
            if (data != null) {
                results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                searchInput.setText(results.get(0));
                String text = searchInput.getText().toString();
                searchInput.setSelection(text.length());
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int i, @NonNull String[] strArr, @NonNull int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        if (i == REQUEST_RECORD_PERMISSION) {
            // Grant result 0 is PackageManager.PERMISSION_GRANTED. An empty result array also
            // shows the toast.
            if (iArr.length > 0 && iArr[0] == 0) {
                return;
            }
            Toast.makeText(FavDetailActivity.this, "Please Allow Audio permission to play audio ", Toast.LENGTH_SHORT).show();
        } else {
            super.onRequestPermissionsResult(i, strArr, iArr);
        }
    }

    /**
     * Completion hook that translateLabels uses to start translateDefinitionFields once every
     * label has answered.
     */
    public interface OnTranslationDone {
        void onDone();
    }

    public interface TranslationCallback {}

}
