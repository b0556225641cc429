/*
 * Empty class with no fields or methods.
 */
package com.ralnefen.englishdictionary;

public class BR {
}
