package com.ralnefen.englishdictionary.models;

/**
 * One Datamuse result: the word and its score. Other JSON keys are ignored.
 */
public class WordResponse {
    public String word;
    public int score;

    // default no-arg constructor
    public WordResponse() {}

    public WordResponse(String word) {
        this.word = word;
    }

    public WordResponse(String word, int score) {
        this.word = word;
        this.score = score;
    }
}
