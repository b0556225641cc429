/*
 * Class with no fields or methods beyond the default constructor.
 */
package com.ralnefen.englishdictionary.repo;

public class Repository {
}
