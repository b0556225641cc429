/*
 * Filters the words of NewWordAdapterLimited by prefix. performFiltering stores the query in the
 * adapter's keyword and takes originalList as the unfiltered base. It returns either that whole
 * list or fresh copies of the words whose text starts with the query, ignoring case.
 * publishResults then makes the result the adapter's filteredList and redraws, so the adapter's
 * fields are the state that all filter instances share.
 */
package com.ralnefen.englishdictionary.adapters;

import android.util.Log;
import android.widget.Filter;

import com.ralnefen.englishdictionary.models.NewWordModel;

import java.util.ArrayList;

class NewWordAdapterLimited$1 extends Filter
{
    public final NewWordAdapterLimited adapter;

    public NewWordAdapterLimited$1(NewWordAdapterLimited adapter) {
        this.adapter = adapter;
    }
    @Override
    public final Filter.FilterResults performFiltering(CharSequence s)
    {
        FilterResults results = new FilterResults();
        ArrayList filteredModelList = new ArrayList();
        adapter.keyword = s.toString();
        Log.e("keywordsearch",adapter.keyword);
        // When originalList is null, the list currently shown is copied once and becomes the base
        // for every later query.
        if (adapter.originalList == null) {
            adapter.originalList = new ArrayList<>(adapter.filteredList);
        }
        // An empty query returns the base list itself, so clearing the search restores the full
        // list.
        if (s.length() == 0) {
            adapter.keyword = "";
            results.count = adapter.originalList.size();
            results.values = adapter.originalList;
        }
        else
        {
            String str = s.toString().toLowerCase();
            for (int i = 0; i < adapter.originalList.size(); i++)
            {
                // Both sides are lowercased, so the query "Ap" matches "apple" and "Apply" but not
                // "map".
                if ((((NewWordModel) adapter.originalList.get(i)).word).toLowerCase().startsWith(str.toString()))
                {
                    // Each match becomes a new NewWordModel with the same fields, except that the
                    // last constructor argument is always "".
                    filteredModelList.add(new NewWordModel(
                            ((NewWordModel) adapter.originalList.get(i)).id,
                            ((NewWordModel) adapter.originalList.get(i)).category,
                            ((NewWordModel) adapter.originalList.get(i)).word,
                            ((NewWordModel) adapter.originalList.get(i)).meaning,
                            ((NewWordModel) adapter.originalList.get(i)).wordType,
                            ((NewWordModel) adapter.originalList.get(i)).synonyms,
                            ((NewWordModel) adapter.originalList.get(i)).antonyms,
                            ((NewWordModel) adapter.originalList.get(i)).example,
                            ((NewWordModel) adapter.originalList.get(i)).definition,
                            ((NewWordModel) adapter.originalList.get(i)).usage,
                            ((NewWordModel) adapter.originalList.get(i)).level,
                            ((NewWordModel) adapter.originalList.get(i)).date,
                            ((NewWordModel) adapter.originalList.get(i)).status,
                            ""
                    ));
                }
            }
            results.count = filteredModelList.size();
            results.values = filteredModelList;
        }
        return results;
    }
    @Override
    public final void publishResults(CharSequence s, FilterResults filterResults)
    {
        adapter.filteredList = (ArrayList) filterResults.values;
        adapter.notifyDataSetChanged();
    }

}
