/*
 * Copies a DictionaryLookup into three caller-owned output lists. It clears them first, so each
 * call replaces any earlier results.
 */
package com.ralnefen.englishdictionary.dictionary

import com.ralnefen.englishdictionary.models.OnlineDictionaryModel
import com.ralnefen.englishdictionary.models.SynsetsModel
import java.util.Locale

fun DictionaryLookup.fillResults(
    displayWord: String,
    definitions: ArrayList<OnlineDictionaryModel>,
    synonymsOut: ArrayList<SynsetsModel>,
    antonymsOut: ArrayList<SynsetsModel>,
) {
    definitions.clear()
    synonymsOut.clear()
    antonymsOut.clear()

    val seenSyn = LinkedHashSet<String>()
    senses.forEach { sense ->
        definitions.add(
            OnlineDictionaryModel().apply {
                word = sense.partOfSpeech
                meaning = sense.definition
                phonetic = sense.example
            }
        )
        // Synonyms are merged across senses, and the first spelling seen for each lowercased word
        // is kept, so "Fast" then "fast" yields only "Fast".
        for (raw in sense.synonyms) {
            val w = raw.trim()
            if (w.isEmpty()) continue
            val key = w.lowercase(Locale.US)
            if (seenSyn.add(key)) {
                synonymsOut.add(SynsetsModel().apply { word = w })
            }
        }
    }
    val seenAnt = LinkedHashSet<String>()
    antonyms.forEach { raw ->
        val w = raw.trim()
        if (w.isEmpty()) return@forEach
        val key = w.lowercase(Locale.US)
        // A word listed as both a synonym and an antonym is kept only as a synonym.
        if (key in seenSyn) return@forEach
        if (seenAnt.add(key)) {
            antonymsOut.add(SynsetsModel().apply { word = w })
        }
    }
}
