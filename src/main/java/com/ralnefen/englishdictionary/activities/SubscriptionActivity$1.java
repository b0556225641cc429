/*
 * Handles the billing callbacks for SubscriptionActivity and keeps the "removeads" preference in
 * step with what the user owns. A restore of purchase history or a finished purchase sets the flag
 * to true, and a report of no purchases sets it back to false. Once billing is ready, it asks for
 * the subscription and lifetime price details, which the $2 and $3 listeners write into the
 * activity's text views.
 */
package com.ralnefen.englishdictionary.activities;

import android.util.Log;
import android.widget.Toast;

import com.ralnefen.englishdictionary.billing.BillingProcessor;
import com.ralnefen.englishdictionary.helper.Constants;
import com.ralnefen.englishdictionary.helper.SharedPref;

import java.util.ArrayList;
import java.util.Iterator;

class SubscriptionActivity$1 implements BillingProcessor.IBillingHandler {
    public final SubscriptionActivity activity;

    public SubscriptionActivity$1(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPurchaseHistoryRestored() {
        try {
            // Each owned in-app product turns ads off and leaves the screen through goBackToIndex.
            Iterator it = activity.billingProcessor.listOwnedProducts().iterator();
            while (it.hasNext()) {
                String sku = (String) it.next();
                Log.e("LOG_TAG", "Owned Managed Product: " + sku);
                SharedPref.getInstance(activity).putBoolean("removeads", true);
                activity.goBackToIndex();
            }
            // Owned subscriptions only set the flag and, unlike products, do not close the screen.
            for (String sku : (ArrayList<String>) activity.billingProcessor.listOwnedSubscriptions()) {
                SharedPref.getInstance(activity).putBoolean("removeads", true);
            }
        } catch (Exception e) {}
    }

    @Override
    public final void onProductPurchased() {
        Toast.makeText(activity, "Payment Successful", Toast.LENGTH_SHORT).show();
        SharedPref.getInstance(activity).putBoolean("removeads", true);
        activity.goBackToIndex();
    }

    @Override
    public final void onBillingInitialized() {
        int i = SubscriptionActivity.DEFAULT_FROM;
        // The "subs" details go to $2 for the yearly line, and the "inapp" details go to $3 for
        // the lifetime lines.
        activity.billingProcessor.loadSkuDetails(Constants.subscriptionSku, "subs", new SubscriptionActivity$2(activity));
        try {
            activity.billingProcessor.loadSkuDetails(Constants.lifetimeSku, "inapp", new SubscriptionActivity$3(activity));
        } catch (Exception e) {}
    }

    @Override
    public final void onPurchasesNotFound() {
        SharedPref.getInstance(activity).putBoolean("removeads", false);
    }

}
