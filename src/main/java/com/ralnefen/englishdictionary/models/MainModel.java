/*
 * Parses wid into the inherited integer id while keeping its text, so a non-numeric wid throws
 * NumberFormatException.
 */
package com.ralnefen.englishdictionary.models;

/**
 * A home-search row: the word id as text (keys._idref or tbl_history.id) and the word.
 */
public class MainModel extends NameModel {
    public String wid;

    public MainModel(String wid, String word) {
        super(Integer.parseInt(wid), word, "");
        this.wid = wid;
    }
}
