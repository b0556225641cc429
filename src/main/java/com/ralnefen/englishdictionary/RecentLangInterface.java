/*
 * Callback for an action on a recent-language entry: its view, position, action type string and a
 * favorite flag.
 */
package com.ralnefen.englishdictionary;

import android.view.View;

public interface RecentLangInterface {

    void onRecentAction(View view, int pos, String type, int isFavorite);

}
