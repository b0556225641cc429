/*
 * Filters the fragment's recentNames by a case-insensitive prefix match against the current search
 * text, turns each hit into a MainModel and installs a new adapter of at most 10 rows on the
 * shared results list, with the fragment as click listener. It touches views, so it has to run on
 * the main thread, and it ignores any exception.
 */
package com.ralnefen.englishdictionary.fragments;

import com.ralnefen.englishdictionary.adapters.MainSearchAdapter;
import com.ralnefen.englishdictionary.models.MainModel;
import com.ralnefen.englishdictionary.models.NameModel;

import java.util.ArrayList;

class IndexFragmentRunnable implements Runnable {
    private final IndexFragment fragment;

    IndexFragmentRunnable(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            if (IndexFragment.searchEditText != null) {
                // Both sides are lowercased before comparing. For example, "Ca" matches "Cat" and
                // "cable", and an empty field matches every word.
                String searchText = IndexFragment.searchEditText.getText().toString().toLowerCase(); // Convert search text to lowercase for case-insensitive comparison
                ArrayList<MainModel> filteredList = new ArrayList<>();
                for (NameModel nameModel : fragment.recentNames) {
                    if (nameModel.word.toLowerCase().startsWith(searchText)) { // Convert each word in the list to lowercase
                        MainModel mainModel = new MainModel(String.valueOf(nameModel.id), nameModel.word);
                        filteredList.add(mainModel);
                    }
                }
                // With more than 10 hits, only the first 10 are copied into a new list for the
                // adapter.
                if (filteredList.size() > 10) {
                    fragment.searchAdapter = new MainSearchAdapter(fragment.getActivity(), new ArrayList<>(filteredList.subList(0, 10)), fragment);
                    IndexFragment.resultsRecycler.setAdapter(fragment.searchAdapter);
                } else {
                    fragment.searchAdapter = new MainSearchAdapter(fragment.getActivity(), filteredList, fragment);
                    IndexFragment.resultsRecycler.setAdapter(fragment.searchAdapter);
                }

            }
        } catch (Exception ignore) {

        }

    }
}
