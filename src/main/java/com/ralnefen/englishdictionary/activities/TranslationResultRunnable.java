/*
 * Runs on the UI thread to apply a finished text result, with the type choosing the screen. Type 0
 * shows an AskAi answer, type 1 saves and speaks a TranslatorActivity translation, and any other
 * type shows and speaks a VoiceTranslatorActivity result. For type 1 the steps are to check the
 * text, read the current language pair from SharedPref, insert a row into tbl_translation, clear
 * the input, reload the history and speak the result in the target locale.
 */
package com.ralnefen.englishdictionary.activities;

import android.content.ContentValues;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.englishdictionary.databse.DatabaseHelper;
import com.ralnefen.englishdictionary.helper.SharedPref;
import com.ralnefen.englishdictionary.utils.PhUtils;

import java.util.Locale;

public final class TranslationResultRunnable implements Runnable {
    public final int type;
    /**
     * Holds the result text itself; null and "" lead to different outcomes in types 1 and 2.
     */
    public final String callback;
    /**
     * The object whose views are updated; its class must match the type.
     */
    public final Object target;

    /**
     * th is accepted but not kept; type 1 needs a TranslatorActivity and type 2 or above a
     * VoiceTranslatorActivity, or run throws ClassCastException.
     */
    public TranslationResultRunnable(AppCompatActivity appCompatActivity, String str, Throwable th, int i) {
        this.type = i;
        this.target = appCompatActivity;
        this.callback = str;
    }

    /**
     * Always type 0, with the AskAi$8 callback as target.
     */
    public TranslationResultRunnable(AskAi$8 requestCallback, String str) {
        this.type = 0;
        this.target = requestCallback;
        this.callback = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        String str = this.callback;
        Object obj = this.target;
        switch (i) {
            case 0:
                AskAi askAi = ((AskAi$8) obj).askAi;
                // Shows the answer, reveals its layout and hides the progress bar, all of which
                // needs the main thread.
                askAi.answerText.setText(str);
                askAi.answerLayout.setVisibility(View.VISIBLE);
                askAi.progressBar.setVisibility(View.GONE);
                return;
            case 1:
                TranslatorActivity translatorActivity = (TranslatorActivity) obj;
                // null closes the speech dialog and nothing else: no message, no history row.
                if (str == null) {
                    translatorActivity.speechDialog.dismiss();
                    return;
                }
                RecyclerView recyclerView = TranslatorActivity.recyclerView;
                try {
                    // An empty but non-null result is reported as missing Internet, and no row is
                    // saved.
                    if (TextUtils.isEmpty(str)) {
                        Toast.makeText(translatorActivity.activity, "You can not use this feature without Internet, Please Check your Internet", 0).show();
                        translatorActivity.speechDialog.dismiss();
                        return;
                    }
                    Log.i("Translation", str);
                    // Kept on the activity because the insert and the speech below read it from
                    // there.
                    translatorActivity.pendingText = str;
                    String toLanguageCode;
                    String fromLanguageCode;
                    String toImageName;
                    String fromImageName;
                    String fromLanguageName;
                    String toLanguageName;
                    // When swapped, the stored "from" keys fill the target side and the "to" keys
                    // the source side; with the defaults this gives fromLanguageCode "fr",
                    // toLanguageCode "en", fromLanguageName "French" and toLanguageName
                    // "English(uk)".
                    if (translatorActivity.isSwapped) {
                        SharedPref.getInstance(translatorActivity).getString("fromcountrycode ", "GB");
                        SharedPref.getInstance(translatorActivity).getString("tocountrycode", "FR");
                        toLanguageCode = SharedPref.getInstance(translatorActivity).preferences.getString("fromlangcodekey", "en");
                        fromLanguageCode = SharedPref.getInstance(translatorActivity).preferences.getString("tolangcodekey", "fr");
                        toImageName = SharedPref.getInstance(translatorActivity).preferences.getString("fromimgkey", "fl_gb");
                        fromImageName = SharedPref.getInstance(translatorActivity).preferences.getString("toimgkey", "fl_fr");
                        fromLanguageName = SharedPref.getInstance(translatorActivity).preferences.getString("tolangnamekey", "French");
                        toLanguageName = SharedPref.getInstance(translatorActivity).preferences.getString("fromlangnamekey", "English(uk)");
                    } else {
                        SharedPref.getInstance(translatorActivity).getString("tocountrycode", "FR");
                        SharedPref.getInstance(translatorActivity).getString("fromcountrycode", "GB");
                        toLanguageCode = SharedPref.getInstance(translatorActivity).preferences.getString("tolangcodekey", "fr");
                        fromLanguageCode = SharedPref.getInstance(translatorActivity).preferences.getString("fromlangcodekey", "en");
                        toImageName = SharedPref.getInstance(translatorActivity).preferences.getString("toimgkey", "fl_fr");
                        fromImageName = SharedPref.getInstance(translatorActivity).preferences.getString("fromimgkey", "fl_gb");
                        toLanguageName = SharedPref.getInstance(translatorActivity).preferences.getString("tolangnamekey", "French");
                        fromLanguageName = SharedPref.getInstance(translatorActivity).preferences.getString("fromlangnamekey", "English(uk)");
                    }
                    // The locales follow the same isSwapped choice and are written to activity
                    // fields; unswapped defaults are from "en-GB" and to "fr-FR".
                    if (translatorActivity.isSwapped) {
                        SharedPref.getInstance(translatorActivity).getString("fromcountrycode ", "GB");
                        SharedPref.getInstance(translatorActivity).getString("tocountrycode", "FR");
                        translatorActivity.toLocale = SharedPref.getInstance(translatorActivity).preferences.getString("fromlocalekey", "en-GB");
                        translatorActivity.fromLocale = SharedPref.getInstance(translatorActivity).preferences.getString("tolocalekey", "fr-FR");
                    } else {
                        SharedPref.getInstance(translatorActivity).getString("tocountrycode", "FR");
                        SharedPref.getInstance(translatorActivity).getString("fromcountrycode", "GB");
                        translatorActivity.fromLocale = SharedPref.getInstance(translatorActivity).preferences.getString("fromlocalekey", "en-GB");
                        translatorActivity.toLocale = SharedPref.getInstance(translatorActivity).preferences.getString("tolocalekey", "fr-FR");
                    }
                    // One history row; each key is a column name in tbl_translation and has to
                    // match it exactly.
                    ContentValues values = new ContentValues();
                    // The source sentence is read from the activity's textToTranslate, and the
                    // translation from pendingText set above.
                    values.put("input_sentense", translatorActivity.textToTranslate);
                    values.put("translation", translatorActivity.pendingText);
                    values.put("languageNameFrom", fromLanguageName);
                    values.put("languageNameTo", toLanguageName);
                    values.put("fromLangLocale", translatorActivity.fromLocale);
                    values.put("toLangLocale", translatorActivity.toLocale);
                    values.put("fromLangCode", fromLanguageCode);
                    values.put("toLangCode", toLanguageCode);
                    values.put("fromFlagName", fromImageName);
                    values.put("toFlagName", toImageName);
                    // The helper is opened just for this insert and closed right after it;
                    // SQLiteDatabase.insert returns -1 on failure instead of throwing, so the
                    // steps below still run.
                    translatorActivity.databaseHelper.open();
                    DatabaseHelper databaseHelper = translatorActivity.databaseHelper;
                    databaseHelper.db.insert("tbl_translation", null, values);
                    translatorActivity.databaseHelper.close();
                    translatorActivity.speechDialog.dismiss();
                    // No app-open ad when the user comes back to this screen.
                    PhUtils.restorePremium();
                    // The input is cleared and the history reloaded after the insert, so the new
                    // row shows up in the list.
                    translatorActivity.inputText.setText("");
                    translatorActivity.loadHistory();
                    // Stored locales may use underscores, and forLanguageTag needs hyphens, so
                    // "fr_FR" becomes "fr-FR", which is French for France.
                    Locale locale = Locale.forLanguageTag(translatorActivity.toLocale.replace("_", "-"));
                    translatorActivity.speak(translatorActivity.pendingText, locale);
                    return;
                } catch (IllegalArgumentException ex) {
                    ex.printStackTrace();
                    return;
                }
            default:
                VoiceTranslatorActivity voiceTranslatorActivity = (VoiceTranslatorActivity) obj;
                // null only hides the progress bar and leaves the screen as it was.
                if (str == null) {
                    voiceTranslatorActivity.progressBar.setVisibility(View.GONE);
                    return;
                }
                // Hidden before the empty check, so the bar also disappears on the "No Internet"
                // path.
                voiceTranslatorActivity.progressBar.setVisibility(View.GONE);
                try {
                    if (TextUtils.isEmpty(str)) {
                        Toast.makeText(voiceTranslatorActivity, "No Internet", 0).show();
                        return;
                    }
                    Log.i("Translation", str);
                    // Puts the screen into result mode: the input is locked, the action icons are
                    // hidden and the result views are shown.
                    voiceTranslatorActivity.inputEditText.setEnabled(false);
                    voiceTranslatorActivity.micIcon.setVisibility(View.GONE);
                    voiceTranslatorActivity.speakIcon.setVisibility(View.GONE);
                    voiceTranslatorActivity.copyIcon.setVisibility(View.GONE);
                    voiceTranslatorActivity.swapIcon.setVisibility(View.GONE);
                    voiceTranslatorActivity.resultIcon.setVisibility(View.VISIBLE);
                    voiceTranslatorActivity.resultLayout.setVisibility(View.VISIBLE);
                    voiceTranslatorActivity.resultText = str;
                    voiceTranslatorActivity.translatedTextView.setVisibility(View.VISIBLE);
                    voiceTranslatorActivity.translatedTextView.setText(voiceTranslatorActivity.resultText);
                    // translationLanguage gets the same underscore-to-hyphen conversion, so
                    // "de_DE" is read as "de-DE".
                    Locale locale2 = Locale.forLanguageTag(voiceTranslatorActivity.translationLanguage.replace("_", "-"));
                    voiceTranslatorActivity.speak(voiceTranslatorActivity.resultText, locale2);
                    return;
                } catch (IllegalArgumentException ex) {
                    ex.printStackTrace();
                    return;
                }
        }
    }
}
