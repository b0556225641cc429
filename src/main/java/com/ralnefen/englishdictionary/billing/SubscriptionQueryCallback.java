/*
 * Turns the answer of a subscription purchase query into the "removeads" flag in SharedPref: true
 * when any purchase came back, false when none did.
 */
package com.ralnefen.englishdictionary.billing;

import android.content.Context;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.ralnefen.englishdictionary.helper.SharedPref;

import java.util.List;

/**
 * Answer of the "subs" purchase query: an owned subscription removes ads, none brings them back.
 */
class SubscriptionQueryCallback implements PurchasesResponseListener {
    public final BillingStateListener listener;
    public final Context context;
    public final int type;

    public SubscriptionQueryCallback(BillingStateListener listener, Context context, int type) {
        this.listener = listener;
        this.context = context;
        this.type = type;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        // 0 is the billing OK code; on any other code the stored flag is left as it was.
        if (billingResult.getResponseCode() == 0) {
            // Any non-empty list counts, whatever each purchase's state.
            SharedPref.getInstance(context).putBoolean("removeads", !purchases.isEmpty());
        }
    }
}
