/*
 * Turns the dictionary API's JSON entries into one DictionaryLookup. It takes the headword from
 * the first entry and keeps the first pronunciation text it finds. It keeps every sense that has
 * both a part of speech and a definition, and gathers antonyms without duplicates. Strings are
 * trimmed, and blank values count as absent.
 */
package com.ralnefen.englishdictionary.dictionary

import com.ralnefen.englishdictionary.dictionary.api.DictionaryEntryJson

object DictionaryLookupMapper {

    fun fromEntries(query: String, entries: List<DictionaryEntryJson>): DictionaryLookup {
        // Only the first entry is checked; with no entries or a blank word the trimmed query is
        // used, so query " run " gives "run".
        val headword = entries.firstOrNull()?.word?.trim()?.takeIf { it.isNotEmpty() } ?: query.trim()

        // A top-level phonetic from any entry wins over every phonetics list, which is searched in
        // entry order only if none exists; the result may stay null.
        val phonetic = entries.firstNotNullOfOrNull { entry ->
            entry.phonetic?.trim()?.takeIf { it.isNotEmpty() }
        } ?: entries.flatMap { entry ->
            entry.phonetics.orEmpty()
        }.firstNotNullOfOrNull { phoneticJson ->
            phoneticJson.text?.trim()?.takeIf { it.isNotEmpty() }
        }

        val senses = ArrayList<DictionarySense>()
        val antonyms = linkedSetOf<String>()

        entries.forEach { entry ->
            entry.meanings.orEmpty().forEach { meaning ->
                val pos = meaning.partOfSpeech?.trim()?.takeIf { it.isNotEmpty() } ?: return@forEach
                meaning.definitions.orEmpty().forEach { definition ->
                    val text = definition.definition?.trim()?.takeIf { it.isNotEmpty() } ?: return@forEach
                    senses.add(
                        DictionarySense(
                            partOfSpeech = pos,
                            definition = text,
                            example = definition.example?.trim()?.takeIf { it.isNotEmpty() },
                            synonyms = ArrayList(definition.synonyms.orEmpty().map { it.trim() }.filter { it.isNotEmpty() })
                        )
                    )
                    // Antonyms of a definition with blank text are skipped too, since the return
                    // above exits first; the linked set keeps first-seen order.
                    definition.antonyms.orEmpty().forEach { antonym ->
                        antonym.trim().takeIf { it.isNotEmpty() }?.let { antonyms.add(it) }
                    }
                }
            }
        }

        return DictionaryLookup(
            query = query.trim(),
            headword = headword,
            pronunciation = phonetic,
            senses = senses,
            antonyms = antonyms.toList()
        )
    }
}
