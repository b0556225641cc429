/*
 * Bound to a row's sentence text; a tap opens the adapter's text dialog in mode 1 with the
 * sentence captured when the row was bound.
 */
package com.ralnefen.englishdictionary.adapters;

import android.view.View;

class MainlstAdapter$8 implements View.OnClickListener {
   public final MainlstAdapter adapter;
   public final String englishWord;

   public MainlstAdapter$8(MainlstAdapter adapter, String englishWord) {
      this.adapter = adapter;
      this.englishWord = englishWord;
   }

   @Override
   public void onClick(View view) {
      String text = this.englishWord;
      this.adapter.showTextDialog(1, text);
   }
}
