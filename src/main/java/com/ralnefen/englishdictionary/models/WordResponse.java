package com.ralnefen.englishdictionary.models;

/**
 * One Datamuse result. Only the word field is read and other JSON keys are ignored.
 */
public class WordResponse {
    public String word;

    // default no-arg constructor
    public WordResponse() {}

    public WordResponse(String word) {
        this.word = word;
    }
}
