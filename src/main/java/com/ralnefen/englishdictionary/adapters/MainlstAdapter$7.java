/*
 * Bound to a row's meaning text; a tap opens the adapter's text dialog in mode 2 with the
 * translation captured when the row was bound.
 */
package com.ralnefen.englishdictionary.adapters;

import android.view.View;

class MainlstAdapter$7 implements View.OnClickListener {
   public final MainlstAdapter adapter;
   public final String urduWord;

   public MainlstAdapter$7(MainlstAdapter adapter, int position, String urduWord) {
      this.adapter = adapter;
      this.urduWord = urduWord;
   }

   @Override
   public void onClick(View view) {
      this.adapter.showTextDialog(2, this.urduWord);
   }
}
