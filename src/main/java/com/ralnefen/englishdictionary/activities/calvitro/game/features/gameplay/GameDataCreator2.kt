/*
 * Builds a word-search puzzle from a list of words and emits it as a single GameData. invoke
 * shuffles the words, caps them at 256 and hands them to grid(), which clears a rows-by-columns
 * Grid and writes each word along a random direction, letting words cross only on matching
 * letters. invoke then fills the empty cells with random capital letters, copies the placed words
 * into the game model, builds a shuffled list of words to find, and sets timing from mode and
 * difficulty.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.features.gameplay

import com.ralnefen.englishdictionary.activities.calvitro.game.commons.Direction
import com.ralnefen.englishdictionary.activities.calvitro.game.commons.Util
import com.ralnefen.englishdictionary.activities.calvitro.game.commons.generator.PlacedWord
import com.ralnefen.englishdictionary.activities.calvitro.game.commons.generator.StringListGridGenerator
import com.ralnefen.englishdictionary.activities.calvitro.game.model.Difficulty
import com.ralnefen.englishdictionary.activities.calvitro.game.model.GameData
import com.ralnefen.englishdictionary.activities.calvitro.game.model.GameMode
import com.ralnefen.englishdictionary.activities.calvitro.game.model.Grid
import com.ralnefen.englishdictionary.activities.calvitro.game.model.UsedWord
import com.ralnefen.englishdictionary.activities.calvitro.game.model.Word

import io.reactivex.Observable

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import kotlin.math.min

class GameDataCreator2(val viewModel: GamePlayViewModel,
                       val rows: Int,
                       val columns: Int,
                       val title: String,
                       val mode: GameMode,
                       val difficulty: Difficulty): (List<Word>) -> Observable<GameData> {
    /**
     * Each call fills a fresh Grid, so the same creator can be invoked again for a new puzzle of
     * the same size, mode and difficulty.
     */
    override fun invoke(words: List<Word>): Observable<GameData> {

        Util.shuffle(words)

        // Hard max limit of 256 words
        val wordCount = min(256, words.size);

        // Create grid
        val strArrGrid = Grid(rows, columns)

        val generator = StringListGridGenerator()
        // grid() writes into strArrGrid in place and returns only the words it could fit, so the
        // result can be shorter than wordCount.
        val grid = grid(strArrGrid, words.subList(0, wordCount));

        // Fill remaining grid with random characters
        for (y in strArrGrid.array.indices) {
            for (x in strArrGrid.array[y].indices) {
                // grid() leaves unused cells as the zero character, so only those are replaced and
                // placed letters stay.
                if (strArrGrid.array[y][x] == '\u0000') {
                    // For a remainder from 0 to 25, adding 65 yields 'A' through 'Z'; for example
                    // 2 becomes 'C'.
                    strArrGrid.array[y][x] = (Util.randomInt() % 26 + 65).toChar()
                }
            }
        }

        var title = this.title
        // An empty title is replaced by one built from the current local time: a puzzle made at
        // 14:05:09 is titled "Puzzle 14.05.09".
        if (title == "") {
            val dateFormat = SimpleDateFormat("HH.mm.ss", Locale.ENGLISH)
            val date = dateFormat.format(Date(System.currentTimeMillis()))
            title = "Puzzle $date"
        }

        // Convert to the game's placed word model
        val gamePlacedWords = grid.map {
            // Copies each generator result into the model's PlacedWord, keeping the text and the
            // start and end cells.
            com.ralnefen.englishdictionary.activities.calvitro.game.model.PlacedWord(
                it.word.text,
                it.startRow,
                it.startCol,
                it.endRow,
                it.endCol
            )
        }

        // Create game data set
        val game = GameData(title, mode, strArrGrid)
        game.placedWords.addAll(gamePlacedWords)

        // Create new words list
        val usedWords = grid.map {
            // There is one UsedWord per placed word, so words that did not fit never appear in the
            // list to find.
            val word = UsedWord()
            word.text = it.word.text
            word.answerLine = null
            word
        }
        Util.shuffle(usedWords)
        game.usedWords.addAll(usedWords)

        // Values depend on game mode and difficulty

        if (mode === GameMode.CountDown) {

            // CountDown gives one time budget for the whole puzzle: Medium with 12 words gives 10
            // * 12 = 120.
            val seconds = when (difficulty) {
                Difficulty.Easy -> 19
                Difficulty.Medium -> 10
                else -> 5
            }

            game.duration = seconds * game.usedWords.size
        } else if (mode === GameMode.Marathon) {

            // Marathon instead puts the same duration on every UsedWord; other modes set no
            // duration here.
            val points = when (difficulty) {
                Difficulty.Easy -> 25
                Difficulty.Medium -> 16
                else -> 10
            }

            for (word in game.usedWords) {
                word.duration = points
            }
        }

        return Observable.just(game)

    }

    /**
     * Places words one at a time in list order, so later words can only use empty cells or cells
     * whose letter already matches.
     */
    private fun grid(g: Grid, words: List<Word>): List<PlacedWord> {
        val placedWords = ArrayList<PlacedWord>()
        placedWords.clear()

        // Clear the grid before starting
        for (y in g.array.indices) {
            for (x in g.array[y].indices) {
                g.array[y][x] = 0.toChar()
            }
        }

        for (word in words) {

            var direction: Direction
            do {
                // Draws random directions until one is not NONE; finalDirection remembers it so
                // the search can tell when nextDirection has cycled back around.
                direction = Direction.values()[Util.randomInt() % Direction.values().size]
            } while (direction == Direction.NONE)
            val finalDirection = direction

            // Try placing word where it fits, starting from a random position and a random direction
            search@ while (true) {
                var row = Util.randomInt() % g.array.size
                val startRow = row
                while (true) {
                    var col = Util.randomInt() % g.array[0].size
                    val startCol = col
                    while (true) {
                        val wordLength = word.text.length
                        // First check bounds only: a word of length n starting at (row, col) needs
                        // n - 1 further cells in the chosen direction inside the grid.
                        var isPossible = true

                        // Check if word fits in this direction
                        if (direction == Direction.EAST && col + wordLength > g.array[0].size) {
                            // With 10 columns and a 4-letter word, col 7 gives 7 + 4 = 11 > 10 and
                            // fails, while col 6 ends at column 9 and passes.
                            isPossible = false
                        } else if (direction == Direction.WEST && col - wordLength + 1 < 0) {
                            isPossible = false
                        } else if (direction == Direction.NORTH && row - wordLength + 1 < 0) {
                            isPossible = false
                        } else if (direction == Direction.SOUTH && row + wordLength > g.array.size) {
                            isPossible = false
                        } else if (direction == Direction.SOUTH_EAST && (col + wordLength > g.array[0].size || row + wordLength > g.array.size)) {
                            isPossible = false
                        } else if (direction == Direction.NORTH_WEST && (col - wordLength + 1 < 0 || row - wordLength + 1 < 0)) {
                            isPossible = false
                        } else if (direction == Direction.SOUTH_WEST && (col - wordLength + 1 < 0 || row + wordLength > g.array.size)) {
                            isPossible = false
                        } else if (direction == Direction.NORTH_EAST && (col + wordLength > g.array[0].size || row - wordLength + 1 < 0)) {
                            isPossible = false
                        }
                        if (isPossible) {
                            // Word "fit" in this direction so now try to place it
                            var y = row
                            var x = col
                            var i = 0
                            // A cell blocks the word only when it already holds a different
                            // letter.
                            while (isPossible && i < wordLength) {
                                val c = g.array[y][x]
                                if (c == 0.toChar() || c == word.text[i]) {
                                    x += direction.xOffset
                                    y += direction.yOffset
                                    i++
                                } else {
                                    // No, it doesn't fit!
                                    isPossible = false
                                }
                            }
                        }
                        // The stored end cell is start plus offset times (length - 1): offsets of
                        // 1 and 1 from (2, 3) with length 5 end at (6, 7).
                        if (isPossible) {
                            // Place the word
                            var y = row
                            var x = col
                            for (i in word.text.indices) {
                                g.array[y][x] = word.text[i]
                                x += direction.xOffset
                                y += direction.yOffset
                            }

                            // Store the placed word.
                            placedWords.add(PlacedWord(word, row, col,
                                row + direction.yOffset * (word.text.length - 1), col + direction.xOffset * (word.text.length - 1)))
                            break@search
                        }

                        // Prepare to test the next column
                        col++
                        col %= g.array[0].size
                        if (col != startCol) {
                            continue
                        }

                        // Every column tested: go to the next row, starting from a new random column
                        row++
                        row %= g.array.size
                        // Breaking out makes the enclosing loop draw a new random column for the
                        // next row; once row wraps to startRow, every cell has been tried.
                        if (row != startRow) {
                            break
                        }

                        // Every place tested: try the next direction
                        direction = direction.nextDirection()
                        // Each new direction restarts from a random row; when nextDirection
                        // returns to the first direction, the word is dropped and the grid is left
                        // untouched.
                        if (direction != finalDirection) {
                            continue@search
                        }

                        // No direction left, the word is skipped
                        break@search
                    }
                }
            }
        }
        return placedWords
    }


}
