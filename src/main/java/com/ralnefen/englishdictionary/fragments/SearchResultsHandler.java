/*
 * Two steps of an RxJava search pipeline that share one IndexFragment: apply turns each keyword
 * into an Observable of matches, and accept shows whatever list arrives in the fragment's static
 * RecyclerView.
 */
package com.ralnefen.englishdictionary.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralnefen.englishdictionary.adapters.MainSearchAdapter;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

/**
 * Search pipeline steps:
 *   - Function: maps a query to a background search (empty query gives an empty list)
 *   - Consumer: shows the results in the search RecyclerView
 */
public final class SearchResultsHandler implements Function<String, Observable<List>>, Consumer<List> {

    public final IndexFragment fragment;

    public SearchResultsHandler(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Observable<List> apply(String keyword) {
        // An empty keyword yields an empty list at once with no background query, so clearing the
        // box clears the results; a null keyword throws here.
        if (keyword.isEmpty()) return Observable.just(Collections.emptyList());
        // The filtering callable runs on the io scheduler, off the calling thread.
        return Observable.fromCallable(new com.google.common.cache.FilterListCallable(3, fragment, keyword)).subscribeOn(Schedulers.io());
    }

    /**
     * This method touches views, so lists must reach it on the main thread; an empty list hides
     * the RecyclerView and any other list shows it.
     */
    @Override
    public void accept(List list) {
        // The shared list is replaced in place, so the adapter built below holds exactly the new
        // results.
        fragment.recentNames.clear();
        fragment.recentNames.addAll(list);
        if (list.isEmpty()) IndexFragment.recyclerView.setVisibility(android.view.View.GONE);
        else                IndexFragment.recyclerView.setVisibility(android.view.View.VISIBLE);
        fragment.searchAdapter = new MainSearchAdapter(
                fragment.getActivity(), fragment.recentNames, f);
        LinearLayoutManager manager = new LinearLayoutManager(fragment.getActivity());
        IndexFragment.recyclerView.setLayoutManager(manager);
        IndexFragment.recyclerView.setAdapter(fragment.searchAdapter);
    }
}
