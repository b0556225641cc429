/*
 * Single callback that passes only the clicked item's position.
 */
package com.ralnefen.englishdictionary.interfaces;

public interface RecentLangInterface {
  void onRecentLangClick(int position);
}
