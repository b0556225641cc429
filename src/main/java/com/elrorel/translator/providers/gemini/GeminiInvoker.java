/*
 * Kotlin Function0 whose invoke passes the stored client to a static GeminiClient method: a
 * switching field of 0 selects retrofitOf, every other value selects apiOf, and the result is
 * returned as a plain Object.
 */
package com.elrorel.translator.providers.gemini;

import kotlin.jvm.functions.Function0;

/**
 * Lazily supplies one of {@link GeminiClient}'s collaborators, chosen by the switching field.
 */
public final class GeminiInvoker implements Function0 {
    public final int switching_field;
    public final GeminiClient client;

    public GeminiInvoker(GeminiClient owner, int i) {
        this.switching_field = i;
        this.client = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return GeminiClient.retrofitOf(this.client);
            default:
                return GeminiClient.apiOf(this.client);
        }
    }
}
