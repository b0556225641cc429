/*
 * One translated result; translatedText stays null when the field is absent.
 */
package com.elrorel.translator.providers.googletranslate

class Translation {
    var translatedText: String? = null
        private set
}
