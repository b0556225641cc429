/*
 * Declares an empty public class with no fields or methods.
 */
package com.ralnefen.englishdictionary.helper;

public class AppExceptionHandling {
}
