/*
 * Plain holder of three public strings: idiom, meaning and example, without behavior.
 */
package com.ralnefen.englishdictionary.models;

public class IdiomModel {
    public String idiom;
    public String meaning;
    public String example;
}
