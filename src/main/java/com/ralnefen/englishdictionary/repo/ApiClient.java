/*
 * Builds one Retrofit instance on the first call and returns that same instance afterwards. It
 * combines the shared OkHttp client, Gson JSON conversion and RxJava 3 call adaptation.
 */
package com.ralnefen.englishdictionary.repo;

import com.ralnefen.englishdictionary.helper.OkHttpClientFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Public and mutable: if other code sets it to null, the next getRetrofit call builds a new
     * instance.
     */
    public static Retrofit retrofit;

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            // The "datamuse.api.base_url" setting replaces the host.
            builder.baseUrl(System.getProperty("datamuse.api.base_url", "https://api.datamuse.com/"));
            builder.client(OkHttpClientFactory.getClient());
            builder.addConverterFactory(GsonConverterFactory.create());
            RxJava3CallAdapterFactory factory = RxJava3CallAdapterFactory.create();
            builder.addCallAdapterFactory(factory);
            retrofit = builder.build();
        }
        return retrofit;
    }
}
