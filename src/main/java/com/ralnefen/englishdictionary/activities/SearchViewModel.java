/*
 * Holds a private MutableLiveData for the search query, empty until a value is set, and a private
 * DictionaryRepository created along with the ViewModel.
 */
package com.ralnefen.englishdictionary.activities;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SearchViewModel extends ViewModel {
    private final MutableLiveData<String> searchQuery = new MutableLiveData<>();
    private final DictionaryRepository repository = new DictionaryRepository();
}
