/*
 * Pairs a proverb with its meaning as two plain public strings.
 */
package com.ralnefen.englishdictionary.models;

/**
 * One row of the Proverbs table. Fields are assigned directly and start as null.
 */
public class ProverbsModel {
    public String proverb;
    public String meaning;
}
