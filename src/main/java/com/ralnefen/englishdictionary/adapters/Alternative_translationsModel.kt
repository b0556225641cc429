/*
 * Holds a growable list of translation strings, empty when constructed.
 */
package com.ralnefen.englishdictionary.adapters

class Alternative_translationsModel() {
        public var translations: ArrayList<String> = ArrayList()
    }
