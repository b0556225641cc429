/*
 * Plain holder; a row that uses only some fields leaves the rest at 0, false or null.
 */
package com.ralnefen.englishdictionary.models;

/**
 * One language: a languages.json entry, a recent-language row, or a row of the language
 * dictionary sheet (with its file and download state).
 */
public class LanguagesModel {
    public int id;
    public int type;
    public String languageName;
    public String languageCode;
    public String countryCode;
    public String flagName;
    public String fileName;
    public int progress;
    public boolean downloading;
    public boolean downloaded;

    public LanguagesModel() {
    }

    /**
     * Sets only type; every other field keeps its default.
     */
    public LanguagesModel(int type) {
        this.type = type;
    }
}
