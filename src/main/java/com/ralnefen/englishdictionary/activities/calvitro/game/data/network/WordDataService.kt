package com.ralnefen.englishdictionary.activities.calvitro.game.data.network

import com.ralnefen.englishdictionary.activities.calvitro.game.data.network.responses.WordsUpdateResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit builds calls from these annotations, so fetchWords(3) requests words?revision=3
 * relative to the base URL.
 */
interface WordDataService {
    // This method is used to fetch word object from the backend server.
    @GET("words")
    fun fetchWords(@Query("revision") currentRevision: Int) : Observable<WordsUpdateResponse>
}
