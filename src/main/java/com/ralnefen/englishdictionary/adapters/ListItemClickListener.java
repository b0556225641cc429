/*
 * Declares an empty interface with no methods for listeners to implement.
 */
package com.ralnefen.englishdictionary.adapters;

public interface ListItemClickListener {}
