/*
 * Declares GameDataCreator as an empty class with no members.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.features.gameplay

class GameDataCreator
