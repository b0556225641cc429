/*
 * The repository and its API service are both built once, when value is first read.
 */
package com.ralnefen.englishdictionary.dictionary

/** Shared [DictionaryRepository] backed by [DictionaryNetworkModule]. */
object DictionaryRepositoryProvider {
    val repository: Lazy<DictionaryRepository> = lazy {
        CachedDictionaryRepository(DictionaryNetworkModule.apiService.value)
    }
}
