package com.ralnefen.englishdictionary.billing;

import android.content.Context;

import androidx.core.view.inputmethod.b;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;
import com.google.firebase.c;

public class BillingCheck {
    public final Context context;
    public final BillingClient billingClient;
    public final b pendingCheck;

    /**
     * Builds the billing client and starts connecting at once. Setup results go to
     * BillingStateListener, which holds this check and the context.
     */
    public BillingCheck(Context context) {
        this.pendingCheck = new b(26,this);
        this.context = context;

        BillingClient.Builder billingClientBuilder = new BillingClient.Builder(context);
        c purchasesUpdatedListener = new c(9);
        billingClientBuilder.c = purchasesUpdatedListener;
        new PendingPurchasesParams.Builder(0);
        PendingPurchasesParams pendingPurchasesParams = new PendingPurchasesParams();
        billingClientBuilder.a = pendingPurchasesParams;
        this.billingClient = billingClientBuilder.build();

        this.billingClient.startConnection(new BillingStateListener(this, context));
    }
}
