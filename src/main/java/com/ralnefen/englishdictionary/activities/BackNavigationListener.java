/*
 * Toolbar back-arrow click handler that calls the DetailActivity's onBackPressed, so the arrow
 * acts like the back key.
 */
package com.ralnefen.englishdictionary.activities;

import android.view.View;

class BackNavigationListener implements View.OnClickListener {
   public final DetailActivity activity;

   public BackNavigationListener(DetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.onBackPressed();
   }
}
