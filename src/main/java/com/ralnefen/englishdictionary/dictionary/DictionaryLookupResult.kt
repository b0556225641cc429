/*
 * A lookup yields parsed data, no entry for the query, or a caught exception.
 */
package com.ralnefen.englishdictionary.dictionary

sealed class DictionaryLookupResult {
    data class Success(val lookup: DictionaryLookup) : DictionaryLookupResult()
    data class NotFound(val query: String) : DictionaryLookupResult()
    data class Failure(val error: Exception) : DictionaryLookupResult()
}
