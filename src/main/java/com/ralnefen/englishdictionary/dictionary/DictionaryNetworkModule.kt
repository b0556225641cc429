package com.ralnefen.englishdictionary.dictionary

import com.ralnefen.englishdictionary.dictionary.api.DictionaryApiService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object DictionaryNetworkModule {
    /**
     * A default client, built only when retrofit is first read.
     */
    val okHttpClient: Lazy<OkHttpClient> = lazy {
        OkHttpClient.Builder()
            .build()
    }

    /**
     * The base URL must end with '/' so Retrofit resolves the relative path in
     * DictionaryApiService under it. The "dictionary.api.base_url" setting replaces it.
     */
    val retrofit: Lazy<Retrofit> = lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("dictionary.api.base_url", "https://api.dictionaryapi.dev/"))
            .client(okHttpClient.value)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    val apiService: Lazy<DictionaryApiService> = lazy {
        retrofit.value.create(DictionaryApiService::class.java)
    }
}
