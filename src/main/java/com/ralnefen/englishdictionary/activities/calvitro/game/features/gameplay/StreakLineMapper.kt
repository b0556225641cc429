package com.ralnefen.englishdictionary.activities.calvitro.game.features.gameplay

import com.ralnefen.englishdictionary.activities.calvitro.game.commons.Mapper
import com.ralnefen.englishdictionary.activities.calvitro.game.custom.StreakView
import com.ralnefen.englishdictionary.activities.calvitro.game.model.UsedWord

/**
 * Adds nothing to Mapper, so mapping an AnswerLine to a StreakLine rests wholly on the base class.
 */
class StreakLineMapper : Mapper<UsedWord.AnswerLine, StreakView.StreakLine>()
