/*
 * Passes a tap on a row's star icon to the adapter's activity, cast to SelectLangInterface, as
 * onSelectLang with the bound position and key "StarS"; does nothing while activity is null.
 */
package com.ralnefen.englishdictionary.adapters;

import android.view.View;

import com.ralnefen.englishdictionary.interfaces.SelectLangInterface;

class MainlstAdapter$5 implements View.OnClickListener {
   public final MainlstAdapter adapter;
   public final int position;

   public MainlstAdapter$5(MainlstAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      if (this.adapter.activity != null) {
         ((SelectLangInterface)this.adapter.activity).onSelectLang(view, this.position, "StarS");
      }

   }
}
