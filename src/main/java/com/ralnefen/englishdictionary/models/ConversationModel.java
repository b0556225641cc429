/*
 * Splitting content on "~" gives the lines in order; both fields start null.
 */
package com.ralnefen.englishdictionary.models;

/**
 * One conversation: its title and its lines joined by "~".
 */
public class ConversationModel {
    public String title;
    public String content;
}
