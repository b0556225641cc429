package com.ralnefen.englishdictionary.repo;

import com.ralnefen.englishdictionary.helper.OkHttpClientFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public static Retrofit retrofit;

    public static Retrofit getRetrofit() {
        // Built on the first call and reused afterwards by every Datamuse interface.
        if (retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl("https://api.datamuse.com/");
            builder.client(OkHttpClientFactory.getClient());
            builder.addConverterFactory(GsonConverterFactory.create());
            // The RxJava3 adapter lets interface methods return Observable instead of Call.
            RxJava3CallAdapterFactory factory = new RxJava3CallAdapterFactory();
            builder.addCallAdapterFactory(factory);
            retrofit = builder.build();
        }
        return retrofit;
    }
}
