/*
 * Toggles a row's option panel on an expand-icon tap, going by the adapter-wide expandedState
 * rather than the panel's own visibility. State 0 stores 1, swaps the icon and hides the panel
 * with GONE; any other state swaps the icon back, stores 0 and shows the panel with VISIBLE.
 * Because the flag is shared, what a tap does depends on the last tap on any row.
 */
package com.ralnefen.englishdictionary.adapters;

import android.view.View;

import com.ralnefen.englishdictionary.interfaces.SelectLangInterface;

class MainlstAdapter$9 implements View.OnClickListener {
   public final MainlstAdapter adapter;
   public final MainlstAdapter.Holder holder;
   public final int position;

   public MainlstAdapter$9(MainlstAdapter adapter, MainlstAdapter.Holder holder, int position) {
      this.adapter = adapter;
      this.holder = holder;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      if (this.adapter.expandedState == 0) {
         this.adapter.expandedState = 1;
         this.holder.expandIcon.setImageResource(2131231266);
         this.holder.expandableLayout.setVisibility(8);
      } else {
         this.holder.expandIcon.setImageResource(2131231228);
         this.adapter.expandedState = 0;
         this.holder.expandableLayout.setVisibility(0);
         // Expanding the last item asks the activity to scroll
         if (this.position == this.adapter.items.size() - 1 && this.adapter.activity != null) {
            ((SelectLangInterface)this.adapter.activity).onSelectLang(view, this.position, "Scroll");
         }
      }

   }
}
