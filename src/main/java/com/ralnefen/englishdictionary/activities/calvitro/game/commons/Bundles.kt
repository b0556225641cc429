/*
 * Builds a one-entry Bundle, or an empty one when value is null.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.commons

import android.os.Bundle

fun bundleFrom(key: String, value: Int?): Bundle {
    val bundle = Bundle()
    if (value != null) bundle.putInt(key, value)
    return bundle
}
