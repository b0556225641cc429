// Stand-in for Google Play Billing (not served here, and the Play Store is a service that is not
// rebuilt): a client that never connects. Setup reports BILLING_UNAVAILABLE and a purchase query
// finds nothing, so the app's billing code always sees an unpaid user.
package com.android.billingclient.api;

import android.content.Context;

import java.util.Collections;

public class BillingClient {
    public static final int OK = 0;
    public static final int BILLING_UNAVAILABLE = 3;

    BillingClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        listener.onBillingSetupFinished(new BillingResult(BILLING_UNAVAILABLE));
    }

    /**
     * Always false here, even after startConnection; Play Billing's client returns true once its
     * connection is set up.
     */
    public boolean isReady() {
        return false;
    }

    public void queryPurchasesAsync(String productType, PurchasesResponseListener listener) {
        listener.onQueryPurchasesResponse(new BillingResult(BILLING_UNAVAILABLE), Collections.emptyList());
    }

    public void endConnection() {
    }

    public static class Builder {
        public Builder setListener(PurchasesUpdatedListener listener) {
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public BillingClient build() {
            return new BillingClient();
        }
    }
}
