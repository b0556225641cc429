/*
 * Passes a tap on a row's clickable layout to the adapter's activity, cast to SelectLangInterface,
 * as onSelectLang with the bound position and key "parnet"; does nothing while activity is null.
 */
package com.ralnefen.englishdictionary.adapters;

import android.view.View;

import com.ralnefen.englishdictionary.interfaces.SelectLangInterface;

class MainlstAdapter$1 implements View.OnClickListener {
   public final MainlstAdapter adapter;
   public final int position;

   public MainlstAdapter$1(MainlstAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      if (this.adapter.activity != null) {
         ((SelectLangInterface)this.adapter.activity).onSelectLang(view, this.position, "parnet");
      }

   }
}
