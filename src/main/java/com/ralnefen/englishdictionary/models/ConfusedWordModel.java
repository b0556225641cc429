/*
 * Plain holder of two public strings, word and confusedWord, without behavior.
 */
package com.ralnefen.englishdictionary.models;

public class ConfusedWordModel {
    public String word;
    public String confusedWord;
}
