package com.elrorel.translator.providers.gemini;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

/**
 * OkHttp {@link Interceptor} shared by the Gemini, Google Translate and TranslatePlus clients;
 * the switching field tells which client's fallback this is. Each passes the request on unchanged,
 * as the clients do when the proxy has no interceptor.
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
        // 0 stands for Gemini, 1 for Google Translate, and any other value for TranslatePlus.
        switch (this.switching_field) {
            case 0:
                return realInterceptorChain.proceed(realInterceptorChain.request());
            case 1:
                return realInterceptorChain.proceed(realInterceptorChain.request());
            default:
                return realInterceptorChain.proceed(realInterceptorChain.request());
        }
    }
}
