/*
 * Gson-mapped entry record whose fields each read from a full JSON key or a one-letter alternate
 * key. Getters cover five of the six fields.
 */
package com.ralnefen.englishdictionary.models;

import com.google.gson.annotations.SerializedName;

public class WordEntry {
    /**
     * Package-private, unlike the other fields, so outside code reads it only through getDate.
     */
    @SerializedName(value = "date" ,alternate = "a")
    String date;
    @SerializedName(value = "word" ,alternate = "b")
    public String word;
    @SerializedName(value = "synonym" ,alternate = "c")
    public String synonym;
    @SerializedName(value = "id" ,alternate = "d")
    public String id;
    @SerializedName(value = "def" ,alternate = "e")
    public String def;
    @SerializedName(value = "altSpl" ,alternate = "f")
    public String altSpl;

    public String getDate() {
        return date;
    }

    public String getDef() {
        return def;
    }

    public String getId() {
        return id;
    }

    public String getSynonym() {
        return synonym;
    }

    public String getWord() {
        return word;
    }

    /**
     * Takes def before id, unlike the field order, so callers must pass arguments in this order;
     * altSpl stays null because nothing here sets it.
     */
    public WordEntry(String date, String word, String synonym, String def, String id) {
        this.date = date;
        this.word = word;
        this.synonym = synonym;
        this.def = def;
        this.id = id;
    }

}
