/*
 * ViewModel that requests a JSON object and exposes it through LiveData. It builds
 * RetrofitClient's shared instance if none exists, derives an AES key from a string resource,
 * decrypts a second resource into a URL prefix, appends "newwords" and enqueues the call.
 * Repository$1 then fills the LiveData or reports to the listener.
 */
package com.ralnefen.englishdictionary.repo;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ralnefen.englishdictionary.activities.trendingword.TrendingWordsActivity;
import com.ralnefen.englishdictionary.helper.Constants;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MainViewModel extends AndroidViewModel {

    public final Repository repository = new Repository();

    public MainViewModel(@NonNull Application application) {
        super(application);
    }


    public final MutableLiveData loadTrendingWords(TrendingWordsActivity wordsActivity, ResponseListener listener) {
        MutableLiveData data = new MutableLiveData<>();
        // Built only when nothing else has set RetrofitClient.retrofit; an existing instance keeps
        // whatever base URL it already had.
        if (RetrofitClient.retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl("https://www.google.com/");
            builder.addConverterFactory(GsonConverterFactory.create());
            RetrofitClient.retrofit = builder.build();
        }
        ApiDataService service = RetrofitClient.retrofit.create(ApiDataService.class);
        String encryptedEndUrlPart;
        try {
            // Changing either the resource text or the appended suffix changes the derived key,
            // and the second resource then no longer decrypts.
            String keySource = wordsActivity.getResources().getString(2131951815) + "SALT_PLACEHOLDER";
            String dataKey = Constants.dataKey;
            byte[] keySourceBytes = keySource.getBytes("UTF-8");
            // AES key: first 16 bytes of the SHA-1 digest of the key source
            byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-1").digest(keySourceBytes), 16);
            encryptedEndUrlPart = Constants.decryptAes(wordsActivity.getResources().getString(2131951816), key);
        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            e.printStackTrace();
            // With an empty prefix the request goes to "newwords" resolved against the base URL.
            encryptedEndUrlPart = "";
        }
        // enqueue returns at once, so the returned LiveData holds no value until the callback sets
        // one.
        service.getByUrl(encryptedEndUrlPart.concat("newwords")).enqueue(new Repository$1(data, listener));
        return data;
    }
}
