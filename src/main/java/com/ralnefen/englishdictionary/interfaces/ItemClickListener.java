/*
 * Single callback reporting a clicked position with word, definition and pro flag.
 */
package com.ralnefen.englishdictionary.interfaces;

public interface ItemClickListener {
    void onItemClick(int position, String word, String def, boolean isProFeature);
}
