/*
 * Toggles the shown word's favorite state on click. It asks DetailActivity's DBManager whether the
 * word is a favorite for the current languageId, then deletes or inserts the row and changes the
 * heart icon to match, wrapping each database call in open and close.
 */
package com.ralnefen.englishdictionary.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.helper.Constants;

class FavoriteToggleListener implements View.OnClickListener {
    public final DetailActivity activity;
    public final ImageButton favoriteButton;

    public FavoriteToggleListener(DetailActivity detailActivity, ImageButton imageButton) {
        this.activity = detailActivity;
        this.favoriteButton = imageButton;
    }

    @Override
    public void onClick(View view) {
        boolean isFavorite;
        // Check if it's already a favorite
        try {
            this.activity.dbManager.open();
            isFavorite = this.activity.dbManager.isFavorite(this.activity.wordId, this.activity.languageId);
            this.activity.dbManager.close();
        } catch (Exception e) {
            // If the lookup throws, the click does nothing and the icon keeps its current image.
            return;
        }
        ImageView heartIcon = this.favoriteButton;
        long id;
        // Exceptions while deleting or inserting are swallowed and leave the icon unchanged.
        try {
            if (isFavorite) {
                // If favorite - remove from favorites.
                this.activity.dbManager.open();
                this.activity.dbManager.deleteFavorite(this.activity.wordId, this.activity.languageId);
                this.activity.dbManager.close();
                heartIcon.setImageResource(R.drawable.heart_empty);
                Toast.makeText(this.activity, "Removed from favorites", Toast.LENGTH_SHORT).show();
            } else {
                this.activity.dbManager.open();
                // Besides the ids, the row stores the word, its meaning, the foreign word shown on
                // screen, the language name, the default language and the current target language
                // code.
                id = this.activity.dbManager.insertFavorite(this.activity.wordId, this.activity.word, this.activity.meaning,
                        this.activity.languageId, this.activity.foreignWord, this.activity.language, Constants.defaultLanguage,
                        this.activity.targetLanguage);
                this.activity.dbManager.close();
                // The code treats -1 as a failed insert, keeping the heart empty and showing an
                // error toast.
                if (id != -1) {
                    // Update the heart icon to "favorite"
                    heartIcon.setImageResource(R.drawable.heart_filled);
                    Toast.makeText(this.activity, "Added to favorites.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this.activity, "Something went wrong", Toast.LENGTH_SHORT).show();
                    heartIcon.setImageResource(R.drawable.heart_empty);
                }
            }
        } catch (Exception e) {
        }
    }
}
