/*
 * The static field is null until set and is shared by every reader in the process.
 */
package com.ralnefen.englishdictionary.repo;

import retrofit2.Retrofit;

/** Holds the one Retrofit instance that MainViewModel builds on first use. */
public class RetrofitClient {
    public static Retrofit retrofit;
}
