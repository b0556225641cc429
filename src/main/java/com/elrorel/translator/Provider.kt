/*
 * Names three translation backends as enum constants.
 */
package com.elrorel.translator

enum class Provider {
    TRANSLATE_PLUS,
    GOOGLE_TRANSLATE,
    GEMINI
}
