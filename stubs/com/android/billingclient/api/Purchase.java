// Stand-in for Google Play Billing (see BillingClient.java): no purchase is ever made here.
package com.android.billingclient.api;

public class Purchase {
    /**
     * Holds no data here; Play Billing's Purchase is built from a JSON string and its signature.
     */
    Purchase() {
    }
}
