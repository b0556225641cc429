/*
 * Shares one local HTTP server across tests and pumps the Robolectric main looper for asynchronous
 * results. get() is synchronized, so concurrent first calls start just one server, and the three
 * URL properties are written only after a successful start.
 */
package com.ralnefen.englishdictionary;

import java.io.IOException;
import java.io.UncheckedIOException;
import org.robolectric.shadows.ShadowLooper;
import standin.LocalServer;

/**
 * The stand-in server for tests: started by the first test that needs it, on a free port, and
 * kept for the test JVM (the app's HTTP clients are process-wide singletons). Its base URL goes
 * into the dictionary/Datamuse base-URL settings.
 */
public final class StandInServer {
    private static LocalServer server;

    public static synchronized LocalServer get() {
        if (server == null) {
            try {
                // If start throws, server stays null and the next get() tries again.
                server = new LocalServer().start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("dictionary.api.base_url", server.url());
            System.setProperty("datamuse.api.base_url", server.url());
            System.setProperty("remoteconfig.api_proxy_url_proxy", server.url());
        }
        return server;
    }

    /** Runs the main looper until the condition holds (background HTTP calls post back to it). */
    public static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Polls every 10 ms for up to 15 seconds and then stops without failing, so a timeout
        // surfaces as the caller's next assertion; the last idle runs work posted even after the
        // condition turned true.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
    }
}
