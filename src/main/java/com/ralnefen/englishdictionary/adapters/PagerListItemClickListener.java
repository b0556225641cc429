/*
 * Callback that receives the NewWordModel of a tapped word.
 */
package com.ralnefen.englishdictionary.adapters;

import com.ralnefen.englishdictionary.models.NewWordModel;

public interface PagerListItemClickListener
{
    void onWordClick(NewWordModel words);
}
