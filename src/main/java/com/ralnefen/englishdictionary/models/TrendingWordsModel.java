/*
 * Four public strings filled by direct assignment; any field left unset stays null.
 */
package com.ralnefen.englishdictionary.models;

/**
 * A trending word with its definition, an example and its pronunciation.
 */
public class TrendingWordsModel {
    public String words;
    public String definition;
    public String example;
    public String pronunciation;
}
