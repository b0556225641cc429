/*
 * Carries one word row that callers fill either through a constructor or through setters named
 * after database columns; each setter writes a field with a different name, and anything never set
 * stays 0 or null.
 */
package com.ralnefen.englishdictionary.models;

/**
 * One dictionary word, or one row of tbl_favorite / tbl_history.
 */
public class NameModel {
    /** keys._idref (tbl_favorite._idref, tbl_history.id). */
    public int id;
    public String word;
    /** keys.wordasID. */
    public String meaning;
    /** tbl_history.word_calling_counter. */
    public int searchCount;
    /** tbl_favorite.id: the language id the word was saved under. */
    public int category;
    /** tbl_favorite.trans: the word in that language. */
    public String trans;
    /** tbl_favorite.lag: the language name. */
    public String lag;
    /** tbl_favorite.flag: the flag drawable name. */
    public String imageName;
    /** tbl_favorite.tcode: the language code. */
    public String tcode;

    public NameModel(int id) {
        this.id = id;
    }

    public NameModel(int id, String word, String meaning) {
        this.id = id;
        this.word = word;
        this.meaning = meaning;
    }

    /**
     * id stays 0 here until setIdref is called.
     */
    public NameModel(String word, String meaning) {
        this.word = word;
        this.meaning = meaning;
    }

    public void setIdref(int id) {
        this.id = id;
    }

    public void setWord(String word) {
        this.word = word;
    }

    /**
     * Stores into meaning, which LimitedResultClickListener sends as the WASID extra.
     */
    public void setWordasID(String meaning) {
        this.meaning = meaning;
    }

    public void setWord_calling_counter(int searchCount) {
        this.searchCount = searchCount;
    }

    /**
     * Writes category, not id; the word's own id is set through setIdref or a constructor.
     */
    public void setId(int category) {
        this.category = category;
    }

    public void setTrans(String trans) {
        this.trans = trans;
    }

    public void setLag(String lag) {
        this.lag = lag;
    }

    /**
     * Stores into imageName, which is sent as the fl extra when a favourite is opened.
     */
    public void setFlag(String imageName) {
        this.imageName = imageName;
    }

    public void setTcode(String tcode) {
        this.tcode = tcode;
    }
}
