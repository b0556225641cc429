/*
 * Receives spell checker session results; both callbacks have empty bodies, so every word and
 * sentence suggestion delivered to this listener is discarded.
 */
package com.ralnefen.englishdictionary.fragments;

import android.view.textservice.SentenceSuggestionsInfo;
import android.view.textservice.SpellCheckerSession;
import android.view.textservice.SuggestionsInfo;

class SpellCheckListener implements SpellCheckerSession.SpellCheckerSessionListener {

    @Override

    public void onGetSuggestions(SuggestionsInfo[] arg0) {



    }

    @Override

    public void onGetSentenceSuggestions(SentenceSuggestionsInfo[] arg0) {



    }

}
