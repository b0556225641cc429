/*
 * Keeps each word's type beside its definition and example, all as plain strings.
 */
package com.ralnefen.englishdictionary.models;

/**
 * One row of the Voca5000Words table. Fields are assigned directly and start as null.
 */
public class Voca5000WordsModel {
    public String word;
    public String wordType;
    public String definition;
    public String example;
}
