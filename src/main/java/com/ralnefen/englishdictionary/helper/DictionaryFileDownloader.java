package com.ralnefen.englishdictionary.helper;

import android.os.Handler;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/**
 * Helper for dictionary file downloads.
 */
public final class DictionaryFileDownloader {

    // ======================= CONSTANTS =======================

    /** Matches a trailing "/<number>" segment and captures the number. */
    public static final Pattern TRAILING_NUMBER_PATTERN = Pattern.compile("/\\s*(\\d+)\\s*$");

    /** Executor for background work. */
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    // ======================= LISTENER INTERFACE =======================

    /**
     * Callback interface for download progress and completion.
     */
    public interface Listener {
        /**
         * Called when download completes successfully.
         */
        void onSuccess();

        /**
         * Called when download fails with an error.
         *
         * @param message Error message
         */
        void onError(@NonNull String message);

        /**
         * Called with download progress.
         *
         * @param percent Progress value
         */
        void onProgress(int percent);
    }

    // ======================= PRIVATE CONSTRUCTOR =======================

    private DictionaryFileDownloader() {
        // Utility class - prevent instantiation
    }

    // ======================= HELPERS =======================

    /**
     * Posts an error for the listener to the given handler.
     *
     * @param mainHandler  Handler the callback is posted to
     * @param listener     Listener to notify
     * @param errorMessage Error message passed to the listener
     */
    public static void dispatchToListener(@NonNull Handler mainHandler, @NonNull Listener listener,
                                          @NonNull String errorMessage) {
        // onError runs later on the handler's thread, not the caller's. This lets a background
        // download report its failure on the handler's thread, and the callback may run after this
        // method returns.
        mainHandler.post(() -> listener.onError(errorMessage));
    }

}
