/*
 * Runs TranslationHelper.translate against the local server and checks three things: the text that
 * comes back, which provider answers as upstream hosts are switched off one by one, and how many
 * tokens the server issues when one is rejected. The translate helper turns the callback into a
 * return value, giving the result or, failing that, the error, so a test can assert on either.
 * Setup installs a proxy service only when none exists, but initializes TranslationHelper before
 * every test. Tests that take hosts down bring them back up in finally, so later tests find every
 * provider answering.
 */
package com.ralnefen.englishdictionary.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.elrorel.translator.TranslationHelper;
import com.elrorel.translator.configuration.Configuration;
import com.elrorel.translator.configuration.TranslatorConfiguration;
import com.ralnefen.englishdictionary.StandInServer;
import com.telriro.proxysdk.ProxyService;
import com.telriro.proxysdk.ProxyServiceImpl;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import retrofit2.HttpException;
import standin.LocalServer;

/**
 * The translation path under the translator screens: TranslationHelper's providers in their
 * order, through the proxy SDK's interceptor, token and key store, to the stand-in proxy. Set up
 * as MyApp.onCreate does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TranslationServiceTest {
    private LocalServer server;

    @Before
    public void startAsTheAppDoes() {
        server = StandInServer.get();
        // Installed before the proxy service below is created, so it is in place when the proxy
        // SDK first uses its key store.
        standin.AndroidKeyStoreProvider.install();
        Application app = RuntimeEnvironment.getApplication();
        // Set only when no instance exists yet, so every test after the first keeps using the same
        // proxy service.
        if (ProxyService.Companion.getInstance() == null) {
            ProxyService.Companion.setInstance(new ProxyServiceImpl(app, server.url(), 0L));
        }
        HashMap<String, String> overrides = new HashMap<>();
        overrides.put(Configuration.isProxyEnabled.getKey(), "true");
        overrides.put(Configuration.proxyUrl.getKey(), server.url());
        // Given as a string, like every override; "0" agrees with the 0L passed to the proxy
        // service above.
        overrides.put(Configuration.proxyCloudId.getKey(), "0");
        TranslationHelper.initialize(app, new TranslatorConfiguration(overrides));
    }

    /** Returns the translation, or the error when there is none. */
    private Object translate(String text, String target) throws InterruptedException {
        // The callback may come on another thread, so its value is handed over through an
        // AtomicReference. The result is stored when present, otherwise the error.
        AtomicReference<Object> out = new AtomicReference<>();
        TranslationHelper.translate(text, "en", target, (result, error) -> out.set(result != null ? result : error));
        StandInServer.waitFor(() -> out.get() != null);
        return out.get();
    }

    @Test
    public void textIsTranslatedWordByWord() throws Exception {
        // The expected text keeps "my" as typed while the words around it are translated.
        assertEquals("Bonjour my ami", translate("Good morning my friend", "fr"));
        assertEquals("hola", translate("hello", "es"));
    }

    @Test
    public void failedUpstreamsFallBackInPriorityOrder() throws Exception {
        server.setUpstreamDown("api.translateplus.io", true);
        try {
            // Gemini answers next; with it down too, Google Translate.
            assertEquals("merci", translate("thank you", "fr"));
            server.setUpstreamDown("generativelanguage.googleapis.com", true);
            assertEquals("danke", translate("thank you", "de"));
            server.setUpstreamDown("translation.googleapis.com", true);
            // With all three hosts down no provider is left, so the callback carries the error: an
            // HttpException with status 503.
            Object error = translate("thank you", "it");
            assertTrue(error instanceof HttpException);
            assertEquals(503, ((HttpException) error).code());
        } finally {
            // Restored even when an assertion fails, so later tests find all three hosts up.
            server.setUpstreamDown("api.translateplus.io", false);
            server.setUpstreamDown("generativelanguage.googleapis.com", false);
            server.setUpstreamDown("translation.googleapis.com", false);
        }
    }

    @Test
    public void rejectedTokenIsReplacedAndTheCallRetried() throws Exception {
        // A first call makes sure a token exists before the count is taken.
        translate("water", "fr");
        int issued = server.tokensIssued();
        server.revokeTokens();
        // The call still succeeds after revocation, and the count shows that exactly one new token
        // was fetched for it.
        assertEquals("eau", translate("water", "fr"));
        assertEquals(issued + 1, server.tokensIssued());
        // The new token is kept: the next call asks for none.
        assertEquals("livre", translate("book", "fr"));
        assertEquals(issued + 1, server.tokensIssued());
    }
}
