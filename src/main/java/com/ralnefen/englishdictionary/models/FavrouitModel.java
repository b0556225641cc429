/*
 * Class with no fields or methods beyond the default constructor.
 */
package com.ralnefen.englishdictionary.models;

public class FavrouitModel {
}
