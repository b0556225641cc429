/*
 * Declares a final class whose private constructor blocks creating instances.
 */
package com.ralnefen.englishdictionary.analytics;

public final class ProductAnalyticsEvents {
    private ProductAnalyticsEvents() {
    }
}
