/*
 * Fills the four word-suggestion sections of DetailActivity in two ways. As an RxJava Consumer,
 * accept takes a raw list of WordResponse and drops null or blank words. It keeps at most six,
 * stores them, shows or hides the section label and installs a new adapter. As a translation
 * callback, onTranslationResult takes a translated list, stores it, reuses or creates the adapter,
 * and sets right-to-left layout for Persian, Arabic and Urdu targets. Each section always pairs
 * with the same list: synonym fields go to soundsList, antonym fields to meansList, similar fields
 * to antonymsList and related fields to spellsList.
 */
package com.ralnefen.englishdictionary.activities;

import android.util.Log;

import com.ralnefen.englishdictionary.adapters.WordAdapter;
import com.ralnefen.englishdictionary.models.WordResponse;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SuggestionResultHandler implements DetailActivity.TranslationCallback, Consumer {
    public final DetailActivity activity;
    /**
     * Values 0 to 2 pick a section in onTranslationResult, and values 4 to 6 pick one in accept.
     * Any value without its own case goes to the related-words branch in both methods.
     */
    public final int mode;

    public SuggestionResultHandler(DetailActivity detailActivity, int i) {
        this.mode = i;
        this.activity = detailActivity;
    }

    @Override
    public void onTranslationResult(ArrayList arrayList) {
        DetailActivity detailActivity;
        switch (this.mode) {
            case 0:
                detailActivity = this.activity;
                detailActivity.synonymResponses = arrayList;
                if (detailActivity.synonymsAdapter == null) {
                    detailActivity.synonymsAdapter = new WordAdapter(detailActivity.synonymResponses);
                    detailActivity.soundsList.setAdapter(detailActivity.synonymsAdapter);
                } else {
                    detailActivity.synonymsAdapter.setWords(arrayList);
                }
                // The comparison ignores case, so "FA" matches too, and targetLanguage must not be
                // null. Layout direction 1 is View's right-to-left constant and 0 is
                // left-to-right.
                if (detailActivity.targetLanguage.equalsIgnoreCase("fa") || detailActivity.targetLanguage.equalsIgnoreCase("ar") || detailActivity.targetLanguage.equalsIgnoreCase("ur")) {
                    detailActivity.soundsList.setLayoutDirection(1);
                    return;
                } else {
                    detailActivity.soundsList.setLayoutDirection(0);
                    return;
                }
            case 1:
                // Same steps for antonymResponses, shown in meansList.
                detailActivity = this.activity;
                detailActivity.antonymResponses = arrayList;
                if (detailActivity.antonymsAdapter == null) {
                    detailActivity.antonymsAdapter = new WordAdapter(detailActivity.antonymResponses);
                    detailActivity.meansList.setAdapter(detailActivity.antonymsAdapter);
                } else {
                    detailActivity.antonymsAdapter.setWords(arrayList);
                }
                if (detailActivity.targetLanguage.equalsIgnoreCase("fa") || detailActivity.targetLanguage.equalsIgnoreCase("ar") || detailActivity.targetLanguage.equalsIgnoreCase("ur")) {
                    detailActivity.meansList.setLayoutDirection(1);
                    return;
                } else {
                    detailActivity.meansList.setLayoutDirection(0);
                    return;
                }
            case 2:
                // Same steps for similarResponses, shown in antonymsList through soundsAdapter.
                detailActivity = this.activity;
                detailActivity.similarResponses = arrayList;
                if (detailActivity.soundsAdapter == null) {
                    detailActivity.soundsAdapter = new WordAdapter(detailActivity.similarResponses);
                    detailActivity.antonymsList.setAdapter(detailActivity.soundsAdapter);
                } else {
                    detailActivity.soundsAdapter.setWords(arrayList);
                }
                if (detailActivity.targetLanguage.equalsIgnoreCase("fa") || detailActivity.targetLanguage.equalsIgnoreCase("ar") || detailActivity.targetLanguage.equalsIgnoreCase("ur")) {
                    detailActivity.antonymsList.setLayoutDirection(1);
                    return;
                } else {
                    detailActivity.antonymsList.setLayoutDirection(0);
                    return;
                }
            default:
                // Covers mode 3 and every other value: relatedResponses, shown in spellsList.
                detailActivity = this.activity;
                detailActivity.relatedResponses = arrayList;
                if (detailActivity.relatedWordsAdapter == null) {
                    detailActivity.relatedWordsAdapter = new WordAdapter(detailActivity.relatedResponses);
                    detailActivity.spellsList.setAdapter(detailActivity.relatedWordsAdapter);
                } else {
                    detailActivity.relatedWordsAdapter.setWords(arrayList);
                }
                if (detailActivity.targetLanguage.equalsIgnoreCase("fa") || detailActivity.targetLanguage.equalsIgnoreCase("ar") || detailActivity.targetLanguage.equalsIgnoreCase("ur")) {
                    detailActivity.spellsList.setLayoutDirection(1);
                    return;
                } else {
                    detailActivity.spellsList.setLayoutDirection(0);
                    return;
                }
        }
    }

    @Override
    public final void accept(Object obj) {
        DetailActivity detailActivity = this.activity;
        List list = (List) obj;
        ArrayList arrayList;
        List subList;
        Iterator it;
        // Each mode fills one suggestion section with at most six non-empty words
        switch (this.mode) {
            case 4:
                // A null or empty list logs a message and hides the label. Visibility 8 is
                // View.GONE and 0 is View.VISIBLE. An empty adapter is installed so the list shows
                // no words rather than the earlier ones.
                if (list == null || list.isEmpty()) {
                    Log.d("Datamuse", "No words found.");
                    detailActivity.soundsLikeLabel.setVisibility(8);
                    detailActivity.soundsList.setAdapter(new WordAdapter(new ArrayList()));
                    return;
                }
                // Entries that are null, have a null word, or have an empty word are dropped. For
                // example, [null, "", "cat", "bat"] becomes ["cat", "bat"].
                arrayList = new ArrayList();
                it = list.iterator();
                while (it.hasNext()) {
                    WordResponse wordResponse = (WordResponse) it.next();
                    if (!(wordResponse == null || wordResponse.word == null || wordResponse.word.isEmpty())) {
                        arrayList.add(wordResponse);
                    }
                }
                // subList returns a view backed by arrayList, not a copy. For example, nine kept
                // words leave the first six in order.
                if (arrayList.size() > 6) {
                    subList = arrayList.subList(0, 6);
                } else {
                    subList = arrayList;
                }
                detailActivity.synonymResponses = subList;
                // subList is never null at this point, but it is empty when every entry was
                // filtered out. A list made only of blank words therefore hides the section, just
                // as an empty input does.
                if (subList == null || subList.isEmpty()) {
                    detailActivity.soundsLikeLabel.setVisibility(8);
                    detailActivity.soundsList.setAdapter(new WordAdapter(new ArrayList()));
                    return;
                }
                detailActivity.soundsLikeLabel.setVisibility(0);
                detailActivity.soundsLikeLabel.setText("'" + detailActivity.searchWord + "' Sounds Like");
                detailActivity.synonymsAdapter = new WordAdapter(detailActivity.synonymResponses);
                detailActivity.soundsList.setAdapter(detailActivity.synonymsAdapter);
                // The kept words are appended to synonymWords, which is not cleared here, so it
                // grows with each call.
                detailActivity.synonymWords.addAll(detailActivity.synonymResponses);
                return;
            // Same filtering and six-word cap, feeding antonymResponses and meansList under a
            // "Means Like" label.
            case 5:
                if (list == null || list.isEmpty()) {
                    Log.d("Datamuse", "No words found.");
                    detailActivity.meansList.setAdapter(new WordAdapter(new ArrayList()));
                    detailActivity.meansLikeLabel.setVisibility(8);
                    return;
                }
                arrayList = new ArrayList();
                it = list.iterator();
                while (it.hasNext()) {
                    WordResponse wordResponse = (WordResponse) it.next();
                    if (!(wordResponse == null || wordResponse.word == null || wordResponse.word.isEmpty())) {
                        arrayList.add(wordResponse);
                    }
                }
                if (arrayList.size() > 6) {
                    subList = arrayList.subList(0, 6);
                } else {
                    subList = arrayList;
                }
                detailActivity.antonymResponses = subList;
                if (subList == null || subList.isEmpty()) {
                    detailActivity.meansList.setAdapter(new WordAdapter(new ArrayList()));
                    detailActivity.meansLikeLabel.setVisibility(8);
                    return;
                }
                detailActivity.antonymsAdapter = new WordAdapter(detailActivity.antonymResponses);
                detailActivity.meansList.setAdapter(detailActivity.antonymsAdapter);
                detailActivity.antonymWords.addAll(detailActivity.antonymResponses);
                detailActivity.meansLikeLabel.setText("'" + detailActivity.searchWord + "' Means Like");
                detailActivity.meansLikeLabel.setVisibility(0);
                return;
            // Same filtering and cap, feeding similarResponses and antonymsList under a "Spells
            // Like" label.
            case 6:
                if (list == null || list.isEmpty()) {
                    Log.d("Datamuse", "No words found.");
                    detailActivity.spellsLikeLabel.setVisibility(8);
                    detailActivity.antonymsList.setAdapter(new WordAdapter(new ArrayList()));
                    return;
                }
                arrayList = new ArrayList();
                it = list.iterator();
                while (it.hasNext()) {
                    WordResponse wordResponse = (WordResponse) it.next();
                    if (!(wordResponse == null || wordResponse.word == null || wordResponse.word.isEmpty())) {
                        arrayList.add(wordResponse);
                    }
                }
                if (arrayList.size() > 6) {
                    subList = arrayList.subList(0, 6);
                } else {
                    subList = arrayList;
                }
                detailActivity.similarResponses = subList;
                if (subList == null || subList.isEmpty()) {
                    detailActivity.spellsLikeLabel.setVisibility(8);
                    detailActivity.antonymsList.setAdapter(new WordAdapter(new ArrayList()));
                    return;
                }
                StringBuilder sb = new StringBuilder();
                sb.append("'");
                sb.append(detailActivity.searchWord);
                sb.append("' Spells Like");
                detailActivity.spellsLikeLabel.setText(sb.toString());
                detailActivity.spellsLikeLabel.setVisibility(0);
                detailActivity.soundsAdapter = new WordAdapter(detailActivity.similarResponses);
                detailActivity.antonymsList.setAdapter(detailActivity.soundsAdapter);
                detailActivity.similarWords.addAll(detailActivity.similarResponses);
                return;
            // Covers mode 7 and every value other than 4 to 6, related words included. Unlike the
            // other branches, it logs nothing on empty input and shows the label without changing
            // its text.
            default:
                if (list == null || list.isEmpty()) {
                    detailActivity.relatedWordsLabel.setVisibility(8);
                    detailActivity.spellsList.setAdapter(new WordAdapter(new ArrayList()));
                    return;
                }
                arrayList = new ArrayList();
                it = list.iterator();
                while (it.hasNext()) {
                    WordResponse wordResponse = (WordResponse) it.next();
                    if (!(wordResponse == null || wordResponse.word == null || wordResponse.word.isEmpty())) {
                        arrayList.add(wordResponse);
                    }
                }
                if (arrayList.size() > 6) {
                    subList = arrayList.subList(0, 6);
                } else {
                    subList = arrayList;
                }
                detailActivity.relatedResponses = subList;
                if (subList == null || subList.isEmpty()) {
                    detailActivity.relatedWordsLabel.setVisibility(8);
                    detailActivity.spellsList.setAdapter(new WordAdapter(new ArrayList()));
                    return;
                }
                detailActivity.relatedWordsLabel.setVisibility(0);
                detailActivity.relatedWordsAdapter = new WordAdapter(detailActivity.relatedResponses);
                detailActivity.spellsList.setAdapter(detailActivity.relatedWordsAdapter);
                // relatedWordList is appended to and never cleared here, like the other word
                // lists.
                detailActivity.relatedWordList.addAll(detailActivity.relatedResponses);
                return;
        }
    }
}
