/*
 * Single callback receiving a locale and three further strings, one named drawable.
 */
package com.ralnefen.englishdictionary.interfaces;

public interface LangInterface {
  void onLangSelected(String locale, String language, String language2, String drawable);
}
