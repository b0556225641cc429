/*
 * One entry of the theme list: the theme's id, its shown name and its count.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.features.gamethemeselector

class GameThemeItem(
    val themeId: Int,
    val name: String,
    val count: Int
)
