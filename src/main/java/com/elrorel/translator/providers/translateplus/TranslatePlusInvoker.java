/*
 * Kotlin Function0 whose invoke passes the stored client to a static TranslatePlusClient method: a
 * switching field of 0 calls createRetrofit, any other value, negative ones included, calls
 * createApi, and the result comes back untyped.
 */
package com.elrorel.translator.providers.translateplus;

import kotlin.jvm.functions.Function0;

/**
 * Lazily supplies one of {@link TranslatePlusClient}'s collaborators, chosen by the switching field.
 */
public final class TranslatePlusInvoker implements Function0 {
    public final int switching_field;
    public final TranslatePlusClient client;

    public TranslatePlusInvoker(TranslatePlusClient owner, int i) {
        this.switching_field = i;
        this.client = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return TranslatePlusClient.createRetrofit(this.client);
            default:
                return TranslatePlusClient.createApi(this.client);
        }
    }
}
