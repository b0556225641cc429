/*
 * Fills the lifetime price lines of SubscriptionActivity from the in-app SKU details: priceText
 * gets twice the price and wordsText gets the billed price.
 */
package com.ralnefen.englishdictionary.activities;

import android.widget.Toast;

import com.ralnefen.englishdictionary.billing.BillingProcessor;
import com.ralnefen.englishdictionary.billing.MySkuDetails;

import java.util.List;

class SubscriptionActivity$3 implements BillingProcessor.ISkuDetailsResponseListener {
    public final SubscriptionActivity activity;

    public SubscriptionActivity$3(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSkuDetailsError(String error) {
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSkuDetailsResponse(List productDetailsList) {
        // A null or empty list shows a toast and leaves both views unchanged.
        if (productDetailsList == null || productDetailsList.isEmpty()) {
            Toast.makeText(activity, "Failed to load SKU details", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // Every entry rewrites the same two views, so with several entries the last one wins.
            for (int index = 0; index < productDetailsList.size(); index++) {
                String price = "" + ((MySkuDetails) productDetailsList.get(index)).price;
                if (!price.isEmpty()) {
                    // For price 10.0 and currency "USD", priceText becomes " 20.0USD " and
                    // wordsText becomes "Billed 10.0USD Life Time".
                    double doublePrice = ((MySkuDetails) productDetailsList.get(index)).price * 2.0;
                    activity.priceText.setText(" " + doublePrice + ((MySkuDetails) productDetailsList.get(index)).currency + " ");
                    activity.wordsText.setText("Billed " + price + ((MySkuDetails) productDetailsList.get(index)).currency + " Life Time");
                }
            }
        } catch (Exception e) {

        }
    }

}
