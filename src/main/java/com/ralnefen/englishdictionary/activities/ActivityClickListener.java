/*
 * One listener class serves both offer buttons. The option fixed at construction picks which
 * billing call runs on the activity's billing processor.
 */
package com.ralnefen.englishdictionary.activities;

import android.view.View;

import com.ralnefen.englishdictionary.helper.Constants;

/**
 * The subscription screen's two offers: 0 subscribes to the yearly plan, 1 buys the lifetime
 * product.
 */
class ActivityClickListener implements View.OnClickListener {
    public final SubscriptionActivity activity;
    public final int option;

    public ActivityClickListener(SubscriptionActivity activity, int option) {
        this.activity = activity;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        if (option == 0) {
            activity.billingProcessor.subscribe(activity, Constants.subscriptionSku);
        } else {
            // Every option other than 0, not only 1, reaches this lifetime purchase.
            activity.billingProcessor.purchase(activity, Constants.lifetimeSku);
        }
    }
}
