/*
 * Lets Room store a UsedWord.AnswerLine in one text column. fromAnswerLine writes the object's
 * toString. toAnswerLine splits the text on ':' into end point, start point and color, and builds
 * a new AnswerLine from those parts.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.data.room

import androidx.room.TypeConverter

import com.ralnefen.englishdictionary.activities.calvitro.game.model.UsedWord

object AnswerLineConverter {

    @TypeConverter
    @JvmStatic
    fun toAnswerLine(
            data: String?
    ): UsedWord.AnswerLine? {
        // A null column value gives a null line.
        return if (data == null) {
            null
        } else {
            val answerLine = UsedWord.AnswerLine()
            // limit 3 leaves any further ':' inside the color part, where toInt then throws.
            val points = data.split(':', limit = 3)
            // With fewer than three parts, the default AnswerLine is returned. For example,
            // "1,2:3,4:255" sets end 1,2, start 3,4 and color 255.
            if (points.size >= 3) {
                val endPoint = points[0].split(',', limit = 2)
                val startPoint = points[1].split(',', limit = 2)
                // The color is set before the points are checked, so a point without a comma still
                // yields a line with only its color. A non-numeric part throws
                // NumberFormatException.
                answerLine.color = points[2].toInt()
                if (endPoint.size >= 2 && startPoint.size >= 2) {
                    answerLine.endRow = endPoint[0].toInt()
                    answerLine.endCol = endPoint[1].toInt()
                    answerLine.startRow = startPoint[0].toInt()
                    answerLine.startCol = startPoint[1].toInt()
                }
            }
            answerLine
        }
    }

    @TypeConverter
    @JvmStatic
    fun fromAnswerLine(answerLine: UsedWord.AnswerLine?): String? {
        return answerLine?.toString()
    }
}
