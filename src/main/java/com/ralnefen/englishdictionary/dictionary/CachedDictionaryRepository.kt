/*
 * Serves dictionary lookups from a 128-entry LRU cache keyed by the trimmed, lowercased query, and
 * falls back to the API service on the IO dispatcher. Only successful lookups with at least one
 * sense are stored, so not-found and failed results are fetched again on the next call. Both cache
 * accesses synchronize on the cache itself.
 */
package com.ralnefen.englishdictionary.dictionary

import android.util.LruCache
import com.ralnefen.englishdictionary.dictionary.api.DictionaryApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.util.Locale

class CachedDictionaryRepository(
    private val apiService: DictionaryApiService,
) : DictionaryRepository {

    private val cache = LruCache<String, DictionaryLookup>(128)

    override suspend fun lookup(query: String): DictionaryLookupResult {
        val trimmed = query.trim()
        if (trimmed.isEmpty()) {
            return DictionaryLookupResult.NotFound("")
        }
        // Case-folding lets "Run" and "run " share one entry, while the API still receives the
        // trimmed original spelling.
        val key = trimmed.lowercase(Locale.US)
        synchronized(cache) {
            cache[key]?.let { return DictionaryLookupResult.Success(it) }
        }
        return withContext(Dispatchers.IO) {
            try {
                val response = apiService.fetchEntries(trimmed)
                if (!response.isSuccessful) {
                    // A 404 becomes NotFound rather than Failure, and any other error code is
                    // wrapped in an HttpException.
                    if (response.code() == 404) {
                        return@withContext DictionaryLookupResult.NotFound(trimmed)
                    }
                    return@withContext DictionaryLookupResult.Failure(HttpException(response))
                }
                val body = response.body()
                if (body.isNullOrEmpty()) {
                    return@withContext DictionaryLookupResult.NotFound(trimmed)
                }
                val lookup = DictionaryLookupMapper.fromEntries(trimmed, body)
                if (lookup.senses.isEmpty()) {
                    return@withContext DictionaryLookupResult.NotFound(trimmed)
                }
                synchronized(cache) { cache.put(key, lookup) }
                DictionaryLookupResult.Success(lookup)
            } catch (e: Exception) {
                DictionaryLookupResult.Failure(e)
            }
        }
    }
}
