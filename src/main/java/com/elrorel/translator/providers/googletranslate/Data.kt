/*
 * Carries the parsed translation list, readable but not assignable from outside this class.
 */
package com.elrorel.translator.providers.googletranslate

class Data {
    var translations: List<Translation>? = null
        private set
}
