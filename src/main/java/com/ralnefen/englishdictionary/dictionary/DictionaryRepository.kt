/*
 * Contract for a suspending word lookup that returns success, not-found or failure.
 */
package com.ralnefen.englishdictionary.dictionary

interface DictionaryRepository {
    suspend fun lookup(query: String): DictionaryLookupResult
}
