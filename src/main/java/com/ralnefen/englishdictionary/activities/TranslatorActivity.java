/*
 * Runs a translation screen: text that is spoken or scanned from a camera photo is translated
 * between a language pair kept in SharedPref, and past translations are listed from DatabaseHelper
 * with actions on each row. onCreate binds the views, sets click listeners, loads the language
 * labels and the history list, and builds the text recognizer. Results from the speech recognizer,
 * the camera and the language picker all come back through onActivityResult and are told apart by
 * the request codes 1, 13 and 25. A spoken result goes to translateInput, and a photo goes through
 * ML Kit text recognition into the input box. A picker answer of "yes" makes the next onResume
 * reload the labels, and onSelectLang receives a string tag naming the action to run on one
 * history row.
 */
package com.ralnefen.englishdictionary.activities;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.speech.RecognizerIntent;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import com.ralnefen.englishdictionary.FavrtActivity;
import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.SelectLnfFromActivity;
import com.ralnefen.englishdictionary.SharedClass;
import com.ralnefen.englishdictionary.adapters.MainlstAdapter;
import com.ralnefen.englishdictionary.databse.DatabaseHelper;
import com.ralnefen.englishdictionary.helper.Constants;
import com.ralnefen.englishdictionary.helper.SharedPref;
import com.ralnefen.englishdictionary.helper.TextToSpeechHelper;
import com.ralnefen.englishdictionary.interfaces.SelectLangInterface;
import com.ralnefen.englishdictionary.models.HistoryModel;
import com.ralnefen.englishdictionary.utils.PhUtils;
import com.elrorel.translator.TranslationHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public class TranslatorActivity extends AppCompatActivity implements SelectLangInterface {

    public static RecyclerView recyclerView;
    public TranslatorActivity activity;
    public ImageView speechIcon,     clearIcon, cameraIcon, removeAdsIcon;
    public TextView fromLanguageView, toLanguageView, emptyView,   recentHeader;
    public EditText inputText;
    public Toolbar toolbar;
    public Button translateButton;
    public ImageView favoriteButton;
    /**
     * Filled from SharedPref by translateInput just before each translation, so it holds the pair
     * used by the most recent request.
     */
    public String fromLangCode;
    public String toLangCode;
    /**
     * loadLanguagePrefs sets these in Locale.toString form, such as "en_GB".
     * startSpeechRecognition overwrites them from the saved locale keys.
     */
    public String fromLocale;
    public String toLocale;
    /**
     * Set from the first speech result in onActivityResult. translateInput reads it, so it must be
     * set before that call.
     */
    public String textToTranslate;
    /**
     * Both handlers do nothing. onResume hands this object to the shared TextToSpeechHelper each
     * time the screen resumes.
     */
    public final TextToSpeechHelper.iTextToSpeechHelper ttsCallback = new TextToSpeechHelper.iTextToSpeechHelper() {
        @Override
        public void onSpeechDone(String utteranceId) {
        }
        @Override
        public void onSpeechStart(String utteranceId) {
        }
    };
    /**
     * Built in onCreate with a transparent window background. It is dismissed when an empty speech
     * result arrives.
     */
    public Dialog speechDialog;
    public DatabaseHelper databaseHelper;
    public MainlstAdapter adapter;
    public String pendingText = "";
    /**
     * loadHistory replaces this list wholesale. Positions given to onSelectLang index into it, so
     * it must stay in step with the adapter, as DeleteS does by removing an item and notifying in
     * the same step.
     */
    public ArrayList<HistoryModel> historyItems = new ArrayList<>();
    /**
     * The last position passed to onSelectLang. The DeleteS branch deletes and removes the item at
     * this index.
     */
    public int selectedPosition = 0;
    /**
     * Decides which preference keys translateInput and startSpeechRecognition read as "from" and
     * which as "to".
     */
    public Boolean isSwapped = false;

    @Override
    public final void onSelectLang(View view, int position, String storedFrom) {
        selectedPosition = position;
        switch (storedFrom) {
            case "speakS":
                // Speaking a saved translation is refused when there is no network, and the user
                // only gets a toast.
                if (!SharedClass.isNetworkAvailable(activity)) {
                    Toast.makeText(activity, "You can not use this feature without Internet, Please Check your Internet", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (historyItems.size() > 0) {
                    String toLocal = historyItems.get(position).toLangLocale;
                    // Locale.forLanguageTag expects hyphen-separated tags, so a stored "en_GB"
                    // becomes "en-GB" before speaking.
                    Locale locale = Locale.forLanguageTag(toLocal.replace("_", "-"));
                    speak(historyItems.get(position).translation, locale);
                }
                break;
            case "copyS":
                // Copies the translated side of the row; copyF below copies the input sentence.
                Constants.copyToClipboard(activity, historyItems.get(position).toLangCode,
                        historyItems.get(position).translation,
                        getResources().getString(R.string.app_name));
                break;
            case "copyF":
                Constants.copyToClipboard(activity, historyItems.get(position).fromLangCode,
                        historyItems.get(position).inputSentence,
                        getResources().getString(R.string.app_name));
                break;
            case "StarS": {
                ImageView favoriteIcon = (ImageView) view;

                // The database is opened and closed around each query, so each later branch
                // reopens it before touching it.
                databaseHelper.open();
                // The favourite state is read from the database by the row's id, not from the
                // icon, so the toggle follows the stored state.
                boolean isFavorite = databaseHelper.isFavorite(historyItems.get(position).id);
                databaseHelper.close();

                // If the icon shows filled favorite, remove it
                if (isFavorite) {
                    if (historyItems.size() > 0) {
                        favoriteIcon.setImageResource(R.drawable.star_empty);
                        databaseHelper.open();
                        databaseHelper.removeFavorite(String.valueOf(historyItems.get(position).id));
                        databaseHelper.close();
                    }
                } else {
                    // Add to favorites
                    databaseHelper.open();
                    DatabaseHelper helper = databaseHelper;
                    String fromLocalFrom = historyItems.get(position).fromLangLocale;
                    String fromLocalTo = historyItems.get(position).toLangLocale;
                    String flagFrom = historyItems.get(position).fromFlagName;
                    String flagTo = historyItems.get(position).toFlagName;
                    String sentenceFrom = historyItems.get(position).inputSentence;
                    String sentenceTo = historyItems.get(position).translation;
                    String  languageNameTo = historyItems.get(position).languageNameTo;

                    String  languageNameFrom = historyItems.get(position).languageNameFrom;
                    String fromLangCode = historyItems.get(position).fromLangCode;
                    String toLangCode = historyItems.get(position).toLangCode;
                    int favId = historyItems.get(position).id;

                    // Builds a tbl_fav row from every field of the history item and keeps its id,
                    // so isFavorite and removeFavorite can later find it by that same id.
                    Context context = helper.context;
                    ContentValues values = new ContentValues();
                    values.put("input_sentense", sentenceFrom);
                    values.put("translation", sentenceTo);
                    values.put("fromLangLocale", fromLocalFrom);
                    values.put("toLangLocale", fromLocalTo);
                    values.put("toLangCode", toLangCode);
                    values.put("fromLangCode", fromLangCode);
                    values.put("id", favId);
                    values.put("fromFlagName", flagFrom);
                    values.put("toFlagName", flagTo);
                    values.put("languageNameFrom", languageNameFrom);
                    values.put("languageNameTo", languageNameTo);
                    try {
                        // The confirmation toast appears only when insert returns a positive row
                        // id. If an exception is thrown, its text is shown instead.
                        if (helper.db.insert("tbl_fav", null, values) > 0) {
                            Toast.makeText(context, "Added to Favorite", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception minus) {
                        Toast.makeText(context, minus.toString(), Toast.LENGTH_SHORT).show();
                    }
                    databaseHelper.close();
                    favoriteIcon.setImageResource(R.drawable.star_fill);
                }
                return;
            }
            case "shareS":
                Intent sendIntent = new Intent();
                sendIntent.setAction("android.intent.action.SEND");
                sendIntent.setType("text/plain");
                sendIntent.putExtra("android.intent.extra.SUBJECT", "Translator Text");
                sendIntent.putExtra("android.intent.extra.TEXT", historyItems.get(position).translation);
                PhUtils.restorePremium();
                startActivity(Intent.createChooser(sendIntent, "Share Text"));
                break;
            case "shareF":
                sendIntent = new Intent();
                sendIntent.setAction("android.intent.action.SEND");
                sendIntent.setType("text/plain");
                sendIntent.putExtra("android.intent.extra.SUBJECT", "Translator Text");
                sendIntent.putExtra("android.intent.extra.TEXT", historyItems.get(position).inputSentence);
                PhUtils.restorePremium();
                startActivity(Intent.createChooser(sendIntent, "Share Text"));
                break;
            case "DeleteS":
                // With an empty list there is nothing to delete, so only the empty view is shown.
                if (historyItems.size() <= 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    return;
                }

                // If one item is left, the list becomes empty after this delete, so the header is
                // hidden and the empty view is shown before the removal.
                if (historyItems.size() == 1) {
                    recentHeader.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }

                databaseHelper.open();
                DatabaseHelper h = databaseHelper;
                // Rows are matched on the translation text, so every row in tbl_translation with
                // that exact text is deleted.
                String str = "translation=?";
                String newstr = historyItems.get(selectedPosition).translation;
                String[] values = new String[]{newstr};
                if (h.db.delete("tbl_translation", str, values) > 0) {
                    Toast.makeText(h.context, "Deleted from Recent", Toast.LENGTH_SHORT).show();
                }
                databaseHelper.close();

                // The item is removed, then the removal and the range after it are notified, so
                // the rows below rebind with their new positions.
                historyItems.remove(selectedPosition);
                adapter.notifyItemRemoved(selectedPosition);
                adapter.notifyItemRangeChanged(selectedPosition, historyItems.size());
                break;
            case "Scroll":
                // This acts only on the last row. The scroll targets itemCount, one past the last
                // index: with 5 items, position 4 scrolls to 5.
                if (position == recyclerView.getAdapter().getItemCount() - 1) {
                    recyclerView.smoothScrollToPosition(recyclerView.getAdapter().getItemCount());
                    return;
                }
                break;
        }
    }

    /**
     * Empty input only produces a toast. Otherwise the box is cleared and the user is told.
     */
    public void clearTxt(View view) {
        getLayoutInflater();
        if (inputText.getText().toString().equals("")) {
            Toast.makeText(activity, "No text to Delete", Toast.LENGTH_SHORT).show();
            return;
        }
        inputText.setText("");
        Toast.makeText(activity, "Text Cleared", Toast.LENGTH_SHORT).show();
    }
    public void funTo(View view) {
        // Opens the language picker with "val" 1 under request code 25. The picker's answer is
        // read in onActivityResult.
        Intent intent = new Intent(this, SelectLnfFromActivity.class);
        intent.putExtra("val", 1);
        startActivityForResult(intent, 25);
    }
    public void funfrom(View view) {
        // Same picker and request code as funTo, but with "val" 2.
        Intent intent = new Intent(this, SelectLnfFromActivity.class);
        intent.putExtra("val", 2);
        startActivityForResult(intent, 25);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops any speech that is playing when the screen leaves the foreground.
        TextToSpeechHelper.INSTANCE.stop();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (imageUri != null) {
            outState.putString("uri", imageUri.toString());
        }
        outState.putString("result", inputText.getText().toString());
    }
    /**
     * Returns true only when a permission request was launched, and false when audio permission is
     * already granted. The request code 0 is matched in onRequestPermissionsResult.
     */
    public final Boolean requestAudioPermission() {
        if(ContextCompat.checkSelfPermission(this,Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
            return true;
        }
        return false ;
    }
    @Override
    public final void onRequestPermissionsResult(int i, @NonNull String[] strArr, @NonNull int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // 0 is PackageManager.PERMISSION_GRANTED. An empty result array, as when the request is
        // cancelled, also shows the warning.
        if (i == 0 && (iArr.length <= 0 || iArr[0] != 0)) {
            Toast.makeText(this, "Please Allow Audio permission to play audio ", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Holds the picker's "selectlangActivity" extra. onResume reloads the labels when it equals
     * "yes" (ignoring case) and then resets it.
     */
    public String langSelectionResult = "";

    @Override
    @RequiresApi
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 13 leaves this chain and reaches the RESULT_OK block below. Request 25 only
        // stores the picker's answer, and any other code returns here.
        if (requestCode != 1) {
            if (requestCode == 13) {
                // camera result, handled below
            } else if (requestCode != SelectLngFrom) {
                return;
            } else if (resultCode == RESULT_OK) {
                langSelectionResult = data.getStringExtra("selectlangActivity");
                data.getBooleanExtra("return",true);
                return;
            } else {
                return;
            }
        } else if (resultCode == RESULT_OK && data != null) {
            // The first entry of the recognizer's result list is taken as the spoken text.
            ArrayList<String> result = data.getStringArrayListExtra("android.speech.extra.RESULTS");
            Objects.requireNonNull(result);
            String textToTranslate = result.get(0);
            this.textToTranslate = textToTranslate;
            // An empty result closes the listening dialog and asks the user for text instead of
            // translating.
            if (textToTranslate.equals("")) {
                speechDialog.dismiss();
                Toast.makeText(activity, "Enter Text", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                // Checked exceptions from translateInput are rethrown as unchecked.
                translateInput();
                return;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        if (resultCode == RESULT_OK) {
            // Asks the media scanner to index the photo just written to imageUri.
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(this.imageUri);
            sendBroadcast(intent);
            // Any earlier progress dialog is dismissed before it is replaced, so two cannot be
            // left on screen.
            Dialog dialog = this.progressDialog;
            if (dialog == null) {
                this.progressDialog = new ProgressDialog(this);
            } else {
                dialog.dismiss();
                this.progressDialog = new ProgressDialog(this);
            }
            this.progressDialog.setCancelable(false);
            String message = getResources().getString(R.string.scan_txt);
            SpannableString ss1 = new SpannableString(message);
            // MEASURED_STATE_MASK is 0xff000000, used here as opaque black for the message, and
            // 1.2f enlarges the text by 20%.
            ss1.setSpan(new ForegroundColorSpan(ViewCompat.MEASURED_STATE_MASK), 0, ss1.length(), 0);
            ss1.setSpan(new RelativeSizeSpan(1.2f), 0, ss1.length(), 0);
            this.progressDialog.setMessage(ss1);
            this.progressDialog.show();
            try {
                // fromFilePath reads the photo and can throw IOException, handled below.
                // Recognition then runs as a task, and either the success or the failure listener
                // closes the dialog.
                this.textRecognizer.process(InputImage.fromFilePath(this, this.imageUri)).addOnSuccessListener(new OnSuccessListener<Text>() {
                    @Override
                    public void onSuccess(Text text) {
                        // walks the recognized blocks, lines and elements
                        for (Text.TextBlock block : text.getTextBlocks()) {
                            for (Text.Line line : block.getLines()) {
                                for (Text.Element element : line.getElements()) {
                                }
                            }
                        }
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        // When no text blocks are found, a failure message is put in the input box
                        // instead of recognized text.
                        if (text.getTextBlocks().isEmpty()) {
                            inputText.setText("Scan Failed: Found nothing to scan");
                            Toast.makeText(TranslatorActivity.this, "Please Scan English Text", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The whole recognized text is placed in the input box with a trailing
                        // newline.
                        inputText.setText(text.getText() + "\n");
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        inputText.setText("Could not set up the detector!");
                    }
                });
            } catch (IOException e2) {
                // The dialog is closed and the exception message is toasted. 0 is
                // Toast.LENGTH_SHORT.
                e2.printStackTrace();
                Dialog dialog2 = this.progressDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                Toast.makeText(this, e2.getMessage(), 0).show();
            }
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int)R.layout.translator_activity);
        activity = this;
        speechIcon = findViewById(R.id.speech_id);
        emptyView = findViewById(R.id.empty_view);
        clearIcon = findViewById(R.id.clear_id);
        cameraIcon = findViewById(R.id.camera_id);

        toolbar = findViewById(R.id.toolbar_id);
        ((TextView) findViewById(R.id.to_lang_id)).setText("English (UK)");
        fromLanguageView = findViewById(R.id.from_lang_id);
        toLanguageView = findViewById(R.id.to_lang_id);
        inputText =  findViewById(R.id.input_txt_id);
        recyclerView = findViewById(R.id.recycler_id);
        translateButton = findViewById(R.id.btn_id);

        // The integer selects which action TranslatorClickListener runs for that view: 2 speech,
        // 4 camera. The clear icon keeps its clearTxt handler from the layout.
        cameraIcon.setOnClickListener(new TranslatorClickListener(this,4));
        speechIcon.setOnClickListener(new TranslatorClickListener(this,2));

        favoriteButton = findViewById(R.id.fav_id);
        recentHeader = findViewById(R.id.header_recent);
        toolbar = findViewById(R.id.toolbar_id);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle((CharSequence) null);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setTitle("AI Translator");
        removeAdsIcon = findViewById(R.id.remove_ads_icon);
        toolbar.setNavigationIcon(R.drawable.ic_home);
        toolbar.setNavigationOnClickListener(new TranslatorClickListener(this,0));
        removeAdsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhUtils.openRelaunch(TranslatorActivity.this, "remove_ads");
            }
        });
        // Needs fromLanguageView and toLanguageView bound, which happens above.
        loadLanguagePrefs();
        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TranslatorActivity.this, FavrtActivity.class));
            }
        });

        TranslatorActivity activity = this.activity;
        // The helper must exist before loadHistory runs below, since loadHistory queries it.
        this.databaseHelper = new DatabaseHelper(activity);
        databaseHelper.open();
        // If restoring state throws, the error is ignored and the screen starts without the saved
        // URI or text.
        if (savedInstanceState != null) {
            try {
                this.imageUri = Uri.parse(savedInstanceState.getString("uri"));
                this.inputText.setText(savedInstanceState.getString("result"));
            } catch (Exception ignored) {
            }
        }
        databaseHelper.close();
        // A single recognizer client is created here and reused for every photo.
        textRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);

        // Permission is requested at startup. A refusal only produces a warning in
        // onRequestPermissionsResult.
        requestAudioPermission();
        loadHistory();
        speechDialog = new Dialog(this.activity);
        speechDialog.setContentView(R.layout.dialoge_listening);
        speechDialog.setCancelable(true);
        speechDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Intent languageIntent = new Intent(RecognizerIntent.ACTION_GET_LANGUAGE_DETAILS);
        languageIntent.setPackage("com.google.android.googlequicksearchbox");
        translateButton.setOnClickListener(new TranslatorClickListener(this,1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        PhUtils.logEvent("translator_screen");
        // History is reloaded on every resume, so the list reflects rows changed while the screen
        // was away.
        loadHistory();
        if (langSelectionResult.equalsIgnoreCase("yes")) {
            loadLanguagePrefs();
            langSelectionResult = "";
        }

        TextToSpeechHelper instance = TextToSpeechHelper.INSTANCE;
        // The shared TTS helper is pointed at this screen and its callback each time the screen
        // resumes.
        instance.callback = this.ttsCallback;
        instance.activity = this;
        boolean isPremium = PhUtils.isPremium();
        // The remove-ads icon is hidden for premium users and shown otherwise.
        removeAdsIcon.setVisibility(isPremium ? View.GONE : View.VISIBLE);
    }

    public void opencamera(View view) {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // The photo always goes to picture.jpg in the external storage root through this
        // FileProvider authority, so each capture overwrites the last. imageUri is kept for
        // onActivityResult and for saved state.
        this.imageUri = FileProvider.getUriForFile(this, "com.ralnefen.englishdictionary.provider", new File(Environment.getExternalStorageDirectory(), "picture.jpg"));
        intent.putExtra("output", this.imageUri);
        PhUtils.restorePremium();
        startActivityForResult(intent, TAKE_IMAGE);
        return;
    }

    public final void translateInput() throws Exception {
        // With isSwapped false, fromLangCode is read from the "to" key and toLangCode from the
        // "from" key. For example, with to "fr" and from "en", fromLangCode becomes "fr",
        // toLangCode becomes "en", and translate is called with ("en", "fr") in that order.
        if (isSwapped) {
            toLangCode = SharedPref.getInstance(this).preferences.getString("tolangcodekey", "fr");
            fromLangCode = SharedPref.getInstance(this).preferences.getString("fromlangcodekey", "en");
        } else {
            fromLangCode = SharedPref.getInstance(this).preferences.getString("tolangcodekey", "fr");
            toLangCode = SharedPref.getInstance(this).preferences.getString("fromlangcodekey", "en");
        }
        TranslationHelper.translate(textToTranslate, toLangCode, fromLangCode, new ActivityCallbackListener(this, 2));
    }

    public final void loadLanguagePrefs() {
        // Builds each Locale from a language code and a country code. With the defaults, "fr" and
        // "FR" give "fr_FR", and "en" and "GB" give "en_GB". These strings are saved under the
        // locale keys, which startSpeechRecognition and swapefun read.
        String toLangCountry = SharedPref.getInstance(this).preferences.getString("tocountrycode", "FR");
        String fromLangCountry = SharedPref.getInstance(this).preferences.getString("fromcountrycode", "GB");
        String toLangCode = SharedPref.getInstance(this).preferences.getString("tolangcodekey", "fr");
        String fromLangCode = SharedPref.getInstance(this).preferences.getString("fromlangcodekey", "en");

        SharedPref.getInstance(this).getString("toimgkey", "fl_gb");
        SharedPref.getInstance(this).getString("fromimgkey", "fl_fr");

        String fromLangName = SharedPref.getInstance(this).preferences.getString("fromlangnamekey", "English(uk)");
        String toLangName = SharedPref.getInstance(this).preferences.getString("tolangnamekey", "French");

        Locale toLocale = new Locale(toLangCode, toLangCountry);
        Locale fromLocale = new Locale(fromLangCode, fromLangCountry);

        this.toLocale = toLocale.toString();
        this.fromLocale = fromLocale.toString();

        SharedPref.getInstance(this).putString("tolocalekey", toLocale.toString());
        SharedPref.getInstance(this).putString("fromlocalekey", fromLocale.toString());

        // The labels show the stored names, which default to "English(uk)" and "French".
        fromLanguageView.setText(fromLangName);
        toLanguageView.setText(toLangName);



    }
    public final void startSpeechRecognition() {
        // With isSwapped set, the saved locale keys are read crosswise, so the recognizer listens
        // in the stored "to" language.
        if (isSwapped) {
            toLocale = SharedPref.getInstance(this).preferences.getString("fromlocalekey", "en-GB");
            fromLocale = SharedPref.getInstance(this).preferences.getString("tolocalekey", "fr-FR");
        } else {
            fromLocale = SharedPref.getInstance(this).preferences.getString("fromlocalekey", "en-GB");
            toLocale = SharedPref.getInstance(this).preferences.getString("tolocalekey", "fr-FR");
        }

        // The recognizer gets a hyphenated tag: "en_GB" becomes "en-GB". Only fromLocale is
        // converted, because only it is sent.
        fromLocale = fromLocale.replace("_", "-");

        Intent speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, fromLocale);
        speechIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Hi Speak something");



        try {
            PhUtils.restorePremium();
            // Launched under request code 1. If no activity handles speech recognition,
            // ActivityNotFoundException leads to the toast below.
            startActivityForResult(speechIntent, RECOGNIZER_INTENT);
        } catch (ActivityNotFoundException e) {

            Toast.makeText(getApplicationContext(), "Sorry your device not supported", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Any exception while reading the database is swallowed, which leaves historyItems holding
     * whatever it had before.
     */
    public final void loadHistory() {
        try {
            databaseHelper.open();
            this.historyItems = databaseHelper.getHistory();
            databaseHelper.close();

            if (this.historyItems.size() > 0) {
                recentHeader.setVisibility(View.VISIBLE);
            } else {
                recentHeader.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

        // A new layout manager and adapter are built on each call when there is history. When the
        // list is empty, only the empty view is shown and any existing adapter stays attached.
        if (historyItems.size() > 0) {
            emptyView.setVisibility(View.GONE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new MainlstAdapter(this.historyItems, this.activity, 0);
            recyclerView.setAdapter(adapter);
            adapter.activity = this;
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Created once in onCreate and used for each captured photo.
     */
    public TextRecognizer textRecognizer;
    /**
     * Set by opencamera, then read by the camera result handler and saved in onSaveInstanceState.
     */
    public Uri imageUri;
    /**
     * Tracks the swap icon's rotation: 0 means at 0 degrees, 1 means turned to 360.
     */
    public int swapState = 0;

    /**
     * Every pair is read before any key is written, because writing first would overwrite a value
     * that is still needed. For example, from "en_GB"/English(uk) and to "fr_FR"/French become
     * from "fr_FR"/French and to "en_GB"/English(uk). The labels are updated directly, and
     * isSwapped is left unchanged.
     */
    public void swapefun(View view) {
        View swapIcon = findViewById(R.id.swap_icon);

        if (swapState == 0) {
            swapIcon.animate().rotation(360f);
            swapState = 1;
        } else {
            swapState = 0;
            swapIcon.animate().rotation(0f);
        }
        String fromLocal = SharedPref.getInstance(this).preferences.getString("fromlocalekey", "en-GB");
        String toLocal = SharedPref.getInstance(this).preferences.getString("tolocalekey", "fr-FR");
        String tcode = SharedPref.getInstance(this).preferences.getString("tocountrycode", "FR");
        String fcode = SharedPref.getInstance(this).preferences.getString("fromcountrycode", "GB");
        String tlang = SharedPref.getInstance(this).preferences.getString("tolangcodekey", "fr");
        String flang = SharedPref.getInstance(this).preferences.getString("fromlangcodekey", "en");

        String flagTo = SharedPref.getInstance(this).preferences.getString("toimgkey", "fl_fr");
        String flagFrom = SharedPref.getInstance(this).preferences.getString("fromimgkey", "fl_gb");

        String langTo = SharedPref.getInstance(this).preferences.getString("tolangnamekey", "French");
        String langFrom = SharedPref.getInstance(this).preferences.getString("fromlangnamekey", "English(uk)");

        SharedPref.getInstance(this).putString("fromlocalekey", toLocal);
        SharedPref.getInstance(this).putString("tolocalekey", fromLocal);
        SharedPref.getInstance(this).putString("tocountrycode", fcode);
        SharedPref.getInstance(this).putString("fromcountrycode", tcode);
        SharedPref.getInstance(this).putString("tolangcodekey", flang);
        SharedPref.getInstance(this).putString("fromlangcodekey", tlang);

        SharedPref.getInstance(this).putString("toimgkey", flagFrom);
        SharedPref.getInstance(this).putString("fromimgkey", flagTo);

        SharedPref.getInstance(this).putString("tolangnamekey", langFrom);
        SharedPref.getInstance(this).putString("fromlangnamekey",  langTo);

        fromLanguageView.setText(langTo);
        toLanguageView.setText(langFrom);
    }

    /**
     * Request codes passed to startActivityForResult. onActivityResult uses them to tell the
     * camera, speech and picker results apart.
     */
    private static final int TAKE_IMAGE = 13;
    private static final int RECOGNIZER_INTENT = 1;
    private static final int SelectLngFrom = 25;

    /**
     * Shown while text recognition runs. It stays null until the first photo result.
     */
    public ProgressDialog progressDialog = null;

    /**
     * Any current speech is stopped first. If the engine is not ready, it is initialised and speak
     * is retried from onReady, and this call returns without speaking.
     */
    public final void speak(String textToSpeak, Locale locToSpeak) {
        TextToSpeechHelper instance = TextToSpeechHelper.INSTANCE;
        instance.stop();
        if (!instance.ready) {
            try {
                instance.init(new TextToSpeechHelper.iTtsListener() {
                @Override
                public void onReady() {
                    // The retry after init runs only for non-null text, and it re-enters speak now
                    // that the engine is ready.
                    if (textToSpeak != null) {
                        speak(textToSpeak, locToSpeak);
                    }
                }
                });
                return;
            } catch (Exception minus) {
                try {
                    // If init throws, its message is toasted. If even the toast fails, the error
                    // is only logged.
                    Toast.makeText(activity, minus.toString(), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Log.i("error : ", e.toString());
                }
                return;
            }
        }
        // The language is set before each utterance, because the engine is shared and may have
        // been set to another language.
        instance.setLanguage(locToSpeak);
        instance.speak(textToSpeak);
    }


}
