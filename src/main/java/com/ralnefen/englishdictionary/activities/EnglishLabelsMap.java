/*
 * Plain HashMap from label keys to English label text, used for DetailActivity's fallback labels.
 */
package com.ralnefen.englishdictionary.activities;

import java.util.HashMap;

class EnglishLabelsMap extends HashMap<String, String> {
   public EnglishLabelsMap() {
   }
}
