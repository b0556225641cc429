/*
 * Plain holder with public fields; both strings start null.
 */
package com.ralnefen.englishdictionary.models;

/** One question of the fun-and-learn quizzes (funlearn.db) with its answer. */
public class CalviTroModel {
    public String question;
    public String answer;
}
