/*
 * Plain HashMap from label keys to the English text DetailActivity sends for translation.
 */
package com.ralnefen.englishdictionary.activities;

import java.util.HashMap;

class LabelKeysMap extends HashMap<String, String> {
   public LabelKeysMap() {
   }
}
