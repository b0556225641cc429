/*
 * Retrofit callback that links one asynchronous JsonObject request to a LiveData and an error
 * listener. Network failures, unsuccessful responses and null bodies all go to listener.onError,
 * and only a successful, non-null body is stored with setValue.
 */
package com.ralnefen.englishdictionary.repo;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class Repository$1 implements Callback<JsonObject> {

    public final MutableLiveData liveData;
    public final ResponseListener listener;


    public Repository$1(MutableLiveData mutableLiveData, ResponseListener listener) {
        this.liveData = mutableLiveData;
        this.listener = listener;
    }


    @Override
    public final void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
        t.printStackTrace();
        // A throwable without a message passes null to the listener.
        this.listener.onError(t.getMessage());
    }


    @Override
    public final void onResponse(@NonNull Call<JsonObject> call, Response<JsonObject> response) {
        // Logs at error level on every response, successful ones included.
        Log.e("url",call.request().url().toString());
        Log.e("bodayy",String.valueOf(response.body()));
        try {
            if (response.body() != null && response.raw().isSuccessful()) {
                // setValue must run on the main thread, which is where Retrofit delivers callbacks
                // on Android by default.
                this.liveData.setValue(response.body());
            } else {
                this.listener.onError("Sorry data not found");
            }
        } catch (Exception e) {
             // Any exception thrown while handling the response ends in the same message as an
             // empty body.
             this.listener.onError("Sorry data not found");
        }
    }
}
