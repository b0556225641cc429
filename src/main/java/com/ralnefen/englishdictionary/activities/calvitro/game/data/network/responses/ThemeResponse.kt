/*
 * Declares a class with no properties, constructor parameters or methods.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.data.network.responses

class ThemeResponse
