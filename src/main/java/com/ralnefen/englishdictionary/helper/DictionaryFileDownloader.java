package com.ralnefen.englishdictionary.helper;

import android.os.Handler;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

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

    /**
     * Downloads url into file on the calling (background) thread, through a ".part" file that
     * replaces file only when complete. Progress, success and errors are posted to mainHandler.
     * The total size comes from Content-Length, else from Content-Range's trailing "/<total>".
     */
    public static void downloadFileStreaming(@NonNull OkHttpClient client, @NonNull String url, @NonNull File file,
                                             @NonNull Handler mainHandler, @NonNull Listener listener) {
        File part = new File(file.getPath() + ".part");
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                dispatchToListener(mainHandler, listener, "HTTP " + response.code());
                return;
            }
            long total = body.contentLength();
            String range = response.header("Content-Range");
            if (total <= 0 && range != null) {
                Matcher matcher = TRAILING_NUMBER_PATTERN.matcher(range);
                if (matcher.find()) total = Long.parseLong(matcher.group(1));
            }
            long done = 0;
            int lastPercent = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        final int p = percent;
                        mainHandler.post(() -> listener.onProgress(p));
                    }
                }
            }
            if (done == 0 || (file.exists() && !file.delete()) || !part.renameTo(file)) {
                part.delete();
                dispatchToListener(mainHandler, listener, "Empty or unsaved download");
                return;
            }
            mainHandler.post(listener::onSuccess);
        } catch (Exception e) {
            part.delete();
            dispatchToListener(mainHandler, listener, String.valueOf(e.getMessage()));
        }
    }

}
