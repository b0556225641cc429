/*
 * Callback through which adapters report a row selection or a typed row action, such as "copyS" or
 * "DeleteS", with its position.
 */
package com.ralnefen.englishdictionary;

import android.view.View;

public interface SelectLangInterface {

    void onItemSelected(View view, int pos, String toMic, String fromSpeak);


    void onItemAction(View v, int pos, String type, int isFavorite);
}
