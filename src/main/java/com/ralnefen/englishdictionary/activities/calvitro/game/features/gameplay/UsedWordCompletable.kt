/*
 * Performs one synchronous used-word database update for a Completable and signals completion once
 * it returns. Mode 0 stores only the duration by id; other modes update the whole word. A null
 * word or a thrown exception means onComplete is never reached.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.features.gameplay

import com.ralnefen.englishdictionary.activities.calvitro.game.model.UsedWord
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

class UsedWordCompletable(
    val model: GamePlayViewModel,
    val word: UsedWord?,
    val mode: Int
) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        when(mode) {
            0 -> {
                model.run {
                    usedWordDataSource
                        .updateDuration(word!!.id, word.duration)
                    emitter.onComplete()
                }
            }
            else -> {
                model.run {
                    gameDataSource.usedWordDataSource.updateUsedWord(word!!)
                    emitter.onComplete()
                }
            }
        }
    }
}
