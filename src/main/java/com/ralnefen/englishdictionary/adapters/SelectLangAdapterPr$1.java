/*
 * Handles a tap on a language row's action icon by asking the adapter's bottom sheet to download
 * that language's file.
 */
package com.ralnefen.englishdictionary.adapters;

import android.view.View;

import com.ralnefen.englishdictionary.models.LanguagesModel;

import java.util.ArrayList;

class SelectLangAdapterPr$1 implements View.OnClickListener {
   public final SelectLangAdapterPr adapter;
   public final int position;
   public final SelectLangAdapterPr.Holder holder;

   public SelectLangAdapterPr$1(SelectLangAdapterPr adapter, int position, SelectLangAdapterPr.Holder holder) {
      this.adapter = adapter;
      this.position = position;
      this.holder = holder;
   }

   @Override
   public void onClick(View view) {
      ArrayList<LanguagesModel> languages = this.adapter.languages;
      // Position 0 never starts a download; otherwise the model comes from the bind-time position,
      // while the index passed on is the holder's position at click time.
      if (this.position > 0) {
         LanguagesModel language = languages.get(this.position);
         int adapterPosition = this.holder.getAdapterPosition();
         this.adapter.bottomSheet.startDownload(adapterPosition, language, languages.get(this.position).fileName);
      }

   }
}
