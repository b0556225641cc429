/*
 * Plain holder; callers set and read both fields directly.
 */
package com.ralnefen.englishdictionary.billing;

/**
 * The price of one product as the subscription screen shows it.
 */
public class MySkuDetails {
    public double price;
    public String currency;
}
