/*
 * A single public phrase field, null until a caller assigns it.
 */
package com.ralnefen.englishdictionary.models;

/**
 * One row of the MostPhrases table.
 */
public class MostPhrasesModel {
    public String phrase;
}
