/*
 * Runs an inline word search as the user types in DetailActivity's search field. Each change
 * queries the search DBManager and rebuilds the results list, and the list is hidden when the
 * field is empty. It reaches the list and the field through DetailActivity's static fields, so it
 * acts on whichever instance set them last.
 */
package com.ralnefen.englishdictionary.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralnefen.englishdictionary.adapters.MainSearchAdapter;

class SearchTextWatcher implements TextWatcher {
    public final DetailActivity activity;

    public SearchTextWatcher(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        DetailActivity activity = this.activity;
        // Results show only while the field holds text; otherwise control falls through to hide
        // the list.
        if (!charSequence.equals("") && !charSequence.equals(null) && DetailActivity.searchInput.length() != 0) {
            // Perform search
            try {
                DetailActivity.searchResultsView.setVisibility(View.VISIBLE);
                activity.searchResults.clear();
                activity.searchDbManager.open();
                // Apostrophes are removed before the text reaches searchWords.
                String text = (charSequence + "").replace("'", "").replace("'", "");
                activity.searchResults = activity.searchDbManager.searchWords(text);
                activity.searchDbManager.close();
                // A new adapter is built on every keystroke rather than updating the old one; any
                // exception leaves the list visible with its previous results.
                activity.searchAdapter = new MainSearchAdapter(activity, activity.searchResults, activity);
                activity.searchAdapter.searchKeyword = charSequence.toString();
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                DetailActivity.searchResultsView.setLayoutManager(layoutManager);
                DetailActivity.searchResultsView.setAdapter(activity.searchAdapter);
            } catch (Exception e) {
            }
            return;
        }
        DetailActivity.searchResultsView.setVisibility(View.GONE);
    }
}
