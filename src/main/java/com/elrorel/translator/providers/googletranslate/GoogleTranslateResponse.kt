/*
 * Top-level translate response; data stays null when the JSON lacks it.
 */
package com.elrorel.translator.providers.googletranslate

class GoogleTranslateResponse {
    var data: Data? = null
        private set
}
