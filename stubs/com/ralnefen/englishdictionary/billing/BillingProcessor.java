// Stand-in for the app's legacy Play Billing wrapper (its source is not in the tree, and billing is a
// service that is not rebuilt here). It runs on the Play Billing stand-in (BillingClient.java), so it
// answers unpaid: it never becomes ready, owns nothing, has no SKU details, and a purchase only says
// that it is not available here.
package com.ralnefen.englishdictionary.billing;

import android.app.Activity;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;

import java.util.ArrayList;
import java.util.List;

public class BillingProcessor {
    public static final String UNAVAILABLE = "The purchase is not available here.";

    public interface IBillingHandler {
        void onProductPurchased();

        void onPurchaseHistoryRestored();

        void onBillingInitialized();

        void onPurchasesNotFound();
    }

    public interface ISkuDetailsResponseListener {
        void onSkuDetailsResponse(List productDetailsList);

        void onSkuDetailsError(String error);
    }

    public final BillingClient billingClient;
    public BillingProcessor(Activity activity, IBillingHandler handler) {
        this.billingClient = BillingClient.newBuilder(activity).build();
    }

    public boolean isReady() {
        return billingClient.isReady();
    }

    public List<String> listOwnedProducts() {
        return new ArrayList<>();
    }

    public List<String> listOwnedSubscriptions() {
        return new ArrayList<>();
    }

    public void loadSkuDetails(String productId, String productType, ISkuDetailsResponseListener listener) {
        listener.onSkuDetailsError(UNAVAILABLE);
    }

    public boolean purchase(Activity activity, String productId) {
        Toast.makeText(activity, UNAVAILABLE, Toast.LENGTH_SHORT).show();
        return false;
    }

    public boolean subscribe(Activity activity, String productId) {
        return purchase(activity, productId);
    }
}
