package com.elrorel.translator.providers.gemini;

import com.elrorel.translator.providers.googletranslate.GoogleTranslateClient;
import com.elrorel.translator.providers.translateplus.TranslatePlusClient;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

/**
 * OkHttp {@link Interceptor} shared by the Gemini, Google Translate and TranslatePlus clients;
 * the switching field selects which client handles the chain.
 */
public final class GeminiInterceptor implements Interceptor {
    public final int switching_field;

    public GeminiInterceptor(int i) {
        this.switching_field = i;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // The cast expects OkHttp's own chain class. Any other Chain implementation throws
        // ClassCastException.
        RealInterceptorChain realInterceptorChain = (RealInterceptorChain) chain;
        // 0 routes to Gemini, 1 to Google Translate, and any other value to TranslatePlus.
        switch (this.switching_field) {
            case 0:
                return GeminiClient.intercept(realInterceptorChain);
            case 1:
                return GoogleTranslateClient.proceed(realInterceptorChain);
            default:
                return TranslatePlusClient.proceed(realInterceptorChain);
        }
    }
}
