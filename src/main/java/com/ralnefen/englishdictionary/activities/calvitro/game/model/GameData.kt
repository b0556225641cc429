/*
 * State of one round: grid, placed words, words to find, timing and score; it is finished once
 * every word to find has an answer.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.model

class GameData(
    var name: String = "",
    var gameMode: GameMode = GameMode.Normal,
    var grid: Grid? = null
) {
    var id: Int = 0
    var duration: Int = 0
    var maxDuration: Int = 0
    var score: Int = 0
    val placedWords: MutableList<PlacedWord> = ArrayList()
    val usedWords: MutableList<UsedWord> = ArrayList()

    val answeredWordsCount: Int
        get() = usedWords.count { it.isAnswered }

    /**
     * An empty list of words is never finished.
     */
    val isFinished: Boolean
        get() = usedWords.isNotEmpty() && answeredWordsCount == usedWords.size
}
