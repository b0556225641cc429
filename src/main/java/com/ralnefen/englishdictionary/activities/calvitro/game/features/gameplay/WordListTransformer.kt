/*
 * Prepares words for gameplay. Mode 0 removes repeated texts from a List<Word>, uppercases each
 * word through mode 1, and returns an Observable of the list. Mode 1 uppercases one Word in place
 * and returns it.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.features.gameplay

import com.ralnefen.englishdictionary.activities.calvitro.game.model.Word
import io.reactivex.Flowable
import java.util.Locale

class WordListTransformer(val mode: Int) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        when (mode) {
            0 -> {
                val toUpperCase = WordListTransformer(1)
                val list = (p1 as List<Word>).run {
                    // Repeats are found by comparing text before uppercasing, so "cat" and "Cat"
                    // both survive and both become "CAT".
                    Flowable.fromIterable(this)
                        .distinct(Word::text)
                        .map { toUpperCase(it) }
                        .toList()
                        .toObservable()
                }
                return list
            }
            else -> {
                val word = (p1 as Word)
                word.text = word.text.uppercase(Locale.getDefault())
                return word
            }
        }
    }
}
