package com.ralnefen.englishdictionary.adapters;

import android.view.View;

import com.ralnefen.englishdictionary.interfaces.LangInterface;
import com.ralnefen.englishdictionary.models.LanguagesModel;

import java.util.ArrayList;

class SelectLangAdapterPr$2 implements View.OnClickListener {
   public final SelectLangAdapterPr adapter;
   public final int position;

   public SelectLangAdapterPr$2(SelectLangAdapterPr adapter, int position, int flagResourceId) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      // langListener must be set before any click. The bound position picks the name, flag,
      // file name and code passed on, so it must still match the list.
      LangInterface langListener = this.adapter.langListener;
      ArrayList<LanguagesModel> languages = this.adapter.languages;
      langListener.onLangSelected(languages.get(this.position).languageName, languages.get(this.position).flagName, languages.get(this.position).fileName, languages.get(this.position).languageCode);
   }
}
