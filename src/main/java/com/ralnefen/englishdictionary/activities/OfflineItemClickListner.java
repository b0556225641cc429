/*
 * Declares an empty interface that requires no methods from implementers.
 */
package com.ralnefen.englishdictionary.activities;

public interface OfflineItemClickListner {
}
