/*
 * Applies gameplay results to the letter board, and mode picks the kind of result. Mode 0 takes a
 * Pair of a hint word and its length and either shows or clears the hint. Any other mode takes an
 * AnswerResult and marks a correct answer on the grid.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.features.gameplay

import com.ralnefen.englishdictionary.activities.calvitro.game.model.UsedWord

class GamePlayResultHandler(val activity: GamePlayActivity, val mode: Int) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when(mode) {
            0 -> {
                val (word, length) = p1 as Pair<UsedWord?, Int>
                // A null word or a length of 0 or less clears the hint; otherwise the word's
                // answerLine must already be set.
                if(length > 0 && word != null) {
                    activity.binding!!.contentPart.letterBoard.setHint(word.answerLine!!)
                } else {
                    // Clear the hint currently shown on the grid
                    activity.binding!!.contentPart.letterBoard.letterGrid.apply {
                        hintCells.clear()
                        isHintBlinking = false
                        hintHandler.removeCallbacks(hintRunnable)
                        invalidate()
                    }
                }
            }
            else -> {
                val result = p1 as GamePlayViewModel.AnswerResult
                val isCorrect = result.isCorrect
                val usedWord = result.usedWord
                if (isCorrect && usedWord?.answerLine != null) {
                    activity.binding!!.contentPart.letterBoard.setCorrect(usedWord.answerLine!!)
                }
            }
        }
    }
}
