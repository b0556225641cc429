/*
 * Holds a nullable SharedPreferences reference that stays null until something assigns it.
 */
package com.elrorel.translator.configuration

import android.content.SharedPreferences

class Prefs {

    var preferences: SharedPreferences? = null

    companion object
}
