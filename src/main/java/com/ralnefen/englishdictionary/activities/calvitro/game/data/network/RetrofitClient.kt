package com.ralnefen.englishdictionary.activities.calvitro.game.data.network

import com.google.gson.GsonBuilder
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

//This class is using to build network call from local to backend server. Network call is using to fetch words from backend server to local
class RetrofitClient private constructor() {
    /**
     * Created on first read of instance and reused for every later read; the private setter keeps
     * callers from replacing it.
     */
    companion object {
        var instance: RetrofitClient? = null
        get() {
            if(field == null) field = RetrofitClient()
            return field
        }
        private set
    }

    val retrofit: Retrofit

    init {
        // Lenient Gson accepts slightly malformed JSON, and the RxJava2 adapter lets service
        // methods return Observable.
        retrofit = Retrofit.Builder().baseUrl("https://service.example/api/")
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

}
