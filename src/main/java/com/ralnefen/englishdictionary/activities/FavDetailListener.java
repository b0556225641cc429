/*
 * Feeds word lists into the fields and views of a FavDetailActivity, with the constructor's mode
 * choosing which section is filled. As a translation callback, mode 0 fills the sounds-like
 * section and every other mode fills the means-like section, reusing an existing adapter when
 * there is one. As an RxJava consumer, modes 2, 3 and 4 fill the means-like, spells-like and
 * related sections and any other mode fills the sounds-like section, starting from a raw word
 * list. Both paths write the activity's response list and recycler adapter, and the consumer path
 * also writes its label and item list, so both act on views and need the UI thread.
 */
package com.ralnefen.englishdictionary.activities;

import android.util.Log;

import com.ralnefen.englishdictionary.adapters.WordAdapter;
import com.ralnefen.englishdictionary.models.WordResponse;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class FavDetailListener implements DetailActivity.TranslationCallback, Consumer {
    /**
     * Chooses the section, and the values mean different things per entry point: translations use
     * 0 for sounds-like and anything else for means-like, while consumed lists use 2, 3 and 4 and
     * anything else for sounds-like.
     */
    public final int mode;
    /**
     * Both methods read and overwrite this activity's public fields for as long as the listener
     * lives.
     */
    public final FavDetailActivity activity;

    public FavDetailListener(FavDetailActivity favDetailActivity, int i) {
        this.mode = i;
        this.activity = favDetailActivity;
    }

    /**
     * Stores a translated list as the section's data; the first call creates and installs an
     * adapter, and later calls hand the new list to setWords so the recycler keeps its adapter.
     */
    @Override // com.ralnefen.englishdictionary.activities.DetailActivity.TranslationCallback
    public void onTranslationResult(ArrayList arrayList) {
        int i = this.mode;
        FavDetailActivity favDetailActivity = this.activity;
        switch (i) {
            case 0:
                favDetailActivity.soundsResponses = arrayList;
                if (favDetailActivity.soundsAdapter == null) {
                    WordAdapter wordAdapter = new WordAdapter(arrayList);
                    favDetailActivity.soundsAdapter = wordAdapter;
                    favDetailActivity.soundsRecycler.setAdapter(wordAdapter);
                } else {
                    favDetailActivity.soundsAdapter.setWords(arrayList);
                }
                // The target languages fa, ar and ur are written right to left, so the list is
                // laid out RTL (1); any other code, compared without case, gets LTR (0).
                // targetLangCode must be non-null here.
                if (favDetailActivity.targetLangCode.equalsIgnoreCase("fa") || favDetailActivity.targetLangCode.equalsIgnoreCase("ar") || favDetailActivity.targetLangCode.equalsIgnoreCase("ur")) {
                    favDetailActivity.soundsRecycler.setLayoutDirection(1);
                    return;
                } else {
                    favDetailActivity.soundsRecycler.setLayoutDirection(0);
                    return;
                }
            default:
                // Any mode other than 0 lands here and fills the means-like section the same way.
                favDetailActivity.meansResponses = arrayList;
                if (favDetailActivity.meansAdapter == null) {
                    WordAdapter wordAdapter2 = new WordAdapter(arrayList);
                    favDetailActivity.meansAdapter = wordAdapter2;
                    favDetailActivity.meansRecycler.setAdapter(wordAdapter2);
                } else {
                    favDetailActivity.meansAdapter.setWords(arrayList);
                }
                if (favDetailActivity.targetLangCode.equalsIgnoreCase("fa") || favDetailActivity.targetLangCode.equalsIgnoreCase("ar") || favDetailActivity.targetLangCode.equalsIgnoreCase("ur")) {
                    favDetailActivity.meansRecycler.setLayoutDirection(1);
                    return;
                } else {
                    favDetailActivity.meansRecycler.setLayoutDirection(0);
                    return;
                }
        }
    }

    /**
     * Receives a word list, drops null entries and entries with a null or empty word, keeps at
     * most the first six, and shows them in the section for this mode.
     */
    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Object obj) {
        int i = this.mode;
        FavDetailActivity favDetailActivity = this.activity;
        // The emitted item is cast to List without a check, so upstream must emit lists of
        // WordResponse.
        List list = (List) obj;
        switch (i) {
            case 2:
                if (list != null && !list.isEmpty()) {
                    ArrayList arrayList = new ArrayList();
                    // Only entries with a non-empty word are kept, so blank suggestions never
                    // reach the adapter.
                    for (WordResponse wordResponse : (List<WordResponse>) list) {
                        if (wordResponse != null && wordResponse.word != null && !wordResponse.word.isEmpty()) {
                            arrayList.add(wordResponse);
                        }
                    }
                    // Caps the list at six by taking a view of the first six: 9 valid words leave
                    // entries 0 to 5, while 4 valid words stay as they are.
                    List subList = arrayList.size() > 6 ? arrayList.subList(0, 6) : arrayList;
                    favDetailActivity.meansResponses = subList;
                    if (subList != null && !subList.isEmpty()) {
                        // A fresh adapter replaces any earlier one rather than going through
                        // setWords.
                        favDetailActivity.meansAdapter = new WordAdapter(favDetailActivity.meansResponses);
                        favDetailActivity.meansRecycler.setAdapter(favDetailActivity.meansAdapter);
                        // Appends to meansItems, so each call adds to whatever earlier calls
                        // stored there.
                        favDetailActivity.meansItems.addAll(favDetailActivity.meansResponses);
                        // The label reads like 'run' Means Like, built from normalizedWord, and is
                        // made visible (0).
                        favDetailActivity.meansLikeLabel.setText("'" + favDetailActivity.normalizedWord + "' Means Like");
                        favDetailActivity.meansLikeLabel.setVisibility(0);
                        break;
                    }
                } else {
                    // Null or empty input installs an empty adapter and hides the label (8), so no
                    // stale entries or heading remain.
                    Log.d("Datamuse", "No words found.");
                    favDetailActivity.meansRecycler.setAdapter(new WordAdapter(new ArrayList()));
                    favDetailActivity.meansLikeLabel.setVisibility(8);
                    break;
                }
                break;
            // Spells-like section, filled with the same filter and six-item cap; a list that
            // filters down to nothing is treated like an empty one.
            case 3:
                if (list != null && !list.isEmpty()) {
                    ArrayList arrayList2 = new ArrayList();
                    for (WordResponse wordResponse2 : (List<WordResponse>) list) {
                        if (wordResponse2 != null && wordResponse2.word != null && !wordResponse2.word.isEmpty()) {
                            arrayList2.add(wordResponse2);
                        }
                    }
                    List subList2 = arrayList2.size() > 6 ? arrayList2.subList(0, 6) : arrayList2;
                    favDetailActivity.spellsResponses = subList2;
                    if (subList2 != null && !subList2.isEmpty()) {
                        favDetailActivity.spellsLikeLabel.setText("'" + favDetailActivity.normalizedWord + "' Spells Like");
                        favDetailActivity.spellsLikeLabel.setVisibility(0);
                        favDetailActivity.spellsAdapter = new WordAdapter(favDetailActivity.spellsResponses);
                        favDetailActivity.spellsRecycler.setAdapter(favDetailActivity.spellsAdapter);
                        favDetailActivity.spellsItems.addAll(favDetailActivity.spellsResponses);
                        break;
                    } else {
                        favDetailActivity.spellsLikeLabel.setVisibility(8);
                        favDetailActivity.spellsRecycler.setAdapter(new WordAdapter(new ArrayList()));
                        break;
                    }
                } else {
                    Log.d("Datamuse", "No words found.");
                    favDetailActivity.spellsLikeLabel.setVisibility(8);
                    favDetailActivity.spellsRecycler.setAdapter(new WordAdapter(new ArrayList()));
                    break;
                }
            // Related-words section; its label text is left unchanged and is only shown or hidden.
            case 4:
                if (list != null && !list.isEmpty()) {
                    ArrayList arrayList3 = new ArrayList();
                    for (WordResponse wordResponse3 : (List<WordResponse>) list) {
                        if (wordResponse3 != null && wordResponse3.word != null && !wordResponse3.word.isEmpty()) {
                            arrayList3.add(wordResponse3);
                        }
                    }
                    List subList3 = arrayList3.size() > 6 ? arrayList3.subList(0, 6) : arrayList3;
                    favDetailActivity.relatedResponses = subList3;
                    if (subList3 != null && !subList3.isEmpty()) {
                        favDetailActivity.relatedWordsLabel.setVisibility(0);
                        favDetailActivity.relatedAdapter = new WordAdapter(favDetailActivity.relatedResponses);
                        favDetailActivity.relatedRecycler.setAdapter(favDetailActivity.relatedAdapter);
                        favDetailActivity.relatedItems.addAll(favDetailActivity.relatedResponses);
                        break;
                    } else {
                        favDetailActivity.relatedWordsLabel.setVisibility(8);
                        favDetailActivity.relatedRecycler.setAdapter(new WordAdapter(new ArrayList()));
                        break;
                    }
                } else {
                    Log.d("Datamuse", "No words found.");
                    favDetailActivity.relatedWordsLabel.setVisibility(8);
                    favDetailActivity.relatedRecycler.setAdapter(new WordAdapter(new ArrayList()));
                    break;
                }
            // Every other mode, including 0 and 1, fills the sounds-like section.
            default:
                if (list != null && !list.isEmpty()) {
                    ArrayList arrayList4 = new ArrayList();
                    for (WordResponse wordResponse4 : (List<WordResponse>) list) {
                        if (wordResponse4 != null && wordResponse4.word != null && !wordResponse4.word.isEmpty()) {
                            arrayList4.add(wordResponse4);
                        }
                    }
                    List subList4 = arrayList4.size() > 6 ? arrayList4.subList(0, 6) : arrayList4;
                    favDetailActivity.soundsResponses = subList4;
                    if (subList4 != null && !subList4.isEmpty()) {
                        favDetailActivity.soundsLikeLabel.setVisibility(0);
                        favDetailActivity.soundsLikeLabel.setText("'" + favDetailActivity.normalizedWord + "' Sounds Like");
                        favDetailActivity.soundsAdapter = new WordAdapter(favDetailActivity.soundsResponses);
                        favDetailActivity.soundsRecycler.setAdapter(favDetailActivity.soundsAdapter);
                        favDetailActivity.soundsItems.addAll(favDetailActivity.soundsResponses);
                        break;
                    } else {
                        favDetailActivity.soundsLikeLabel.setVisibility(8);
                        favDetailActivity.soundsRecycler.setAdapter(new WordAdapter(new ArrayList()));
                        break;
                    }
                } else {
                    Log.d("Datamuse", "No words found.");
                    favDetailActivity.soundsLikeLabel.setVisibility(8);
                    favDetailActivity.soundsRecycler.setAdapter(new WordAdapter(new ArrayList()));
                    break;
                }
        }
    }
}
