package com.ralnefen.englishdictionary.helper;

import okhttp3.OkHttpClient;

/**
 * Holds a single shared OkHttpClient instance, created lazily with default settings.
 */
public final class OkHttpClientFactory {

    /**
     * volatile lets the double-checked lock in getClient see a fully built client.
     */
    public static volatile OkHttpClient sClient;

    private OkHttpClientFactory() {
        // Utility class - prevent instantiation
    }

    /**
     * Gets the shared OkHttpClient instance.
     *
     * This method is thread-safe and uses double-checked locking.
     *
     * @return The shared OkHttpClient instance
     */
    public static OkHttpClient getClient() {
        if (sClient == null) {
            synchronized (OkHttpClientFactory.class) {
                // The second check inside the lock stops two threads that both saw null from
                // creating two clients.
                if (sClient == null) {
                    sClient = new OkHttpClient();
                }
            }
        }
        return sClient;
    }

}
