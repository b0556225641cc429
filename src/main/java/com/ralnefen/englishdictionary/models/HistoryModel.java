/*
 * Plain holder of a translation's text and both of its languages, each given as name, locale, code
 * and flag name; each from/to pair describes the source and the target.
 */
package com.ralnefen.englishdictionary.models;

/**
 * One translation: a row of tbl_translation or tbl_fav in translatordb.sqlite.
 */
public class HistoryModel {
    /**
     * Not set by the constructor: it stays 0 until setId is called.
     */
    public int id;
    public String inputSentence;
    public String translation;
    public String languageNameFrom;
    public String languageNameTo;
    public String fromLangLocale;
    public String toLangLocale;
    public String fromLangCode;
    public String toLangCode;
    public String fromFlagName;
    public String toFlagName;

    /**
     * Arguments come in from/to pairs for each kind, in this order; swapping a pair swaps the
     * translation's direction.
     */
    public HistoryModel(String inputSentence, String translation, String languageNameFrom, String languageNameTo,
                        String fromLangLocale, String toLangLocale, String fromLangCode, String toLangCode,
                        String fromFlagName, String toFlagName) {
        this.inputSentence = inputSentence;
        this.translation = translation;
        this.languageNameFrom = languageNameFrom;
        this.languageNameTo = languageNameTo;
        this.fromLangLocale = fromLangLocale;
        this.toLangLocale = toLangLocale;
        this.fromLangCode = fromLangCode;
        this.toLangCode = toLangCode;
        this.fromFlagName = fromFlagName;
        this.toFlagName = toFlagName;
    }

    public void setId(int id) {
        this.id = id;
    }
}
