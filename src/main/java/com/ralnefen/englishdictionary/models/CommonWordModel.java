/*
 * Plain holder of three public strings, all null until set.
 */
package com.ralnefen.englishdictionary.models;

/**
 * A sentence of a common-words topic, or an English sentence; meaning is the text handed on with it.
 */
public class CommonWordModel {
    public String topic;
    public String word;
    public String meaning;
}
