/*
 * Builds a BillingClient that ignores purchase updates and allows pending one-time purchases, then
 * connects; BillingStateListener queries subscriptions after setup.
 */
package com.ralnefen.englishdictionary.billing;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;

public class BillingCheck {
    public final Context context;
    public final BillingClient billingClient;

    public BillingCheck(Context context) {
        this.context = context;

        this.billingClient = BillingClient.newBuilder(context)
                .setListener((billingResult, purchases) -> {})
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();

        this.billingClient.startConnection(new BillingStateListener(this, context));
    }
}
