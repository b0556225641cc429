package com.telriro.proxysdk.data.api

import com.telriro.proxysdk.data.model.ApiResponse
import com.telriro.proxysdk.data.model.TokenData

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * Retrofit interface for the Proxy API.
 */
interface ProxyApiService {
    /**
     * Requests a new API token from the Proxy API.
     * @param instanceId Value sent in the Authorization header.
     * @return A [Call] object wrapping the API response containing the token data.
     */
    @GET("issueToken")
    fun requestToken(
        @Header("Authorization") instanceId: String
    ): Call<ApiResponse<TokenData>>
}
