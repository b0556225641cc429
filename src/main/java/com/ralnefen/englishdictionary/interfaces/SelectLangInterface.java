/*
 * Single callback passing the clicked view, its position and a language string.
 */
package com.ralnefen.englishdictionary.interfaces;

import android.view.View;

public interface SelectLangInterface {
  void onSelectLang(View view, int position, String language);
}
