package com.ralnefen.englishdictionary.billing;

import android.content.Context;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

class BillingStateListener implements BillingClientStateListener {
    public final BillingCheck check;
    public final Context context;
    public BillingStateListener(BillingCheck check, Context context) {
        this.check = check;
        this.context = context;
    }
    @Override
    public void onBillingSetupFinished(final BillingResult billingResult) {
        // The "subs" query runs only when the response code is 0. Any other value, or a disconnect,
        // leaves it unqueried, with no retry.
        if (billingResult.getResponseCode() == 0) {
            this.check.billingClient.queryPurchasesAsync("subs", new SubscriptionQueryCallback(this, this.context, 0));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {}
}
