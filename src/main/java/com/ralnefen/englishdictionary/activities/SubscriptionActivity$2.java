/*
 * Fills the yearly price line of SubscriptionActivity from the subscription SKU details, using
 * only the first entry of the list; errors and an empty list show a toast instead.
 */
package com.ralnefen.englishdictionary.activities;

import android.widget.Toast;

import com.ralnefen.englishdictionary.billing.BillingProcessor;
import com.ralnefen.englishdictionary.billing.MySkuDetails;

import java.util.List;

class SubscriptionActivity$2 implements BillingProcessor.ISkuDetailsResponseListener {
    public final SubscriptionActivity activity;

    public SubscriptionActivity$2(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSkuDetailsError(String error) {
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();

    }

    @Override
    public final void onSkuDetailsResponse(List productDetailsList) {
        // A null or empty list shows the toast and leaves yearlyText unchanged.
        if (productDetailsList == null || productDetailsList.isEmpty()) {
            Toast.makeText(activity, "Failed to load SKU details", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            if (productDetailsList.size() > 0) {
                String price = "" + ((MySkuDetails) productDetailsList.get(0)).price;
                if (!price.isEmpty()) {
                    // For a price of 4.99 and currency "USD" the text reads "Billed
                    // 4.99USD/-Yearly".
                    activity.yearlyText.setText("Billed " + price + ((MySkuDetails) productDetailsList.get(0)).currency + "/-" + "Yearly");
                }
            }

        } catch (Exception e) {

        }
    }

}
