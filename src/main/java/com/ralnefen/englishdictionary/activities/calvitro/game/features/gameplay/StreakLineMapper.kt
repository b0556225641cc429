/*
 * Converts a used word's answer line into a StreakView.StreakLine by copying its start and end row
 * and column onto a new line.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.features.gameplay

import com.ralnefen.englishdictionary.activities.calvitro.game.commons.Mapper
import com.ralnefen.englishdictionary.activities.calvitro.game.custom.StreakView
import com.ralnefen.englishdictionary.activities.calvitro.game.model.UsedWord

class StreakLineMapper : Mapper<UsedWord.AnswerLine, StreakView.StreakLine>() {
    override fun map(obj: UsedWord.AnswerLine): StreakView.StreakLine {
        val line = StreakView.StreakLine()
        line.startIndex.row = obj.startRow
        line.startIndex.col = obj.startCol
        line.endIndex.row = obj.endRow
        line.endIndex.col = obj.endCol
        // A color of 0 leaves the new line's default color in place.
        if (obj.color != 0) line.color = obj.color
        return line
    }
}
