/*
 * Declares the single Retrofit endpoint, a suspending POST of a translation request to
 * v2/translate whose reply is decoded into a response.
 */
package com.elrorel.translator.providers.translateplus

import retrofit2.http.Body
import retrofit2.http.POST

interface TranslatePlusApi {
    @POST("v2/translate")
    suspend fun translate(@Body request: TranslatePlusRequest?): TranslatePlusResponse
}
