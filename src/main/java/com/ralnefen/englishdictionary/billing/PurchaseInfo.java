/*
 * Both fields are final and set only by the constructor, so an instance never changes.
 */
package com.ralnefen.englishdictionary.billing;

/**
 * One stored purchase as BillingCache keeps it: the purchase data and its signature (null when
 * none was stored).
 */
public class PurchaseInfo {
    public final String responseData;
    public final String signature;

    public PurchaseInfo(String responseData, String signature) {
        this.responseData = responseData;
        this.signature = signature;
    }
}
