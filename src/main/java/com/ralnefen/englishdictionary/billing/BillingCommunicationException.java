/*
 * Checked exception carrying no message or cause.
 */
package com.ralnefen.englishdictionary.billing;

public class BillingCommunicationException extends Exception {
    public BillingCommunicationException() {
        super();
    }
}
