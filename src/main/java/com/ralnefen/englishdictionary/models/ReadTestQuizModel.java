/*
 * Stores the right answer as text rather than a letter, so checking a choice means comparing its
 * string with correctAnswer.
 */
package com.ralnefen.englishdictionary.models;

import java.io.Serializable;

/**
 * One quiz question with four answers; correctAnswer holds the text of the right one. Serializable
 * because answered questions travel to the review as an intent extra.
 */
public class ReadTestQuizModel implements Serializable {
    public String question;
    public String answerA;
    public String answerB;
    public String answerC;
    public String answerD;
    public String correctAnswer;
}
