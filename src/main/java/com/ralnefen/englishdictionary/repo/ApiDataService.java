/*
 * One GET whose whole address is supplied per call, returning a raw JsonObject.
 */
package com.ralnefen.englishdictionary.repo;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ApiDataService {
    @GET
    Call<JsonObject> getByUrl(@Url String endUrl);
}
