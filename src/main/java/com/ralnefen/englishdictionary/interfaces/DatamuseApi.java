/*
 * Retrofit declarations of four GET requests to the same relative path "words". They differ only
 * in the query parameter that carries the caller's string, and each emits the decoded WordResponse
 * list through an RxJava 3 Observable.
 */
package com.ralnefen.englishdictionary.interfaces;

import com.ralnefen.englishdictionary.models.WordResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DatamuseApi {

    @GET("words")
    Observable<List<WordResponse>> getSoundsLike(
            @Query("sl") String word
    );

    @GET("words")
    Observable<List<WordResponse>> getSpelledLike(
            @Query("sp") String pattern
    );

    @GET("words")
    Observable<List<WordResponse>> getMeansLike(
            @Query("ml") String text
    );

    @GET("words")
    Observable<List<WordResponse>> getTriggerWords(
            @Query("rel_trg") String word
    );
}
