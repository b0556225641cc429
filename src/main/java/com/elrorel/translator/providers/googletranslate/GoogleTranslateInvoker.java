/*
 * Kotlin Function0 whose invoke passes the stored client to a static GoogleTranslateClient method:
 * a switching field of 0 calls createRetrofit, any other value, negative ones included, calls
 * fetchApi, and the result comes back as a plain Object.
 */
package com.elrorel.translator.providers.googletranslate;

import kotlin.jvm.functions.Function0;

/**
 * Lazily supplies one of {@link GoogleTranslateClient}'s collaborators, chosen by the switching field.
 */
public final class GoogleTranslateInvoker implements Function0 {
    public final int switching_field;
    public final GoogleTranslateClient client;

    public GoogleTranslateInvoker(GoogleTranslateClient owner, int i) {
        this.switching_field = i;
        this.client = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return GoogleTranslateClient.createRetrofit(this.client);
            default:
                return GoogleTranslateClient.fetchApi(this.client);
        }
    }
}
