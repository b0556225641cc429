/*
 * Retrofit call that fetches entries for a word; the Response wrapper exposes the HTTP status
 * alongside the body.
 */
package com.ralnefen.englishdictionary.dictionary.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface DictionaryApiService {
    @GET("api/v2/entries/en/{word}")
    suspend fun fetchEntries(@Path("word") word: String): Response<List<DictionaryEntryJson>>
}
