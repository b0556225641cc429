/*
 * Declares two Retrofit POST calls to the same translate endpoint, with every value sent as a
 * query parameter. One passes an API key and the other leaves it out, for requests routed through
 * a proxy.
 */
package com.elrorel.translator.providers.googletranslate

import retrofit2.http.POST
import retrofit2.http.Query

interface GoogleTranslateApi {
    @POST("language/translate/v2")
    suspend fun translate(
        @Query("key") apiKey: String?,
        @Query("q") text: String?,
        @Query("source") fromLang: String?,
        @Query("target") toLang: String?,
        @Query("format") format: String?
    ): GoogleTranslateResponse

    @POST("language/translate/v2")
    suspend fun translate(
        @Query("q") text: String?,
        @Query("source") fromLang: String?,
        @Query("target") toLang: String?,
        @Query("format") format: String?
    ): GoogleTranslateResponse
}
